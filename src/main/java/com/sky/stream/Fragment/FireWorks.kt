/*
 * Shows, from the ViewModel's show data, which firework cue is shooting now, which cue comes next
 * and a scrolling list of all cues, applying an optional brand text color. The ViewModel is taken
 * from the activity, so cue_index, cueGrayIndex and cueIndexCondition are shared state that this
 * fragment resets and then advances. Each emission of the cue LiveData is read as elapsed
 * milliseconds. When the elapsed seconds reach the current cue's time, the index moves on and
 * cueIndexCondition is raised, so the next emission refreshes the texts, the scroll position and
 * the adapter. Cues that fire in the same second are grouped by IndexChange, and a fireworkStop
 * emission of true puts everything back to the pre-show state.
 */
package com.sky.stream.Fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralroren.kotlin_practice_project.DataModel.Cue
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.sky.stream.Adapters.CueDetail_Adapter
import com.sky.stream.Application
import com.sky.stream.R
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.FragmentFireWorksBinding
import com.sky.stream.ui.home.HomeViewModel

class FireWorks : Fragment() {
    /**
     * Inflated on first access, which is in onCreateView, and reused on later accesses.
     */
    private val binding by lazy {
        FragmentFireWorksBinding.inflate(
            layoutInflater
        )
    }

    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance; it is set when a
         * non-final cue group fires and cleared once the final cue is shown.
         */
        var onetime: Boolean = false
        /**
         * Holds the name of the first cue in the group that IndexChange last processed; it moves
         * into descripName when the following group starts.
         */
        var previewTxt = "Once the show starts, we'll display which fireworks are shooting here."
    }

    lateinit var adapter_fire: CueDetail_Adapter
    private lateinit var Main_ViewModel: HomeViewModel
    /**
     * Counts how far IndexChange moved cue_index past the start of a same-second group, so
     * cue_index minus this value is the group's first cue; it is zeroed after each use.
     */
    var cueIndexnumber = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val repository = ShowsRepository(RetrofitShowsObject.apiService)

        // The factory only matters the first time; later calls return the ViewModel already held
        // by the activity.
        Main_ViewModel = ViewModelProvider(requireActivity(), HomeViewModelFactory(repository))[HomeViewModel::class.java]
        onetime = false

        if(Main_ViewModel.show_Data != null) {
            if (Main_ViewModel.show_Data?.brand?.isBrandPresent == true) {
                val show_Data = Main_ViewModel.show_Data!!
                val brand = show_Data.brand
                if (brand.text_color != null && brand.text_color.isNotEmpty()) {
                    // Color.parseColor is reached only for strings that match the app's hex
                    // pattern.
                    if (Application.validHexColorPattern.matches(brand.text_color)) {
                        binding.descripName.setTextColor(Color.parseColor(brand.text_color))
                        binding.nextDescripName.setTextColor(Color.parseColor(brand.text_color))

                        binding.textShooting.setTextColor(Color.parseColor(brand.text_color))
                        binding.shootingTxt.setTextColor(Color.parseColor(brand.text_color))
                    }
                }

            }

            val cues = Main_ViewModel.show_Data?.cues

            adapter_fire = CueDetail_Adapter(requireActivity(), cues, Main_ViewModel)
            // The ViewModel outlives this view, so the cue position restarts at the first cue each
            // time the view is created.
            Main_ViewModel.cue_index = 0

            // IndexChange and the line below index the cue list, so it must be non-null and
            // non-empty here.
            IndexChange(cues)
            // For cue seconds 5, 5, 5, 8, IndexChange leaves cue_index at 2 and cueIndexnumber at
            // 2, so this shows cue 0.
            binding.nextDescripName.text = cues!![Main_ViewModel.cue_index - cueIndexnumber].firework_name
            cueIndexnumber = 0
            Log.d("ColorChangerone", "grayfirestart index: " + Main_ViewModel.cueGrayIndex + " bluestart: " + Main_ViewModel.cueGrayIndex)
            previewTxt = "Once the show starts, we'll display which fireworks are shooting here."
            val linearLayoutManager = LinearLayoutManager(requireActivity())
            binding.shootingRecycleview.layoutManager = linearLayoutManager
            binding.shootingRecycleview.adapter = adapter_fire

            // setRecycleViewCache
            binding.shootingRecycleview.setItemViewCacheSize(20)

            // A true value puts the indices back to their pre-show values and shows the
            // placeholder text again; any non-null value redraws the list.
            Main_ViewModel.fireworkStop.observe(viewLifecycleOwner) { stop ->
                if (stop != null) {
                    if (stop) {
                        // A value of -1 matches no row, so the adapter greys out nothing.
                        Main_ViewModel.cueGrayIndex = -1
                        Main_ViewModel.cue_index = 0
                        cueIndexnumber = 0
                        Main_ViewModel.cueIndexCondition = true
                        binding.shootingRecycleview.smoothScrollToPosition(Main_ViewModel.cue_index)
                        IndexChange(Main_ViewModel.show_Data!!.cues)

                        previewTxt = "Once the show starts, we'll display which fireworks are shooting here."
                        binding.descripName.text = getString(R.string.once_the_show_starts_we_ll_display_which_fireworks_are_shooting_here)

                        binding.nextDescripName.text = cues!![Main_ViewModel.cue_index - cueIndexnumber].firework_name
                        cueIndexnumber = 0
                        adapter_fire.notifyDataSetChanged()
                    }

                    adapter_fire.notifyDataSetChanged()
                }

            }
            // Each value is the elapsed show time in milliseconds.
            Main_ViewModel.cue.observe(viewLifecycleOwner) { it ->
                val list = Main_ViewModel.show_Data!!.cues
                if (it != null) {
                    var time = milliTosecond(it)
                    if (list != null && list.isNotEmpty()) {
                        if (Main_ViewModel.cue_index != -1) {
                            // Runs once after each advance: the group that just fired becomes the
                            // current text, and the next group is grouped and scrolled to.
                            if (Main_ViewModel.cueIndexCondition) {
                                binding.descripName.text = previewTxt
                                IndexChange(list)
                                Log.d("ColorChanger", "index: " + Main_ViewModel.cue_index)
                                // If grouping reached the final cue, no next name is shown.
                                if (Main_ViewModel.cue_index < list.size - 1) {
                                    binding.nextDescripName.text = list[Main_ViewModel.cue_index  - cueIndexnumber].firework_name
                                } else {
                                    if (Main_ViewModel.cue_index == list.size - 1) {
                                        binding.nextDescripName.text = ""
                                    }
                                }
                                // An offset of 0 puts the first cue of the group at the top of the
                                // list.
                                linearLayoutManager.scrollToPositionWithOffset(
                                    Main_ViewModel.cue_index  - cueIndexnumber,
                                    0
                                ) // Scroll to the desired position
                                cueIndexnumber = 0

                                Log.d("ColorChangerone", "grayfirestartrecive index: " + Main_ViewModel.cueGrayIndex + " bluestart: " + Main_ViewModel.cueGrayIndex)

                                adapter_fire.notifyDataSetChanged()
                                Main_ViewModel.cueIndexCondition = false
                            }
                            // cue_index now points at the last cue of its group, so the group
                            // counts as fired once the elapsed seconds reach that cue's second,
                            // for example a time of 8 against a cue at 8.4.
                            if (time >= list[Main_ViewModel.cue_index].event_time_in_seconds.toString().toDouble().toInt()) {
                                Log.d("ColorChanger", "outter time:$time index: ${Main_ViewModel.cue_index}")
                                if (Main_ViewModel.cue_index < list.size - 1) {
                                    Log.d("ColorChanger","inner time:$time index: ${Main_ViewModel.cue_index}")
                                    // Setting cueIndexCondition here defers the text and scroll
                                    // updates to the next emission.
                                    Main_ViewModel.cueIndexCondition = true

                                    Main_ViewModel.cueGrayIndex = Main_ViewModel.cue_index
                                    Main_ViewModel.cue_index = Main_ViewModel.cue_index + 1
                                    onetime = true
                                } else {
                                    // change for gray color
                                    if(onetime){
                                        onetime=false
                                        Main_ViewModel.cueGrayIndex= list.size - 1
                                        binding.descripName.setText(list[list.size-1].firework_name)
                                        binding.nextDescripName.setText("")
                                        adapter_fire.notifyDataSetChanged()
                                    }
                                    if (Main_ViewModel.cue_index == list.size - 1 && onetime) {
                                        onetime = false
                                        Main_ViewModel.cueGrayIndex = list.size - 1 // change for gray color
                                        binding.descripName.text = list[list.size - 1].firework_name
                                        binding.nextDescripName.text = ""
                                        adapter_fire.notifyDataSetChanged()
                                    }
                                }
                                Log.d("ColorChanger", "time:$time index: ${Main_ViewModel.cue_index}")
                            }
                        }
                    }
                }
            }
        }
        return binding.root
    }

    // Advances cue_index past following cues that fire in the same second
    fun IndexChange(cue: List<Cue>?){
        // The time is parsed through its string form into a Double and truncated toward zero, so
        // 12.7 becomes 12.
        var eventSecond =cue!![Main_ViewModel.cue_index].event_time_in_seconds.toString().toDouble().toInt()
        previewTxt=cue[Main_ViewModel.cue_index].firework_name

        // The loop variable only limits the number of passes; the test uses cue_index, which moves
        // forward while the next cue shares the same second.
        for (index in Main_ViewModel.cue_index until cue.size) {
            Log.d("CheckIndex","in for Loop index: $index")
            if (Main_ViewModel.cue_index < cue.size - 1 && eventSecond == cue[Main_ViewModel.cue_index + 1].event_time_in_seconds.toString().toDouble().toInt()
            ) {
                cueIndexnumber += 1
                Main_ViewModel.cue_index += 1
            }
            else{
                break
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("Databackground", "on resume fire " + Main_ViewModel.show_Data)
    }

    /**
     * Integer division truncates, so 2500 becomes 2; the argument must be non-null, which the
     * caller checks before calling.
     */
    private fun milliTosecond(it: Int?): Int {
        return it!! / 1000
    }

}
