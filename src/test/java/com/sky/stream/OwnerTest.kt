/*
 * Robolectric tests for the owner's control screen, AudioListenerAdmin. The screen is reached by
 * signing in as the show's owner, typing its code and choosing control_show in the choice dialog.
 * Commands pass through confirm dialogs and are checked in the database call path, in
 * StandInServer.calls, and in the screen's player, countdown and audio source. Other tests cover
 * the start-time picker, a missing or empty audio file, the fireworks cue colours, announcements
 * and the drawer's admin pin. openAdmin or startApp sets home, which every helper reads, so one of
 * them must run first. A call string is command, start time, position, code, update time and
 * sender, separated by commas.
 */
package com.sky.stream

import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chaos.view.PinView
import com.google.firebase.database.FirebaseDatabase
import com.jaredrummler.materialspinner.MaterialSpinner
import com.sky.stream.AppHarness.read
import com.sky.stream.AppHarness.serverNow
import com.sky.stream.AppHarness.startApp
import com.sky.stream.AppHarness.waitFor
import com.sky.stream.Fragment.AudioListenerAdmin
import com.sky.stream.ui.home.HomeFragment
import java.io.File
import java.io.FileNotFoundException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class OwnerTest : AppTestBase() {
    private lateinit var home: MainActivity

    @Test
    fun controlBroadcastsEachCommandAndPlaysAtTheBroadcastTime() {
        val admin = openAdmin()
        command("Start")
        waitFor { call().startsWith("play,") }
        // The call string split into its fields, indexed 0 to 5 in the order above.
        val play = call().split(",")
        // Fields 2 and 3 are the position, 0, and the code.
        assertEquals(listOf("0", "AB12"), play.subList(2, 4))
        // Start schedules playback 8000 ms after the update time, within 50 ms.
        assertEquals(8000.0, (play[1].toLong() - play[4].toLong()).toDouble(), 50.0)
        // Field 5, the sender, begins with "Sky Stream: ".
        assertTrue(play[5].startsWith("Sky Stream: "))
        // The copy sent to StandInServer carries an update time one lower than the database's, the
        // same gap ListenerTest uses for a polled copy of the same call.
        assertEquals("${play[4].toLong() - 1}", StandInServer.calls["AB12"]!!.split(",")[4])
        waitFor { admin.binding.countDownShow.text.startsWith("Audio starting in... ") }
        // Playback begins only when the broadcast start time arrives, 8 s after the call, so this
        // wait is given a longer limit.
        waitFor(20) { admin.media.isPlaying }
        // Playback did not start early: at most 100 ms before the broadcast start time.
        assertTrue(serverNow() >= play[1].toLong() - 100)

        command("Pause")
        // A pause is broadcast with a start time of 0.
        waitFor { call().startsWith("pause,0,") }
        assertFalse(admin.media.isPlaying)
        command("Resume")
        waitFor { call().startsWith("resume,") }
        home.findViewById<View>(R.id.back_btn).performClick()
        // Back while the show is running asks for confirmation first.
        assertEquals("Are you sure you want to stop the show?", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvSelectColor).text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnok).performClick()
        // Confirming broadcasts stop with a start time and position of 0, and then returns home.
        waitFor { call().startsWith("stop,0,0,") }
        waitFor { destination() == R.id.nav_home }
    }

    @Test
    fun editingTheStartTimeIsRefusedWhilePlayingAndTheAudioSourceSwitches() {
        val admin = openAdmin()
        // Before playback, edit time opens the inline editor.
        home.findViewById<View>(R.id.btn_edit_time).performClick()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.show_edit_time).visibility)
        home.findViewById<View>(R.id.btn_time_cancel).performClick()

        // A play call from 3 s ago starts playback on the owner's screen as well.
        FirebaseDatabase.getInstance().reference.child("SkyStream/ShowsCall/AB12/call")
            .setValue("play,${serverNow() - 3000},0,AB12,${serverNow()},Controller: device : 20:00:00")
        waitFor { admin.media.isPlaying }
        // Once playing, the start button shows the pause label.
        waitFor { home.findViewById<TextView>(R.id.start).text == home.getString(R.string.pause_btn_txt) }
        home.findViewById<View>(R.id.btn_edit_time).performClick()
        // While playing, edit time shows a dialog (the txtcolor view) instead of the editor.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtcolor).isShown)
        ShadowDialog.getLatestDialog().dismiss()

        val source = home.findViewById<MaterialSpinner>(R.id.dropdown)
        source.expand()
        // The list leaves out the current source, so item 1 is the other one: the first pick gives
        // the SMPTE file and the second gives the timecode track back.
        source.listView.performItemClick(null, 1, 1)
        assertEquals(File(home.filesDir, "smpt_files/min_90_smpte.aac"), admin.audioPath)
        source.expand()
        source.listView.performItemClick(null, 1, 1)
        assertEquals(File(home.filesDir, "hs_files/aid_101_timeCode.mp3"), admin.audioPath)
    }

    @Test
    fun theStartTimePickerSavesTheMinuteItShows() {
        // The show's audio lasts 1 h 06 m 40 s.
        val audio = File(RuntimeEnvironment.getApplication().filesDir, "hs_files/aid_101_.mp3").path
        // 4000000 ms is 4000 s, that is 1 h 06 m 40 s.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(audio), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000000")
        val admin = openAdmin()
        home.findViewById<View>(R.id.btn_edit_time).performClick()
        // Each list leaves out the entry shown: row 39 is 40m, row 0 is 01h.
        home.findViewById<MaterialSpinner>(R.id.sp_min).apply { expand(); listView.performItemClick(null, 39, 39) }
        // 00h is the entry shown, so row 0 is 01h.
        home.findViewById<MaterialSpinner>(R.id.sp_hr).apply { expand(); listView.performItemClick(null, 0, 0) }
        // The top hour's minutes stop at 06, and the list starts again at 00.
        assertEquals("00m", home.findViewById<MaterialSpinner>(R.id.sp_min).text.toString())
        home.findViewById<View>(R.id.btn_time_save).performClick()
        // Saving writes the chosen time to cursortime as 01:00:00s.
        assertEquals("01:00:00s", admin.binding.cursortime.text.toString())
    }

    @Test
    fun aShowWhoseAudioFileIsMissingPlaysSilenceAndStops() {
        // Show CD56 is opened under a different owner's account.
        val admin = openAdmin("CD56", "lake@mail.example")
        // The audio file is gone, and a device cannot open a missing file.
        val audio = File(home.filesDir, "hs_files/aid_103_.aac").apply { delete() }
        // Makes the player's data source for that path throw, as opening a missing file would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(audio.path), FileNotFoundException(audio.path))
        call("CD56", "play,${serverNow() - 2000},0")
        // Playback still starts, on the silent track.
        waitFor { admin.media.isPlaying }
        call("CD56", "stop,0,0")
        // A stop call ends playback.
        waitFor { !admin.media.isPlaying }
    }

    @Test
    fun aShowWithAnEmptyAudioUrlOpensOnTheSilentTrack() {
        val admin = openAdmin("EF78", "quay@mail.example")
        // With no audio URL, the source dropdown is hidden, and the player's duration is the 60 s
        // silent track.
        assertEquals(View.GONE, home.findViewById<View>(R.id.dropdown).visibility)
        assertEquals(60_000L, admin.mediaPlayerDuration)
    }

    @Test
    fun fireworksTabFollowsThePlaybackPosition() {
        val admin = openAdmin()
        FirebaseDatabase.getInstance().reference.child("SkyStream/ShowsCall/AB12/call")
            .setValue("play,${serverNow() - 6000},0,AB12,${serverNow()},Controller: device : 20:00:00")
        waitFor { admin.media.isPlaying }
        // Tab 1 is the fireworks cue list.
        home.findViewById<ViewPager>(R.id.viewpage).currentItem = 1
        // Gold Willow (2 s) and Red Peony (5 s) have fired and are grey; the Finale (9 s) is next.
        val cues = home.findViewById<RecyclerView>(R.id.shooting_recycleview)
        // rowColor compares each row's ColorDrawable background with the theme colours.
        waitFor { rowColor(cues, 1) == home.getColor(R.color.color_gray) && rowColor(cues, 2) == home.getColor(R.color.main_app_color) }
        assertEquals(home.getColor(R.color.color_gray), rowColor(cues, 0))
    }

    @Test
    fun announcementIsSentAndCleared() {
        openAdmin()
        // Tab 2 is announcements; its edit_msg field exists only once the tab's view has been
        // built.
        home.findViewById<ViewPager>(R.id.viewpage).currentItem = 2
        waitFor { home.findViewById<EditText>(R.id.edit_msg) != null }
        home.findViewById<EditText>(R.id.edit_msg).setText("Finale in five minutes")
        home.findViewById<View>(R.id.btn_announcement).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvSelectColor)?.text == home.getString(R.string.sky_announcement_sent) }
        // Sending writes the text to the show's Message/messageText node.
        assertEquals("Finale in five minutes", read("SkyStream/Shows/AB12/Message/messageText"))
        home.findViewById<View>(R.id.edit_clear).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvSelectColor)?.text == home.getString(R.string.sky_announcement_removed) }
        // Clearing writes an empty string to that node.
        assertEquals("", read("SkyStream/Shows/AB12/Message/messageText"))
        // Away from the tab its view is gone, and the database no longer writes into it.
        val field = home.findViewById<EditText>(R.id.edit_msg)
        home.findViewById<ViewPager>(R.id.viewpage).currentItem = 0
        FirebaseDatabase.getInstance().reference.child("SkyStream/Shows/AB12/Message/messageText").setValue("Gates open")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", field.text.toString())
    }

    @Test
    fun adminPinFromTheDrawerIsCheckedAgainstTheAccessCodes() {
        home = startApp()
        // A pin that is not an access code gives a dialog whose text starts with "Invalid pin".
        pin("1111")
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvSelectColor)?.text?.startsWith("Invalid pin") == true }
        pin("2468")
        // The pin 2468 grants admin access.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvSelectColor)?.text == "Admin access granted!" }
        // An admin's Settings show the hard offset, which is saved.
        HomeFragment.recycler_menues.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cn_layout).performClick()
        waitFor { home.findViewById<View>(R.id.hardOffSetUi)?.visibility == View.VISIBLE }
        // The hard offset is typed in ms; it is saved as a Long under OffSet, whose default of 80
        // is the listener's default offset.
        home.findViewById<EditText>(R.id.hardOffSetEdit).setText("120")
        home.findViewById<View>(R.id.btn_hardOffSet).performClick()
        assertEquals(120L, home.getSharedPreferences("setting_screen", android.content.Context.MODE_PRIVATE).getLong("OffSet", 80))
    }

    private fun rowColor(list: RecyclerView, row: Int) =
        ((list.findViewHolderForAdapterPosition(row)?.itemView?.background) as? ColorDrawable)?.color

    private fun pin(code: String) {
        // Row 4 of the drawer menu opens the pin dialog.
        waitFor { HomeFragment.recycler_menues.findViewHolderForAdapterPosition(4) != null }
        HomeFragment.recycler_menues.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.cn_layout).performClick()
        ShadowDialog.getLatestDialog().findViewById<PinView>(R.id.firstPinView).setText(code)
    }

    private fun command(label: String) {
        // Stop has its own button, while Start, Pause and Resume share one.
        home.findViewById<View>(if (label == "Stop") R.id.btn_stop else R.id.btn_start_pause_resume).performClick()
        val confirm = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnok)
        // The confirm button's text must equal the label, which checks the state the shared button
        // is in.
        assertEquals(label, confirm.text)
        confirm.performClick()
    }

    private fun destination() = AppHarness.destination(home)

    /**
     * Reads the current call string for AB12 from the database.
     */
    private fun call() = read("SkyStream/ShowsCall/AB12/call")

    private fun call(code: String, call: String) = FirebaseDatabase.getInstance().reference
        .child("SkyStream/ShowsCall/$code/call").setValue("$call,$code,${serverNow()},Controller: device : 20:00:00")


    private fun openAdmin(code: String = "AB12", owner: String = "owner@mail.example"): AudioListenerAdmin {
        home = startApp(owner)
        home.findViewById<EditText>(R.id.pin).setText(code)
        // Waits for the choice dialog, found by its control_show view.
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.control_show) != null } }
        // The most recent showing dialog with control_show is used, in case an earlier one is
        // still in the list.
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.control_show) != null }
            .findViewById<View>(R.id.control_show).performClick()
        waitFor { destination() == R.id.audioListenerAdmin }
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        // The fragment must be resumed and its controls inflated before the tests click them.
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? AudioListenerAdmin)?.isResumed == true && home.findViewById<View>(R.id.btn_start_pause_resume) != null }
        return host.childFragmentManager.primaryNavigationFragment as AudioListenerAdmin
    }
}
