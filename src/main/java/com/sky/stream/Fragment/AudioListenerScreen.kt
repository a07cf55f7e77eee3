/*
 * Drives a listener's playback from show calls. Database updates on ShowsCall/<CODE> and the
 * server polls both reach AudioListenerScreen_ViewModel, and its show_call LiveData feeds
 * followCall. followCall sets trackStart and then does one of four things: schedules a countdown
 * with a delayed start, starts at once, pauses or stops. startPlayback launches a coroutine that
 * runs follow every 500 ms while playing, correcting drift against targetPosition. onViewCreated
 * creates the MediaPlayer, handler callbacks, database listeners and observers. onDestroyView
 * tears them down and saves the position of shows that start from the beginning.
 */
package com.sky.stream.Fragment

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.ralroren.kotlin_practice_project.DataModel.Showss
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.sky.stream.Adapters.CueDetail_Adapter
import com.sky.stream.Application
import com.sky.stream.Constants
import com.sky.stream.FirebaseMessegeDataSet.FirebaseFeedBackMessage
import com.sky.stream.R
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.DialogFireworkOnListenerBinding
import com.sky.stream.databinding.FeedBackDialogBinding
import com.sky.stream.databinding.FragmentAudioListenerScreenBinding
import com.sky.stream.ui.home.AudioListenerScreen_ViewModel
import com.sky.stream.ui.home.HomeFragment
import com.sky.stream.ui.home.HomeViewModel
import com.sky.stream.ui.home.PostFeedbackCallback

import java.io.File

import kotlin.jvm.internal.Ref
import kotlin.math.abs

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The visitor's screen: follows the show's calls (database and server polling, merged by
 * AudioListenerScreen_ViewModel), counts down to the start and plays the downloaded music at the
 * position the server clock gives, shifted by the Bluetooth delay, the hard offset and the manual
 * alignment. AudioListenerAdmin does the same for the controller, with the controls on top.
 */
class AudioListenerScreen : Fragment() {
    /**
     * Created once per fragment instance, on first access; onCreateView returns its root, so a
     * recreated view reuses the same inflated views.
     */
    internal val binding: FragmentAudioListenerScreenBinding by lazy {
        FragmentAudioListenerScreenBinding.inflate(layoutInflater)
    }
    /**
     * Activity-scoped and shared with the other screens; it supplies the opened show and the cue,
     * volume and firework LiveData this screen observes.
     */
    lateinit var Main_ViewModel: HomeViewModel
    /**
     * Assigned in onViewCreated to either the downloaded file or the bundled silent track, and
     * released in onDestroyView.
     */
    lateinit var media: MediaPlayer
    /**
     * Main-thread handler for the delayed first poll, the countdown and the delayed start;
     * onDestroyView removes everything posted to it.
     */
    val beginingTimeHandler = Handler(Looper.getMainLooper())
    private lateinit var audiolistenerscreenViewmodel: AudioListenerScreen_ViewModel
    private lateinit var ref: DatabaseReference
    private lateinit var show: Showss
    // Server-clock time at which the track's position 0 plays for the current call.
    private var trackStart = 0L
    /**
     * True from startPlayback until the next pause or stop; the follow loop exits at its next
     * check once this is false.
     */
    private var playing = false
    /**
     * The posted countdown and delayed start of the current call, kept so that a newer call can
     * remove them before scheduling its own.
     */
    private var countdown: Runnable? = null
    private var playAtStart: Runnable? = null
    /**
     * The 500 ms follow loop, cancelled before each new start.
     */
    private var followJob: Job? = null
    /**
     * Drift corrections made since the last call; follow stops seeking after 20, and followCall
     * resets the count to zero.
     */
    private var syncTries = 0
    /**
     * Setting delay_val is stored in seconds and converted to ms, e.g. 0.25 gives 250.
     */
    private var bluetoothDelay = 0L
    private var hardOffset = 0L
    /**
     * Manual shift from the too early and too late buttons, kept between -10000 and 10000 ms.
     */
    private var alignment = 0L
    /**
     * Binding of the open fireworks dialog, or null when none is shown; showFireworks does nothing
     * while it is null.
     */
    private var fireworks: DialogFireworkOnListenerBinding? = null

