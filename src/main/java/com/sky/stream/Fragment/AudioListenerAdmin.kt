/*
 * Runs a show's admin controller screen: it prepares the show audio (music, music with timecode,
 * or timecode only) in one MediaPlayer and turns local Play, Resume, Pause and Stop states into
 * comma-separated calls. Each call is written to a Firebase node and also posted to a server.
 * Calls arriving on that node, or through cloudFrontCall, reach
 * audiolistenerscreenViewmodel.show_call. Its observer schedules playserver or resumeserver on
 * handler after a countdown; these post Play to playState, and PlayAndResume then seeks and starts
 * the player. Positions are measured against times from Application's server-time functions. Many
 * mutable fields, plus shared flags on ShowControls and FireWorks, carry state between these
 * steps, and onDestroyView undoes the listener, the callbacks and the player.
 */
package com.sky.stream.Fragment

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.ralroren.kotlin_practice_project.DataModel.Cue
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.ralroren.kotlin_practice_project.Retrofit_Data.ShowAPi
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.sky.stream.Adapters.PagerAdapter
import com.sky.stream.Application
import com.sky.stream.Constants
import com.sky.stream.R
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.FragmentAudioListenerAdminBinding
import com.sky.stream.ui.home.AudioListenerScreen_ViewModel
import com.sky.stream.ui.home.HomeFragment
import com.sky.stream.ui.home.HomeViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Expects Main_ViewModel.show_Data to be set before the view is created, because onViewCreated and
 * most helpers dereference it with !!.
 */
class AudioListenerAdmin : Fragment() {
    /**
     * Lazy, so it is inflated once per fragment instance, and onCreateView returns that same root
     * each time it is called.
     */
    internal val binding: FragmentAudioListenerAdminBinding by lazy{
        FragmentAudioListenerAdminBinding.inflate(layoutInflater)
    }
    /**
     * Obtained from ViewModelProvider with the activity as owner, so it is the instance shared
     * with anything else that asks the same activity for HomeViewModel. It holds show_Data, the
     * button-state LiveData and the cue indices this class writes.
     */
    lateinit var Main_ViewModel: HomeViewModel
    /**
     * True only while the timecode-only file is loaded; in that case onViewCreated takes
     * mediaPlayerDuration from show data instead of from the player.
     */
    var smptEnable = false
    var dialog: AlertDialog? = null
    var positionTime: Long = 0
    var onceTimeSync= false
    /**
     * Set by the show_call observer to callStartTime - callPosition; PlayAndResume treats elapsed
     * server time since this reference as the audio position.
     */
    var StartTimeStampCheck: Long = 0
    /**
     * Holds the same value as StartTimeStampCheck in every branch that sets it. PlayAndResume
     * passes it to current_time and also uses it for startdelay.
     */
    var Audiotimeset: Long = 0
    /**
     * Countdown runnable that audioStartingTextserver starts for incoming calls. The show_call
     * observer and onDestroyView remove it from handler before rescheduling or leaving.
     */
    var audiorunnable: Runnable? = null
    /**
     * Becomes pause while the show is paused and goes back to empty after a stop or completion.
     * The on-screen back button asks for confirmation when it is pause, even if nothing is
     * playing.
     */
    var checker = ""
    /**
     * Created with the no-argument Handler constructor in onViewCreated, so it posts to the looper
     * of the thread that ran that method. Every countdown, and the playserver and resumeserver
     * runnables, go through it.
     */
    lateinit var handler :Handler
    private lateinit var audiolistenerscreenViewmodel: AudioListenerScreen_ViewModel
    /**
     * Posting Play here is what starts audio, because the observer in PlayAndResume reacts only to
     * Play or Resume.
     */
    val playState = MutableLiveData<String>()
    /**
     * File currently loaded into media. It stays null when the show has no audio fileUrl, and each
     * dropdown selection replaces it.
     */
    var audioPath: File? = null
    var apiLenght = 0
    /**
     * Gate for the start countdown: the show_call observer runs startAutomaticallyCheck only while
     * this is true and sets it false when it does. Removing a countdown, a late play and a stop
     * set it true again.
     */
    var breaks = true
    /**
     * True from media.start until a pause, stop, completion or new call. PlayAndResume ignores
     * Play while it is true, so a repeated Play does not restart the track.
     */
    var isPlay = false
    var StartTime: Long = 0
    /**
     * Current audio position in milliseconds. The show_duration observer, incoming calls and
     * PlayAndResume write it, and sendShowCall sends it as the position field of every call.
     */
    var selectedcursortime = 0
    /**
     * Position captured when the local Pause state pauses a playing track.
     */
    var audioResumeLenght: Long = 0
    /**
     * Both runnables are built in onViewCreated and posted with the countdown delay by the
     * show_call observer. They do nothing once stopdialog is stop.
     */
    var resumeserver: Runnable? = null
    var playserver : Runnable? = null
    var starttime : Long=0
    var startdelay : Long=0
    /**
     * Set when this device sends Play or Resume, so that startAutomaticallyCheck shows the
     * countdown even when start_automatically is off. That method clears it after one use.
     */
    var mainCallClickBtn = false
    var processingTime : Long=0
    /**
     * Millisecond difference between the audio and the stopwatch that alignToAudio and SyncSeek
     * act on. The starting value 3 lies inside the -20..20 band, so it triggers no seek.
     */
    var audioandStopWatchDiff = 3L

    /**
     * Difference used by the most recent SyncSeek call.
     */
    var previousDiff = 0L

    /**
     * Reassigned from RetrofitShowsObject.postApiService() on every postDataServer call.
     */
    var postApiService: ShowAPi? = null
    lateinit var media : MediaPlayer
    /**
     * Track length in milliseconds; PlayAndResume starts the player only when the computed
     * position is below it.
     */
    var mediaPlayerDuration = 0L
    private lateinit var ref: DatabaseReference
    private lateinit var database: FirebaseDatabase
    var audioMainrunnable: Runnable? = null
    /**
     * Last action handled: play, resume, pause or stop. While it is stop, playserver and
     * resumeserver skip their work, which also covers a runnable that was already queued when the
     * stop arrived.
     */
    var stopdialog = ""
    /**
     * Name of the dropdown item that was last applied.
     */
    var dropDownStatus =""
    /**
     * Set from show_Data.looping in onViewCreated. While it is true, loopingCheck returns false,
     * PlayAndResume turns on media looping, the local Stop state is ignored, and selectPop leaves
     * without a dialog.
     */
    var apiLooping = false

