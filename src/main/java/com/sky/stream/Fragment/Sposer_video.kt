/*
 * Plays a video whose URL is read from the shared HomeViewModel's sposerVideo, with a seek bar
 * that follows playback. A Runnable reposts itself on a Handler every second to copy position,
 * duration and buffered position into the seek bar. Dragging the bar pauses those updates and
 * seeks the player. When playback ends, flags in the SharedPreferences file named by the view
 * model's showcodes_fragment decide whether to open the audio listener screen or go back.
 * Lifecycle callbacks pause and resume the player, stop the ticker and release the player.
 */
package com.sky.stream.Fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.sky.stream.R
import com.sky.stream.Retrofit_Data.HomeViewModelFactory
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.databinding.FragmentSposerVideoBinding
import com.sky.stream.ui.home.HomeViewModel

class Sposer_video : Fragment() {
    private val binding by lazy {
        FragmentSposerVideoBinding.inflate(layoutInflater)
    }

    private lateinit var player: SimpleExoPlayer
    private var handler = Handler()

    /**
     * Example: 30 s into a 90 s video it sets max to 90000 and progress to 30000 (milliseconds),
     * then runs again 1000 ms later until removeCallbacks stops it.
     */
    private val updateSeekBar: Runnable = object : Runnable {
        override fun run() {
            val currentPosition = player.currentPosition.toInt()
            val totalDuration = player.duration.toInt()

            binding.seekBar.max = totalDuration
            binding.seekBar.progress = currentPosition
            binding.seekBar.secondaryProgress = player.bufferedPosition.toInt()

            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val repository = ShowsRepository(RetrofitShowsObject.apiService)
        val factory = HomeViewModelFactory(repository)

        val viewModel = ViewModelProvider(requireActivity(), factory).get(HomeViewModel::class.java)

        // This flag is set just before the audio listener screen opens; if it is set when this
        // screen is created again, it is cleared and navigateUp is called, and the rest of this
        // method still runs.
        if (viewModel.videoPlayerCondition){
            viewModel.videoPlayerCondition = false

            findNavController().navigateUp()
        }

        val sposerVideoUrl = viewModel.sposerVideo

        // A view created again replaces the player of the one before, which is released first.
        if (::player.isInitialized) player.release()
        player = SimpleExoPlayer.Builder(requireActivity()).build()

        // An empty or missing URL skips all player setup, shows a toast and pops the back stack.
        if (!sposerVideoUrl.isNullOrEmpty()) {
            binding.sposerVideoPlay.player = player
            val mediaItem = MediaItem.fromUri(sposerVideoUrl)
            player.setMediaItem(mediaItem)
            player.prepare()
        player.play()

        // The ticker rewrites max every second, so this first value is replaced once the player
        // reports a duration.
        val totalDuration = player.duration.toInt()
        binding.seekBar.max = totalDuration

        player.addListener(object : Player.Listener {
            @Deprecated("Deprecated in Java")
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)

                // Only the ended state is handled; listen_condtion is written as true before
                // choosing where to go.
                if (playbackState == Player.STATE_ENDED) {
                    val videosPreferences =
                        requireActivity().getSharedPreferences(viewModel.showcodes_fragment, 0)
                    val videosEditor = videosPreferences.edit()

                    videosEditor.putBoolean("listen_condtion", true)
                    videosEditor.apply()

                // If either GOTO or Listener is true, videoPlayerCondition is set and the audio
                // listener screen opens; if neither is, the screen just goes back.
                if (videosPreferences.getBoolean("GOTO", false)){
                    viewModel.videoPlayerCondition = true

                    findNavController().navigate(R.id.action_sposer_video_to_audioListenerScreen)
                } else if (videosPreferences.getBoolean("Listener", false)) {
                        viewModel.videoPlayerCondition = true

                        findNavController().navigate(R.id.action_sposer_video_to_audioListenerScreen)
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        })

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek the player; progress set by the ticker also fires this
                // callback and must not seek.
                if (fromUser) {
                    player.seekTo(progress.toLong())
                }
            }

            // Updates stop during a drag so the ticker does not move the thumb under the user's
            // finger, and they restart when the drag ends.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                handler.removeCallbacks(updateSeekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                handler.post(updateSeekBar)
            }
        })

        handler.post(updateSeekBar)
        } else {
            Toast.makeText(requireActivity(), "Sposer Video can't detected....", Toast.LENGTH_SHORT).show()

            findNavController().popBackStack()
        }

        binding.btnClose.setOnClickListener {

            // gotonext is cleared only on a manual close; the ended-state path leaves it
            // unchanged.
            viewModel.gotonext = false

            findNavController().popBackStack()
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Nothing happens when the player was never built or is already paused.
        if (::player.isInitialized) {
            if (player.isPlaying) {
                Log.d("StatesCheck", "onPause ")
                player.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Nothing happens when the player was never built or is already playing.
        if (::player.isInitialized) {
            if (!player.isPlaying) {
                Log.d("StatesCheck", "onResume ")

                player.play()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView posts the ticker again for the next view.
        handler.removeCallbacks(updateSeekBar)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stop the periodic seek bar updates before the player goes away
        handler.removeCallbacks(updateSeekBar)
        player.release()
    }
}