    /**
     * Stores the database's call in showCallFirebase before handing it on. A missing node forwards
     * nothing. A null call forwards nothing either, but showCallFirebase then holds the text
     * "null".
     */
    private val callfirebase = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            if (snapshot.exists()) {
                val call = snapshot.child("call").getValue(String::class.java)
                showCallFirebase = call.toString()
                call?.let { audiolistenerscreenViewmodel.updateShowFromServerEveryFiveSecond(it) }
            }
        }

        override fun onCancelled(error: DatabaseError) {
            Toast.makeText(requireActivity(), error.message, Toast.LENGTH_SHORT).show()
        }
    }

    // The announcement the controller sends to Shows/<CODE>/Message; an empty one hides the banner.
    private val announcement = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            val message = snapshot.child("messageText").getValue(String::class.java)
            // A missing messageText gives null, which clears the text and hides the layout.
            binding.showText.text = message
            binding.announcmentLayout.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = ShowsRepository(RetrofitShowsObject.apiService)
        // The provider is scoped to the activity, so this returns the HomeViewModel the Home
        // screen filled; the factory is used only when none exists yet.
        Main_ViewModel = ViewModelProvider(requireActivity(), HomeViewModelFactory(repository))[HomeViewModel::class.java]
        // A plain instance rather than one from a provider, so its state lives only as long as
        // this fragment.
        audiolistenerscreenViewmodel = AudioListenerScreen_ViewModel()
        ref = FirebaseDatabase.getInstance().reference
        // show_Data must have been set before navigating here (listenAndControlShowPopup does
        // this); the !! throws otherwise.
        show = Main_ViewModel.show_Data!!
        val code = show.show_code.uppercase()
        binding.showname.text = show.custom_name
        layoutColorChange()

        val settings = requireActivity().getSharedPreferences("setting_screen", Context.MODE_PRIVATE)
        bluetoothDelay = (settings.getFloat("delay_val", 0f) * 1000).toLong()
        // Defaults to 80 ms when the setting was never saved.
        hardOffset = settings.getLong("OffSet", 80)
        binding.delayLayout.visibility = if (Application.audio_algin_allow) View.VISIBLE else View.GONE
        if (Application.unableTime) binding.txtupdate.text = getString(R.string.unable_to_calculate_server_timing)

        // Listeners have the music only: the file the download wrote, else the silent track.
        val audioPath = File(requireActivity().filesDir, "hs_files/aid_${show.audio_file_id}_." +
                (if (show.audio_file_info.aac_file_url != null) "aac" else "mp3"))
        // The file name is the one showDataapi builds: aid_<id>_.aac when an AAC URL exists, else
        // aid_<id>_.mp3.
        if (audioPath.exists()) {
            media = MediaPlayer()
            media.setDataSource(audioPath.path)
            // prepare runs synchronously on the local file, so duration is known before any call
            // is followed.
            media.prepare()
        } else {
            media = MediaPlayer.create(requireActivity(), R.raw.silent_audio_file)
        }
        // A looping value that is not a Boolean counts as not looping.
        media.isLooping = (show.looping as? Boolean) == true
        // The end of the track is treated as a stop at 0, which also ends the follow loop and
        // raises fireworkStop.
        media.setOnCompletionListener { stopPlayback(0) }

        Main_ViewModel.sendActionToFirebase("Show opened in listener mode", "", show.show_code, show.audio_file_info.fileUrl)
        // Reports the listen to the listener API; the response code or error is only logged.
        RetrofitShowsObject.postListenerApiService()
            .postListenerData(Gson().toJson(Main_ViewModel.event("Show Listened", "", show.show_code, show.audio_file_info.fileUrl)), show.show_code)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    Log.d("PostData", "Listen reported: " + response.code())
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("PostData", "Listen error : " + t.message)
                }
            })

        Application.showIDListenerScreen = show.show_code
        // Both listeners stay attached until onDestroyView removes them with the same references
        // and paths.
        ref.child(Application.mainNode).child("ShowsCall").child(code).addValueEventListener(callfirebase)
        ref.child(Application.mainNode).child("Shows").child(code).child("Message").addValueEventListener(announcement)
        // Lets the polling loop of hitServerToRetriveShowData run; onDestroy sets the flag back to
        // true to end it.
        Main_ViewModel.cloudstop = false
        // Polling starts one second later, and only if the fragment is still attached by then.
        beginingTimeHandler.postDelayed({
            if (isAdded) Main_ViewModel.hitServerToRetriveShowData(requireActivity())
        }, 1000)
        // Polled calls go to the same view-model method as database calls.
        Main_ViewModel.cloudFrontCall.observe(viewLifecycleOwner) {
            audiolistenerscreenViewmodel.updateShowFromServerEveryFiveSecond(it)
        }
        // Shows that start from the beginning ignore the calls and go on from their saved position.
        audiolistenerscreenViewmodel.show_call.observe(viewLifecycleOwner) { call ->
            if (!show.isStartFromBeginning) followCall(call)
        }
        // trackStart is set so that targetPosition starts at the saved audioPosition. E.g. server
        // time 100000 and a saved position of 30000 give trackStart 70000, so the target is 30000
        // plus the shifts.
        if (show.isStartFromBeginning) {
            trackStart = Application.CalculateServertime(System.currentTimeMillis()) - show.audioPosition
            startPlayback()
        }

        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The seek bar's range and value follow the music stream's volume; up_down pushes later
        // volume changes into it.
        binding.seekbarvol.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        binding.seekbarvol.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.seekbarvol.setOnSeekBarChangeListener(SeekBarVolumeListener(audioManager))
        Main_ViewModel.up_down.observe(viewLifecycleOwner) { binding.seekbarvol.progress = it }

        binding.btntooearly.setOnClickListener { align(-100) }
        binding.btntoolate.setOnClickListener { align(100) }
        // The fireworks button is shown only for shows that have cues.
        binding.fireworkBtn.visibility = if (show.cues.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.fireworkBtn.setOnClickListener { fireworkDialog() }
        // follow posts each playback position to cue, which refreshes an open fireworks dialog; a
        // null value is ignored.
        Main_ViewModel.cue.observe(viewLifecycleOwner) { it?.let { showFireworks(it) } }
        // stopPlayback sets fireworkStop, which resets the dialog to position 0.
        Main_ViewModel.fireworkStop.observe(viewLifecycleOwner) { if (it == true) showFireworks(0) }
        binding.showFeedback.setOnClickListener { feedbackDialog(code) }
        binding.bcktToEvent.setOnClickListener { findNavController().navigateUp() }
    }

    /**
     * One call: [action, start (server ms), position (ms), CODE, update time, device]. Play and
     * resume count down to the start and play from the position; joining after the start plays
     * from where the show is now.
     */
    private fun followCall(call: Array<String>) {
        // A call with fewer than six fields is ignored, such as the arrayOf("") that onDestroyView
        // leaves in show_call.
        if (call.size < 6) return
        // Each field is parsed as a Double first, so text such as "1500.0", which toLong would
        // reject, is accepted.
        val start = call[1].toDouble().toLong()
        val position = call[2].toDouble().toLong()
        // Removes any countdown and delayed start from an earlier call, so only the newest call
        // schedules playback.
        countdown?.let { beginingTimeHandler.removeCallbacks(it) }
        playAtStart?.let { beginingTimeHandler.removeCallbacks(it) }
        syncTries = 0
        when (call[0]) {
            "play", "resume" -> {
                // trackStart is the server time at which position 0 would have played, e.g. start
                // 200000 and position 15000 give 185000.
                trackStart = start - position
                // count is the wait until start by server time, e.g. start 200000 at server time
                // 195000 gives 5000 ms.
                val count = start - Application.CalculateServertime(System.currentTimeMillis())
                if (count > 0) {
                    // Holds the track at the call's position during the countdown.
                    pausePlayback(position)
                    countdown = BeginingTimeRunnable(Ref.LongRef().apply { element = count }, this)
                    beginingTimeHandler.post(countdown!!)
                    playAtStart = Runnable { startPlayback() }
                    // When it runs, startPlayback computes the position from server time again, so
                    // any lateness of the handler does not shift the music.
                    beginingTimeHandler.postDelayed(playAtStart!!, count)
                } else {
                    // Joining late, e.g. at server time 212000 with trackStart 185000, puts the
                    // target at 27000 ms plus the shifts.
                    startPlayback()
                }
            }
            "pause" -> pausePlayback(position)
            "stop" -> stopPlayback(0)
        }
    }

    // Where the track should be now: server time since trackStart, plus the listener's shifts.
    private fun targetPosition(): Long {
        // E.g. server time 190000, trackStart 185000, Bluetooth delay 250, hard offset 80 and
        // alignment -100 give 5230.
        val position = Application.CalculateServertime(System.currentTimeMillis()) - trackStart + bluetoothDelay + hardOffset + alignment
        // A looping track wraps, e.g. 5230 in a 4000 ms track gives 1230. A track that does not
        // loop, or a duration of 0, leaves the value as it is.
        return if (media.isLooping && media.duration > 0) position % media.duration else position
    }

    private fun startPlayback() {
        binding.txtupdate.text = ""
        val position = targetPosition()
        // A target past the end of a track that does not loop stops playback instead of seeking
        // beyond the end.
        if (position >= media.duration) {
            stopPlayback(0)
            return
        }
        // A negative target, meaning the music has not reached position 0 yet, is clamped to 0.
        media.seekTo(position.coerceAtLeast(0).toInt())
        media.start()
        playing = true
        // Cancelling first means repeated starts never leave two loops seeking the same player.
        followJob?.cancel()
        // Tied to the view lifecycle, so the loop also ends when the view is destroyed.
        followJob = viewLifecycleOwner.lifecycleScope.launch {
            while (playing) {
                follow()
                delay(500)
            }
        }
    }

    // Every 500 ms: shows the position, moves the fireworks on and corrects drift beyond ±20 ms.
    private fun follow() {
        val position = media.currentPosition
        binding.cursortime.text = reverse_timing(position.toLong()) + "s"
        // Posting the position to cue drives showFireworks through the observer in onViewCreated.
        Main_ViewModel.cue.value = position
        val target = targetPosition()
        val drift = target - position
        // E.g. target 5230 against actual 5200 is a drift of 30, which triggers a seek to 5230.
        // After 20 seeks no more are made until a new call resets syncTries.
        if (abs(drift) > 20 && syncTries < 20) {
            media.seekTo(target.toInt())
            syncTries++
            Log.d("ListenerSync", "drift $drift ms corrected")
        }
    }

    private fun pausePlayback(position: Long) {
        // Clearing playing first ends the follow loop at its next check; the seek parks the track
        // at the given position.
        playing = false
        if (media.isPlaying) media.pause()
        media.seekTo(position.toInt())
        binding.cursortime.text = reverse_timing(position) + "s"
    }

    private fun stopPlayback(position: Long) {
        // A stop is a pause at the given position plus fireworkStop true, which resets the
        // fireworks dialog.
        pausePlayback(position)
        binding.txtupdate.text = ""
        Main_ViewModel.fireworkStop.value = true
    }

    // Music too early moves it back, too late forward: 0.1 s a press, 10 s at most either way.
    private fun align(step: Long) {
        // E.g. three presses of too late from 0 give 300 ms, shown as 0.3s; while playing, the
        // track jumps to the new target at once.
        alignment = (alignment + step).coerceIn(-10_000L, 10_000L)
        binding.tvSynVal.text = String.format("%.1fs", alignment / 1000.0)
        if (playing) media.seekTo(targetPosition().toInt())
    }

    /** Milliseconds as HH:MM:SS, e.g. 3725000 gives "01:02:05". */
    fun reverse_timing(milliseconds: Long): String {
        // Integer division drops the milliseconds, and hours are not wrapped at 24.
        val seconds = milliseconds / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    // What is firing now and next, with the cue list, following the playback position.
    private fun fireworkDialog() {
        val dialogBinding = DialogFireworkOnListenerBinding.inflate(layoutInflater)
        val dialog = showDialog(dialogBinding.root)
        dialogBinding.shootingRecycleview.layoutManager = LinearLayoutManager(requireActivity())
        dialogBinding.shootingRecycleview.adapter = CueDetail_Adapter(requireActivity(), show.cues, Main_ViewModel)
        dialogBinding.btnClose.setOnClickListener { dialog.dismiss() }
        // fireworks holds the binding only while the dialog is open, so cue updates stop touching
        // it after dismissal.
        dialog.setOnDismissListener { fireworks = null }
        fireworks = dialogBinding
        // Fills in the current and next firework at once instead of waiting for the next cue tick.
        showFireworks(media.currentPosition)
    }

    private fun showFireworks(position: Int) {
        val dialogBinding = fireworks ?: return
        val cues = show.cues ?: return
        // Cue times are read through their string form as seconds. fired counts the cues at or
        // before position, e.g. cues at 1.5 s and 4 s with position 2000 give 1.
        val fired = cues.count { it.event_time_in_seconds.toString().toDouble() * 1000 <= position }
        // cueGrayIndex is the last fired cue, -1 before the first. cue_index is the next cue, held
        // at the last one once all have fired. An empty list gives -1 for both.
        Main_ViewModel.cueGrayIndex = fired - 1
        Main_ViewModel.cue_index = fired.coerceAtMost(cues.size - 1)
        // Before any cue fires, getOrNull(-1) is null, so the waiting text shows; after the last
        // cue, the next name is blank.
        dialogBinding.descripName.text = cues.getOrNull(fired - 1)?.firework_name
            ?: getString(R.string.once_the_show_starts_we_ll_display_which_fireworks_are_shooting_here)
        dialogBinding.nextDescripName.text = cues.getOrNull(fired)?.firework_name ?: ""
        // The adapter holds Main_ViewModel, whose indexes were just set, so a full refresh lets it
        // redraw with them.
        dialogBinding.shootingRecycleview.adapter?.notifyDataSetChanged()
    }

    // Rating and message go to the show's feedback in the database and to the feedback API.
    private fun feedbackDialog(code: String) {
        val dialogBinding = FeedBackDialogBinding.inflate(layoutInflater)
        val dialog = showDialog(dialogBinding.root)
        dialogBinding.btnCloseFeedback.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSkip.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSubmit.setOnClickListener {
            // Ratings are truncated to whole numbers, e.g. 3.5 stars gives 3.
            val feedback = FirebaseFeedBackMessage(
                dialogBinding.simpleRatingBar.rating.toInt(), dialogBinding.simpleRatingBar2.rating.toInt(),
                dialogBinding.editMsgFeedback.text.toString(), Application.getAppVersion(requireActivity()).toString(),
                "Android ${Build.VERSION.RELEASE}", Constants.deviceName.toString()
            )
            // Each submission gets its own key from the current time, so earlier feedback is not
            // overwritten.
            ref.child(Application.mainNode).child("Shows").child(code).child("Feedback")
                .child("feedback_${System.currentTimeMillis()}").setValue(feedback)
            RetrofitShowsObject.postFeedBackApiService().postFeedBackData(Gson().toJson(feedback), show.show_code)
                .enqueue(PostFeedbackCallback())
            dialog.dismiss()
        }
    }

    private fun showDialog(view: View): AlertDialog {
        val dialog = AlertDialog.Builder(requireActivity()).create()
        // A transparent window lets the inflated layout's own background show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(view)
        dialog.show()
        return dialog
    }

    // The brand's images and colours, each colour only when it is a valid hex colour.
    private fun layoutColorChange() {
        val brand = show.brand
        // Unbranded shows keep the layout's default look.
        if (!brand.isBrandPresent) return
        if (!brand.header_image.isNullOrEmpty()) Glide.with(this).load(brand.header_image).into(binding.headerImage)
        if (!brand.footer_image.isNullOrEmpty()) Glide.with(this).load(brand.footer_image).into(binding.bottom)
        color(brand.background_color)?.let { binding.audioMain.setBackgroundColor(it) }
        color(brand.text_color)?.let { textColor ->
            listOf<TextView>(binding.showname, binding.txtupdate, binding.cursortime, binding.volumeCtrl, binding.musictoearly, binding.tvSynVal)
                .forEach { it.setTextColor(textColor) }
        }
        // Each colour is checked on its own, so an invalid button colour still lets a valid button
        // text colour apply.
        listOf(binding.fireworkBtn, binding.showFeedback, binding.bcktToEvent, binding.btntooearly, binding.btntoolate).forEach { button ->
            color(brand.button_color)?.let { button.setBackgroundColor(it) }
            color(brand.button_text_color)?.let { button.setTextColor(it) }
        }
    }

    /**
     * A null string, or one that does not match validHexColorPattern, gives null, so parseColor is
     * only reached with matching text.
     */
    private fun color(hex: String?): Int? = hex?.takeIf { Application.validHexColorPattern.matches(it) }?.let { Color.parseColor(it) }

    override fun onDestroy() {
        super.onDestroy()
        // Ends polling both by the flag and by cancelling its job; this runs when the fragment
        // itself is destroyed, not just its view.
        Main_ViewModel.cloudstop = true
        Main_ViewModel.job?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the follow loop and drops all handler callbacks before the player is released
        // below.
        playing = false
        beginingTimeHandler.removeCallbacksAndMessages(null)
        val code = show.show_code.uppercase()
        // The same paths and listener objects as in onViewCreated, so exactly those listeners are
        // detached.
        ref.child(Application.mainNode).child("ShowsCall").child(code).removeEventListener(callfirebase)
        ref.child(Application.mainNode).child("Shows").child(code).child("Message").removeEventListener(announcement)
        // Clears the shared state, so a later screen does not replay the last call.
        showCallFirebase = ""
        audiolistenerscreenViewmodel.previousCallShowData = ""
        Main_ViewModel.cloudFrontCall.value = ""
        audiolistenerscreenViewmodel.show_call.value = arrayOf("")
        Main_ViewModel.cue.value = null
        // A show that starts from the beginning goes on from here next time.
        if (show.isStartFromBeginning) {
            // Read before stop and release, while the player can still report its position.
            show.audioPosition = media.currentPosition.toLong()
            // The saved list is written to storage only when this show object is in it.
            if (HomeFragment.ShowsLists.contains(show)) {
                Constants.convertToBytesFileTbl(requireActivity(), HomeFragment.ShowsLists, "MyShow_audioApp")
            }
        }
        media.stop()
        media.release()
    }

    companion object {
        // The latest call read from the database; AudioListenerScreen_ViewModel weighs it against
        // the polled one.
        var showCallFirebase: String = ""
    }
}
