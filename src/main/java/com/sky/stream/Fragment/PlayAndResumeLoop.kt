/*
 * Drives playback in a suspend loop until admin.isPlay turns false. While audio plays within the
 * known duration, each pass publishes the position, tracks stopwatch drift, realigns and then
 * waits handlerdelay.element ms. When playback has stopped, loopingCheck() either ends the loop or
 * reloads and restarts the file. It writes views and calls setValue, so it must run on a
 * main-thread dispatcher.
 */
package com.sky.stream.Fragment

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun playAndResumeLoop(admin: AudioListenerAdmin,handlerdelay:Ref.LongRef){

    while (admin.isPlay) {

        // selectedcursortime still holds the previous position; once it passes mediaPlayerDuration
        // the pass goes to the stopped branch.
        if (admin.media.isPlaying && admin.selectedcursortime<=admin.mediaPlayerDuration) {
            val time = admin.media.currentPosition


            Log.d(
                "PlyTime",
                "position: ${time}, media duration: ${admin.mediaPlayerDuration}"
            )
            admin.selectedcursortime = time

            admin.Main_ViewModel.cue.postValue(admin.selectedcursortime)
            admin.binding.cursortime.text = admin.sec_to_hh_mm_ss(time.toLong())

            Log.d("checktime", "555 time.." + time.toString())

            if (admin.Main_ViewModel.show_Data?.isStartFromBeginning != true) {

                // Track how far the stopwatch has drifted from the playback position
                val diff = System.currentTimeMillis() - admin.starttime
                admin.starttime = System.currentTimeMillis()

                // For example, startdelay 10000 plus a diff of 200 gives 10200; at position 10150
                // the drift is 50 ms.
                admin.startdelay = admin.startdelay + diff
                admin.audioandStopWatchDiff = admin.startdelay - time

                Log.d("SeekTime", "audio diff: ${admin.audioandStopWatchDiff}")

                // A missing or non-Boolean looping value counts as not looping.
                if ((admin.Main_ViewModel.show_Data?.looping as? Boolean) ?: false) {
                    // Within the first 500 ms or the last 1000 ms of the track, the code skips
                    // alignment and recomputes the baseline from the schedule.
                    if (admin.media.currentPosition > 500 && (admin.media.duration - admin.media.currentPosition) > 1000) {
                        Log.e(
                            "AudioLooping",
                            "delay:${admin.media.duration - admin.media.currentPosition}"
                        )
                        admin.alignToAudio()
                    } else {
                        admin.syncTries = 5
                        admin.startdelay =
                            admin.audioLooping(
                                admin.Audiotimeset,
                                admin.current_time(admin.Audiotimeset)
                            )
                    }
                } else {
                    admin.alignToAudio()
                }
            }
            delay(handlerdelay.element)
            admin.breaks = true

        } else if (admin.isPlay) {
            Log.d("RunnableTimePlay", "line 163")
            admin.checker = ""

            // Setting isPlay to false ends the while loop after this pass.
            if (admin.loopingCheck()) {
                admin.selectedcursortime = 0
                admin.binding.cursortime.text = "00:00:00s"
                admin.Main_ViewModel.stopCondition.value = false
                admin.isPlay = false
                ShowControls.unablePop = false
                admin.media.pause()
                Log.d("PlayAudio", "stop call in while loop")

            } else if (!admin.loopingCheck()) {
                // Reload the audio and restart it from the scheduled position
                admin.binding.cursortime.text = "00:00:00s"
                admin.selectedcursortime = 0
                // After reset() the player is idle, so the source must be set and prepare() must
                // complete, blocking, before seekTo or start.
                admin.media.reset()

                admin.media.setDataSource(admin.audioPath?.path.toString())
                admin.media.prepare()
                admin.media.isLooping = true
                if (admin.Main_ViewModel.show_Data?.isStartFromBeginning != true) admin.media.seekTo(
                    admin.audioLooping(
                        admin.StartTimeStampCheck,
                        admin.current_time(admin.Audiotimeset)
                    ).toInt()
                )
                admin.starttime = System.currentTimeMillis()
                admin.startdelay =
                    admin.audioLooping(admin.Audiotimeset, admin.current_time(admin.Audiotimeset))
                admin.media.start()
                Log.d("LoopingPlayAudio", "again start loop after stop call in while loop")
                delay(500)

            }

            Log.d("PlayAudio", "stop call in while loop")

        }
    }


}
