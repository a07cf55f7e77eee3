/*
 * Works as the hub between the activity's screens. Screens set fields such as show_Data, index and
 * access and observe its LiveData. Its methods write to HomeFragment's static list and views, the
 * Firebase database and the server APIs. showDataapi saves a show and downloads its audio on the
 * IO dispatcher, and listenAndControlShowPopup picks the next screen through navFragment.
 * hitServerToRetriveShowData polls a show's call until cloudstop, feeding cloudFrontCall. The
 * dialog helpers share one builder with a transparent window that ignores touches outside it.
 */
package com.sky.stream.ui.home

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.preference.PreferenceManager
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.ralroren.kotlin_practice_project.DataModel.Showss
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.sky.stream.Adapters.DrawerActivity_Adapter
import com.sky.stream.Application
import com.sky.stream.Constants
import com.sky.stream.DataModel.FirebaseDataClass
import com.sky.stream.DataModel.Menu
import com.sky.stream.FirebaseMessegeDataSet.FirebaseDataClassController
import com.sky.stream.MainActivity
import com.sky.stream.R
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.AdminAccessFeedbackBinding
import com.sky.stream.databinding.AdminPinDialogBinding
import com.sky.stream.databinding.ClearAllRecentShowBinding
import com.sky.stream.databinding.DeleteAccountDialogBinding
import com.sky.stream.databinding.DialogUnableEditBinding

import java.io.File
import java.io.IOException
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * State shared by every screen of the activity: the opened show, the download chain of the Home
 * screen, the drawer, the dialogs the screens open and the admin's playback controls.
 */
class HomeViewModel(private val repository: ShowsRepository) : ViewModel() {

    // The show opened in the listener, admin or brand screen.
    var show_Data: Showss? = null
    // Granted by a correct admin PIN.
    var access = false
    // Position in HomeFragment.ShowsLists of the show being downloaded.
    var index = 0
    // Newer server copy found by updateDataChecker.
    var update: Showss? = null
    var showcodes_fragment = ""
    var sposerVideo: String? = null
    var videoPlayerCondition = false
    var gotonext = false
    var audio_check = false
    var progress = 0
    var songdownloadprogress: ProgressDialog? = null
    /**
     * Set by the listener's showFireworks: the next cue to fire, and the last fired cue (-1 before
     * any).
     */
    var cue_index = 0
    var cueGrayIndex = -1
    var cueIndexCondition = true
    var visible_btn = false
    var display = ""
    // Start and stop clicks are taken only while this is true.
    var multiclickStop = true
    /**
     * When true, the polling loop of hitServerToRetriveShowData ends at its next check; the
     * listener screen clears it on open and sets it on destroy.
     */
    var cloudstop = false
    /**
     * The current polling coroutine, cancelled and replaced on each hitServerToRetriveShowData
     * call.
     */
    var job: Job? = null

    /**
     * The repository's LiveData, passed through unchanged.
     */
    val showDataViewModel: LiveData<Showss> = repository.showsDataRepository
    val showDataResponse = MutableLiveData<Boolean>()
    val downloadShowSuccess = MutableLiveData<Boolean>()
    val audioProgress = MutableLiveData<Int>()
    /**
     * 0 opens listening, 1 control and 2 the brand page, as listenAndControlShowPopup sets it.
     */
    val navFragment = MutableLiveData<Int?>()
    val up_down = MutableLiveData<Int>()
    /**
     * Playback position in ms posted by the listener's follow loop; null when cleared.
     */
    val cue = MutableLiveData<Int?>()
    val fireworkStop = MutableLiveData<Boolean?>()
    val btnStatus = MutableLiveData<String?>()
    val states = MutableLiveData<String>()
    val dialogClose = MutableLiveData<Boolean?>()
    val stopCondition = MutableLiveData<Boolean>()
    val mainLoopingCall = MutableLiveData<Boolean?>()
    val show_duration = MutableLiveData("00:00:00s")
    /**
     * Raw call text from the polling loop, posted from the IO thread.
     */
    val cloudFrontCall = MutableLiveData<String>()

    suspend fun getShow(code: String) {
        repository.getshows(code)
    }

    // Index of the saved show with this code (any case), or -1.
    fun CheckShowExist(code: String): Int =
        HomeFragment.ShowsLists.indexOfFirst { it.show_code.equals(code, ignoreCase = true) }

    /**
     * True when either timecode URL, the AAC one or the other, is not blank.
     */
    fun timecodeFileUrl(show: Showss): Boolean =
        !show.audio_file_info.timecode_aac_file_url.isNullOrBlank() || !show.audio_file_info.timecodeFileUrl.isNullOrBlank()

