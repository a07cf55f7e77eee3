/*
 * Robolectric tests open the listener screen as a visitor by typing a show code. They then drive
 * it by writing show calls into the database and checking the player, the countdown text, the
 * dialogs, and what reaches the database and StandInServer. A call is a comma-separated string:
 * command, server time to start at and position in ms. The call helper appends the code, the
 * current server time as the update time, and the sender. openListener sets home, which the
 * back-button and volume checks use, so it has to run first. The last test drives
 * AudioListenerScreen_ViewModel on its own and clears the static showCallFirebase it sets.
 */
package com.sky.stream

import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.database.FirebaseDatabase
import com.sky.stream.AppHarness.read
import com.sky.stream.AppHarness.serverNow
import com.sky.stream.AppHarness.startApp
import com.sky.stream.AppHarness.waitFor
import com.sky.stream.FirebaseMessegeDataSet.FirebaseShowMessege
import com.sky.stream.Fragment.AudioListenerScreen
import com.sky.stream.ui.home.AudioListenerScreen_ViewModel
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ListenerTest : AppTestBase() {
    private lateinit var home: MainActivity

    @Test
    fun countsDownToAPlayCallThenPlaysFromTheStartAndPausesWhenCalled() {
        val screen = openListener("CD56")
        // The call starts the show 3 s after the server's current time, at position 0, so the
        // screen counts down first.
        call("CD56", "play,${serverNow() + 3000},0")
        waitFor { screen.binding.txtupdate.text.startsWith("Show begins in 00:00:0") }
        // During the countdown the player has not started yet.
        assertFalse(screen.media.isPlaying)
        waitFor { screen.media.isPlaying }
        // At the start the track is at 0, plus the default hard offset of 80 ms.
        assertEquals(80.0, screen.media.currentPosition.toDouble(), 250.0)
        // A pause carries the position where the player must stop, here 1500 ms.
        call("CD56", "pause,0,1500")
        waitFor { !screen.media.isPlaying }
        assertEquals(1500, screen.media.currentPosition)
        screen.binding.bcktToEvent.performClick()
        // The back control returns to the home destination.
        assertEquals(R.id.nav_home, AppHarness.destination(home))
    }

    @Test
    fun joinsAStartedShowWhereItIsShiftedByTheBluetoothDelay() {
        // delay_val is in seconds: 0.5 adds 500 ms.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting_screen", Context.MODE_PRIVATE).edit().putFloat("delay_val", 0.5f).commit()
        val screen = openListener("CD56")
        call("CD56", "play,${serverNow() - 5000},0")
        waitFor { screen.media.isPlaying }
        // Worked example: 5000 ms since the start, plus the 500 ms delay, plus the 80 ms default
        // offset, gives 5580 ms, within 250 ms.
        assertEquals(5000.0 + 500 + 80, screen.media.currentPosition.toDouble(), 250.0)
    }

    @Test
    fun fireworksDialogShowsWhatIsFiringNowAndNext() {
        val screen = openListener("AB12")
        // The show started 6 s ago, and the dialog picks the current and next cue from the
        // playback position.
        call("AB12", "play,${serverNow() - 6000},0")
        waitFor { screen.media.isPlaying }
        screen.binding.fireworkBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's text is filled after it opens, so the test waits for it.
        waitFor { dialog.findViewById<TextView>(R.id.descrip_name).text == "Red Peony" }
        assertEquals("Silver Crackle Finale", dialog.findViewById<TextView>(R.id.next_descrip_name).text)
    }

    @Test
    fun feedbackGoesToTheDatabaseAndTheFeedbackApi() {
        val screen = openListener("CD56")
        screen.binding.showFeedback.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The rating is stored in the database entry as ratingExperience=4, while the message goes
        // to the feedback post as a JSON field.
        dialog.findViewById<MaterialRatingBar>(R.id.simple_rating_bar).rating = 4f
        dialog.findViewById<EditText>(R.id.edit_msg_feedback).setText("Lovely show")
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { StandInServer.posts.any { it.first == "shows/feedback/CD56" && it.second.contains("\"message\":\"Lovely show\"") } }
        assertTrue(read("SkyStream/Shows/CD56/Feedback").contains("ratingExperience=4"))
    }

    @Test
    fun showsTheControllersAnnouncement() {
        val screen = openListener("CD56")
        // Writing a message, with its text and a time string, under the show's Message node makes
        // the announcement layout appear.
        FirebaseDatabase.getInstance().reference.child("SkyStream/Shows/CD56/Message")
            .setValue(FirebaseShowMessege("Finale in five minutes", "12_31_2026_20:00:00"))
        waitFor { screen.binding.announcmentLayout.visibility == View.VISIBLE }
        assertEquals("Finale in five minutes", screen.binding.showText.text)
    }

    @Test
    fun volumeKeysMoveTheVolumeBar() {
        val screen = openListener("CD56")
        val audio = home.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val before = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Handled by the app, so the system does not step the volume again.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)))
        // The volume bar follows the stream volume up one step.
        waitFor { screen.binding.seekbarvol.progress == before + 1 }
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun aCallFromTheDatabaseAndTheSameFromPollingIsFollowedOnce() {
        val viewModel = AudioListenerScreen_ViewModel()
        var followed = 0
        // Counts each emission of show_call, so a call that arrives twice must be counted only
        // once.
        viewModel.show_call.observeForever { followed++ }
        // Fields: command, start time, position, code, update time 501, sender.
        AudioListenerScreen.showCallFirebase = "play,9000,0,CD56,501,Controller"
        viewModel.updateShowFromServerEveryFiveSecond(AudioListenerScreen.showCallFirebase)
        // The polled copy of the same call carries an update time one lower.
        viewModel.updateShowFromServerEveryFiveSecond("play,9000,0,CD56,500,Controller")
        waitFor { followed == 1 }
        AudioListenerScreen.showCallFirebase = "pause,0,1200,CD56,601,Controller"
        // A newer update time, 601, makes this a new call, so it is followed.
        viewModel.updateShowFromServerEveryFiveSecond(AudioListenerScreen.showCallFirebase)
        waitFor { followed == 2 }
        // The database's call is newer than the polled one: the database's is followed.
        AudioListenerScreen.showCallFirebase = "play,9500,0,CD56,701,Controller"
        viewModel.updateShowFromServerEveryFiveSecond("pause,0,1200,CD56,601,Controller")
        waitFor { followed == 3 }
        // Worked example: the database call at 701 beats the polled one at 601, so "play" is
        // followed instead of "pause".
        assertEquals("play", viewModel.show_call.value!![0])
        // The field is static, so it is cleared to keep it out of later tests.
        AudioListenerScreen.showCallFirebase = ""
    }

    private fun call(code: String, call: String) = FirebaseDatabase.getInstance().reference
        .child("SkyStream/ShowsCall/$code/call").setValue("$call,$code,${serverNow()},Controller: device : 20:00:00")

    private fun openListener(code: String): AudioListenerScreen {
        // Started without an email, so the code leads straight to the listener screen.
        home = startApp()
        home.findViewById<EditText>(R.id.pin).setText(code)
        waitFor { AppHarness.destination(home) == R.id.audioListenerScreen }
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        waitFor { host.childFragmentManager.primaryNavigationFragment is AudioListenerScreen }
        // The screen is the nav host's primary navigation fragment once navigation has settled.
        return host.childFragmentManager.primaryNavigationFragment as AudioListenerScreen
    }
}
