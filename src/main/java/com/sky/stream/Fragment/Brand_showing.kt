/*
 * Builds a branded detail screen for one show held in an activity-scoped HomeViewModel.
 * onCreateView reads show_Data and uses its brand to load the header and footer images, fill the
 * text fields and colour the buttons. Colour strings are applied only after validHexColorPattern
 * matches them, and optional fields that are null or empty hide their views. The listen and
 * control buttons move the chosen show to the front of the shared showsLists, persist that list
 * and refresh showsdataAdapter before navigating. A progress dialog covers the Glide image loads,
 * and the helpers at the end turn URLs and timestamps into display text.
 */
package com.sky.stream.Fragment

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.sky.stream.Application.Companion.email
import com.sky.stream.Application.Companion.imageOneTimeLoad
import com.sky.stream.Application.Companion.validHexColorPattern
import com.sky.stream.Constants.Companion.convertToBytesFileTbl
import com.sky.stream.R
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.FragmentBrandShowingBinding
import com.sky.stream.ui.home.HomeFragment.Companion.ShowsLists as showsLists
import com.sky.stream.ui.home.HomeFragment.Companion.showsdataAdapter
import com.sky.stream.ui.home.HomeViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Fragment whose whole layout is filled in once, inside onCreateView; apart from the binding and
 * the progress dialog it keeps no state of its own, and every click handler reads the show
 * captured at that time.
 */
class Brand_showing : Fragment() {

    /**
     * Inflated on first access from the fragment's layoutInflater and reused for every later
     * access; onCreateView returns its root in every branch.
     */
    private val binding by lazy { FragmentBrandShowingBinding.inflate(layoutInflater) }
    /**
     * Created in onCreateView and shared by both image loads; whichever Glide callback runs first
     * dismisses it, so with both a header and a footer image the first finished load closes the
     * dialog.
     */
    private var songdownloadprogress: ProgressDialog? = null