    /**
     * Puts the show first in the saved list (or replaces its old copy) and downloads its audio into
     * path; audioProgress then drives HomeFragment's chain. A show without audio opens at once.
     */
    fun showDataapi(show: Showss, path: String, activity: FragmentActivity) {
        // An unknown show goes to the front and index becomes 0; a known one is replaced in place,
        // e.g. a match at 3 keeps index 3.
        index = CheckShowExist(show.show_code)
        if (index == -1) {
            HomeFragment.ShowsLists.add(0, show)
            index = 0
        } else {
            HomeFragment.ShowsLists[index] = show
        }
        downloadShowSuccess.postValue(true)
        File(path).mkdirs()
        // Named aid_<id>_.aac when aac_file_url is non-null, else aid_<id>_.mp3; this is the name
        // the listener screen opens.
        HomeFragment.songWithoutTimeCodePath = File(path, "aid_${show.audio_file_id}_." + if (show.audio_file_info.aac_file_url != null) "aac" else "mp3")
        // getTimecodeAudioFile returns null only for a null show, so the !! holds for the show
        // passed here.
        HomeFragment.songWithTimecodePath = getTimecodeAudioFile(path, show)!!
        // A blank AAC URL falls back to fileUrl.
        val audioUrl = show.audio_file_info.aac_file_url.takeUnless { it.isNullOrBlank() } ?: show.audio_file_info.fileUrl
        if (audioUrl.isNullOrBlank()) {
            // With no URL at all, the show opens without a download.
            showWithoutAudioFile(activity, show)
            return
        }
        showDataResponse.postValue(true)
        // The download runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            downloadAudioOnThisShowAction(audioUrl, path, show, activity)
        }
    }

    fun DownloadAudioOnThisShowWithTimeCode(path: String, show: Showss, activity: FragmentActivity) {
        val url = show.audio_file_info.timecode_aac_file_url.takeUnless { it.isNullOrBlank() } ?: show.audio_file_info.timecodeFileUrl
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from the download only posts false to showDataResponse.
            try {
                downloadAudioOnThisShowWithTimeCodeAction(url, path, show, activity)
            } catch (e: Exception) {
                showDataResponse.postValue(false)
            }
        }
    }

    // The SMPTE reference file; "SMPT avaliable" is set in these preferences once it is complete.
    fun downloadFile(url: String, file: File, preferences: SharedPreferences) {
        viewModelScope.launch(Dispatchers.IO) {
            // The editor is created here and handed to downloadFileAction on the IO dispatcher.
            downloadFileAction(url, file, preferences.edit())
        }
    }

    /**
     * Both wrappers pass the show's audio_file_id as the file id.
     */
    suspend fun downloadAudioFile(url: URL, path: String, show: Showss, activity: FragmentActivity) =
        downloadAudioFileAction(activity, url, show, path, show.audio_file_id)

    suspend fun downloadAudioFileWithTimeCode(url: URL, path: String, show: Showss, activity: FragmentActivity) =
        downloadAudioFileWithTimeCodeAction(activity, url, show, path, show.audio_file_id)

    // The name downloadAudioFileWithTimeCodeAction writes.
    fun getTimecodeAudioFile(path: String, show: Showss?): File? = show?.let {
        // Same extension rule as the plain file, keyed on timecode_aac_file_url, e.g. id 42 with
        // an AAC URL gives aid_42_timeCode.aac.
        File(path, "aid_${it.audio_file_id}_timeCode." + if (it.audio_file_info.timecode_aac_file_url != null) "aac" else "mp3")
    }

    /**
     * Opens the show: a branded show goes to its brand page; its owner, a collaborator or an admin
     * chooses between listening and controlling; everyone else listens.
     */
    fun listenAndControlShowPopup(show: Showss, activity: FragmentActivity) {
        // Set before any branch, so whichever screen opens finds the show.
        show_Data = show
        if (show.brand.isBrandPresent) {
            // A brand takes precedence, even for owners and admins.
            navFragment.value = 2
        } else if (Application.email == show.owners_email || access || show.collaborators.contains(Application.email)) {
            // Owners, admins and collaborators get a choice; its buttons set navFragment to 0 or
            // 1.
            val view = LayoutInflater.from(activity).inflate(R.layout.owner_dialog, null)
            val dialog = showDialog(activity, view)
            view.findViewById<View>(R.id.listen_only).setOnClickListener {
                dialog.dismiss()
                navFragment.value = 0
            }
            view.findViewById<View>(R.id.control_show).setOnClickListener {
                dialog.dismiss()
                navFragment.value = 1
            }
        } else {
            navFragment.value = 0
        }
    }

    fun sendActionToFirebase(action: String, callData: String, showId: String, audioUrl: String) {
        // Each event is keyed by the current time in ms under the user's session.
        userEvents().child("event_${System.currentTimeMillis()}").setValue(event(action, callData, showId, audioUrl))
    }

    fun sendActionToFirebaseForControllerBtn(action: String, button: String, showId: String) {
        // Keyed by the button name plus the time, so repeated presses add entries instead of
        // replacing them.
        userEvents().child("${button}_${System.currentTimeMillis()}").setValue(
            FirebaseDataClassController(
                Application.email, Constants.dateString.toString(), Constants.timeString,
                Constants.deviceName.toString(), "Android ${Build.VERSION.RELEASE}",
                Application.projectName + " Android 21.0.0", action, showId, loginSource()
            )
        )
    }

    fun PostDownloadAction(action: String, callData: String, showId: String) {
        // The download event goes to the download API with an empty audio URL, and the callback
        // handles the reply.
        RetrofitShowsObject.postDownloadApiService()
            .postDownloadData(Gson().toJson(event(action, callData, showId, "")), showId)
            .enqueue(PostDownloadCallback())
    }

    // The user's event log: <main>/Users/<email with . as _>/<session>, as the login screens write it.
    private fun userEvents(): DatabaseReference =
        FirebaseDatabase.getInstance().reference.child(Application.mainNode).child("Users")
            .child(Application.email.replace(".", "_")).child(Application.firebase_session)

    /**
     * The guest address marks a guest; any other email counts as a Google login.
     */
    private fun loginSource() = if (Application.email == GUEST) "Guest" else "Google"

    /**
     * The payload shared by database events and API posts.
     */
    fun event(action: String, callData: String, showId: String, audioUrl: String) = FirebaseDataClass(
        Constants.deviceName.toString(), loginSource(), Application.email, Constants.dateString.toString(),
        Constants.timeString, "Android ${Build.VERSION.RELEASE}", Application.projectName + " Android 21.0.0",
        action, showId, audioUrl, callData
    )

    // A failed connection: the retry fetches the same code again behind a progress dialog.
    fun tryAgain(activity: FragmentActivity, code: String) {
        HomeFragment.try_again.value = false
        AlertDialog.Builder(activity)
            .setMessage(R.string.trouble_connecting_internet)
            .setCancelable(false)
            .setPositiveButton(R.string.try_again) { _, _ ->
                songdownloadprogress = ProgressDialog(activity, R.style.AppCompatAlertDialogStyle).apply {
                    setMessage(activity.getString(R.string.opening_Show_please_wait))
                    setCancelable(false)
                    show()
                }
                viewModelScope.launch(Dispatchers.IO) {
                    tryAgainAction(code)
                    // The retry runs on IO, and the dismiss switches back to Main, because dialogs
                    // are handled on the UI thread.
                    withContext(Dispatchers.Main) { songdownloadprogress?.dismiss() }
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun clearAllShowsDialog(activity: FragmentActivity, homeViewModel: HomeViewModel) {
        val binding = ClearAllRecentShowBinding.inflate(activity.layoutInflater)
        val dialog = showDialog(activity, binding.root)
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnok.setOnClickListener {
            // Clears the list, saves the empty list, then refreshes and hides the Home list.
            HomeFragment.ShowsLists.clear()
            Constants.convertToBytesFileTbl(activity, HomeFragment.ShowsLists, "MyShow_audioApp")
            HomeFragment.showsdataAdapter.notifyDataSetChanged()
            HomeFragment.recyclerViewlayout.visibility = View.GONE
            dialog.dismiss()
        }
    }

    /**
     * Fills the drawer: Home, Settings, About, Login, Admin Access, and for a signed-in user a last
     * row that deletes the account. Rows navigate from the screen named by
     * Application.presentFragment; Admin Access asks for the PIN.
     */
    fun loadDrawerMenu(activity: FragmentActivity, selected: Int) {
        // selected marks the current row, e.g. 1 highlights Settings; the row positions match the
        // lists in DRAWER_ACTIONS.
        HomeFragment.drawerMenu = arrayListOf("Home", "Settings", "About", "Login", ADMIN_ACCESS).mapIndexedTo(ArrayList()) { i, title ->
            Menu(title, i == selected)
        }
        // Only signed-in users get the Delete Account row.
        if (Application.email != GUEST) HomeFragment.drawerMenu.add(Menu("Delete Account", false))
        HomeFragment.draweractivityAdapter = DrawerActivity_Adapter(activity, HomeFragment.drawerMenu, Application.email,
            object : DrawerActivity_Adapter.DrawrerOnclickInterface {
                override fun onMenuItemClick(d: Menu, position: Int) {
                    // The drawer closes before any row acts.
                    HomeFragment.drawer.closeDrawer(Gravity.START)
                    // Admin Access never navigates; it opens the PIN dialog instead.
                    if (d.title == ADMIN_ACCESS) return adminPinDialog(activity)
                    // Picks the action from the current screen's list by row position, e.g.
                    // Setting row 2 gives the About action. An unknown screen, the current
                    // screen's own row or a row past the fourth (such as Delete Account) gives 0.
                    val action = DRAWER_ACTIONS[Application.presentFragment]?.getOrNull(position) ?: 0
                    // Outside MainActivity, every row just opens MainActivity, whatever its
                    // action.
                    if (activity !is MainActivity) {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    } else if (action != 0) {
                        // Navigates only for a non-zero action; 0 stays on the current screen.
                        activity.findNavController(R.id.nav_host_fragment_content_main).navigate(action)
                    }
                }

                override fun onDeleteMenuItemClick(d: Menu) {
                    val binding = DeleteAccountDialogBinding.inflate(activity.layoutInflater)
                    val dialog = showDialog(activity, binding.root)
                    binding.btnCancelDeleteDialog.setOnClickListener { dialog.dismiss() }
                    binding.confirmDelete.setOnClickListener {
                        // Removes the user's whole node, with all sessions, before falling back to
                        // the guest address.
                        FirebaseDatabase.getInstance().reference.child(Application.mainNode).child("Users")
                            .child(Application.email.replace(".", "_")).setValue(null)
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("email", GUEST).apply()
                        Application.email = GUEST
                        dialog.dismiss()
                        // Rebuilding the menu drops the Delete Account row, since the email is now
                        // the guest one.
                        loadDrawerMenu(activity, selected)
                    }
                }
            })
        HomeFragment.recycler_menues.adapter = HomeFragment.draweractivityAdapter
    }

    private fun adminPinDialog(activity: FragmentActivity) {
        val binding = AdminPinDialogBinding.inflate(activity.layoutInflater)
        val dialog = showDialog(activity, binding.root)
        binding.crossa.setOnClickListener { dialog.dismiss() }
        // Each change to the PIN field goes to AdminPermitionTextWatcher, together with this view
        // model and the dialog.
        binding.firstPinView.addTextChangedListener(AdminPermitionTextWatcher(binding.firstPinView, this, activity, dialog))
    }

    // Single read of the admin PINs; FirebaseLoadListener grants access on a match.
    fun FirebaseLoad(code: String, activity: FragmentActivity) {
        FirebaseDatabase.getInstance().reference.child(Application.mainNode).child("AccessCodes")
            .addListenerForSingleValueEvent(FirebaseLoadListener(code, this, activity))
    }

    fun closekeyboard(activity: FragmentActivity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the decor view when nothing has focus, so there is still a window token to
        // hide the keyboard from.
        inputMethodManager.hideSoftInputFromWindow((activity.currentFocus ?: activity.window.decorView).windowToken, 0)
    }

    fun adminAccess(message: String, activity: FragmentActivity) {
        val binding = AdminAccessFeedbackBinding.inflate(activity.layoutInflater)
        binding.tvSelectColor.text = message
        val dialog = showDialog(activity, binding.root)
        binding.btnok.setOnClickListener { dialog.dismiss() }
    }

    // The start time cannot be edited while the show plays.
    fun unableEditPop(context: Context) {
        val binding = DialogUnableEditBinding.inflate(LayoutInflater.from(context))
        val dialog = showDialog(context, binding.root)
        binding.btnOk.setOnClickListener { dialog.dismiss() }
    }

    fun termAndConditionDialog(activity: FragmentActivity, terms: String) {
        val view = LayoutInflater.from(activity).inflate(R.layout.termdialog, null)
        // The terms are rendered as HTML markup.
        view.findViewById<TextView>(R.id.termtxt).text = Html.fromHtml(terms)
        val dialog = showDialog(activity, view)
        view.findViewById<View>(R.id.goback).setOnClickListener { dialog.dismiss() }
    }

    // Fetches the show again; a copy edited since it was saved is kept in update.
    suspend fun updateDataChecker(activity: FragmentActivity?, show: Showss?): Boolean {
        if (show == null) return false
        return try {
            // Only last_edited is compared, so any difference, older or newer, counts as an
            // update.
            val latest = RetrofitShowsObject.apiService.getShow(show.show_code).body()
            if (latest != null && latest.last_edited != show.last_edited) {
                update = latest
                true
            } else {
                false
            }
        } catch (e: Exception) {
            Log.d("UpdateChecker", "error: ${e.message}")
            false
        }
    }

    // Saves the newer copy in place of the old one and downloads its audio again.
    fun saveData(show: Showss, activity: FragmentActivity) {
        // Goes through showDataapi, so the saved entry is replaced in place and the audio is
        // downloaded into filesDir/hs_files/.
        showDataapi(show, activity.filesDir.absolutePath + "/hs_files/", activity)
    }

    fun redownloadDialog(activity: FragmentActivity, show: Showss) {
        // The timecode preference only chooses which message is shown.
        val timecode = activity.getSharedPreferences("timeCodeChannel", Context.MODE_PRIVATE).getBoolean("timecode", false)
        AlertDialog.Builder(activity)
            .setTitle(R.string.audio_dosent_exists)
            .setMessage(if (timecode) R.string.download_timecode_audio else R.string.download_audio)
            .setCancelable(false)
            .setPositiveButton(R.string.yes) { _, _ ->
                audio_check = true
                saveData(show, activity)
            }
            .setNegativeButton(R.string.no) { _, _ ->
                redownloadDialogAction(CoroutineScope(Dispatchers.Main), activity, show)
            }
            .show()
    }

    // Opens the show with whatever audio is on the device (the silent track when there is none).
    fun showWithoutAudioFile(activity: FragmentActivity, show: Showss) {
        // Posts false, then opens the show through the normal flow.
        showDataResponse.postValue(false)
        listenAndControlShowPopup(show, activity)
    }

    /**
     * Polls the server every five seconds, until cloudstop, for the show's latest call and posts it
     * to cloudFrontCall; the database's copy of the call keeps HomeFragment.checkStates current.
     */
    fun hitServerToRetriveShowData(activity: FragmentActivity) {
        // Without an opened show, nothing is polled.
        val code = show_Data?.show_code?.uppercase() ?: return
        // Any previous loop is cancelled first, so only one polls at a time.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            while (!cloudstop) {
                // Offline rounds skip the request but still read the database and wait.
                if (Application().isNetworkConnected(activity)) {
                    try {
                        val request = Request.Builder().url(POLL_URL + code).build()
                        // The body is read only on success, and use closes the response either
                        // way; a blank or missing body is not posted.
                        val call = OkHttpClient().newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
                        if (!call.isNullOrBlank()) cloudFrontCall.postValue(call)
                    } catch (e: IOException) {
                        Log.d("ShowCallPolling", "error: ${e.message}")
                    }
                }
                // Every round also reads the database's call once.
                FirebaseDatabase.getInstance().reference.child(Application.mainNode).child("ShowsCall").child(code)
                    .child("call").addListenerForSingleValueEvent(ApiListValueEventListener())
                // Five seconds between rounds; cancelling the job ends the loop at this suspension
                // point.
                delay(5000)
            }
        }
    }

    private fun showDialog(context: Context, view: View): AlertDialog {
        val dialog = AlertDialog.Builder(context).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(view)
        // Unlike the listener screen's helper, touching outside does not close these dialogs.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    companion object {
        const val GUEST = "AndroidGuest@gmail.com"
        private const val ADMIN_ACCESS = "Admin Access"
        /**
         * The system property sky.poll, when set, replaces the default base; the upper-case show
         * code is appended to it.
         */
        val POLL_URL: String = System.getProperty("sky.poll", "https://admin.launchpanel.example/hotshotapis/cobraregistration/get-show.php?showid=")

        // Navigation actions from each drawer screen to the rows Home, Settings, About, Login (0: stay).
        private val DRAWER_ACTIONS = mapOf(
            "Home" to listOf(0, R.id.action_nav_home_to_setting, R.id.action_nav_home_to_about, R.id.action_nav_home_to_loginPage),
            "Setting" to listOf(R.id.action_setting_to_nav_home, 0, R.id.action_setting_to_about, R.id.action_setting_to_loginPage),
            "About" to listOf(R.id.action_about_to_nav_home, R.id.action_about_to_setting, 0, R.id.action_about_to_loginPage),
            "Login" to listOf(R.id.action_loginPage_to_nav_home, R.id.action_loginPage_to_setting, R.id.action_loginPage_to_about, 0)
        )
    }
}
