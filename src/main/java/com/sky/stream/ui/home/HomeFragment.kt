/*
 * Runs the home screen where a user submits a four-character show code, which can be typed,
 * scanned from a QR code or taken from an incoming link. The code goes to HomeViewModel.getShow,
 * and the result comes back through observers that choose between fetching the show, downloading
 * its files or opening the listen popup. The audioProgress observer chains up to three downloads
 * in turn: the plain audio, then the timecode audio, then a shared SMPTE reference file. The
 * companion flags timecodeChecker and smptshow tell the stages apart. The show list lives in the
 * companion object, is written to a serialized file after each change, and navFragment codes
 * finally move the user to the listener, admin or brand screen.
 */
package com.sky.stream.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralroren.kotlin_practice_project.DataModel.Showss
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.sky.stream.Adapters.DrawerActivity_Adapter
import com.sky.stream.Adapters.ShowsData_Adapter
import com.sky.stream.Application
import com.sky.stream.Constants
import com.sky.stream.DataModel.FileToDownload
import com.sky.stream.DataModel.Menu
import com.sky.stream.LoginActivity
import com.sky.stream.R
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.FragmentHomeBinding

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {
    /**
     * Created once per fragment instance on first access. The scanner callbacks, the permission
     * launcher and the observers all reach views through this one binding.
     */
    val binding by lazy { FragmentHomeBinding.inflate(layoutInflater) }
    private lateinit var path: String
    /**
     * One dialog is reused for every stage (checking, downloading events, plain audio, timecode
     * audio, SMPTE). Only its message changes, and onDestroyView dismisses it.
     */
    var songdownloadprogress: ProgressDialog? = null
    lateinit var homeViewModel: HomeViewModel
    /**
     * Set only when a code is submitted from the pin field. The showDataViewModel observer acts
     * only while this is true and clears it first, so a value delivered again to a fresh observer
     * of the activity-scoped view model does not restart the download flow.
     */
    var onetimeRun = false
    var user_email: String = ""
    /**
     * The last submitted code, kept so the try_again observer can resubmit it through tryAgain.
     */
    var showCode = ""
    lateinit var pin: TextView




    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {



        requireActivity().window.navigationBarColor = ContextCompat.getColor(requireActivity(),
            R.color.login_backgound)
        val root: View = binding.root
        pin = binding.pin
        drawer = binding.drawerLayout
        recycler_menues = binding.drawList.recyclerDrawrer
        recyclerViewlayout = binding.recycleviewLayout
        // Records the visible screen name in application-wide state.
        Application.presentFragment = "Home"

         // Themed with the app's alert dialog style and reused for every download stage of this
         // screen.
         songdownloadprogress =
            ProgressDialog(context, R.style.AppCompatAlertDialogStyle)

        showsRecyclerview = binding.showslistRecylerview
        // Stored in the companion object, so these Firebase handles are shared with any code that
        // reads them statically.
        database = FirebaseDatabase.getInstance()
        ref = database.reference
        // directory Check
        path = requireActivity().filesDir.absolutePath + "/hs_files/"
        // create Shows List
        try {
            // Restores the saved show list from the serialized file "MyShow_audioApp". Any
            // exception, such as a missing file on first launch, leaves an empty list.
            ShowsLists =
                Constants.convertFromBytesFileTbl(requireContext(), "MyShow_audioApp")
        } catch (e: Exception) {
            ShowsLists = ArrayList()
        }
        // Hide or Visible view

        if ( ShowsLists.size>0){
            recyclerViewlayout.visibility = View.VISIBLE
        }else{
            recyclerViewlayout.visibility = View.GONE
        }


        // Drawer manual work


        binding.drawerToggle.setOnClickListener {
            // The drawer is opened and closed from a custom button rather than an action bar
            // toggle.
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START)
            } else {
                drawer.openDrawer(Gravity.START)
            }
        }
        // Drawer manual work End

        // call Retrofit
        val service= RetrofitShowsObject.apiService
        val repository = ShowsRepository(service)
        // Scoped to the activity, so the same HomeViewModel and its LiveData values are shared
        // with other fragments and survive this view being recreated.
        homeViewModel = ViewModelProvider(requireActivity(),HomeViewModelFactory(repository)).get(HomeViewModel::class.java)

       // Loads the drawer menu entries, passing 0 as the second argument.
       homeViewModel.loadDrawerMenu(requireActivity(),0)

        // recylerview of Showslist

        showsdataAdapter = ShowsData_Adapter(requireActivity(), ShowsLists,homeViewModel )
        showsRecyclerview.adapter = showsdataAdapter
        showsRecyclerview.layoutManager = LinearLayoutManager(requireActivity())

        // Without a connection only a warning is shown. Setup continues so stored shows stay
        // listed.
        if (!Application().isNetworkConnected(requireActivity())) {
            Toast.makeText(requireActivity(), "internet's not connected", Toast.LENGTH_SHORT).show()
        }

        binding.clearAll.setOnClickListener {
            homeViewModel.clearAllShowsDialog(requireActivity(), homeViewModel)
        }
        // try_again is a static LiveData that other classes can set. When it is true, the dialog
        // closes and the last code is submitted again.
        try_again.observe(viewLifecycleOwner) {
            if (it) {
                songdownloadprogress!!.dismiss()
                homeViewModel.tryAgain(requireActivity(),showCode)
            }
        }
        firebaseConfig()

        // edit text work
        pin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Submission fires only when the text is exactly four characters long. For example,
            // typing "AB12" submits the code, and clearing the field calls this method again with
            // length 0, which does nothing. QR results and links reach this same path through
            // pin.setText.
            override fun afterTextChanged(s: Editable) {
                if (pin.text.toString().length == 4) {
                    if (Application().isNetworkConnected(requireActivity())) {
                        showCode = pin.text.toString()
                        pin.setText("")
                        onetimeRun = true
                        pin.hideKeyboard()

                            // CheckShowExist returns a list index or -1. The dialog reads
                            // "checking status" for a stored code and "downloading events" for a
                            // new one.
                            if (homeViewModel.CheckShowExist(showCode)!=-1){
                                songdownloadprogress?.setMessage(getString(R.string.checking_show_status))
                            }
                            else{
                                songdownloadprogress?.setMessage(getString(R.string.downloading_show_events))
                            }


                            songdownloadprogress!!.setCancelable(false)
                            songdownloadprogress!!.show()

                        // The show is fetched off the main thread. Its result arrives later
                        // through the showDataViewModel observer below, and cancel ends the
                        // coroutine after the call returns.
                        GlobalScope.launch {
                                homeViewModel.getShow(showCode)
                                this.cancel()

                            }
                    } else {
                        pin.setText("")
                        pin.hideKeyboard()
                        Toast.makeText(requireActivity(), "internet's not connected", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
        // edit text work end
        if (requireActivity().intent != null) {
            firebasedeeplinking()
        }

        // Asks for the camera permission. The inline scanner opens only in the launcher's result
        // callback once the permission is granted.
        binding.QrScanner.setOnClickListener {
            val PERMISSIONS = arrayOf(
                Manifest.permission.CAMERA
            )
            requestMultiplePermissions.launch(PERMISSIONS)

        }
        // Closes the inline scanner: hides it, brings the list back only when shows exist, shows
        // the QR button again and pauses the camera.
        binding.btnQr.setOnClickListener {
            binding.openQR.visibility = View.GONE
            if ( ShowsLists.size>0){
                binding.recycleviewLayout.visibility = View.VISIBLE
            }

            binding.QrScanner.visibility=View.VISIBLE
            binding.scanner.pause()

        }

        // Receives the result of getShow. A null value means the code does not exist.
        homeViewModel.showDataViewModel.observe(viewLifecycleOwner) {
            if (onetimeRun) {
                onetimeRun = false
                if (it != null) {
                    path = requireActivity().filesDir.absolutePath + "/hs_files/"
                    // The names the downloads write: for audio_file_id 42 "aid_42_.mp3" (".aac" with an
                    // aac_file_url) and the timecode file "aid_42_timeCode.<ext>" under filesDir/hs_files/.
                    songWithoutTimeCodePath = File(
                        path,
                        "aid_" + it.audio_file_id + "_." + (if (it.audio_file_info.aac_file_url != null) "aac" else "mp3")
                    )
                    // The !! means getTimecodeAudioFile must return a file here.
                    songWithTimecodePath = homeViewModel.getTimecodeAudioFile(path, it)!!
                    if (ShowsLists.isNotEmpty()) {
                        // Fall back to the first stored show when the code is not stored yet
                        var index = homeViewModel.CheckShowExist(it.show_code)
                        if (index==-1){
                            index=0
                        }

                            // A matching code and last_edited value mean the stored copy is
                            // current. Only a missing timecode file for a permitted user needs a
                            // download.
                            if (ShowsLists[index].show_code == it.show_code && ShowsLists[index].last_edited == it.last_edited) {
                                // A user is permitted when their email is the owner's, when the
                                // view model's access flag is set, or when they are listed as a
                                // collaborator.
                                if (homeViewModel.timecodeFileUrl(ShowsLists[index]) && !songWithTimecodePath!!.exists() && (
                                            Application.email==ShowsLists[index].owners_email || homeViewModel.access||ShowsLists[index].collaborators.contains(Application.email)
                                      )
                                ) {
                                    homeViewModel.showDataapi(it,path,requireActivity())

                                } else {
                                    // Waits 500 ms before closing the dialog and opening the
                                    // listen popup for the stored show.
                                    Handler().postDelayed({
                                        songdownloadprogress!!.dismiss()
                                        Log.d("LoadFragment", "Open Listener and Controller In showDataViewModel")
                                        homeViewModel.listenAndControlShowPopup(ShowsLists[index], requireActivity())
                                    }, 500)
                                }

                            } else {
                                // The show is new or was edited since it was stored, so it is
                                // fetched again.
                                homeViewModel.showDataapi(it,path,requireActivity())
                            }

                    }else {
                        // This is the first stored show, so the list section is shown before
                        // fetching.
                        recyclerViewlayout.visibility = View.VISIBLE
                        homeViewModel.showDataapi(it,path,requireActivity())

                    }
                }else{
                    // The code matched no show, so the dialog closes and the user is told.
                    songdownloadprogress!!.dismiss()
                    Toast.makeText(requireActivity(), getString(R.string.show_id_not_exist), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // true reopens the dialog in download mode and false closes it. Both destroy callbacks
        // post false.
        homeViewModel.showDataResponse.observe(viewLifecycleOwner){
            if (it) {
                songdownloadprogress!!.show()
                songdownloadprogress!!.setCancelable(false)
                songdownloadprogress?.setMessage(getString(R.string.downloading_show_audio_complete))
            } else {
                songdownloadprogress!!.dismiss()
            }

        }
        var startOneTimeSwervice = false
        // This preferences file holds "SMPT avaliable", which is checked together with the file's
        // existence before the SMPTE reference is downloaded again.
        val shares =       requireActivity().getSharedPreferences("SMPT Only", Context.MODE_PRIVATE)
        val file = requireActivity().filesDir
        // The SMPTE reference file is kept in its own folder, shared by all shows rather than
        // stored per show.
        val smptPath = file.absolutePath + "/smpt_files/"
        if (!File(smptPath).exists()) {
            File(smptPath).mkdirs()
        }
        val smpteFile = File(smptPath,  "min_90_smpte.aac")
        // Downloading Progress
        homeViewModel.audioProgress.observe(viewLifecycleOwner) {
            Log.d("ErrorFind", "Progress $it")
            if (it > 0) {
            // Application progress
                showData=  ShowsLists[homeViewModel.index]!!
                Application.setProgress(it)
                // The message depends on the stage. timecodeChecker true means the plain audio. If
                // it is false, smptshow picks between the SMPTE file and the timecode audio.
                if (timecodeChecker) {
                    songdownloadprogress!!.show()
                    songdownloadprogress!!.setCancelable(false)
                    songdownloadprogress?.setMessage(getString(R.string.downloading_show_audio_complete)+it + getString(R.string.percentage_sign))
                }else{
                    if(smptshow){
                        songdownloadprogress!!.show()
                        songdownloadprogress!!.setCancelable(false)
                        songdownloadprogress?.setMessage(getString(R.string.downloading_show_SMPT_complete)+it  + getString(R.string.percentage_sign))
                    }else{
                        songdownloadprogress!!.show()
                        songdownloadprogress!!.setCancelable(false)
                        songdownloadprogress?.setMessage(getString(R.string.downloading_timecode_show_audio_complete)+it + getString(R.string.percentage_sign))
                    }

                }

                if (it == 100) {
                    homeViewModel.audioProgress.value = -1
                    val downloadedFile = FileToDownload()
                    // While timecodeChecker is true, the finished file is the plain audio.
                    // Otherwise it is the timecode audio.
                    downloadedFile.filePath = (if (timecodeChecker) songWithoutTimeCodePath else songWithTimecodePath).toString()
                    downloadedFile.songid = showData.audio_file_id.toString()
                    if ( ShowsLists[homeViewModel.index]!!.songsArrayList == null)  ShowsLists[homeViewModel.index]!!.songsArrayList = ArrayList()
                    // The SMPTE reference is not recorded in the show's song list, because it is
                    // shared by all shows.
                    if (!smptshow) ShowsLists[homeViewModel.index]!!.songsArrayList?.add(downloadedFile)
                    startOneTimeSwervice = false
                    // The list is saved after every finished stage, so a later failure keeps the
                    // files already recorded.
                    Constants.convertToBytesFileTbl(
                        requireActivity(),
                        ShowsLists,
                        "MyShow_audioApp"
                    )
                    // "timecode" in this preferences file is set true when a timecode download
                    // starts and false when the chain ends without one.
                    val sharedPreferences = requireActivity().getSharedPreferences("timeCodeChannel", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    // Timecode channel present: download the timecode audio next
                    if (homeViewModel.timecodeFileUrl(showData) && !showData.audio_file_info.timecodeChannel.equals("none") && timecodeChecker &&
                         ( Application.email==showData.owners_email||homeViewModel.access||showData.collaborators.contains(Application.email))) {
                               editor.putBoolean("timecode",true)
                               editor.apply()
                               editor.commit()

                            songdownloadprogress!!.show()
                            songdownloadprogress!!.setCancelable(false)
                            songdownloadprogress?.setMessage(getString(R.string.downloading_timecode_show_audio_complete))
                        // Clearing timecodeChecker relabels the next progress as timecode audio
                        // and makes the next completion record the timecode file. The return waits
                        // for that download to reach 100.
                        timecodeChecker=false
                        homeViewModel.DownloadAudioOnThisShowWithTimeCode(path,showData,requireActivity())
                        return@observe
                        }

                    // SMPTE offset set: the timecode audio is needed as well
                    if(homeViewModel.timecodeFileUrl(showData) && showData.smpte_offset !=null && showData.smpte_offset!! >= 0  && timecodeChecker &&
                        (Application.email == showData.owners_email || homeViewModel.access || showData.collaborators.contains(Application.email))){
                        editor.putBoolean("timecode",true)
                        editor.apply()
                        editor.commit()

                        songdownloadprogress!!.show()
                        songdownloadprogress!!.setCancelable(false)
                        songdownloadprogress?.setMessage(getString(R.string.downloading_timecode_show_audio_complete))
                        timecodeChecker=false
                        homeViewModel.DownloadAudioOnThisShowWithTimeCode(path,showData,requireActivity())
                        return@observe
                    }

                    else{
                        // No timecode audio is pending at this point. Permitted users of a show
                        // with a timecode URL still need the shared SMPTE reference file.
                        if ( homeViewModel.timecodeFileUrl(showData)&&( Application.email==showData.owners_email||homeViewModel.access||showData.collaborators.contains(Application.email))){
                            // Fetch the SMPTE reference audio when it is missing
                            if (!smpteFile.exists()||!shares.getBoolean("SMPT avaliable",false)) {
                                smptshow = true
                                // The address comes from the "sky.smpte" system property, with a
                                // fallback. smptshow labels later progress messages as the SMPTE
                                // stage, and the return stops the chain here for now.
                                homeViewModel.downloadFile(System.getProperty("sky.smpte", "https://media.sample-host.example/smpte/90_min_smpte.aac"),smpteFile,shares)
                                return@observe
                            }

                        }
                        // End of the chain: the stage flags are reset and the show is marked as
                        // not in timecode mode.
                        smptshow = false
                        editor.putBoolean("timecode",false)
                        editor.apply()
                        editor.commit()

                    }
                    // Restored so the next show's download starts at the plain audio stage.
                    timecodeChecker=true


                    Log.d("ErrorFind", "Progress ${showData.audio_file_info!!.fileUrl}")
                    // Reports the finished download to Firebase and to the view model, then closes
                    // the dialog and opens the listen popup for this show.
                    homeViewModel.sendActionToFirebase("Show Audio Downloaded","",showData.show_code,
                        showData.audio_file_info.fileUrl.toString())
                    Log.d("LoadFragment", "Open Listener and Controller ")
                    homeViewModel.PostDownloadAction("Show Audio Downloaded","",showData.show_code)
                    songdownloadprogress!!.dismiss()
                    homeViewModel.listenAndControlShowPopup( showData, requireActivity())
                        return@observe
                    }
                }
        }

        // After a show is added or changed, the list is saved and a new adapter is attached so the
        // RecyclerView shows the current ShowsLists.
        homeViewModel.downloadShowSuccess.observe(viewLifecycleOwner){
            if (it){
                Constants.convertToBytesFileTbl(
                    requireActivity(),
                    ShowsLists,
                    "MyShow_audioApp"
                )
                showsdataAdapter = ShowsData_Adapter(requireActivity(), ShowsLists,homeViewModel)
                showsRecyclerview.adapter = showsdataAdapter
                showsRecyclerview.layoutManager = LinearLayoutManager(requireActivity())

                showsRecyclerview.adapter = showsdataAdapter
                showsdataAdapter.notifyDataSetChanged()

            }

        }

        // Codes: 0 opens the listener (after a sponsor video if one exists), 1 opens the admin
        // listener, 2 opens the brand screen. Each branch resets the value to null first, so a
        // redelivered code does not navigate again.
        homeViewModel.navFragment.observe(viewLifecycleOwner) {

            if (it==0) {
                homeViewModel.navFragment.value = null
              // Each show has its own preferences file, named after its show code.
              val  sharedPreferences = requireActivity().getSharedPreferences(homeViewModel.show_Data!!.show_code, Context.MODE_PRIVATE)
                var editor = sharedPreferences.edit()
                if (!homeViewModel.show_Data!!.video_url.isNullOrEmpty() ){
                    // When listen_condtion is set, the video is skipped. Otherwise the show code
                    // and video URL are left in the view model for the video screen, and Listener
                    // is marked true.
                    if (sharedPreferences.getBoolean( "listen_condtion", false)){
                        findNavController().navigate(R.id.action_nav_home_to_audioListenerScreen)
                    }else{
                        homeViewModel.showcodes_fragment=homeViewModel.show_Data!!.show_code
                        homeViewModel.sposerVideo=homeViewModel.show_Data!!.video_url
                        editor.putBoolean("Listener", true)
                        editor.apply()
                        findNavController().navigate(R.id.action_nav_home_to_sposer_video)
                    }

                }else{
                    findNavController().navigate(R.id.action_nav_home_to_audioListenerScreen)
                }


            }
            else if (it ==1){
                homeViewModel.navFragment.value = null
                findNavController().navigate(R.id.action_nav_home_to_audioListenerAdmin)
            }
            else if (it==2) {
                homeViewModel.navFragment.value = null
                Application.imageOneTimeLoad=true
                findNavController().navigate(R.id.action_nav_home_to_brand_showing)
            }
        }
        return root
    }

    @SuppressLint("ServiceCast")
    fun View.hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * A dialog-based scanner. A four-character result is written to pin, which starts the
     * TextWatcher submission. Any other result shows a toast. In both cases the camera pauses and
     * the dialog closes.
     */
    private fun Qr_dailog() {
        val mDialogView = layoutInflater.inflate(R.layout.barcode_dialog, null)
        val mBuilder = AlertDialog.Builder(
            requireContext()
        ).create()
        val window =   mBuilder.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBuilder.setView(mDialogView)
        mBuilder.setCanceledOnTouchOutside(false)
        val Qr = mDialogView.findViewById<ImageView>(R.id.btn_Qr)
        val bsv = mDialogView.findViewById<CompoundBarcodeView>(R.id.scanner)
        mBuilder.show()
        bsv.setStatusText("")
        bsv.decodeSingle(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                // isAdded stops a late callback from calling requireActivity after the fragment is
                // detached.
                if (result?.text != null && isAdded) {
                    if (!requireActivity().isDestroyed) {
                        if (result.text.toString().length == 4) {
                            pin.setText(result.text)
                            bsv.pause()
                            mBuilder.dismiss()
                        } else {
                            Toast.makeText(requireActivity(), "Invalid Show ID...", Toast.LENGTH_SHORT).show()
                            bsv.pause()
                            mBuilder.dismiss()
                        }
                    }
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>?) {}
        })
        Qr.setOnClickListener {
            bsv.pause()
            mBuilder.dismiss()
        }
        bsv.setHorizontalScrollBarEnabled(true)
        // The camera preview and the single decode start only after resume.
        bsv.resume()
    }
    /**
     * The same single-scan flow, run in the layout's own scanner view. A valid code also sets
     * goDirectListener to false.
     */
    private fun Qr_inline_scanner() {

        binding.scanner.decodeSingle(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                if (result!!.text != null && isAdded) {
                        if (result.text.toString().length == 4) {
                            pin.setText(result.text)
                            binding.scanner.pause()
                            binding.openQR.visibility = View.GONE
                            binding.recycleviewLayout.visibility = View.VISIBLE
                            binding.QrScanner.visibility=View.VISIBLE
                            goDirectListener=false

                        } else {
                            Toast.makeText(requireActivity(), "Invalid Show ID...", Toast.LENGTH_SHORT).show()
                            binding.scanner.pause()
                            binding.openQR.visibility = View.GONE
                            binding.recycleviewLayout.visibility = View.VISIBLE
                            binding.QrScanner.visibility=View.VISIBLE

                        }
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>?) {}
        })
        binding.scanner.setStatusText("")
        binding.scanner.setHorizontalScrollBarEnabled(true)
        binding.scanner.resume()
    }

    /**
     * registerForActivityResult must be called before the fragment is created, which is why this
     * launcher is a property initializer. A denied permission is requested again while the system
     * still lets the user be asked.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissions.entries.forEach {
                val permissionName = it.key
                val isGranted = it.value
                if (isGranted) {
                    // Each granted entry swaps the list and QR button for the inline scanner and
                    // starts decoding.
                    binding.openQR.visibility=View.VISIBLE
                    binding.recycleviewLayout.visibility = View.GONE
                    binding.QrScanner.visibility=View.GONE
                    Qr_inline_scanner()
                } else if (shouldShowRequestPermissionRationale(permissionName)) {
                    request_permission(permissionName)
                }
            }
        }

    /**
     * Launches the permission request again for a single permission name.
     */
    private fun request_permission(data : String) {
        val PERMISSIONS = arrayOf(
            data
        )
        requestMultiplePermissions.launch(PERMISSIONS)
    }

    /**
     * Static state shared by every instance and by other classes. The view references here are
     * replaced on each onCreateView and keep pointing at the last created view.
     */
    companion object {
        lateinit var database: FirebaseDatabase
        lateinit var ref: DatabaseReference
        lateinit var songWithoutTimeCodePath: File
        lateinit var songWithTimecodePath: File
        lateinit var showData: Showss
        lateinit var  showsdataAdapter :  ShowsData_Adapter
        lateinit var showsRecyclerview: RecyclerView
        lateinit var recyclerViewlayout: ConstraintLayout
        lateinit var drawer: DrawerLayout
        lateinit var recycler_menues: RecyclerView
        lateinit var draweractivityAdapter : DrawerActivity_Adapter
        var  goDirectListener = true
        /**
         * The in-memory show list that adapters, the view model index and the saved file all work
         * from.
         */
        var ShowsLists : ArrayList<Showss> = ArrayList()

        /**
         * true while the plain audio stage is current, false while the timecode or SMPTE stage
         * runs.
         */
        var timecodeChecker = true
        var drawerMenu = ArrayList<Menu>()


        /**
         * Any class can set this to true to make the observer resubmit showCode.
         */
        var try_again  = MutableLiveData<Boolean>(false)

        var checkStates = ""
        /**
         * true only while the SMPTE reference file is downloading.
         */
        var smptshow = false

    }
    private fun firebasedeeplinking() {
        val bundle = requireActivity().intent.extras
        // Two sources are read: a dynamic link in the launching intent, and a "urlWeb" extra that
        // carries a link as text.
        val codeGenerated = bundle?.getString("urlWeb")

        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(requireActivity().intent)
            .addOnSuccessListener(requireActivity()) { pendingDynamicLinkData ->
                var link: Uri? = null
                if (pendingDynamicLinkData != null) {
                    link = pendingDynamicLinkData.link
                    Log.d("Deeplink", "Link:$link")
                }

                // A signed-in user (non-empty email) gets the code placed into pin. Without a
                // sign-in, the link is passed to LoginActivity under the same "urlWeb" extra this
                // method reads.
                if (Application.email != "" && link != null && link != Uri.EMPTY) {
                    Log.d("Deeplink", "Link:$link open")

                    val urlvalue = link.toString()
                    // The code is the text between the first and second "=". For example,
                    // "x?code=AB12" gives "AB12", while "x?a=AB12&b=3" gives "AB12&b", which is
                    // six characters and does not submit.
                    val checking_link = urlvalue.split("=")
                    Log.d("Deeplink", "Link:$checking_link open")
                    if (checking_link.size > 1) {
                        val data = checking_link[1]
                        Log.d("GetData", "value: $data")
                        pin.setText(data)
                        goDirectListener = false
                    }
                } else if (link != null && !link.toString().equals("")) {

                    Log.d("Deeplink", "Link:$link go login")
                    val intent = Intent(requireActivity(), LoginActivity::class.java)
                    intent.putExtra("urlWeb", link.toString())

                    startActivity(intent)
                }
            }
            .addOnFailureListener(requireActivity()) { e -> Toast.makeText(requireActivity(), e.message, Toast.LENGTH_SHORT).show() }
        // A missing extra becomes an empty Uri. The checks also skip the literal text "null".
        val url_web = Uri.parse(codeGenerated ?: "")
        if (url_web != Uri.EMPTY && !url_web.toString().equals("") && !url_web.toString().equals("null")
        ) {
            // The showid query value is uppercased, so "ab12" becomes "AB12" and, at four
            // characters, submits.
            val showId = url_web.getQueryParameter("showid")?.uppercase()
            Log.d("GetData", "value1: $showId")
            pin.setText(showId)
        }
    }
    private fun firebaseConfig() {
        // Fetch the latest published app version from remote config
        val remoteConfig = Firebase.remoteConfig
        // An interval of 0 lets every fetch reach the server instead of reusing cached values.
        val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 0 }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // The key is the project name with whitespace removed plus "_Version", so "My
                    // App" reads "MyApp_Version". The value must parse as a float.
                    val lastversion = remoteConfig.getString(Application.projectName.replace("\\s".toRegex(),"")+ "_Version")
                    Application.updatedversion = lastversion.toFloat()
                } else {
                    // If the fetch fails, the installed app version is used instead, and it must
                    // also parse as a float.
                    val version = Application.getAppVersion(requireActivity())
                    Application.updatedversion = version!!.toFloat()
                }
            }
    }

  override fun onDestroy() {
      super.onDestroy()
      try {
          if (::homeViewModel.isInitialized){
              Log.d("ERRORDistroy","successfull")
              // The view model outlives this fragment, so the response flag is reset to false to
              // close the download dialog state. postValue delivers the value asynchronously.
              homeViewModel.showDataResponse.postValue(false)
          }

      }catch (e:Exception){
          Log.d("ERRORDistroy","error: ${e.message}")
      }
  }
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (::homeViewModel.isInitialized){
                Log.d("ERRORDistroy","successfull view")
                // Also clears navFragment, so a new view does not navigate on a stale code, and
                // dismisses the dialog tied to this view.
                homeViewModel.showDataResponse.postValue(false)
                homeViewModel.navFragment.postValue( null)
                songdownloadprogress?.dismiss()
            }

        }catch (e:Exception){
            Log.d("ERRORDistroy","error: ${e.message}")
        }
    }
}