    /**
     * The repository and factory are built on every call, but ViewModelProvider keyed on the
     * activity returns the HomeViewModel already stored for that activity, if there is one. That
     * is why show_Data, showcodes_fragment and sposerVideo written here are shared with other
     * fragments of the same activity.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val repository = ShowsRepository(RetrofitShowsObject.apiService)
        val sharedViewModel = ViewModelProvider(requireActivity(), HomeViewModelFactory(repository)).get(HomeViewModel::class.java)
        // Built with the fragment's context and the dialog style; it is shown only when a header
        // or footer image URL is present.
        songdownloadprogress = ProgressDialog(context, R.style.AppCompatAlertDialogStyle)
        // Nullable, and when it is null the check below navigates up instead of filling the
        // layout.
        val showData = sharedViewModel.show_Data // Get the showData

        Log.d("CheckIngData", "first data: ${showData?.brand}")

        // True only when showData or its brand is null, and then navigation goes back. A brand
        // whose isBrandPresent returns false falls through and returns the layout without
        // filling it in.
        if (showData?.brand?.isBrandPresent == null) {
            // navigateUp is called, but the method goes on and still returns binding.root with its
            // views as inflated.
            findNavController().navigateUp()
        }
        else {
            if (showData.brand!!.isBrandPresent) {
                // Non-null here by the check above; the local keeps the brand for the Glide
                // listeners and click lambdas below.
                val brand = showData.brand!!
                if
                        (
                        brand.header_image != null
                        && brand.header_image!!.isNotEmpty()
                    ) {

                    // setCancelable(false) keeps back presses from closing the dialog while the
                    // image downloads; only the Glide listener dismisses it.
                    songdownloadprogress!!.show()
                    songdownloadprogress!!.setCancelable(false)
                    songdownloadprogress?.setMessage(getString(R.string.loading_images))

                    // Glide.with(Activity) ties the request to the activity's lifecycle, not the
                    // fragment's, so its callbacks can still arrive after this fragment's view is
                    // gone.
                    Glide.with(requireActivity())
                        .load(brand.header_image)
                        .apply {
                            // imageOneTimeLoad is a shared flag that onDestroyView resets. Only
                            // while it is set does the request ask for the AUTOMATIC disk cache
                            // strategy; otherwise Glide's default strategy applies.
                            if (imageOneTimeLoad) {
                                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            }
                        }
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {

                                // dismiss dialog
                                songdownloadprogress!!.dismiss()

                                // Returning false lets Glide pass the failure on to the target as
                                // usual after the dialog is dismissed.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {


                                // dismiss dialog
                                songdownloadprogress!!.dismiss()

                                // Returning false lets Glide set the drawable into headerImage
                                // itself; this listener only closes the dialog.
                                return false
                            }
                        })
                        .into(binding.headerImage)
                }
                // The footer block also decides the navigation bar colour: with a footer image it
                // is set before the load and may be changed in the callbacks, and without one it
                // is set in the else branch.
                if
                        (
                    brand.footer_image != null
                    && brand.footer_image!!.isNotEmpty()
                ) {
                    // Reuses the same dialog as the header load; if the header load already showed
                    // it, this only sets the message again.
                    songdownloadprogress!!.show()
                    songdownloadprogress!!.setCancelable(false)
                    songdownloadprogress?.setMessage(getString(R.string.loading_images))

                    // show dialog
                    songdownloadprogress!!.show()

                    // Before the footer loads, the navigation bar takes the brand background
                    // colour; the listener below can replace it when the load ends.
                    if
                            (
                        brand.background_color != null
                        && brand.background_color!!.isNotEmpty()
                            )

                    {
                        // Color.parseColor throws IllegalArgumentException for strings it cannot
                        // parse, so every colour in this method is applied only after
                        // validHexColorPattern matches it. A value that does not match leaves the
                        // layout's default colour.
                        if (validHexColorPattern.matches(brand.background_color!!)) {
                                requireActivity().window.navigationBarColor =
                                    Color.parseColor(brand.background_color)
                        }
                    }


                    Glide.with(requireActivity())
                        .load(brand.footer_image)
                        .apply {
                            if (imageOneTimeLoad) {
                                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            }
                        }
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {

                                // dismiss dialog
                                songdownloadprogress!!.dismiss()

                                // The callback may run after the fragment has left its activity;
                                // isAdded guards requireActivity and requireContext, which throw
                                // in that state.
                                if (isAdded) {

                                    // A failed footer load sets the navigation bar to fullblack
                                    // whatever the brand colour is.
                                    requireActivity().window.navigationBarColor = ContextCompat.getColor(
                                        requireContext(),
                                        R.color.fullblack
                                    )
                                }
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {


                                // dismiss dialog
                                songdownloadprogress!!.dismiss()

                                if (isAdded) {

                                    // On success, when a background colour string is present
                                    // (whether or not it passes the hex check), the bar is set to
                                    // fullblack, replacing the colour set before the load. With no
                                    // colour string, the bar keeps what it had.
                                    if (brand.background_color != null && brand.background_color!!.isNotEmpty()) {
                                        requireActivity().window.navigationBarColor = ContextCompat.getColor(
                                            requireContext(),
                                            R.color.fullblack
                                        )
                                    }
                                }

                                return false
                            }
                        })
                        .into(binding.footerImage)
                }
                else {

                    // Without a footer image, the navigation bar takes the brand background colour
                    // directly and nothing resets it afterwards.
                    if
                            (
                        brand.background_color != null
                        && brand.background_color!!.isNotEmpty()
                    ) {
                        if (validHexColorPattern.matches(brand.background_color!!)) {
                            requireActivity().window.navigationBarColor =
                                Color.parseColor(brand.background_color)
                        }
                    }
                }
                // Both the outer background and the brand area get the same brand colour, so they
                // match whichever image branch ran.
                if
                        (
                        brand.background_color != null
                        && brand.background_color!!.isNotEmpty()
                ) {
                    if (validHexColorPattern.matches(brand.background_color!!)) {
                        binding.mainBg.setBackgroundColor(Color.parseColor(brand.background_color))
                        binding.brandBg.setBackgroundColor(Color.parseColor(brand.background_color))
                    }
                }

                // isNotBlank means a name made only of spaces also hides the view.
                if (showData.custom_name != null && showData.custom_name!!.isNotBlank()) {
                    binding.brandName.text = showData.custom_name
                    if
                            (
                            brand.heading_color != null
                            && brand.heading_color!!.isNotEmpty()
                    ) {
                        if (validHexColorPattern.matches(brand.heading_color!!)) {
                            binding.brandName.setTextColor(Color.parseColor(brand.heading_color))
                        }
                    }
                } else {
                    binding.brandName.visibility = View.GONE
                }

                if (showData.website_url != null && showData.website_url!!.isNotEmpty()) {

                    val addWebLink = addHttpToUrl(showData.website_url.toString())

                    binding.brandLink.text = extractDomainWithoutWWW(showData.website_url!!.trim().toString().replace("\uFEFF", ""))
                    // OR-ing the flag adds the underline and keeps any paint flags already set.
                    binding.brandLink.paintFlags = binding.brandLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    if
                            (
                            brand.heading_color != null
                            && brand.heading_color!!.isNotEmpty()
                    ) {
                        if (validHexColorPattern.matches(brand.heading_color!!)) {
                            binding.brandLink.setTextColor(Color.parseColor(brand.heading_color))
                            binding.brandLink.setLinkTextColor(Color.parseColor(brand.heading_color))
                        }
                    }
                    binding.brandLink.setOnClickListener {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(addWebLink))
                        // createChooser wraps the view intent; if no activity can handle it, the
                        // catch leaves the click with no effect.
                        try {
                            requireActivity().startActivity(
                                Intent.createChooser(
                                    intent,
                                    "Choose an application"
                                )
                            )
                        } catch (_: android.content.ActivityNotFoundException) {
                        }
                    }
                } else {
                    binding.brandLink.visibility = View.GONE
                }

                // address1 decides only its own view; hiding it does not hide cityState.
                if (showData.address1 != null && showData.address1!!.isNotEmpty()) {
                    binding.address1.text = showData.address1
                    // Whatever this writes is replaced, or hidden, by the city/state block below,
                    // which sets the final text.
                    binding.cityState.text = "${showData.city},${showData.state}"
                    if
                            (
                            brand.text_color != null
                            && brand.text_color!!.isNotEmpty()
                    ) {
                        if (validHexColorPattern.matches(brand.text_color!!)) {
                            binding.address1.setTextColor(Color.parseColor(brand.text_color))
                            binding.cityState.setTextColor(Color.parseColor(brand.text_color))
                        }
                    }
                } else {
                    binding.address1.visibility = View.GONE
                }

                if (showData.address2 != null && showData.address2!!.isNotEmpty()) {
                    binding.address2.text = showData.address2
                    if
                            (
                            brand.text_color != null
                            && brand.text_color!!.isNotEmpty()
                    ) {
                        if (validHexColorPattern.matches(brand.text_color!!)) {
                            binding.address2.setTextColor(Color.parseColor(brand.text_color))
                        }
                    }
                } else {
                    binding.address2.visibility = View.GONE
                }

                // Text depends on which parts are non-empty. With city A and state B both present
                // it shows "A,B" with no space, with only one part it shows that part, and with
                // neither the view is hidden.
                if (showData.city != null && showData.city!!.isNotEmpty() &&
                    showData.state != null && showData.state!!.isNotEmpty()
                ) {
                    binding.cityState.text = "${showData.city},${showData.state}"
                    if
                            (
                            brand.text_color != null
                            && brand.text_color!!.isNotEmpty()
                    ) {
                        if (validHexColorPattern.matches(brand.text_color!!)) {
                            binding.cityState.setTextColor(Color.parseColor(brand.text_color))
                        }
                    }
                } else if (showData.state != null && showData.state!!.isNotEmpty()) {
                    binding.cityState.text = showData.state
                    if
                            (
                            brand.text_color != null
                            && brand.text_color!!.isNotEmpty()
                    ) {
                        if (validHexColorPattern.matches(brand.text_color!!)) {
                            binding.cityState.setTextColor(Color.parseColor(brand.text_color))
                        }
                    }
                } else if (showData.city != null && showData.city!!.isNotEmpty()) {
                    binding.cityState.text = showData.city
                    if
                            (
                            brand.text_color != null
                            && brand.text_color!!.isNotEmpty()
                    ) {
                        if (validHexColorPattern.matches(brand.text_color!!)) {
                            binding.cityState.setTextColor(Color.parseColor(brand.text_color))
                        }
                    }
                } else {
                    binding.cityState.visibility = View.GONE
                }

                // datetime_text, when not blank, is shown as given; otherwise show_date_time is
                // reformatted by timeZome_formate, which throws on a string that does not match
                // its input pattern.
                if (showData.show_date_time != null && showData.show_date_time!!.isNotBlank()) {

                    if (showData.datetime_text != null && showData.datetime_text!!.isNotBlank()) {
                        binding.timezone.text = showData.datetime_text
                    } else {
                        val parsedDate = timeZome_formate(showData.show_date_time!!)
                        binding.timezone.text = parsedDate
                    }

                    if
                            (
                            brand.heading_color != null
                            && brand.heading_color!!.isNotEmpty() )
                    {
                        if (validHexColorPattern.matches(brand.heading_color!!)) {
                            binding.timezone.setTextColor(Color.parseColor(brand.heading_color))
                        }
                    }
                } else {
                    binding.timezone.visibility = View.GONE
                }

                if (showData.description != null && showData.description!!.isNotEmpty()) {
                    binding.brandDescription.text = showData.description
                    if
                            (
                            brand.text_color != null
                            && brand.text_color!!.isNotEmpty() )
                    {
                        if (validHexColorPattern.matches(brand.text_color!!)) {
                            binding.brandDescription.setTextColor(Color.parseColor(brand.text_color))
                        }
                    }
                } else {
                    binding.brandDescription.visibility = View.GONE
                }


                // The control button is hidden unless the stored email equals owners_email, the
                // view model's access flag is set, or collaborators contains that email.
                if
                        (
                            showData.owners_email != email &&
                            !sharedViewModel.access &&
                            !showData.collaborators.contains(email)
                ) {
                    binding.btnControlTheShow.visibility = View.GONE
                }
                else {
                    if
                    (
                            brand.button_text_color != null
                            && brand.button_text_color!!.isNotEmpty() )
                    {
                        if (validHexColorPattern.matches(brand.button_text_color!!)) {
                            binding.ControlTheShow.setTextColor(Color.parseColor(brand.button_text_color))
                        }
                    }
                    if
                            (
                            brand.button_color != null
                            && brand.button_color!!.isNotEmpty() )
                    {
                        if (validHexColorPattern.matches(brand.button_color!!)) {
                            binding.ControlTheShow.setBackgroundColor(Color.parseColor(brand.button_color))
                        }
                    }
                    // Moves this show to index 0 of the shared list, writes the list through
                    // convertToBytesFileTbl under "MyShow_audioApp" and refreshes the adapter, so
                    // the list screen shows it first. indexOf matches by equals; if the show is
                    // not in the list nothing moves, but navigation still happens.
                    binding.btnControlTheShow.setOnClickListener {
                        val index = showsLists.indexOf(showData)
                        if (index != -1) {
                            showsLists.removeAt(index)
                            showsLists.add(0, showData)
                            convertToBytesFileTbl(
                                requireActivity(),
                                showsLists,
                                "MyShow_audioApp"
                            )
                            showsdataAdapter.notifyDataSetChanged()
                        }
                        findNavController().navigate(R.id.action_brand_showing_to_audioListenerAdmin)
                    }
                }
                if
                        (
                        brand.button_text_color != null
                        && brand.button_text_color!!.isNotEmpty() )
                {
                    if (validHexColorPattern.matches(brand.button_text_color!!)) {
                        binding.listenToShow.setTextColor(Color.parseColor(brand.button_text_color))
                    }
                }
                if
                        (
                        brand.button_color != null
                        && brand.button_color!!.isNotEmpty() )
                {
                    if (validHexColorPattern.matches(brand.button_color!!)) {
                        binding.listenToShow.setBackgroundColor(Color.parseColor(brand.button_color))
                    }
                }
                binding.btnListenToShow.setOnClickListener {
                    // Stored in the activity-scoped view model so the next screen can read which
                    // show was picked.
                    sharedViewModel.showcodes_fragment = showData.show_code
                    // A preferences file named after the show code holds per-show flags such as
                    // listen_condtion and GOTO.
                    val pref = requireActivity().getSharedPreferences(showData.show_code, Context.MODE_PRIVATE)
                    val editor = pref.edit()
                    // Same move-to-front and persist steps as the control button, done before the
                    // navigation choice below.
                    val index = showsLists.indexOf(showData)
                    if (index != -1) {
                        showsLists.removeAt(index)
                        showsLists.add(0, showData)
                        convertToBytesFileTbl(
                            requireActivity(),
                            showsLists,
                            "MyShow_audioApp"
                        )
                        showsdataAdapter.notifyDataSetChanged()
                    }
                    // With listen_condtion true the listener opens at once. Otherwise a non-empty
                    // video_url sets GOTO, stores the video URL and plays the video first, and
                    // with no video the listener opens directly.
                    if (pref.getBoolean("listen_condtion", false)) {
                        findNavController().navigate(R.id.action_brand_showing_to_audioListenerScreen)
                    }
                    else {
                        if (showData.video_url != null && showData.video_url!!.isNotEmpty()) {
                            // apply() writes to disk in the background, but later reads through
                            // SharedPreferences in the same process already see the new value.
                            editor.putBoolean("GOTO", true)
                            editor.apply()
                            sharedViewModel.sposerVideo = showData.video_url
                            findNavController().navigate(R.id.action_brand_showing_to_sposer_video)
                        }
                        else {
                            findNavController().navigate(R.id.action_brand_showing_to_audioListenerScreen)
                        }
                    }
                }


                if
                        (
                        brand.button_text_color != null
                        && brand.button_text_color!!.isNotEmpty()
                ) {
                    if (validHexColorPattern.matches(brand.button_text_color!!)) {
                        binding.backToMenuHorizontal.setTextColor(Color.parseColor(brand.button_text_color))
                        binding.backToMenuVertical.setTextColor(Color.parseColor(brand.button_text_color))
                    }
                }
                if
                        (
                        brand.button_color != null
                        && brand.button_color!!.isNotEmpty()
                ) {
                    if (validHexColorPattern.matches(brand.button_color!!)) {
                        binding.backToMenuHorizontal.setBackgroundColor(Color.parseColor(brand.button_color))
                        binding.backToMenuVertical.setBackgroundColor(Color.parseColor(brand.button_color))
                    }
                }
                binding.btnBackToMenuHorizontal.setOnClickListener {
                    // With show_Data cleared, a later recreation of this fragment navigates up at
                    // the null check. The pop goes through the NavController, so it knows which
                    // screen is shown.
                    sharedViewModel.show_Data = null
                    findNavController().popBackStack()
                }
                // Same as the horizontal back button; only one of the two is visible, chosen by
                // whether the extra button is shown.
                binding.btnBackToMenuVertical.setOnClickListener {
                    sharedViewModel.show_Data = null
                    findNavController().popBackStack()
                }


                if
                        (
                        brand.button_text_color != null
                        && brand.button_text_color!!.isNotEmpty()
                ) {
                    if (validHexColorPattern.matches(brand.button_text_color!!)) {
                        binding.mapDirection.setTextColor(Color.parseColor(brand.button_text_color))
                    }
                }
                if
                        (
                        brand.button_color != null
                        && brand.button_color!!.isNotEmpty()
                ) {
                    if (validHexColorPattern.matches(brand.button_color!!)) {
                        binding.mapDirection.setBackgroundColor(Color.parseColor(brand.button_color))
                    }
                }
                binding.btnMapDirection.setOnClickListener {
                    // geo:0,0?q= asks a maps app to search for the encoded address1, and
                    // setPackage limits this intent to the maps app package. An empty address1
                    // gives an empty query.
                    val gmmIntentUri: Uri = Uri.parse("geo:0,0?q=${Uri.encode(showData.address1.orEmpty())}")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                        setPackage("com.google.android.apps.maps")
                    }
                    val webUri = "https://www.google.com/maps/search/?api=1&query=${Uri.encode(showData.address1.orEmpty())}"
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUri))
                    // The web search intent goes in EXTRA_INITIAL_INTENTS, so the chooser also
                    // offers a browser target next to the maps app.
                    val chooserIntent = Intent.createChooser(mapIntent, "Choose an application")
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(webIntent))
                    requireActivity().startActivity(chooserIntent)
                }
                // Needs both non-blank extra_button_text and a non-blank extra_button_url. When
                // both are present the buttons sit in rows with the horizontal back button;
                // otherwise they sit in columns with the vertical one.
                if
                        (
                        showData.extra_button_text.isNullOrBlank() == false
                        && showData.extra_button_text!!.isNotBlank()

                        && showData.extra_button_url != null
                        && showData.extra_button_url!!.isNotBlank()
                ) {
                    binding.btnBackToMenuHorizontal.visibility =  View.VISIBLE
                    binding.btnBackToMenuVertical.visibility =  View.GONE
                    binding.btnExtraBtn.visibility =  View.VISIBLE
                    binding.extraBtn.text = showData.extra_button_text
                    binding.btnlayout1.orientation =LinearLayout.HORIZONTAL
                    binding.btnlayout2.orientation =LinearLayout.HORIZONTAL

                    if
                            (
                            brand.button_text_color != null
                            && brand.button_text_color!!.isNotEmpty()
                    ) {
                        if (validHexColorPattern.matches(brand.button_text_color!!)) {
                            binding.extraBtn.setTextColor(Color.parseColor(brand.button_text_color))
                        }
                    }
                    if
                            (
                            brand.button_color != null
                            && brand.button_color!!.isNotEmpty()
                    ) {
                        if (validHexColorPattern.matches(brand.button_color!!)) {
                            binding.extraBtn.setBackgroundColor(Color.parseColor(brand.button_color))
                        }
                    }
                    binding.btnExtraBtn.setOnClickListener {

                        val url = when {
                            showData.extra_button_url!!.split("//")[0] == "https:" -> showData.extra_button_url!!.split("/")[2]
                            showData.extra_button_url!!.split("//")[0] == "http:" -> showData.extra_button_url!!.split("/")[2]
                            else -> showData.extra_button_url!!.split("/")[0]
                        }

                        val addUrlName = addHttpToUrl(showData.extra_button_url.toString())

                        Log.i("URLName", "URL: $addUrlName")

                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(addUrlName))
                        try {
                            requireActivity().startActivity(Intent.createChooser(intent, "Choose an application"))
                        } catch (_: ActivityNotFoundException) {
                        }
                    }
                }
                else{
                    binding.btnBackToMenuHorizontal.visibility =  View.GONE
                    binding.btnBackToMenuVertical.visibility =  View.VISIBLE
                    binding.btnExtraBtn.visibility =  View.GONE
                    binding.btnlayout1.orientation =LinearLayout.VERTICAL
                    binding.btnlayout2.orientation =LinearLayout.VERTICAL
                }
                // Only hides the sponsor video button; its colours are still set below, so they
                // apply if it is shown.
                if (showData.video_url == null || showData.video_url!!.isEmpty()) {
                    binding.btnSposerVideo.visibility =View.GONE
                }
                if
                        (
                        brand.button_text_color != null
                        && brand.button_text_color!!.isNotEmpty()
                ) {
                    if (validHexColorPattern.matches(brand.button_text_color!!)) {
                        binding.sposerVideo.setTextColor(Color.parseColor(brand.button_text_color))
                    }
                }
                if
                        (
                        brand.button_color != null
                        && brand.button_color!!.isNotEmpty()
                ) {
                    if (validHexColorPattern.matches(brand.button_color!!)) {
                        binding.sposerVideo.setBackgroundColor(Color.parseColor(brand.button_color))
                    }
                }
                // Writes the show code and video URL to the shared view model before navigating,
                // the same hand-off the listen button uses when it routes to the video.
                binding.btnSposerVideo.setOnClickListener {
                    sharedViewModel.showcodes_fragment = showData.show_code
                    sharedViewModel.sposerVideo = showData.video_url
                    findNavController().navigate(R.id.action_brand_showing_to_sposer_video)
                }

                if (showData.terms != null && showData.terms!!.isNotEmpty()) {
                    binding.termAndCondition.visibility = View.VISIBLE
                    if
                            (
                            brand.text_color != null
                            && brand.text_color!!.isNotEmpty()
                    ) {
                        if (validHexColorPattern.matches(brand.text_color!!)) {
                            binding.termAndCondition.setTextColor(Color.parseColor(brand.text_color))
                        }
                    }
                }
                else {
                    binding.termAndCondition.visibility = View.GONE
                }
                // The listener is set in every case, but a GONE view gets no clicks, so the !!
                // runs only when terms was non-empty while the screen was built.
                binding.termAndCondition.setOnClickListener {
                    val htmlText = showData.terms!!
                    // The parsed Spanned is written only to the log; the dialog receives the raw
                    // HTML string.
                    val decodedString: Spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    Log.d("TermCondition", "text: $decodedString")
                    sharedViewModel.termAndConditionDialog(requireActivity(), showData.terms!!)
                }

            }
        }
        // Returned in every case, including after navigateUp or when the brand fields left the
        // layout unfilled.
        return binding.root
    }
    fun addHttpToUrl(url: String): String {
        val trimmedUrl = url.trim().replace("\\s+".toRegex(), "") // Remove leading/trailing spaces and internal spaces
        return when {
            // If it doesn't start with "http://" or "https://", add "http://"
            !trimmedUrl.startsWith("http://") && !trimmedUrl.startsWith("https://") -> {
                "http://$trimmedUrl"
            }
            else -> trimmedUrl // If it already starts with either, return the trimmed URL as is
        }
    }
    fun extractDomainWithoutWWW(url: String): String {
        val trimmedUrl = url.trim().replace("\\s+".toRegex(), "") // Remove any leading/trailing spaces and internal spaces
        return trimmedUrl
            .replace(Regex("^https?://(www\\.)?"), "") // Remove protocol and www
            .split("/")[0] // Keep only the domain part, cutting off at any slash
    }
    /**
     * Both this and onSaveInstanceState only call the superclass; the fragment saves no state of
     * its own.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Expects input in the form yyyy-MM-ddTHH:mm:ss.SSSZ, and parse throws ParseException on
     * anything else. The output gives the month abbreviation, day, year and 12-hour time.
     * replaceFirst swaps the first run of the day's digits, which is the day because the month
     * comes first as text. The whole string is then lower-cased and its first character
     * title-cased, so for day 3 "Jan. 3, ... at 9:05PM" becomes "Jan. 3rd, ... at 9:05pm". Month
     * names follow the default locale.
     */
    private fun timeZome_formate(timezome: String): String {
        // Create a SimpleDateFormat object for parsing the input date
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // The trailing Z in the pattern is a literal, so without this zone the timestamp would be
        // read in the device's time zone rather than as UTC.
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Parse the input date string into a Date object
        val date: Date = inputFormat.parse(timezome)!!

        // Create a SimpleDateFormat object for formatting the date
        val outputFormat = SimpleDateFormat("MMM. d, yyyy 'at' h:mma")

        // Get the day of the month
        val calendar = date.toCalendar()
        // Calendar.getInstance uses the default time zone, as outputFormat does, so this day is
        // the one printed in the formatted text, which is not always the UTC day.
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Add ordinal suffix to the day
        val daySuffix = getDayWithSuffix(day)

        // Format the date into the desired output string
        val formattedDate = outputFormat.format(date)

        // Replace the day number with the day including ordinal suffix and make first letter uppercase
        return formattedDate.replaceFirst(day.toString(), daySuffix).toLowerCase()
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    }
    /**
     * 1, 21 and 31 get "st"; 2 and 22 get "nd"; 3 and 23 get "rd"; every other value, including
     * 11, 12 and 13, gets "th". So 12 returns "12th" and 22 returns "22nd". No range check is
     * made, and 0 gives "0th".
     */
    fun getDayWithSuffix(day: Int): String {
        val suffix = when {
            day == 1 || day == 21 || day == 31 -> "st"
            day == 2 || day == 22 -> "nd"
            day == 3 || day == 23 -> "rd"
            else -> "th"
        }
        return "$day$suffix"
    }
    // Extension function to convert Date to Calendar
    fun Date.toCalendar(): Calendar {
        // Member extension usable only inside this fragment; the calendar uses the default time
        // zone and locale, with its time set to this date.
        val calendar = Calendar.getInstance()
        calendar.time = this
        return calendar
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared flag, so image loads started after this use Glide's default caching
        // until the flag is set again.
        imageOneTimeLoad = false
    }

}
