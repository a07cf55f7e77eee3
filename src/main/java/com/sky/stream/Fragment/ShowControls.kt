/*
 * Shows the playback controls for one show: a start/pause/resume button, a stop button, a
 * start-time picker built from the audio duration and a channel label, all styled from optional
 * brand colors. No click drives playback directly. Each click opens a confirmation dialog, and its
 * OK writes the chosen state to the shared HomeViewModel. The view model's btnStatus,
 * stopCondition and mainLoopingCall LiveData then push label, color and enabled changes back into
 * the views. The view model's display and visible_btn fields keep the last button state, so a
 * recreated view can restore it, and a looping show locks the start, stop and edit-time buttons.
 */
package com.sky.stream.Fragment

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.ralroren.kotlin_practice_project.Retrofit_Data.ShowAPi
import com.sky.stream.Application
import com.sky.stream.R
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.FragmentShowControlsBinding
import com.sky.stream.ui.home.HomeViewModel

import java.io.File
import java.util.Locale

class ShowControls : Fragment() {


    /**
     * Inflated on first access and kept for the life of this fragment instance, so every
     * onCreateView returns the same root view and every method here writes to the same widgets.
     */
    val binding by lazy {
        FragmentShowControlsBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the activity, so it is shared by any fragment that requests HomeViewModel from the
     * same activity; it is assigned in onCreateView, and every helper below reads it without a
     * check, so none may run before that.
     */
    lateinit var Main_ViewModel: HomeViewModel

    /**
     * Largest hours, minutes and seconds of the audio duration, set by sec_to_hh_mm_ss and read by
     * the spinner listeners to cap each list; all stay 0 until a duration is read.
     */
    private var hr = 0;private var min = 0;private var sec = 0
    /**
     * Companion fields live across fragment instances and view recreations, so a value set here
     * outlasts the view that set it.
     */
    companion object{
        /**
         * Last looping flag taken from mainLoopingCall; disableFuntionalty and the btnStatus and
         * stopCondition observers read it to decide whether a status may change the buttons.
         */
        var showapiLooping: Boolean = false
        /**
         * When true, an edit-time click calls the view model's unableEditPop instead of opening
         * the time editor.
         */
        var unablePop = false // false means the edit time option is shown
        /**
         * One-shot override for a Stop status: when true, that status leaves the stop button
         * enabled and clears this flag, so only the next stop is affected.
         */
        var whenPlayEnableStopEnable = false
    }


    override fun onResume() {
        super.onResume()
        Log.d("DelayTime", "resume")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        Log.d("DelayTime", "destroy view")
    }

    /**
     * Obtains the shared view model, wires its observers, restores the last button state, fills
     * the time spinners from the audio duration and sets the click listeners; show_Data must be
     * non-null, since it is dereferenced with !! here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("DelayTime", "create")
        // Selected hour, minute and second of the start-time picker as strings without their unit,
        // such as "01"; the spinner listeners update them and the save button joins them.
        var item_H: String? = null
        var item_M: String? = null
        var item_S: String? = null
        // A new repository is built on each call, but ViewModelProvider only uses the factory when
        // the activity has no HomeViewModel yet; otherwise it returns the existing instance.
        val apiService: ShowAPi = RetrofitShowsObject.apiService
        val repository = ShowsRepository(apiService)
        Log.d("Line_Number", "Play line number 56 admin")
        Main_ViewModel = ViewModelProvider(requireActivity(), HomeViewModelFactory(repository))[HomeViewModel::class.java]

        // looping state: disable or enable the controls
        Main_ViewModel.mainLoopingCall.observe(viewLifecycleOwner){
            // A null value carries no state and is skipped.
            if (it != null){

                showapiLooping = it
                Log.d("AdminControl", "MainLoopingcall")
                if (it){
                    // With looping on, a show that starts from the beginning gets the dedicated
                    // start-beginning message; any other show takes the plain disable path.
                    if (Main_ViewModel.show_Data?.isStartFromBeginning == true){
                        startBeginningDisableFuntionalty()
                    }else{
                        disableFuntionalty()
                    }
                }else{
                    Log.d("AdminControl", "MainLoopingcall enable")
                   enableFuntionality()
                }
            }
        }

        // set channel data
        var channel : String? = null
        // The channel label appears only when timecodeChannel is non-empty and is not the literal
        // "none"; both other cases hide it.
        if (!Main_ViewModel.show_Data!!.audio_file_info.timecodeChannel.isNullOrEmpty()){
            if (Main_ViewModel.show_Data!!.audio_file_info.timecodeChannel != "none"){
                binding.Channel.visibility = View.VISIBLE
                // Both placeholders in the channelcode string resource are replaced with
                // upper-cased values, e.g. type "ab" and channel "cd" become "AB" and "CD", and
                // the result is parsed as HTML so markup in the resource is rendered.
                channel= resources.getString(R.string.channelcode).replace("#CHANNEL_TYPE#",Main_ViewModel.show_Data!!.audio_file_info.timecodeType.uppercase())
                    .replace("#CHANNEL_CODE#",Main_ViewModel.show_Data!!.audio_file_info.timecodeChannel!!.uppercase())
                binding.Channel.setText(Html.fromHtml(channel))
            }else{
                Log.d("Channel", "none")
                binding.Channel.visibility = View.GONE
            }

        }else{
            Log.d("Channel", "none")
            binding.Channel.visibility = View.GONE
        }

        // Restores the buttons from the last display state kept in the view model, so a recreated
        // view shows the same label, colors and stop-button state before any new status arrives; a
        // display matching none of the four names leaves the layout defaults.
        when(Main_ViewModel.display){
            "Start"->{
                binding.start.setText(getString(R.string.pause_btn_txt))
                binding.start.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.pausebtn))
                binding.stop.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.stop_btn))
                Main_ViewModel.visible_btn = true
                binding.btnStop.isEnabled = Main_ViewModel.visible_btn
            }
            "Pause"->{
                // Pause offers Resume in the start color, and the stop button stays enabled.
                binding.start.setText(getString(R.string.resume_btn_txt))
                binding.start.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.startbtn))
                Main_ViewModel.visible_btn = true
                binding.btnStop.isEnabled = Main_ViewModel.visible_btn
            }
            "Resume"->{
                binding.start.setText(getString(R.string.pause_btn_txt))
                binding.start.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.pausebtn))
                Main_ViewModel.visible_btn = true

                binding.btnStop.isEnabled = Main_ViewModel.visible_btn
            }
            "Stop"->{
                binding.start.setText(getString(R.string.start_btn_txt))
                binding.start.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.startbtn))
                binding.stop.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.stop_btn))
                // Only the stopped state disables the stop button.
                Main_ViewModel.visible_btn = false

                binding.btnStop.isEnabled = Main_ViewModel.visible_btn
            }
        }


        // Applies a button status pushed by the view model, then posts null to clear it; LiveData
        // re-delivers its last value to a newly attached observer, so clearing keeps a stale
        // status from being applied again when the view is recreated.
        Main_ViewModel.btnStatus.observe(viewLifecycleOwner) {
            // While the API looping flag is set, any status only re-locks the controls.
            if (it != null && showapiLooping) {
                disableFuntionalty()
                Main_ViewModel.btnStatus.postValue(null)
            } else if (it != null && (Main_ViewModel.show_Data?.looping as? Boolean != true || !showapiLooping)) {
                Main_ViewModel.display = it
                Log.d("AdminControl", "check: $it")
                when (it) {
                    "Start" -> {
                        binding.start.setText(getString(R.string.pause_btn_txt))
                        binding.start.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.pausebtn
                            )
                        )
                        binding.stop.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.stop_btn
                            )
                        )
                        Main_ViewModel.visible_btn = true

                        binding.btnStop.isEnabled = Main_ViewModel.visible_btn
                    }

                    "Pause" -> {
                        binding.start.setText(getString(R.string.resume_btn_txt))
                        binding.start.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.startbtn
                            )
                        )
                        binding.stop.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.stop_btn
                            )
                        )

                        Main_ViewModel.visible_btn = true

                        binding.btnStop.isEnabled = Main_ViewModel.visible_btn
                    }

                    "Resume" -> {
                        binding.start.setText(getString(R.string.pause_btn_txt))
                        binding.start.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.pausebtn
                            )
                        )
                        binding.stop.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.stop_btn
                            )
                        )
                        Main_ViewModel.visible_btn = true

                        binding.btnStop.isEnabled = Main_ViewModel.visible_btn
                    }

                    "Stop" -> {
                        binding.start.setText(getString(R.string.start_btn_txt))
                        binding.start.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.startbtn
                            )
                        )
                        binding.stop.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.stop_btn
                            )
                        )
                        Main_ViewModel.visible_btn = false

                        Log.d("CheckFalse", "btn is $whenPlayEnableStopEnable")
                        // Normally the stop button follows visible_btn, which is false here; the
                        // one-shot flag instead keeps it enabled once and then resets itself.
                        if (!whenPlayEnableStopEnable){
                            binding.btnStop.isEnabled = Main_ViewModel.visible_btn
                        }else{
                            binding.btnStop.isEnabled = true
                            whenPlayEnableStopEnable = false
                        }
                    }

                }
                // postValue hands the clear to the main thread, so it lands after this callback
                // returns.
                Main_ViewModel.btnStatus.postValue(null)

            }
        }

        // Shows Application.email with a USER prefix; the label is made visible whatever the value
        // is.
        binding.controlleremail.text = "USER: ${Application.email}"
        binding.controlleremail.visibility= View.VISIBLE

        //layout color change
        layoutColorChange()


        //disable funtionality
        disableFuntionalty()
        // This runs after the disable step, so the stop button ends up following visible_btn.
        binding.btnStop.isEnabled = Main_ViewModel.visible_btn

        //edit time button
        binding.btnEditTime.setOnClickListener {
            // The editor opens only when unablePop is false and the start label reads Start or
            // Resume, which happens in the stopped and paused states; otherwise unableEditPop is
            // called, and the isAdded guard keeps requireContext from throwing.
            if (!unablePop && (binding.start.text.toString() == getString(R.string.start_btn_txt) || binding.start.text.toString() == getString(R.string.resume_btn_txt)))
                binding.showEditTime.visibility = View.VISIBLE
            else{
                if (isAdded) {
                    Main_ViewModel.unableEditPop(requireContext())
                }
            }
        }

        // cancel bottom cardview
        binding.btnTimeCancel.setOnClickListener {
            binding.showEditTime.visibility = View.GONE
        }


        // save button
        binding.btnTimeSave.setOnClickListener {
            // Joins hours, minutes and seconds with colons and adds a trailing "s", e.g. 01h, 05m
            // and 30s become "01:05:30s"; value is set directly, which needs the main thread,
            // where click callbacks run.
            Main_ViewModel.show_duration.value = "$item_H:$item_M:${item_S}s"
            Toast.makeText(requireActivity(), "Save Successfull...", Toast.LENGTH_SHORT).show()
            binding.showEditTime.visibility = View.GONE
        }


        // timing spiner
        if (Main_ViewModel.show_Data?.audio_file_info?.fileUrl != null) {

            // With a file URL, the duration is read from the local copy at
            // filesDir/hs_files/aid_<audio_file_id>_.aac, or .mp3 when aac_file_url is null; the
            // else branch uses a bundled audio resource instead.
            val filepath = requireActivity().filesDir.absolutePath + "/hs_files/"
            val filename = "aid_" + Main_ViewModel.show_Data!!.audio_file_id + "_." + (if (Main_ViewModel.show_Data?.audio_file_info?.aac_file_url != null) "aac" else "mp3")
            val videoUri: Uri = Uri.parse(File(filepath, filename).path)
            val retriever = MediaMetadataRetriever()
            // setDataSource throws if the file cannot be opened; a missing or non-numeric duration
            // falls back to 0, which leaves every spinner offering only 00.
            retriever.setDataSource(requireActivity(), videoUri)
            val durationMs =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                    ?: 0L
            retriever.release()
            // The metadata duration is in milliseconds and integer division drops the remainder,
            // e.g. 3725999 ms becomes 3725 s, which sec_to_hh_mm_ss splits into hr 1, min 2, sec
            // 5.
            sec_to_hh_mm_ss(durationMs / 1000)

            // Hours run from 00h to hr; when hr is above zero the first minute list is full,
            // because the initially shown 00h is below the top hour.
            binding.spHr.setItems(time_list(hr, "h"))
            if (hr > 0) {
                Log.d("Spiner", "hr : $hr and selected : $item_H" + " condition")
                binding.spMin.setItems(time_list(59, "m"))
            } else binding.spMin.setItems(time_list(min, "m"))

            // Seconds get the full 00 to 59 when min or hr is above zero, since the initial 00h 00m
            // is then below the top. Otherwise they stop at sec.
            if (min > 0 || hr > 0) binding.spSec.setItems(time_list(59, "s"))
            else binding.spSec.setItems(time_list(sec, "s"))


            // Before any selection, the saved values are read from each spinner's displayed text
            // with the unit cut off, e.g. "00h" gives "00".
            item_H = binding.spHr.text.split("h")[0]
            item_M = binding.spMin.text.split("m")[0]
            item_S = binding.spSec.text.split("s")[0]
            binding.spHr.setOnItemSelectedListener { view, position, id, item ->
                item_H = item.toString().split("h")[0]
                // Choosing the top hour caps minutes at min, and any lower hour allows 00 to 59;
                // e.g. with hr 1 and min 2, 01h gives 00m to 02m and 00h gives 00m to 59m. The
                // labels from time_list are always zero-padded numbers, so toInt parses them.
                if (hr == item.toString().split("h")[0].toInt()) {
                    Log.d("Spiner", "hr : $hr and selected : $item_H")
                    binding.spMin.setItems(time_list(min, "m"))
                } else {
                    Log.d("Spiner", "min : $min and selected : $item_M")
                    binding.spMin.setItems(time_list(59, "m"))
                }
                // The new list starts at its first entry, and the saved minute with it.
                item_M = binding.spMin.text.split("m")[0]


            }

            // item_H is compared through toIntOrNull, so a null or non-numeric hour never counts
            // as the top hour, and the seconds then stay full.
            binding.spMin.setOnItemSelectedListener { view, position, id, item ->
                item_M = item.toString().split("m")[0]
                // Same rule one level down: choosing the top minute of the top hour caps the
                // seconds at sec.
                if (min == item.toString().split("m")[0].toInt() && hr == item_H?.toIntOrNull()) {
                    Log.d("Spiner", "min : $min and selected : $item_M")
                    binding.spSec.setItems(time_list(sec, "s"))
                } else {
                    Log.d("Spiner", "min : $min and selected : $item_M")
                    binding.spSec.setItems(time_list(59, "s"))
                }
            }


            // Seconds have no dependent list, so only the saved value changes.
            binding.spSec.setOnItemSelectedListener { view, position, id, item ->
                item_S = item.toString().split("s")[0]
            }


        } else {
            // Without a file URL, the duration comes from the bundled silent_audio_file resource;
            // MediaPlayer reports it in milliseconds, and the player is released as soon as it has
            // been read.
            val sounds = MediaPlayer.create(requireActivity(), R.raw.silent_audio_file)
            sec_to_hh_mm_ss(sounds.duration.toLong() / 1000)
            sounds.release()

            binding.spHr.setItems(time_list(hr, "h"))

            // Unlike the file branch, minutes here start capped at min whatever hr is, and seconds
            // open fully only when min is above zero.
            binding.spMin.setItems(time_list(min, "m"))
            if (min > 0) binding.spSec.setItems(time_list(59, "s"))
            else binding.spSec.setItems(time_list(sec, "s"))


            item_H = binding.spHr.text.split("h")[0]
            item_M = binding.spMin.text.split("m")[0]
            item_S = binding.spSec.text.split("s")[0]


            binding.spHr.setOnItemSelectedListener { view, position, id, item ->
                item_H = item.toString().split("h")[0]
                if (hr == item.toString().split("h")[0].toInt()) {
                    binding.spMin.setItems(time_list(min, "m"))
                } else {
                    Log.d("Spiner", "min : $min and selected : $item_M")
                    binding.spMin.setItems(time_list(59, "m"))
                }
                item_M = binding.spMin.text.split("m")[0]
            }

            binding.spMin.setOnItemSelectedListener { view, position, id, item ->
                item_M = item.toString().split("m")[0]
                // This branch compares only the minute, not the hour, so picking the top minute
                // under any hour caps the seconds at sec.
                if (min == item.toString().split("m")[0].toInt()) {
                    Log.d("Spiner", "min : $min and selected : $item_M")
                    binding.spSec.setItems(time_list(sec, "s"))
                } else {
                    Log.d("Spiner", "min : $min and selected : $item_M")
                    binding.spSec.setItems(time_list(59, "s"))
                }
            }

            binding.spSec.setOnItemSelectedListener { view, position, id, item ->
                item_S = item.toString().split("s")[0]
            }
        }

        //  start button
        binding.btnStartPauseResume.setOnClickListener {

            // The action follows the start label text, and every click is ignored while
            // multiclickStop is false; the change itself happens in the confirmation dialog.
            if (binding.start.text.toString() == getString(R.string.start_btn_txt) && Main_ViewModel.multiclickStop) {
                selectPop("Start")
            } else if (binding.start.text.toString() == getString(R.string.pause_btn_txt) && Main_ViewModel.multiclickStop) {
                selectPop("Pause")
            } else if (binding.start.text.toString() == getString(R.string.resume_btn_txt) && Main_ViewModel.multiclickStop) {
                selectPop("Resume")
            }


        }

// stop button
        binding.btnStop.setOnClickListener {
            // Stop also goes through the confirmation dialog and the same multiclickStop guard.
            if (Main_ViewModel.multiclickStop) {
                selectPop("Stop")
            }
        }


        // A stop condition resets the start button to Start and sets the stop button from the
        // emitted value, but only when neither the show data nor the API flag reports looping.
        Main_ViewModel.stopCondition.observe(viewLifecycleOwner) {

            if (Main_ViewModel.show_Data?.looping as? Boolean != true && !showapiLooping) {
                binding.start.setText(getString(R.string.start_btn_txt))
                binding.start.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.startbtn
                    )
                )
                binding.stop.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.stop_btn
                    )
                )
                Main_ViewModel.visible_btn = it

                binding.btnStop.isEnabled = Main_ViewModel.visible_btn
            }


        }
        return binding.root
    }




    /**
     * Locks the start, stop and edit-time buttons, grays them and shows the start-beginning
     * message; both branches of the looping check make the same changes, so the result does not
     * depend on looping.
     */
    private fun startBeginningDisableFuntionalty(){
        if (Main_ViewModel.show_Data?.looping as? Boolean == true){
            binding.disableMsg.setText(requireActivity().getString(R.string.start_beginning_message))
            binding.disableMsg.visibility = View.VISIBLE
            binding.btnStartPauseResume.isEnabled = false
            Log.d("StopBtn", "stopCondition 1")
            binding.btnStop.isEnabled = false
            binding.btnEditTime.isEnabled = false

            binding.btnEditTime.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.gray_new
                )
            )
            binding.start.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                R.color.gray_new))

            binding.stop.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                R.color.gray_new))
        }else{
            binding.disableMsg.setText(requireActivity().getString(R.string.start_beginning_message))
            binding.disableMsg.visibility = View.VISIBLE
            binding.btnStartPauseResume.isEnabled = false
            Log.d("StopBtn", "stopCondition 1")
            binding.btnStop.isEnabled = false
            binding.btnEditTime.isEnabled = false
            binding.btnEditTime.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.gray_new
                )
            )
            binding.start.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                R.color.gray_new))

            binding.stop.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                R.color.gray_new))
        }
    }

    /**
     * Locks and grays the same three buttons when the show data or the API flag reports looping,
     * and otherwise changes nothing; it does not set the message text, so disableMsg shows
     * whatever text it already holds.
     */
    private fun disableFuntionalty(){
        if ( Main_ViewModel.show_Data?.looping as? Boolean == true|| showapiLooping){
            binding.disableMsg.visibility = View.VISIBLE
            binding.btnStartPauseResume.isEnabled = false
            binding.btnStop.isEnabled = false
            binding.btnEditTime.isEnabled = false

            binding.btnEditTime.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.gray_new
                )
            )
            binding.start.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                R.color.gray_new))

            binding.stop.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                R.color.gray_new))
        }
    }
    /**
     * Reverses both disable paths: hides the message, re-enables the three buttons and restores
     * the default start and stop colors; a branded show then gets layoutColorChange to repaint its
     * brand colors, and any other show gets the default edit-time color.
     */
    private fun enableFuntionality(){

        binding.disableMsg.visibility = View.GONE
        binding.btnStartPauseResume.isEnabled = true
        binding.btnStop.isEnabled = true
        binding.btnEditTime.isEnabled = true

        binding.start.setBackgroundColor(ContextCompat.getColor(requireActivity(),
            R.color.startbtn))

        binding.stop.setBackgroundColor(ContextCompat.getColor(requireActivity(),
            R.color.stop_btn))
        if (Main_ViewModel.show_Data!!.brand.isBrandPresent){
            layoutColorChange()
        }else{
            binding.btnEditTime.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.bt_text_color
                )
            )
        }
    }

    /**
     * Each brand color string is checked against Application.validHexColorPattern before
     * Color.parseColor, which throws on text it cannot parse. With both button colors valid, every
     * control is styled; with only button_color valid, just the backgrounds change. text_color and
     * the spinner drawables are handled separately below.
     */
    private fun layoutColorChange() {
        if (Main_ViewModel.show_Data!!.brand.isBrandPresent) {
            val brandData = Main_ViewModel.show_Data!!.brand

            if (!brandData.button_color.isNullOrEmpty() &&
                brandData.button_color!!.matches(Application.validHexColorPattern) &&
                !brandData.button_text_color.isNullOrEmpty() &&
                brandData.button_text_color!!.matches(Application.validHexColorPattern)) {

                //for start, stop, edit time and time spinner colors
                binding.btnEditTime.setBackgroundColor(Color.parseColor(brandData.button_color))
                binding.btnEditTime.setTextColor(Color.parseColor(brandData.button_text_color))
                binding.spHr.setBackgroundColor(Color.parseColor(brandData.button_color))
                binding.spHr.setTextColor(Color.parseColor(brandData.button_text_color))
                binding.spMin.setBackgroundColor(Color.parseColor(brandData.button_color))
                binding.spMin.setTextColor(Color.parseColor(brandData.button_text_color))
                binding.spSec.setBackgroundColor(Color.parseColor(brandData.button_color))
                binding.spSec.setTextColor(Color.parseColor(brandData.button_text_color))
                binding.start.setTextColor(Color.parseColor(brandData.button_text_color))
                binding.stop.setTextColor(Color.parseColor(brandData.button_text_color))


                // The cancel and save buttons share this one rounded drawable, which has a black1
                // stroke and the brand fill.
                val drawableForBg = GradientDrawable()
                drawableForBg.cornerRadius = 30f
                drawableForBg.setStroke(3, resources.getColorStateList(R.color.black1))
                drawableForBg.setColor(Color.parseColor(brandData.button_color))
                drawableForBg.setColor(Color.parseColor(brandData.button_color))

                // for cancel and save button
                binding.btnTimeCancel.background = drawableForBg
                binding.btnTimeCancel.setTextColor(Color.parseColor(brandData.button_text_color))

                binding.btnTimeSave.background = drawableForBg
                binding.btnTimeSave.setTextColor(Color.parseColor(brandData.button_text_color))

            }else{
                if (!brandData.button_color.isNullOrEmpty() &&
                    brandData.button_color!!.matches(Application.validHexColorPattern)){
                    binding.btnEditTime.setBackgroundColor(Color.parseColor(brandData.button_color))
                    binding.spHr.setBackgroundColor(Color.parseColor(brandData.button_color))
                    binding.spMin.setBackgroundColor(Color.parseColor(brandData.button_color))
                    binding.spSec.setBackgroundColor(Color.parseColor(brandData.button_color))
                }
            }



            ///textColor change
            if (!brandData.text_color.isNullOrEmpty() &&
                brandData.text_color!!.matches(Application.validHexColorPattern)) {
                binding.Channel.setTextColor(Color.parseColor(brandData.text_color))
                binding.disableMsg.setTextColor(Color.parseColor(brandData.text_color))
                binding.controlleremail.setTextColor(Color.parseColor(brandData.text_color))


            }

            ///All Spiner layout color change
            if (!brandData.button_color.isNullOrEmpty() &&
                brandData.button_color!!.matches(Application.validHexColorPattern)
            ) {
                // Replaces the flat spinner backgrounds set above with a rounded, stroked drawable
                // of the same color; all three spinners share this one drawable.
                val drawableForBg = GradientDrawable()
                drawableForBg.cornerRadius = 30f
                drawableForBg.setStroke(3, resources.getColorStateList(R.color.black1))
                drawableForBg.setColor(Color.parseColor(brandData.button_color))
                drawableForBg.setColor(Color.parseColor(brandData.button_color))

                //for spinner background
                binding.spHr.background = drawableForBg
                binding.spMin.background = drawableForBg
                binding.spSec.background = drawableForBg

            }
        }else{
            // An unbranded show still gets rounded, stroked spinner backgrounds, but no fill color
            // is set on them.
            val drawableForBg = GradientDrawable()
            drawableForBg.cornerRadius = 30f
            drawableForBg.setStroke(3, resources.getColorStateList(R.color.black1))

            //for spinner background
            binding.spHr.background = drawableForBg
            binding.spMin.background = drawableForBg
            binding.spSec.background = drawableForBg

        }
    }

    /**
     * Splits whole seconds into the hr, min and sec fields, e.g. 3725 gives 1, 2 and 5; hours are
     * not wrapped at 24, so 90000 gives hr 25.
     */
    private fun sec_to_hh_mm_ss(t: Long) {
        hr = (t / 3600).toInt()

        var rem = t % 3600
        min = (rem / 60).toInt()
        rem %= 60
        sec = rem.toInt()
    }


    /**
     * Builds labels from 0 to timing inclusive, zero-padded below 10, with the unit appended, e.g.
     * time_list(2, "m") gives 00m, 01m and 02m; a negative timing gives an empty list.
     */
    private fun time_list(timing: Int, symbol: String): ArrayList<String> {

        val spinnerList = ArrayList<String>()
        if (timing >= 0) for (i in 0..  timing) {
            if (i < 10) spinnerList.add("0${i}${symbol}") else spinnerList.add("${i}${symbol}")
        }
        Log.d("Spiner", "List : $spinnerList")
        return spinnerList
    } // end time list

    /**
     * Shows a confirmation dialog for btnName, and OK acts only for Start, Pause, Resume or Stop;
     * OK pushes the new state to the view model and updates the buttons, while Cancel only sets
     * multiclickStop back to true.
     */
    private  fun selectPop(btnName: String) {
        val view: View = View.inflate(requireActivity(), R.layout.clear_all_recent_show, null)
        val alertDialog: AlertDialog = AlertDialog.Builder(requireActivity()).create()
        // A transparent window lets the layout's own rounded background show at the corners.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setView(view)
        alertDialog.setCanceledOnTouchOutside(false)
        val layout = view.findViewById<RelativeLayout>(R.id.relative)
        val textView = view.findViewById<TextView>(R.id.tvSelectColor)
        val btnOK = view.findViewById<Button>(R.id.btnok)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        btnOK.text = btnName
        textView.text = "Are you sure you want to ${btnName.lowercase()} the show?"

        // dialogClose is reset to false and then observed, so a true posted later dismisses this
        // dialog and resets the flag; each call adds another observer tied to the view lifecycle,
        // and each one holds its own dialog.
        Main_ViewModel.dialogClose.postValue(false)
        Main_ViewModel.dialogClose.observe(viewLifecycleOwner){
            if (it != null){
                if (it) {
                    Main_ViewModel.dialogClose.postValue(false)
                    alertDialog.dismiss()
                }
            }

        }


        // brand data changes
        if (Main_ViewModel.show_Data!!.brand.isBrandPresent) {
            val brandData = Main_ViewModel.show_Data!!.brand
            // for heading text color
            if (!brandData.text_color.isNullOrEmpty() &&
                brandData.text_color!!.matches(Application.validHexColorPattern)
            ) {
                textView.setTextColor(Color.parseColor(brandData.text_color))
            }

            // for card view background color
            if (!brandData.background_color.isNullOrEmpty() &&
                brandData.background_color!!.matches(Application.validHexColorPattern)
            ) {
                val drawableForBg = GradientDrawable()
                drawableForBg.cornerRadius = 25f
                drawableForBg.setColor(Color.parseColor(brandData.background_color))
                layout.background = drawableForBg
            }


            // for button background and text color
            if (!brandData.button_text_color.isNullOrEmpty() &&
                !brandData.button_color.isNullOrEmpty()
            ) {
                // Button styling needs only both values to be non-empty; each is applied only if
                // it matches the hex pattern, so an invalid button_color leaves a stroked drawable
                // with no fill, and OK and Cancel share that drawable.
                val drawable = GradientDrawable()
                drawable.cornerRadius = 20f
                drawable.setStroke(3, resources.getColorStateList(R.color.black1))

                if (brandData.button_color!!.matches(Application.validHexColorPattern)
                ) {
                    drawable.setColor(Color.parseColor(brandData.button_color))
                }
                if (brandData.button_text_color!!.matches(Application.validHexColorPattern)
                ) {
                    btnOK.setTextColor(Color.parseColor(brandData.button_text_color))
                    btnCancel.setTextColor(Color.parseColor(brandData.button_text_color))

                }
                btnOK.background = drawable
                btnCancel.background = drawable

            }


        }




        btnCancel.setOnClickListener {
            Main_ViewModel.multiclickStop = true
            alertDialog.dismiss()

        }
        btnOK.setOnClickListener {
            // Start sends "Play" as the new state, while the other names are sent as they are;
            // capitalize leaves these already capitalized names unchanged.
            when(btnName){
                "Start" -> {
                    // Start and Resume hide the time editor, and the start label is not changed in
                    // either case.
                    binding.showEditTime.visibility = View.GONE
                    Main_ViewModel.display = btnName
                    Main_ViewModel.states.setValue("Play")
                    binding.stop.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.stop_btn
                        )
                    )
                    Main_ViewModel.visible_btn = true
                    binding.btnStop.isEnabled = Main_ViewModel.visible_btn
                }
                "Pause" ->{
                    Main_ViewModel.display = btnName
                    Main_ViewModel.states.setValue(btnName.capitalize(Locale.ROOT))
                    binding.start.setText(getString(R.string.resume_btn_txt))
                    binding.start.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.startbtn
                        )
                    )
                }
                "Resume" ->{
                    binding.showEditTime.visibility = View.GONE
                    Main_ViewModel.display = btnName
                    Main_ViewModel.states.setValue(btnName.capitalize(Locale.ROOT))
                }
                "Stop" ->{
                    Main_ViewModel.display = btnName
                    Main_ViewModel.states.setValue(btnName.capitalize(Locale.ROOT))
                    binding.start.setText(getString(R.string.start_btn_txt))
                    binding.start.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.startbtn
                        )
                    )
                    binding.stop.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.stop_btn
                        )
                    )
                    // Stopping disables the stop button, as the Stop case of the restore block
                    // does.
                    Main_ViewModel.visible_btn = false
                    binding.btnStop.isEnabled = Main_ViewModel.visible_btn

                }

            }

            // Every OK dismisses the dialog after the state change.
            alertDialog.dismiss()

        }


        alertDialog.show()

    }

}