    /**
     * Listener on the ShowsCall node of this show. On each change it reads the call child as a
     * String, keeps it in AudioListenerScreen.showCallFirebase and hands it to
     * updateShowFromServerEveryFiveSecond. cloudFrontCall feeds the same method, so calls from
     * both sources reach show_call.
     */
    val callfirebase = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            if (snapshot.exists()) {
                val call = snapshot.child("call").getValue(String::class.java)
                AudioListenerScreen.showCallFirebase= call.toString()
                call?.let {
                    Log.d("callllfirebase12", "Firebase revice $it")
                    audiolistenerscreenViewmodel.updateShowFromServerEveryFiveSecond(it)
                }
            } else {
                Log.d("CallFirebase", "Snapshot does not exist")
            }
        }

        // Shows the database error text as a short toast.
        override fun onCancelled(error: DatabaseError) {
            Toast.makeText(requireActivity(), error.message, Toast.LENGTH_SHORT).show()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The repository and factory only matter the first time the activity asks for
        // HomeViewModel; after that the provider returns the existing instance.
        val apiService: ShowAPi = RetrofitShowsObject.apiService
        val repository  : ShowsRepository = ShowsRepository(apiService)
        handler = Handler()
        database = FirebaseDatabase.getInstance()
        ref = database.reference
        val factory = HomeViewModelFactory(repository)
        Main_ViewModel = ViewModelProvider(requireActivity(),factory)[HomeViewModel::class.java]
        // Built directly rather than through a provider, so a fresh instance with empty LiveData
        // exists for each view creation.
        audiolistenerscreenViewmodel = AudioListenerScreen_ViewModel()
        // layoutColorChange reads show_Data with !!, so it throws a NullPointerException if
        // show_Data is null.
        layoutColorChange()


        // Logs the opening of the screen under the show code; the controller-button log gets the
        // Show_opened label.
        Main_ViewModel.sendActionToFirebase("Show opened in admin mode", "",Main_ViewModel.show_Data!!.show_code,"")
        Main_ViewModel.sendActionToFirebaseForControllerBtn("Show Admin Opened", "Show_opened",Main_ViewModel.show_Data!!.show_code)


        val viewpage = binding.viewpage
        val adapter = PagerAdapter(childFragmentManager)
        // Tab order is Show Controls, then Firework only when the show has at least one cue, then
        // Announcement.
        adapter.addFragment(ShowControls(),"Show Controls")
        if (Main_ViewModel.show_Data!!.cues != null && Main_ViewModel.show_Data!!.cues!!.size>0){
            adapter.addFragment(FireWorks(),"Firework")
        }
        adapter.addFragment(Announcement(),"Announcement")
        viewpage.adapter = adapter
        binding.tabLayout.setupWithViewPager(viewpage)


        // While audio is playing or paused, selectPop may ask before leaving so the show can be
        // stopped; otherwise the screen pops at once.
        binding.backBtn.setOnClickListener {
                if (media.isPlaying || checker=="pause"){
                    selectPop()
                }else{
                    findNavController().popBackStack()
                }
        }

        binding.showcode.text = Main_ViewModel.show_Data!!.show_code
        binding.showname.text = Main_ViewModel.show_Data!!.custom_name


        // show_duration holds text such as 00:01:05s, which convertTimeToMilliseconds turns into
        // 65000 for selectedcursortime. Any text without exactly three colon-separated parts
        // throws.
        Main_ViewModel.show_duration.observe(viewLifecycleOwner){
            Log.d("States", "line 86")
            selectedcursortime = convertTimeToMilliseconds(it).toInt()
            Log.d("RunnableTime", "com: $selectedcursortime")
            binding.cursortime.text = it
        }



        // The setting SMPT value picks the source: 0 is music, 1 is music with timecode from
        // getTimecodeAudioFile, and 2 is the timecode-only file. The same number becomes the
        // dropdown index.
        val sharedPreferences = requireActivity().getSharedPreferences("setting_screen", Context.MODE_PRIVATE)
        var smpteOptions: Int? = null
        val filespath = requireActivity().filesDir.absolutePath + "/hs_files/"
        var positionDropDown = 0

        if (!Main_ViewModel.show_Data?.audio_file_info?.fileUrl.isNullOrBlank()) {
            // The source choice is offered only when timecodeFileUrl holds and the show either
            // names a timecode channel other than none or has a positive smpte_offset.
            if ((Main_ViewModel.timecodeFileUrl(Main_ViewModel.show_Data!!) && Main_ViewModel.show_Data!!.audio_file_info!!.timecodeChannel != "none") || (Main_ViewModel.timecodeFileUrl(Main_ViewModel.show_Data!!) && (Main_ViewModel.show_Data!!.smpte_offset ?: 0) > 0)) {
                smpteOptions = R.array.smpt_avaliable
                binding.dropdown.visibility = View.VISIBLE
                // A stored value outside 0 to 2 matches no branch, which leaves audioPath null, so
                // the silent resource is used below.
                when(sharedPreferences.getInt("setting SMPT", 0)){
                    0 ->{
                        smptEnable = false
                        // The music file name is aid_<audio_file_id>_. followed by aac when
                        // aac_file_url is set and mp3 otherwise, for example aid_12_.aac.
                        audioPath=File(filespath,"aid_"+Main_ViewModel.show_Data!!.audio_file_id+"_."+(if (Main_ViewModel.show_Data?.audio_file_info?.aac_file_url == null) "mp3" else "aac"))
                        positionDropDown=0
                    }
                    1 ->{
                        smptEnable = false
                        audioPath= Main_ViewModel.getTimecodeAudioFile(filespath,
                            Main_ViewModel.show_Data)
                        positionDropDown=1
                    }
                    2 ->{
                        smptEnable = true
                        audioPath = File(requireActivity().filesDir.absolutePath + "/smpt_files/", "min_90_smpte.aac")
                        positionDropDown=2
                    }
                }
                Log.d("TimingChecker","timecode audio")
            } else
            {
                binding.dropdown.visibility = View.GONE
                // smpteOptions is set here too, even though the dropdown is hidden, because
                // dropDownFuntionality needs the array whenever fileUrl is present.
                smpteOptions = R.array.smpt_avaliable
                audioPath=File(filespath,"aid_"+Main_ViewModel.show_Data!!.audio_file_id+"_."+
                        (if (Main_ViewModel.show_Data?.audio_file_info?.aac_file_url == null) "mp3" else "aac"))
                Log.d("TimingChecker","audiofile")
            }
            media = MediaPlayer()
            Log.d("Line_Number","Play line number 148 admin")

            // A missing file falls back to the bundled silent resource, so a player always exists
            // and the timing logic still runs.
            if (audioPath?.exists() == true){
                media.setDataSource(audioPath!!.path)
                media.prepare()
                if (smptEnable){
                    // fileDurationMs is multiplied by 1000 here and set from media.duration / 1000
                    // below, so it holds seconds: 300.0 gives 300000 ms. The timecode-only file
                    // has its own length, so the show length is used for it instead.
                    mediaPlayerDuration = (Main_ViewModel.show_Data!!.audio_file_info!!.fileDurationMs*1000).toLong()
                }else{
                    mediaPlayerDuration = media.duration.toLong()
                }
            }else{
                media = MediaPlayer.create(requireActivity(),R.raw.silent_audio_file)
                mediaPlayerDuration = media.duration.toLong()
                Log.d("durationTime", "media duration: $mediaPlayerDuration")


            }
        } else{
            binding.dropdown.visibility = View.GONE
            Log.d("Line_Number","Play line number 155 admin")

            // Without an audio URL, the silent resource serves as the player and its length is
            // written back into audio_file_info, which must therefore be non-null here.
            media = MediaPlayer.create(requireActivity(), R.raw.silent_audio_file)
            mediaPlayerDuration = media.duration.toLong()
            Main_ViewModel.show_Data!!.audio_file_info!!.fileDurationMs = (media.duration/1000).toDouble()

        }
        // positionDropDown stays 0 unless the preference branch above changed it.
        dropDownFuntionality(filespath,smpteOptions,positionDropDown)


        Main_ViewModel.cloudstop =false
        // The path is mainNode / ShowsCall / upper-cased show code. postFirebase writes the call
        // child under this same path, and onDestroyView removes the listener from it.
        val showCallRef = ref.child(Application.mainNode).child("ShowsCall").child(Main_ViewModel.show_Data!!.show_code.uppercase())
        showCallRef.addValueEventListener(callfirebase)
        Main_ViewModel.cloudstop=false
        Application.showIDListenerScreen = Main_ViewModel.show_Data!!.show_code


        // Fetches show data from the server one second later, but only if the fragment is still
        // attached by then.
        handler.postDelayed({
            if (isAdded)
            {
                Main_ViewModel.hitServerToRetriveShowData(requireActivity())
            }
        }, 1000)


        // Calls arriving through cloudFrontCall take the same route as Firebase calls.
        Main_ViewModel.cloudFrontCall.observe(viewLifecycleOwner){cloudFrontCall->
            Log.d("PlayAudios", "data : $cloudFrontCall")
            audiolistenerscreenViewmodel.updateShowFromServerEveryFiveSecond(cloudFrontCall)
        }

        // The as? cast treats a looping value that is missing or not a Boolean as false.
        if ((Main_ViewModel.show_Data?.looping as? Boolean) == true) {
            apiLooping = true
            Main_ViewModel.mainLoopingCall.postValue(true)
        }


        // Start position shared between the show_call observer, which sets it before posting
        // playserver, and playserver, which seeks to it.
        var pause = 0L


        // Runs when the play countdown ends. It reloads the file, or the silent resource, so the
        // player is prepared again, seeks to pause and posts Play so PlayAndResume starts it.
        playserver = Runnable {
            if (stopdialog != "stop"){

                if (null!= Main_ViewModel.show_Data?.audio_file_info?.fileUrl && audioPath?.exists() == true){
                    media.reset()
                    media.setDataSource(audioPath?.path.toString())
                    media.prepare()
                }else{
                    media.release()
                    media = MediaPlayer.create(requireActivity(),R.raw.silent_audio_file)
                }

                selectedcursortime = pause.toInt()
                seekPostion(selectedcursortime.toLong())
                Main_ViewModel.btnStatus.postValue("Start")
                applog("Playeserver")
                applog("position:$selectedcursortime")
                playState.postValue("Play")

            }
        }

        // Runs when a resume countdown ends. It neither reloads nor seeks, because PlayAndResume
        // recomputes the position from Audiotimeset.
        resumeserver = Runnable {
            if (stopdialog != "stop"){
                Log.d("RunnableTime", "com: 271 $selectedcursortime")
                Main_ViewModel.btnStatus.postValue("Resume")
                playState.postValue("Play")
            }
        }


        // Each call is an array of action at index 0, start time at index 1 and position in
        // milliseconds at index 2, matching the first fields that sendShowCall writes. An empty
        // array is ignored.
        audiolistenerscreenViewmodel.show_call.observe(viewLifecycleOwner){show_call->
            apiLenght = show_call.size
            if (show_call.isNotEmpty()){
                val callStartTime:Long
                val callPosition:Long

                // Shows set to start from the beginning ignore remote calls entirely and play from
                // their saved position instead.
                if (Main_ViewModel.show_Data?.isStartFromBeginning != true){
                        // Restarts drift correction. alignToAudio seeks only while syncTries is
                        // under 20, so each call allows up to 15 more corrections.
                        syncTries =5
                        Main_ViewModel.dialogClose.postValue(true)
                        if (show_call[1].toLongOrNull()!=null){
                            callStartTime = show_call[1].toLong()
                            callPosition = show_call[2].toDouble().toLong()
                        }else{
                            callStartTime = show_call[1].toDouble().toLong()
                            callPosition = show_call[2].toDouble().toLong()
                        }

                        Log.e("Bug","index 3: $callPosition")
                        // Milliseconds from server now until callStartTime. Zero or more means the
                        // start is still ahead and a countdown runs; a negative value means the
                        // show has already begun.
                        var count = CountDown_timer(callStartTime)
                        if (show_call[0]=="play"){
                            isPlay=false
                            stopdialog=show_call[0]

                            if (media!=null && audioPath!=null) {
                                if (null!= Main_ViewModel.show_Data?.audio_file_info?.fileUrl && audioPath?.exists() == true){
                                    // Pending runnables from an earlier call are dropped before
                                    // the player is reset, so an old countdown cannot start the
                                    // new track.
                                    handler.removeCallbacks(resumeserver!!)
                                    handler.removeCallbacks(playserver!!)
                                    media.reset()
                                    media.setDataSource(audioPath!!.path)
                                    media.prepare()
                                }else{
                                    media.release()
                                    media = MediaPlayer.create(requireActivity(),R.raw.silent_audio_file)
                                }
                            }
                            else{
                                media.release()
                                media = MediaPlayer.create(requireActivity(), R.raw.silent_audio_file)
                            }
                            // Future start: any running countdowns are cancelled, a new one is
                            // shown, and playserver is posted to fire after count milliseconds.
                            if (count>=0){
                                ShowControls.unablePop = true
                                pause = 0L

                                if (audioMainrunnable != null)
                                {
                                    handler.removeCallbacks(audioMainrunnable!!)
                                    breaks = true
                                }
                                ShowControls.whenPlayEnableStopEnable=true
                                Main_ViewModel.btnStatus.postValue("Stop")

                                if (audiorunnable != null)
                                {
                                    handler.removeCallbacks(audiorunnable!!)
                                    breaks = true
                                }
                                // When breaks allows it, a countdown sized to this call's count
                                // starts and the shown position resets to zero.
                                if (breaks) {
                                    breaks = false
                                    binding.dropdown.visibility = View.VISIBLE
                                    startAutomaticallyCheck(count)
                                    binding.cursortime.text = "00:00:00s"
                                }
                                // Start position for playserver: the call's position when it is
                                // non-zero, otherwise the elapsed time from callStartTime.
                                pause = if (callPosition.toInt() !=0) {
                                    callPosition
                                }
                                else {
                                    current_time(callStartTime - callPosition)
                                }
                                // Reference times for PlayAndResume: elapsed server time since
                                // callStartTime - callPosition is the audio position.
                                StartTimeStampCheck = (callStartTime - callPosition)
                                positionTime = (callStartTime + callPosition)
                                Audiotimeset = (callStartTime - callPosition)
                                // Moves the firework cue indices to the start position before the
                                // audio begins.
                                checkcueFromFirework(pause.toInt())

                                Log.d("RunnableTime", "com: 243 $selectedcursortime")
                                // playserver fires when the server start time arrives; for a count
                                // of 8000 that is 8 s from now.
                                handler.postDelayed(playserver!!, count)

                            }
                            else{
                                // Late join: no countdown is needed, so only an existing server
                                // countdown is cancelled and its text cleared.
                                if (audiorunnable != null)
                                {
                                    handler.removeCallbacks(audiorunnable!!)
                                    binding.countDownShow.text=""
                                }
                                breaks = true
                                // The show already started: the position is the time elapsed since
                                // callStartTime - callPosition. Example: callPosition 0 and the server
                                // clock 3000 ms past callStartTime gives 3000, so audio joins 3 s in.
                                val elapsed =
                                    current_time(callStartTime - callPosition)
                                applog(show_call[0] + " and position: " + elapsed)

                                StartTimeStampCheck = (callStartTime - callPosition)
                                positionTime = (callStartTime + callPosition)
                                Audiotimeset = (callStartTime - callPosition)

                                // audioLooping wraps the elapsed time for looping shows. A result
                                // of zero or less starts nothing.
                                val audiopostion = audioLooping(StartTimeStampCheck,elapsed)
                                if (audiopostion>0L){
                                    checkcueFromFirework(audiopostion.toInt())
                                    selectedcursortime = audiopostion.toInt()
                                    Main_ViewModel.btnStatus.postValue("Start")
                                    Log.d("RunnableTime", "com:252 $selectedcursortime")
                                    playState.postValue("Play")

                                }



                            }
                        } else if (show_call[0] == "resume") {
                            // Resume mirrors play, except that the position comes from
                            // callPosition and resumeserver starts the player.
                            stopdialog = "resume"
                            isPlay=false
                            if (media!=null && audioPath!=null) {
                                if (null!= Main_ViewModel.show_Data?.audio_file_info?.fileUrl && audioPath?.exists() == true){
                                    handler.removeCallbacks(resumeserver!!)
                                    media.reset()
                                    media.setDataSource(audioPath!!.path)
                                    media.prepare()
                                }else{
                                    media.release()
                                    media = MediaPlayer.create(requireActivity(),R.raw.silent_audio_file)
                                }
                            }
                            else{
                                media.release()
                                media = MediaPlayer.create(requireActivity(), R.raw.silent_audio_file)
                            }
                            // Future resume: running countdowns are cancelled, a new one starts if
                            // breaks allows, and the cue indices move to the resume point.
                            if (count>=0) {
                                ShowControls.unablePop=true
                                Log.e("Bug", "pause value in resume: $callPosition")
                                if (audioMainrunnable != null)
                                {
                                    handler.removeCallbacks(audioMainrunnable!!)
                                    breaks = true
                                }

                                if (audiorunnable!=null) {
                                    handler.removeCallbacks(audiorunnable!!)
                                    breaks = true
                                }
                                if (breaks){
                                    breaks = false
                                    binding.dropdown.visibility = View.VISIBLE
                                    startAutomaticallyCheck(count)

                                }

                                // The shown position and cues use callPosition, and PlayAndResume
                                // recomputes the exact position when resumeserver fires.
                                selectedcursortime = callPosition.toInt()
                                checkcueFromFirework(selectedcursortime)

                                StartTimeStampCheck = (callStartTime-callPosition)
                                positionTime = (callStartTime-callPosition)
                                Audiotimeset = (callStartTime-callPosition)
                                // Resume starts at callPosition once the countdown of count ms
                                // ends.
                                handler.postDelayed(resumeserver!!,count)


                            }
                            else{
                                // Late resume: the server countdown is cancelled and playback
                                // starts at once from the elapsed position.
                                if (audiorunnable!=null) {
                                    handler.removeCallbacks(audiorunnable!!)

                                }
                                breaks = false
                                val elapsed = current_time(callStartTime - callPosition)
                                applog(show_call[0] + " and position: " + elapsed)
                                StartTimeStampCheck = (callStartTime - callPosition)
                                positionTime = (callStartTime - callPosition)
                                Audiotimeset = (callStartTime-callPosition)

                                // Elapsed time is measured from callStartTime - callPosition, so the
                                // resume offset is included. Example: callPosition 60000, server
                                // clock 2000 ms past callStartTime gives 62000.
                                val audiopostion = audioLooping(callStartTime - callPosition,elapsed)
                                if (audiopostion>0L){
                                    checkcueFromFirework(audiopostion.toInt())
                                    Main_ViewModel.btnStatus.postValue("Resume")
                                    selectedcursortime= audiopostion.toInt()
                                    Log.d("RunnableTime", "280 $selectedcursortime")
                                    playState.postValue("Play")

                                }

                            }
                        }

                        else if (show_call[0] == "pause") {

                            // Pause lets the user leave without a prompt and unlocks the source
                            // dropdown.
                            ShowControls.unablePop = false
                            Main_ViewModel.multiclickStop=true
                            binding.dropdown.isEnabled = true
                            Main_ViewModel.btnStatus.postValue("Pause")
                            checker = "pause"
                            // The seek also happens when nothing is playing, which keeps a device
                            // that joined late on the paused position too.
                            if (media.isPlaying()) {
                                if (media != null) {
                                    media.pause()
                                    isPlay=false
                                }
                                seekPostion(callPosition)
                                checkcueFromFirework(callPosition.toInt())

                                selectedcursortime = callPosition.toInt()
                                binding.cursortime.text = sec_to_hh_mm_ss(callPosition)
                            } else {
                                seekPostion(callPosition)
                                checkcueFromFirework(callPosition.toInt())
                                selectedcursortime = callPosition.toInt()
                                binding.cursortime.text = sec_to_hh_mm_ss(callPosition)
                            }

                        }

                        else if (show_call[0] == "stop") {

                            // Stop clears the countdown text, sets the position to zero and marks
                            // stopdialog so that queued runnables do nothing.
                            ShowControls.unablePop=false
                            binding.dropdown.isEnabled=true
                            binding.countDownShow?.text = ""
                            selectedcursortime =0
                            stopdialog = "stop"
                            breaks = true
                            checker = ""

                            // Both runnables are non-null here because onViewCreated assigned them
                            // before registering this observer.
                            handler.removeCallbacks(resumeserver!!)
                            handler.removeCallbacks(playserver!!)
                            Main_ViewModel.multiclickStop=true
                            // Tells the firework side to stop as well.
                            Main_ViewModel.fireworkStop.postValue(true)
                            if (media.isPlaying()) {
                                if (media != null) {
                                    Main_ViewModel.btnStatus.postValue("Stop")
                                    media.pause()
                                    isPlay=false
                                    binding.cursortime.text = "00:00:00s"
                                }
                            }
                            else
                            {
                                Main_ViewModel.btnStatus.postValue("Stop")

                                binding.cursortime.text = "00:00:00s"
                            }

                            // Both countdown runnables are removed so that no Play is posted after
                            // the stop.
                            if (audioMainrunnable != null)
                                handler.removeCallbacks(audioMainrunnable!!)
                            if (audiorunnable!=null)
                            handler.removeCallbacks(audiorunnable!!)

                        }


                }

            }


        }




        // Start-from-beginning shows begin playing as soon as the screen opens, and PlayAndResume
        // seeks them to the saved audioPosition.
        if (Main_ViewModel.show_Data?.isStartFromBeginning == true) {
            if (media != null) {
                Main_ViewModel.mainLoopingCall.postValue(true)
                if (audioPath?.exists() == true) {
                    Main_ViewModel.btnStatus.postValue("Start")
                    // The old player is released and replaced by a fresh one prepared on the
                    // chosen file.
                    media.release()
                    media = MediaPlayer()
                    media.setDataSource(audioPath?.path.toString())
                    media.prepare()
                    if (Main_ViewModel.show_Data?.looping is Boolean && Main_ViewModel.show_Data?.looping == true)
                    {
                        media.isLooping = true
                    }
                    playState.postValue("Play")

                }else
                {
                    if (Main_ViewModel.show_Data?.looping is Boolean && Main_ViewModel.show_Data?.looping == true)
                    {
                        media.isLooping = true
                    }
                    media = MediaPlayer.create(requireActivity(), R.raw.silent_audio_file)
                    playState.postValue("Play")
                }
            }
        }


        // The listener attaches to the object media refers to at this point; a later assignment of
        // a new MediaPlayer to media does not carry it over.
        media.setOnCompletionListener {
            ShowControls.unablePop=false
            checker=""
            selectedcursortime = 0
            binding.cursortime.text = "00:00:00s"
            // A finished start-from-beginning show saves position 0, so the next opening plays
            // from the top.
            if (Main_ViewModel.show_Data?.isStartFromBeginning == true){
                SaveAudioPosition(0)
            }else{
                Main_ViewModel.stopCondition.value=false
                ShowControls.showapiLooping=false
            }

            isPlay = false
            Log.d("RunnableTime", "line 163")
        }

        // Local button states: Play and Resume send a call with a start time 8000 ms of device
        // time ahead, while Pause and Stop send a start time of 0. Each call is written to the
        // Firebase node this screen listens to, so playback then runs through the show_call
        // observer like a remote call.
        Main_ViewModel.states.observe(viewLifecycleOwner){state->
            Log.d("States", "Value: $state")


            when(state) {
                "Play" -> {
                    breaks = false
                    stopdialog="play"
                    val currentTime = System.currentTimeMillis()
                    // The start time and now both pass through CalculateServertime, so the
                    // countdown length is their difference; 8000 gives 8 seconds.
                    val showStartTime = Application.CalculateServertime(currentTime + 8000)
                    val serverTimeNow = Application.CalculateServertime(currentTime)
                    sendShowCall(state.lowercase(Locale.ROOT), showStartTime, serverTimeNow)
                    // Cue progress restarts from the first cue for a new play.
                    Main_ViewModel.cue_index = 0
                     mainCallClickBtn=true
                    binding.countDownShow.visibility = View.VISIBLE
                    // The source dropdown stays disabled during the countdown, and PlayAndResume
                    // enables it again.
                    binding.dropdown.isEnabled=false
                    audioStartingText(showStartTime - serverTimeNow, state)

                }

               "Resume"->{
                   breaks = false
                   stopdialog="resume"
                   val currentTime = System.currentTimeMillis()
                   val showStartTime = Application.CalculateServertime(currentTime + 8000)
                   val serverTimeNow = Application.CalculateServertime(currentTime)
                   sendShowCall(state.lowercase(Locale.ROOT), showStartTime, serverTimeNow)
                    mainCallClickBtn=true
                   binding.countDownShow.visibility = View.VISIBLE
                   binding.dropdown.isEnabled=false

                   audioStartingText(showStartTime - serverTimeNow, state)
                }

                "Pause" -> {
                    val currentTime=System.currentTimeMillis()
                    checker=state.lowercase(Locale.ROOT)
                    stopdialog="pause"

                    // Pause is sent only when something is playing, and the call carries
                    // selectedcursortime as the paused position.
                    if (media.isPlaying()) {
                        if (media != null) {
                            media.pause()
                            isPlay=false
                            audioResumeLenght = selectedcursortime.toLong()
                            binding.cursortime.text =sec_to_hh_mm_ss(audioResumeLenght)
                            val serverTimeNow = Application.CalculateServertime(currentTime)
                            sendShowCall(state.lowercase(Locale.ROOT), 0,serverTimeNow)

                        }
                    }
                }

                "Stop" -> {
                    // While looping comes from show data, the Stop state is ignored and nothing is
                    // sent.
                    if (apiLooping){
                        return@observe
                    }else{
                        if (Main_ViewModel.show_Data!!.cues!=null && Main_ViewModel.show_Data!!.cues!!.isNotEmpty() && Main_ViewModel.show_Data!!.cues!!.size>0){
                            Main_ViewModel.fireworkStop.postValue(true)
                        }
                        stopdialog="stop"

                        Main_ViewModel.multiclickStop=true
                        checker=""
                        val currentTime=System.currentTimeMillis()
                        selectedcursortime=0
                        val serverTimeNow = Application.CalculateServertime(currentTime)
                        // Position 0 is sent because selectedcursortime was just cleared.
                        sendShowCall(state.lowercase(Locale.ROOT), 0, serverTimeNow)

                        if (media.isPlaying()) {
                            if (media != null) {
                                media.pause()
                                isPlay=false
                                binding.cursortime.text = "00:00:00s"
                            }
                        } else {
                            binding.cursortime.text = "00:00:00s"
                        }

                    }

                }


            }

        }




        // Registers the playState observer after the player has been chosen, so a Play posted
        // during the setup above is still delivered to it.
        PlayAndResume()





        // System back: unlike the on-screen back button, only a playing track leads to selectPop,
        // and paused audio leaves at once.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (media.isPlaying) {
                    selectPop()
                }
                else {
                    findNavController().navigateUp()
                }
            }
        })

    }

    /**
     * Observes playState and starts the player once for each Play or Resume, with isPlay as the
     * guard.
     */
    private fun PlayAndResume() {
        playState.observe(viewLifecycleOwner) { value ->
            Log.d("RunnableTime", "line $value")
            if (value =="Play" || value =="Resume")
            {
                binding.dropdown.isEnabled = true
                if (!isPlay ){
                    // LongRef holds the value 500 for playAndResumeLoop, which receives it
                    // together with this fragment.
                    val logtime  = Ref.LongRef()
                    logtime.element=500L
                        // loopingCheck is false only while apiLooping is set, so looping shows
                        // loop the player.
                        if (!(loopingCheck())){
                        media.isLooping=true
                        durationPartition()
                    }
                        // Both arguments hold the same reference time, so this is the elapsed
                        // server time since that reference, wrapped by audioLooping for looping
                        // shows. For example, a reference of callStartTime - 60000 that fires at
                        // callStartTime gives 60000.
                        selectedcursortime = audioLooping(StartTimeStampCheck,current_time(Audiotimeset)).toInt()

                    // Start-from-beginning shows ignore server time and continue from the saved
                    // audioPosition, or from 0 when none is saved.
                    if (Main_ViewModel.show_Data?.isStartFromBeginning == true){
                        selectedcursortime = (Main_ViewModel.show_Data?.audioPosition ?: 0).toInt()
                        seekPostion(Main_ViewModel.show_Data?.audioPosition ?: 0)
                    }else{
                        seekPostion(selectedcursortime.toLong())
                    }

                    // A position at or beyond the track end is handled like a completion: the
                    // position and display go back to zero and the player stays paused.
                    if (media != null && selectedcursortime < mediaPlayerDuration){
                        media.start()
                        // The start timestamps and startdelay are captured right after start so
                        // the loop measures from this moment.
                        onceTimeSync=true
                        StartTime=System.currentTimeMillis()
                        starttime = System.currentTimeMillis()
                        startdelay=  audioLooping(Audiotimeset,current_time(Audiotimeset))
                        everyOneSecond=(System.currentTimeMillis())
                        isPlay=true
                        // The loop runs in the fragment's lifecycleScope, so it is cancelled when
                        // the fragment is destroyed.
                        lifecycleScope.launch(Dispatchers.Main){

                            playAndResumeLoop(this@AudioListenerAdmin, logtime)
                        }





                    }
                    else
                    {
                        Log.d("RunnableTimePlay", "line 163")
                        ShowControls.unablePop=false
                        checker=""
                        selectedcursortime = 0
                        binding.cursortime.text = "00:00:00s"
                        Main_ViewModel.stopCondition.value=false
                        isPlay=false
                        media.pause()

                    }
                }
            }
        }
    }


    /**
     * Time of the last alignToAudio check, which limits checks to at most one per 500 ms.
     */
    var everyOneSecond: Long = 0

    /**
     * Number of drift corrections made so far; each incoming call sets it to 5, and SyncSeek adds
     * 1.
     */
    var syncTries=4

    /**
     * Throttled drift check: once 500 ms have passed since the last check, and while syncTries is
     * under 20, it seeks when the difference lies outside -20..20 ms. A difference of 35 seeks;
     * -10 does nothing.
     */
    internal fun alignToAudio() {

        if (System.currentTimeMillis() - everyOneSecond >= 500L) {

            everyOneSecond = System.currentTimeMillis()

            if (syncTries < 20) {
                if (audioandStopWatchDiff < -20L || audioandStopWatchDiff > 20L) {

                    SyncSeek()

                }
            }
        }
    }


    /**
     * Seeks ahead by the measured difference plus step * syncTries, where step is 30 above 200 ms,
     * 15 above 50 ms and 10 otherwise. Example: position 10000, difference 120 and syncTries 5
     * give step 15 and a target of 10000 + 120 + 75 = 10195.
     */
    fun SyncSeek() {

        if (previousDiff > 0 && processingTime==0L) {
            Log.d("SeekTime", "processingTime: $syncTries")
        }
        previousDiff = audioandStopWatchDiff
        Log.d("SeekTime", "audioandStopWatchDiff: $audioandStopWatchDiff and processingTime: $processingTime now sum: ${audioandStopWatchDiff + processingTime} and synctry: $syncTries")

        val step =
            if (audioandStopWatchDiff > 200) {
                30
            } else if (audioandStopWatchDiff > 50) {
                15
            } else {
                10
            }
        val newPosition =
            media.currentPosition + (audioandStopWatchDiff + (step * syncTries))

        // SEEK_CLOSEST_SYNC lands on a sync frame near the target, which is quicker than an exact
        // seek; older APIs only accept an Int seek.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            media.seekTo(newPosition, MediaPlayer.SEEK_CLOSEST_SYNC)
        } else {
            media.seekTo(newPosition.toInt())
        }

        syncTries++
    }


    /**
     * Exact seek with SEEK_CLOSEST on API 26 and later; older APIs get the position narrowed to
     * Int.
     */
    private fun seekPostion(position: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            media.seekTo(position, MediaPlayer.SEEK_CLOSEST)
        } else
        {
            media.seekTo(position.toInt())
        }
    }

    /**
     * Returns one fifth of the track when it lasts five minutes or more, otherwise half: 600000
     * gives 120000, and 180000 gives 90000.
     */
    private fun durationPartition():Long {
        return if(mediaPlayerDuration >= 5 * 60 * 1000L){
            mediaPlayerDuration/5
        }else{
           mediaPlayerDuration/2
        }
    }


    /**
     * Returns currenttime unchanged unless the show loops and currenttime is past the track
     * length. In that case it takes server now minus starttime, modulo the length: with a 300000
     * ms track and 650000 ms elapsed, the result is 50000.
     */
    internal fun audioLooping(starttime: Long, currenttime: Long): Long {

        var localCountTime: Long

        if (((Main_ViewModel.show_Data?.looping as? Boolean) == true || apiLooping) && currenttime > (Main_ViewModel.show_Data!!.audio_file_info!!.fileDurationMs * 1000).toLong()) {

            // Server now is read again here instead of being taken from currenttime.
            var calculateServerTime = Application().calculateServerTime(System.currentTimeMillis())
            Log.d("CheckDurationOnCalculate", "starttime= $starttime,currenttime= $calculateServerTime, duratioShow=${mediaPlayerDuration}, RETURN= ${((calculateServerTime-starttime)%(mediaPlayerDuration)).toInt()}")

            localCountTime = (calculateServerTime - starttime) % (Main_ViewModel.show_Data!!.audio_file_info!!.fileDurationMs * 1000).toLong()


        }


        else {
            localCountTime = currenttime

        }

        return localCountTime

    }

    /**
     * Milliseconds from server now until starttime; the value is negative once starttime has
     * passed.
     */
    private fun CountDown_timer(starttime: Long): Long
    {

        val currenttime = System.currentTimeMillis()
        return starttime - Application().calculateServerTime(currenttime)

    }



    /**
     * Server now minus starttime, which is the elapsed milliseconds since starttime, or a negative
     * value if it lies ahead.
     */
    internal fun current_time(starttime: Long): Long {

        val currentTime = System.currentTimeMillis()
        val currentServertime = Application().calculateServerTime(currentTime)
        Log.d("Condition_time", "current: $currentServertime ")
        val value = currentServertime - starttime
        Log.d("UTCTime:","Current time: $currentTime , current differ Time: $currentServertime , API Time:$starttime value: $value")
        return value

    }

    /**
     * Each brand color is applied only when it is present and matches validHexColorPattern, since
     * Color.parseColor throws on text it cannot parse. Without a brand, only the navigation bar is
     * set, to white.
     */
    private fun layoutColorChange(){
        if (Main_ViewModel.show_Data!!.brand.isBrandPresent) {
            val brand = Main_ViewModel.show_Data!!.brand
            binding.apply {
                if (!brand.background_color.isNullOrEmpty()) {

                    if (Application.validHexColorPattern.matches(brand.background_color!!)) {
                        val textColor = Color.parseColor(brand.background_color)
                        main.setBackgroundColor(textColor)
                        tabLayout.setBackgroundColor(textColor)
                        viewpage.setBackgroundColor(textColor)
                        Log.d("ColorDebug", "Background Color: ${brand.background_color}")
                        requireActivity().window.navigationBarColor = Color.parseColor(brand.background_color)

                    }
                }
                if (!brand.text_color.isNullOrEmpty()) {
                    if (Application.validHexColorPattern.matches(brand.text_color!!)) {
                        val textColor = Color.parseColor(brand.text_color)
                        showcode.setTextColor(textColor)
                        showname.setTextColor(textColor)
                        binding.cursortime.setTextColor(textColor)
                        countDownShow?.setTextColor(textColor)
                        tabLayout.setTabTextColors(textColor,textColor)
                        tabLayout.setSelectedTabIndicatorColor(textColor)
                    }
                }
                if (!brand.button_text_color.isNullOrEmpty()) {
                    if (Application.validHexColorPattern.matches(brand.button_text_color!!)) {
                        val textColor = Color.parseColor(brand.button_text_color)
                        dropdown.setTextColor(textColor)
                        dropdown.setArrowColor(textColor)
                    }
                }
                if (!brand.button_color.isNullOrEmpty()) {
                    if (Application.validHexColorPattern.matches(brand.button_color!!)) {
                        val textColor = Color.parseColor(brand.button_color)
                        Log.d("RoundDropDown", "brand color: $textColor")
                        val gradientDrawable = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            setColor(textColor)
                            cornerRadius = 150f
                        }
                        dropdown.background = gradientDrawable // Apply the gradient drawable as the background

                    }
                }

            }
        }else{
            requireActivity().window.navigationBarColor = ContextCompat.getColor(requireActivity(), R.color.colorWhite)
        }
    }


    /**
     * Fills the source dropdown only when the show has an audio URL. smpteOptions is non-null
     * then, because onViewCreated sets it on both branches of that case.
     */
    private fun dropDownFuntionality(path: String, smpteOptions: Int?, dropDownPosition: Int) {

        if (!Main_ViewModel.show_Data?.audio_file_info?.fileUrl.isNullOrBlank()){
            val adapter = ArrayAdapter(requireActivity(), R.layout.spinner_items, resources.getStringArray(smpteOptions!!))
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.dropdown.setAdapter(adapter)
            // Index 0, 1 or 2 matches the setting SMPT preference read in onViewCreated.
            binding.dropdown.selectedIndex = dropDownPosition
            Log.d("DropDown", "position: ${binding.dropdown.selectedIndex}")
            binding.dropdown.gravity = Gravity.CENTER

        }
        // Shows without a brand get a light gray rounded dropdown, while branded ones keep the
        // background set in layoutColorChange.
        if (Main_ViewModel.show_Data?.brand?.isBrandPresent != true)
        {
            val textColor = Color.parseColor("#ECECEC")
            val gradientDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(textColor)
                cornerRadius = 150f
            }
            binding.dropdown.background = gradientDrawable
        }


        // Set when a selection pauses playback, so playback resumes after the source is switched
        var resumeAfterSwitch = false
        // Each recognised item pauses a playing track, resets the player, loads the new file and
        // posts Play, so PlayAndResume recomputes the position from server time and restarts. Item
        // names must match the strings of the array resource exactly; any other name does nothing.
        binding.dropdown.setOnItemSelectedListener{view,pos,_,itemname ->

            if (itemname == "Music Only") {
                if (media.isPlaying) {
                    media.pause()
                    isPlay=false
                    resumeAfterSwitch=true
                }
                smptEnable = false
                media.reset()
                // Uses the same aid_ file-name rule as onViewCreated.
                audioPath = File(
                    path,
                    "aid_" + Main_ViewModel.show_Data!!.audio_file_id + "_." + (if (Main_ViewModel.show_Data?.audio_file_info?.aac_file_url != null) "aac" else "mp3")
                )
                media.setDataSource(audioPath!!.path)
                media.prepare()
                dropDownStatus = itemname.toString()


                mediaPlayerDuration = media.duration.toLong()
                if (resumeAfterSwitch) {
                    playState.postValue("Play")
                    resumeAfterSwitch = false
                }
            }

            else if (itemname == "Music & SMPTE (L+R)") {
                Log.d("DropDownStates", "item: $stopdialog")
                if (media.isPlaying) {
                    media.pause()
                    isPlay=false
                    resumeAfterSwitch = true
                }
                smptEnable = false
                media.reset()
                // The music-with-timecode file comes from getTimecodeAudioFile, as for preference
                // 1.
                audioPath = Main_ViewModel.getTimecodeAudioFile(path, Main_ViewModel.show_Data)
                media.setDataSource(audioPath!!.path)
                media.prepare()
                dropDownStatus = itemname.toString()
                mediaPlayerDuration = media.duration.toLong()
                Log.d("DropDown", "item: $itemname")
                if (resumeAfterSwitch) {
                    playState.postValue("Play")
                    resumeAfterSwitch = false
                }
            }

            else if (itemname == "SMPTE Only") {
                Log.d("DropDownStates", "item: $stopdialog")
                if (media.isPlaying) {
                    media.pause()
                    isPlay=false
                    resumeAfterSwitch = true
                }
                smptEnable = true
                val smptPath = requireActivity().filesDir.absolutePath + "/smpt_files/"
                media.reset()
                audioPath = File(smptPath, "min_90_smpte.aac")
                media.setDataSource(audioPath!!.path)
                media.prepare()
                dropDownStatus = itemname.toString()
                if (resumeAfterSwitch) {
                    playState.postValue("Play")
                    resumeAfterSwitch = false
                }
            }

        }
    }




    /**
     * Builds one call and sends it to the action log, the controller log, Firebase and the server.
     * Its fields are action, start time, selectedcursortime, upper-cased show code, update time,
     * then device text. Example: pause with start 0, position 42000, code ab1 and update 1000
     * gives pause,0,42000,AB1,999 for the logs and server, and pause,0,42000,AB1,1000 for
     * Firebase.
     */
    private fun sendShowCall( title: String,showStarttime: Long, updateTime: Long) {
        // Wall-clock HH:mm:ss on this device, appended only as readable information.
        val sdf =SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val currentTime : String = sdf.format(Date())

        val firebase_sessionID = title.lowercase()+","+showStarttime+","+selectedcursortime+","+(Main_ViewModel.show_Data!!.show_code.uppercase(Locale.ROOT))+","+(updateTime-1)

        val dataBaseID = title.lowercase()+","+showStarttime+","+selectedcursortime+","+(Main_ViewModel.show_Data!!.show_code.uppercase(Locale.ROOT))+","+(updateTime)

        val includingdeviceinfo = firebase_sessionID + "," + Application.projectName + ": " + Constants.deviceName + " : " + currentTime

        val includingDeviceInfoTable = dataBaseID + "," + Application.projectName + ": " + Constants.deviceName + " : " + currentTime

        Main_ViewModel.sendActionToFirebase("Show admin "+title.capitalize(), includingdeviceinfo,Main_ViewModel.show_Data!!.show_code,"")
        // The label capitalises the first letter, so stop becomes Stop.
        Main_ViewModel.sendActionToFirebaseForControllerBtn("Show admin "+title.lowercase().replaceFirstChar { it.uppercase() }, title.lowercase().replaceFirstChar { it.uppercase() },Main_ViewModel.show_Data!!.show_code)
        // Writing this node makes callfirebase fire on every device watching the show, this one
        // included.
        postFirebase(includingDeviceInfoTable)

        postDataServer(Main_ViewModel.show_Data!!.show_code.uppercase(Locale.ROOT),"admin@mail.example",includingdeviceinfo)

    }


    /**
     * Overwrites the single call child, so only the latest call is kept.
     */
    private fun postFirebase(callIncludingdeviceinfo: String) {
        ref.child(Application.mainNode).child("ShowsCall")
            .child(Main_ViewModel.show_Data!!.show_code.uppercase(Locale.ROOT)).child("call").setValue(
                callIncludingdeviceinfo
            )
    }




    /**
     * Sends the call asynchronously. PostDataServerCallback ignores both success and failure, so
     * nothing here waits for or reports the result.
     */
    private fun postDataServer( showID: String, userID: String, jsonData: String) {

        postApiService = RetrofitShowsObject.postApiService()

        val call = postApiService!!.postData(userID,showID, jsonData)

        call.enqueue(PostDataServerCallback())
    }


    internal class PostDataServerCallback<T> : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
        }
    }



    /**
     * Shows the server countdown when the show starts automatically, or when this device sent the
     * call (mainCallClickBtn, which is cleared here after one use); otherwise it only clears the
     * countdown text. The dropdown is disabled while a countdown shows.
     */
    private fun startAutomaticallyCheck(count: Long) {
        if (Main_ViewModel.show_Data?.start_automatically == true) {
                binding.dropdown.isEnabled = false
                audioStartingTextserver(count)
            }
            else if (Main_ViewModel.show_Data?.start_automatically != true && mainCallClickBtn == true) {
                mainCallClickBtn =false
                binding.dropdown.isEnabled = false
                audioStartingTextserver(count)
            }
            else {
                binding.countDownShow?.text =""
            }


    }



    /**
     * Counts down once per second from timeInMillis/1000 in countDownShow; at zero
     * AudioStartingTextRunnable publishes value (Play or Resume) unless a stop came first.
     */
    private fun audioStartingText(timeInMillis: Long, value: String)

    {
        // IntRef lets the runnable decrement the count across its reposts. Integer division drops
        // partial seconds, so 8000 gives 8 and 7999 gives 7.
        val secondsLeft  = Ref.IntRef()
        secondsLeft.element = ((timeInMillis / 1000).toInt())
        Main_ViewModel.dialogClose.postValue(true)

        // Stored in audioMainrunnable so that later calls and a stop can remove it from handler.
        audioMainrunnable = AudioStartingTextRunnable(secondsLeft, this, value)
        handler.post(audioMainrunnable!!)


    }


    private fun audioStartingDialog(timeInMillis: Long, value: String) {

        val dialogLayout = View.inflate(requireActivity(), R.layout.audio_starting_dialog, null)
        val dialogBuilder = AlertDialog.Builder(requireActivity()).create()
        val viewCall = dialogLayout.findViewById<TextView>(R.id.audio_starting)

        dialogBuilder.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialogBuilder.setView(dialogLayout)
        dialogBuilder.setCanceledOnTouchOutside(false)
        dialogBuilder.setCancelable(false)


        val show = Main_ViewModel.show_Data!!
        if (show.brand.isBrandPresent) {
            if (!show.brand.text_color.isNullOrEmpty()){
                if (Application.validHexColorPattern.matches(show.brand.text_color!!)) {
                    viewCall.setTextColor(Color.parseColor(show.brand.text_color))
                }
            }
        }
        dialogBuilder.show()

        Main_ViewModel.dialogClose.postValue(true)

        val secondsLeft  = Ref.IntRef()

            secondsLeft.element =((timeInMillis / 1000).toInt())
        handler.post(AudioStartingDialogRunnable(secondsLeft, this, viewCall, value, dialogBuilder))

    }




    /**
     * The same countdown for calls from the server. It is kept in audiorunnable, the slot that the
     * show_call observer cancels.
     */
    private fun audioStartingTextserver(timeInMillis: Long){
        Main_ViewModel.dialogClose.postValue(true)

        val secondsLeft  = Ref.IntRef()

        secondsLeft.element =((timeInMillis / 1000).toInt())

        audiorunnable = AudioStartingTextServerRunnable(secondsLeft, this)
        handler.post(audiorunnable!!)


    }



    private fun audioStartingDialogserver(timeInMillis: Long){

        val dialogLayout = View.inflate(requireActivity(), R.layout.audio_starting_dialog, null)
        dialog = AlertDialog.Builder(requireActivity()).create()
        val viewCall= dialogLayout.findViewById<TextView>(R.id.audio_starting)



        dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog!!.setView(dialogLayout)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)



        dialog!!.show()


        val show = Main_ViewModel.show_Data!!


        if (show.brand.isBrandPresent) {
            if (!show.brand.text_color.isNullOrEmpty()) {
                viewCall.setTextColor(Color.parseColor(show.brand.text_color))
            }
        }

        Main_ViewModel.dialogClose.postValue(true)

        val secondsLeft  = Ref.IntRef()

        secondsLeft.element =((timeInMillis / 1000).toInt())


        audiorunnable = AudioStartingDialogServerRunnable(secondsLeft, viewCall, this)
        handler.post(audiorunnable!!)




    }


    /**
     * Hours are not wrapped: 3725000 gives 01:02:05s, and 90000000 gives 25:00:00s.
     */
    internal fun sec_to_hh_mm_ss(milliseconds: Long): String {

        val currentseconds = milliseconds/1000

        val seconds = currentseconds % 60

        val minutes = currentseconds / 60 % 60

        val hours = currentseconds / 3600

        return String.format("%02d:%02d:%02ds", hours, minutes,seconds)

    }

    /**
     * Inverse of sec_to_hh_mm_ss: 01:02:05s gives 3725000. Anything after the first s in the last
     * part is dropped, and a part with non-digits throws NumberFormatException from toInt.
     */
    fun convertTimeToMilliseconds(timeString: String): Long {
        // Split the time string into hours, minutes, and seconds
        val timeComponents = timeString.split(":")

        if (timeComponents.size != 3) {
            throw IllegalArgumentException("Invalid time format")
        }

        val hours = timeComponents[0].toInt()
        val minutes = timeComponents[1].toInt()
        val seconds = timeComponents[2].split("s")[0].toInt()

        Log.d("RunnableTime", "com: $seconds")

        // Calculate the total milliseconds
        val totalMillis = ((hours * 3600) + (minutes * 60) + seconds) * 1000L

        return totalMillis
    }



    /**
     * Returns the negation of apiLooping.
     */
    fun loopingCheck(): Boolean
    {

        return if(apiLooping) {
            return false
        } else {
            true
        }

    }

    /**
     * Leaving a non-looping show that does not start from the beginning asks first; confirming
     * with Stop sends a stop call at position 0 and then pops the screen. Every other case pops at
     * once without sending anything.
     */
    fun selectPop() {
        if (loopingCheck())
        {
            if (Main_ViewModel.show_Data?.isStartFromBeginning != true) {

                val dialogLayout = View.inflate(requireActivity(), R.layout.clear_all_recent_show, null)
                val relative = dialogLayout.findViewById<RelativeLayout>(R.id.relative)
                val viewCall = dialogLayout.findViewById<TextView>(R.id.tvSelectColor)
                val okay = dialogLayout.findViewById<Button>(R.id.btnok)
                val cancel = dialogLayout.findViewById<Button>(R.id.btnCancel)
                val dialogBuilder = AlertDialog.Builder(requireActivity()).create()


                dialogBuilder.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                dialogBuilder.setView(dialogLayout)
                dialogBuilder.setCanceledOnTouchOutside(false)


                val show = Main_ViewModel.show_Data!!


                if (show.brand.isBrandPresent) {
                    if (!show.brand.button_text_color.isNullOrEmpty()) {
                        if (Application.validHexColorPattern.matches(show.brand.button_text_color!!)) {
                            val buttonTextColor = Color.parseColor(show.brand.button_text_color)
                            okay.setTextColor(buttonTextColor)
                            cancel.setTextColor(buttonTextColor)
                        }
                    }


                    if (!show.brand.background_color.isNullOrEmpty()) {

                        if (Application.validHexColorPattern.matches(show.brand.background_color!!)) {
                            val textColor = Color.parseColor(show.brand.background_color)
                            val gradientDrawable = GradientDrawable().apply {
                                cornerRadius = 25f // Set the corner radius here
                                setColor(textColor) // Set the background color here
                            }
                            relative.background = gradientDrawable
                        }
                    }

                    if (!show.brand.text_color.isNullOrEmpty()) {

                        if (Application.validHexColorPattern.matches(show.brand.text_color!!)) {
                            viewCall.setTextColor(Color.parseColor(show.brand.text_color))
                        }
                    }

                    if (!show.brand.background_color.isNullOrEmpty()) {

                        if (Application.validHexColorPattern.matches(show.brand.background_color!!)) {
                            val textColor = Color.parseColor(show.brand.background_color)
                            val gradientDrawable = GradientDrawable().apply {
                                cornerRadius = 25f // Set the corner radius here
                                setColor(textColor) // Set the background color here
                            }
                            relative.background = gradientDrawable
                        }
                    }
                    if (!show.brand.button_color.isNullOrEmpty()) {
                        if (Application.validHexColorPattern.matches(show.brand.button_color!!)) {
                            val textColor = Color.parseColor(show.brand.button_color)
                            val gradientDrawable = GradientDrawable().apply {
                                cornerRadius = 20f // Set the corner radius here
                                setStroke(3, resources.getColorStateList(R.color.black1))
                                setColor(textColor) // Set the background color here
                            }
                            okay.background = gradientDrawable
                            cancel.background = gradientDrawable
                        }
                    }


                }
                okay.text = "Stop"
                viewCall.text = "Are you sure you want to stop the show?"


                cancel.setOnClickListener {
                    dialogBuilder.dismiss()
                }
                // selectedcursortime is cleared first so that the stop call carries position 0.
                okay.setOnClickListener {
                    val startTime = System.currentTimeMillis()
                    selectedcursortime = 0
                    val currenttime = Application.CalculateServertime(startTime)
                    sendShowCall("stop", 0,currenttime)
                    findNavController().popBackStack()
                    dialogBuilder.dismiss()
                }
                dialogBuilder.show()
            } else {
                findNavController().popBackStack()

            }
        } else
        {
            findNavController().popBackStack()
        }
    }

    /**
     * Recomputes the cue indices for a position on an IO coroutine. The indices are reset first,
     * and the cue LiveData is updated with postValue because this code runs off the main thread.
     * Nothing is posted when the position is before the first cue.
     */
    fun checkcueFromFirework(AudioPosition: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            Main_ViewModel.cueGrayIndex = -1
            Main_ViewModel.cue_index = 0
            Main_ViewModel.cueIndexCondition = true
            if (Main_ViewModel.show_Data!!.cues != null) {
                // Whole seconds, truncated, so 7999 ms counts as 7.
                val positionSeconds = milliTosecond(AudioPosition)
                var indexCount = 0
                // The loop stops at the first cue later than the position, so it assumes cues are
                // sorted by event time. Example: cues at 0, 5 and 10 s with position 7000 ms gives
                // positionSeconds 7, indexCount 2, cueGrayIndex 1 and cue_index 2.
                for (i in 0 until Main_ViewModel.show_Data!!.cues!!.size) {
                    if (positionSeconds >= Main_ViewModel.show_Data!!.cues?.get(i)!!.event_time_in_seconds.toString()
                            .toDouble()
                    ) {
                        indexCount += 1

                        Log.d(
                            "ColorChangeTextold",
                            "calculate: $positionSeconds} VALUE ${Main_ViewModel.show_Data!!.cues!![0].event_time_in_seconds.toString()
                                .toDouble()} and ${
                                positionSeconds >= Main_ViewModel.show_Data!!.cues!![i].event_time_in_seconds.toString()
                                    .toDouble()
                            }"
                        )

                    } else {
                        break
                    }
                }
                if (indexCount > 0) {
                    // Once every cue is past, cue_index stays on the last cue: three cues and a
                    // position of 12 s give cueGrayIndex 2 and cue_index 2.
                    if (indexCount < Main_ViewModel.show_Data!!.cues!!.size) {
                        Main_ViewModel.cueGrayIndex = indexCount - 1
                        Main_ViewModel.cue_index = indexCount
                        FireWorks.onetime = true
                    } else {
                        Main_ViewModel.cueGrayIndex = indexCount - 1
                        Main_ViewModel.cue_index = indexCount - 1
                    }
                    // Called only when indexCount > 0, so cueGrayIndex is at least 0 when previewFirstOfTiedCues
                    // indexes the list.
                    previewFirstOfTiedCues(Main_ViewModel.show_Data!!.cues)
                    Main_ViewModel.cue.postValue(AudioPosition)
                }

            }
        }
    }
    /**
     * Walks back from cueGrayIndex over cues with the same event time and sets
     * FireWorks.previewTxt to the earliest of them, or to the cue itself when it has no tie.
     * Example: times 5, 10, 10, 10 starting at index 3 end on index 1. A missing name uses the
     * default text.
     */
    fun previewFirstOfTiedCues(cue: List<Cue>?) {

        val defaultText = "Once the show starts, we'll display which fireworks are shooting here."
        var index = Main_ViewModel.cueGrayIndex
        val cueEventTime = cue?.get(index)?.event_time_in_seconds.toString().toDouble()
        var matchingCount = 0
        while (index > 0) {
            val previousEventTime = cue?.get(index - 1)?.event_time_in_seconds.toString().toDouble()
            if (cueEventTime == previousEventTime) {
                FireWorks.previewTxt = cue?.get(index-1)?.firework_name ?: defaultText
                matchingCount++
                index--
            } else {
                break
            }
        }
        if (matchingCount == 0) {
            FireWorks.previewTxt = cue?.get(index)?.firework_name ?: defaultText
        }
    }

    /**
     * Integer division, so fractions of a second are dropped.
     */
    private fun milliTosecond(it: Int): Int {

        return it/1000

    }

    /**
     * Stores the position on the show data. If that object is found in HomeFragment.ShowsLists by
     * equality, the list entry is replaced and the whole list is written with
     * Constants.convertToBytesFileTbl; any failure during the write is ignored.
     */
    fun SaveAudioPosition(position: Long)
    {
            Main_ViewModel.show_Data?.audioPosition = position
            val index = HomeFragment.ShowsLists.indexOf(Main_ViewModel.show_Data!!)
            if (index!=-1){
                try {
                    HomeFragment.ShowsLists[index] = Main_ViewModel.show_Data!!
                    Constants.convertToBytesFileTbl(requireActivity(), HomeFragment.ShowsLists, "MyShow_audioApp")
                }catch (_:Exception){}
            }
    }

    /**
     * False while the fragment is resumed; the loop started in onPause runs only while it is true.
     */
    var checkloop = true
    override fun onResume() {
        super.onResume()
        checkloop=false
    }

    /**
     * While paused, a show that starts from the beginning keeps its position saved every 500 ms as
     * long as audio plays. The loop ends on onResume, when the player stops playing, or on an
     * IllegalStateException from a released player. A null isStartFromBeginning does not prevent
     * the loop from starting.
     */
    override fun onPause() {
        super.onPause()
        checkloop = true
        CoroutineScope(Dispatchers.IO).launch {
                if (media == null) return@launch
                if (Main_ViewModel.show_Data == null) return@launch
                if (Main_ViewModel.show_Data?.isStartFromBeginning == false) return@launch

                    while (checkloop) {
                        try {
                            if (media.isPlaying) {
                                SaveAudioPosition(media.currentPosition.toLong())
                                Log.d("NewFeature", "Position on Pause: ${media.currentPosition}")
                            } else {
                                Log.e("NewFeature", "MediaPlayer is release")
                                break
                            }
                            delay(500L)
                        } catch (e: IllegalStateException) {
                            Log.e(
                                "NewFeature",
                                "MediaPlayer is in an invalid state: ${e.message}"
                            )
                            break
                        }

                    }
                }
    }

    /**
     * Marks cloudstop, saves the last position for start-from-beginning shows and cancels the view
     * model's job; any exception is only logged.
     */
    override fun onDestroy() {
        super.onDestroy()


        Main_ViewModel.cloudstop=true
        try {
            if (Main_ViewModel.show_Data?.isStartFromBeginning == true) {
                SaveAudioPosition(selectedcursortime.toLong())
                Log.d("NewFeature", " destroy: $selectedcursortime")
            }

            Main_ViewModel.job?.cancel()
        }catch (e : Exception)
        {
            Log.d("Line_Number","error  ${e.message}")

        }
    }

    /**
     * Logs under the BackgroundServer tag at error level.
     */
    fun applog(text: String) {
        Log.e("BackgroundServer", text)
    }


    /**
     * Undoes what onViewCreated set up: the ShowControls flags, countdowns, cue indices, Firebase
     * listener and shared LiveData are reset so a reopened screen does not act on the old call.
     * The runnables are non-null once onViewCreated has run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ShowControls.unablePop = false
        ShowControls.whenPlayEnableStopEnable=false
        if (audiorunnable != null)
            handler.removeCallbacks(audiorunnable!!)

        handler.removeCallbacks(resumeserver!!)
        handler.removeCallbacks(playserver!!)
        if (this::Main_ViewModel.isInitialized){
            Main_ViewModel.cueGrayIndex = -1
            Main_ViewModel.cue_index = -1
            Main_ViewModel.cueIndexCondition = true
            Main_ViewModel.cue.value = null

            // Removes the listener from the same path it was added to in onViewCreated.
            ref.child(Application.mainNode).child("ShowsCall").child(Main_ViewModel.show_Data!!.show_code.uppercase())
                .removeEventListener(callfirebase)

            AudioListenerScreen.showCallFirebase=""
            audiolistenerscreenViewmodel.previousCallShowData = ""
            Main_ViewModel.cloudFrontCall.value = ""
            audiolistenerscreenViewmodel.show_call.value = arrayOf("")
            Main_ViewModel.states.value=""
            Main_ViewModel.visible_btn=false
            Main_ViewModel.display=""
            Main_ViewModel.show_duration.value = "00:00:00s"
        }

        // The player is stopped and released only if it was ever created.
        if (this::media.isInitialized){
            AudioListenerScreen.showCallFirebase=""
            audiolistenerscreenViewmodel.previousCallShowData=""
            Main_ViewModel.mainLoopingCall.postValue(null)
            ShowControls.showapiLooping=false
            media.stop()
            media.release()

        }

    }

}
