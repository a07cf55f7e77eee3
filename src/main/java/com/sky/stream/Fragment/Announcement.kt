/*
 * Lets the user edit and publish a show announcement kept in Firebase Realtime Database.
 * onCreateView takes the activity's shared HomeViewModel, applies the brand colors, and attaches a
 * listener that copies the show's stored message into the text field. It also wires the clear and
 * send buttons to postMessageFirebase. Each post writes the message twice: once as a timestamped
 * event under the user's session, and once over the show's Message node. The completion of the
 * second write picks which feedback dialog appears. homeViewModel.show_Data must be non-null
 * before the view is created, because every method here dereferences it with !!.
 */
package com.sky.stream.Fragment

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.sky.stream.Application.Companion.email
import com.sky.stream.Application.Companion.mainNode
import com.sky.stream.Application.Companion.validHexColorPattern
import com.sky.stream.Constants.Companion.dateString
import com.sky.stream.Constants.Companion.sessionString
import com.sky.stream.Constants.Companion.timeString
import com.sky.stream.FirebaseMessegeDataSet.FirebaseShowMessege
import com.sky.stream.R
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.FragmentAnnouncementBinding
import com.sky.stream.ui.home.HomeViewModel
import java.util.Locale

class Announcement : Fragment() {


    /**
     * Inflated on first access and kept for the life of the fragment instance, so a recreated view
     * gets the same binding object back.
     */
    private val binding: FragmentAnnouncementBinding by lazy {
        FragmentAnnouncementBinding.inflate(layoutInflater)
    }

    private lateinit var homeViewModel: HomeViewModel
    private lateinit var database: FirebaseDatabase
    private lateinit var ref: DatabaseReference
    // The announcement listener, removed with the view it fills.
    private lateinit var showMessegeRef: DatabaseReference
    /**
     * Stays null until recieveDataFromFirebase registers the listener, so onDestroyView removes it
     * only when registration happened.
     */
    private var messageListener: ValueEventListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        val apiService = RetrofitShowsObject.apiService
        val repository = ShowsRepository(apiService)
        database = FirebaseDatabase.getInstance()
        ref = database.reference
        // Scoped to the activity, so this fragment shares one HomeViewModel with the activity's
        // other fragments; the factory is used only if none exists yet.
        homeViewModel = ViewModelProvider(
            requireActivity(),
            HomeViewModelFactory(repository)
        ).get(HomeViewModel::class.java)


        // Both calls read homeViewModel, so they must stay after it is assigned above.
        LayoutColorChange()
        recieveDataFromFirebase()


        // The counter only displays a length and does not cap input. beforeTextChanged shows the
        // old length, and the two later callbacks overwrite it with the new one: typing into "abc"
        // ends at "4 of 300 max characters".
        binding.editMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.maxChar.text = "${s?.length} of 300 max characters"
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.maxChar.text = "${s?.length} of 300 max characters"
            }

            override fun afterTextChanged(s: Editable?) {
                binding.maxChar.text = "${s?.length} of 300 max characters"
            }
        })


        // The field is emptied before posting, so an empty text is written over the show's Message
        // node. With clear true, a successful write then shows the "removed" dialog.
        binding.editClear.setOnClickListener {
            binding.editMsg.text.clear()
            postMessageFirebase(true)
        }

        // Posts the current text with clear false. If the field is empty, a successful write shows
        // no dialog, because neither success branch matches.
        binding.btnAnnouncement.setOnClickListener {
            postMessageFirebase(false)
        }

        return binding.root
    }

    /**
     * Applies each brand color only when branding is present and the string matches
     * validHexColorPattern, so Color.parseColor is reached only with matched strings. A color that
     * is absent or unmatched leaves the layout's default in place.
     */
    private fun LayoutColorChange() {
        if (homeViewModel.show_Data!!.brand.isBrandPresent) {
            val brand = homeViewModel.show_Data!!.brand
            binding.run {
                val text_color = brand.text_color
                if (text_color != null && !text_color.isEmpty()) {
                    if (validHexColorPattern.matches(text_color)) {

                        binding.subhead.setTextColor(Color.parseColor(brand.text_color))
                        binding.maxChar.setTextColor(Color.parseColor(brand.text_color))
                        binding.editMsg.setTextColor(Color.parseColor(brand.text_color))
                    }
                }

                val background_color = brand.background_color
                if (background_color != null && !background_color.isEmpty()) {
                    if (validHexColorPattern.matches(background_color)) {
                        binding.editMsg.setBackgroundColor(Color.parseColor(brand.background_color))


                    }
                }
                val button_color = brand.button_color
                if (button_color != null && !button_color.isEmpty()) {
                    if (validHexColorPattern.matches(button_color)) {
                        // One rounded black outline is drawn over both buttons. The second button
                        // gets a copy from constantState, so the two views do not share one
                        // Drawable instance.
                        val drawable = GradientDrawable().apply {
                            cornerRadius = 18F
                            setStroke(4, resources.getColorStateList(R.color.black1))

                        }
                        binding.editClear.foreground = drawable
                        binding.btnAnnouncement.foreground = drawable.constantState?.newDrawable()

                        val button_text_color = brand.button_text_color
                        if (validHexColorPattern.matches(button_color)) {
                            binding.txtAnnouncement.setBackgroundColor(Color.parseColor(brand.button_color))
                            binding.txtClear.setBackgroundColor(Color.parseColor(brand.button_color))

                        }
                        // Nested inside the button_color check, so the button text color is
                        // applied only when button_color is also valid.
                        if (validHexColorPattern.matches(button_text_color)) {
                            binding.txtAnnouncement.setTextColor(Color.parseColor(brand.button_text_color))
                            binding.txtClear.setTextColor(Color.parseColor(brand.button_text_color))
                        }

                        // Runs after the background color step, so when button_color is valid the
                        // field's background is replaced by this 2-pixel outline, which has no
                        // fill set.
                        val drawableMultiply = GradientDrawable().apply {
                            setStroke(2, Color.parseColor(brand.button_color))

                        }


                        binding.editMsg.background = drawableMultiply
                    }
                }
            }
        }
    }

    /**
     * Listens at mainNode/Shows/<show code uppercased>/Message. Kotlin's uppercase() ignores the
     * device locale, so the path matches the Locale.ROOT write in postMessageFirebase: show code
     * "abc1" gives Shows/ABC1/Message.
     */
    private fun recieveDataFromFirebase() {


        showMessegeRef = ref.child(mainNode)
            .child("Shows")
            .child(homeViewModel.show_Data!!.show_code.uppercase())
            .child("Message")

        // While the view lives the listener fires on every change under this path, including this
        // fragment's own posts, and replaces whatever is in the field.
        messageListener = showMessegeRef.addValueEventListener(object :
            ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing node means nothing has been posted for this show yet, and the field
                // keeps what it has.
                if (snapshot.exists()) {
                    val messege = snapshot.child("messageText").getValue(String::class.java)
                    binding.editMsg.setText(messege)
                } else {
                    Log.d("CallFirebase", "Snapshot does not exist")
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Toast.makeText(requireActivity(), error.message, Toast.LENGTH_SHORT).show()
            }
        })

    }

    /**
     * Builds a new dialog on each call. The window is made transparent so that only the layout's
     * rounded background shows. Touching outside does not close it; the OK button or back does.
     */
    private fun feedBackAnnoucementPop(text: String) {

        val view = View.inflate(requireActivity(), R.layout.feedback_announcement_dialog, null)
        val dialog = AlertDialog.Builder(
            requireActivity()
        ).create()

        val decorView: Window = dialog.window!!

        decorView.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setView(view)
        dialog.setCanceledOnTouchOutside(false)

        val relativeLayout: RelativeLayout = view.findViewById(R.id.relative)
        val btnok: Button = view.findViewById(R.id.btnok)
        val tvSelectColor: TextView = view.findViewById(R.id.tvSelectColor)
        tvSelectColor.text = text
        dialog.show()

        // The dialog is already showing here, but these views belong to its inflated layout, so
        // color changes still take effect.
        if (homeViewModel.show_Data!!.brand.isBrandPresent) {

            val brand = homeViewModel.show_Data!!.brand


            val button_text_color = brand.button_text_color
            if (button_text_color != null && !button_text_color.isEmpty()) {
                if (validHexColorPattern.matches(button_text_color)) {
                    btnok.setTextColor(Color.parseColor(brand.button_text_color))
                }
            }


            val text_color = brand.text_color
            if (text_color != null && !text_color.isEmpty()) {
                if (validHexColorPattern.matches(text_color)) {
                    tvSelectColor.setTextColor(Color.parseColor(brand.text_color))
                }
            }


            val background_color = brand.background_color
            if (background_color != null && !background_color.isEmpty()) {
                if (validHexColorPattern.matches(background_color)) {

                    val drawable = GradientDrawable().apply {
                        cornerRadius = 25F
                        setColor(Color.parseColor(brand.background_color))

                    }
                    relativeLayout.background = drawable
                }
            }

            val button_color = brand.button_color
            if (button_color != null && !button_color.isEmpty()) {

                if (validHexColorPattern.matches(button_color)) {

                    val drawable = GradientDrawable().apply {
                        cornerRadius = 20F
                        setStroke(3, resources.getColorStateList(R.color.black1))
                        setColor(Color.parseColor(brand.button_color))

                    }
                    btnok.background = drawable
                }
            }
        }

        btnok.setOnClickListener {
            dialog.dismiss()
        }
    }


    /**
     * The message pairs the field text with dateString and timeString joined by "_". Both writes
     * start from the same object; the first is not awaited.
     */
    private fun postMessageFirebase(clear: Boolean) {

        val messege = FirebaseShowMessege(
            binding.editMsg.text.toString(),
            dateString + "_" + timeString
        )

        ref.child(mainNode).child("Users").child(email.replace(".", "_")).child(sessionString)
            .child("event_" + System.currentTimeMillis()).setValue(messege)

        // Overwrites the show's single Message node, which fires the listener from
        // recieveDataFromFirebase in every open copy of this screen.
        ref.child(mainNode)
            .child("Shows")
            .child(homeViewModel.show_Data!!.show_code.uppercase(Locale.ROOT))
            .child("Message")
            .setValue(messege)
            .addOnCompleteListener(OnCompleteListener { task ->
                // The screen may have been left while the write was under way.
                if (!isAdded) return@OnCompleteListener
                // Success with empty text and clear true gives "removed", and success with any
                // text gives "sent". Success with empty text and clear false shows nothing, while
                // failure gives "unable". The text is read at completion time, after the listener
                // may already have refilled it.
                if (task.isSuccessful) {

                    if (binding.editMsg.text.length == 0 && clear) {
                        val message = getString(R.string.sky_announcement_removed)
                        feedBackAnnoucementPop(message)
                    } else if (binding.editMsg.text.length > 0) {
                        val message = getString(R.string.sky_announcement_sent)
                        feedBackAnnoucementPop(message)
                    }
                } else {
                    val message = getString(R.string.sky_announcement_unable_produce)
                    feedBackAnnoucementPop(message)
                }
            })
    }

    /**
     * Removing the listener here stops onDataChange from writing into the binding after the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        messageListener?.let { showMessegeRef.removeEventListener(it) }
        Log.d("DelayTime", "destroy")
    }
}
