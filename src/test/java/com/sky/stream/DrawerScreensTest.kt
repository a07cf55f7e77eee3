package com.sky.stream

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Status
import com.jaredrummler.materialspinner.MaterialSpinner
import com.sky.stream.AppHarness.read
import com.sky.stream.AppHarness.startApp
import com.sky.stream.AppHarness.waitFor
import com.sky.stream.SkyStreamWebSocket.OkHttp3.WebSocketListenerImpl
import com.sky.stream.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest : AppTestBase() {
    /**
     * Each test that starts the app sets this, and show and row read it, so they must not be
     * called before startApp.
     */
    private lateinit var home: MainActivity

    @Test
    fun googleSignInSavesTheEmailLogsTheLoginAndGoesHome() {
        home = startApp()
        // In the guest menu, row 3 opens the login page.
        row(3)
        show(R.id.loginPage, R.id.GoogleLogin)
        home.findViewById<View>(R.id.GoogleLogin).performClick()
        // The request the click started is captured so that its intent can be answered below.
        val request = shadowOf(home).nextStartedActivityForResult
        // What the sign-in activity does: it records the chosen account as signed in (in
        // play-services-auth's sign-in store, zbn) and hands it back.
        val account = GoogleSignInAccount.fromAccount(Account("ann@mail.example", "com.google"))
        zbn.zbc(home).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account)
        // Delivers RESULT_OK with the account and a success status as extras, completing the
        // sign-in the click began.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        show(R.id.nav_home, R.id.pin)
        assertEquals("ann@mail.example", PreferenceManager.getDefaultSharedPreferences(home).getString("email", ""))
        // The user's database key is the email with its dot turned into an underscore, as this
        // path shows.
        assertTrue(read("SkyStream/Users/ann@mail_example").contains("LoginSource=Google"))
    }

    @Test
    fun loginWithoutConnectionWarnsAndTheGuestButtonStillWorks() {
        home = startApp()
        row(3)
        show(R.id.loginPage, R.id.GoogleLogin)
        val connectivity = shadowOf(home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // A null active network makes the app treat the device as offline, so the click only shows
        // a toast.
        connectivity.setActiveNetworkInfo(null)
        home.findViewById<View>(R.id.GoogleLogin).performClick()
        assertEquals("internet's not connected", ShadowToast.getTextOfLatestToast())
        // The button is made visible before the click; logging in as a guest still reaches Home
        // and adds a Guest_ entry under SkyStream/Users.
        home.findViewById<View>(R.id.GuestLogin).apply { visibility = View.VISIBLE }.performClick()
        show(R.id.nav_home, R.id.pin)
        assertTrue(read("SkyStream/Users").contains("Guest_"))
    }

    @Test
    fun settingsAreSavedAndRestored() {
        home = startApp("ann@mail.example")
        row(1)
        show(R.id.setting, R.id.time_spinner)
        // The delay and the audio type each take effect only when their own button is pressed,
        // while the switches save as soon as they change.
        choose(R.id.time_spinner, "0.5s")
        home.findViewById<View>(R.id.btn_save_delay).performClick()
        choose(R.id.dropdown, "SMPTE Only")
        home.findViewById<View>(R.id.btn_audio_type).performClick()
        home.findViewById<Switch>(R.id.console_Switch).isChecked = true
        home.findViewById<Switch>(R.id.allow_audio_alignment_Switch).isChecked = true
        val settings = home.getSharedPreferences("setting_screen", Context.MODE_PRIVATE)
        // A 0.5s choice is stored as the float 0.5 under delay_val, and SMPTE Only is stored as
        // index 2 under setting SMPT.
        assertEquals(0.5f, settings.getFloat("delay_val", 0f))
        assertEquals(2, settings.getInt("setting SMPT", 0))
        // Turning console logging on also turns on the main log, and the alignment switch is
        // copied into Application.audio_algin_allow.
        assertTrue(settings.getBoolean("hotshotlog", false) && settings.getBoolean("console_log", false))
        assertTrue(settings.getBoolean("allow Audio Alignment", false) && Application.audio_algin_allow)
        // Console logging goes off alone; the main log stays on.
        home.findViewById<Switch>(R.id.console_Switch).isChecked = false
        assertTrue(Application.hotshot_logs && !Application.console_logs)

        // Going to Home and reopening Settings rebuilds the screen, so the spinner texts below
        // come from the saved settings.
        row(0)
        show(R.id.nav_home, R.id.pin)
        row(1)
        show(R.id.setting, R.id.time_spinner)
        assertEquals("0.5s", home.findViewById<MaterialSpinner>(R.id.time_spinner).text.toString())
        assertEquals("SMPTE Only", home.findViewById<MaterialSpinner>(R.id.dropdown).text.toString())
    }

    @Test
    fun userIdAndLogsFollowTheirRules() {
        home = startApp("ann@mail.example")
        row(1)
        show(R.id.setting, R.id.time_spinner)
        // With the id cleared, pressing save shows a prompt toast instead.
        home.findViewById<TextView>(R.id.user_Id).text = ""
        home.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("Please enter your id", ShadowToast.getTextOfLatestToast())
        home.findViewById<View>(R.id.btn_upload).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.dubbuging_saved) }
        // The upload is a multipart post to upload-app-logs2.php whose file part names a .zip; the
        // regex fixes the exact header, with no space before filename and a CRLF at the end.
        assertTrue(StandInServer.posts.last { it.first.endsWith("upload-app-logs2.php") }.second.contains(Regex("Content-Disposition: form-data; name=\"file\";filename=\"[^\"]+\\.zip\"\r\n")))
        StandInServer.offline = true
        try {
            home.findViewById<View>(R.id.btn_upload).performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.uploaded_failed) }
        } finally {
            StandInServer.offline = false
        }
    }

    @Test
    fun aboutComparesVersionsAndShowsTheClocks() {
        home = startApp()
        // This is set before About opens, so 15.0 is above the shown 14.6 and the page reports the
        // app as out of date.
        Application.updatedversion = 15.0f
        row(2)
        show(R.id.about, R.id.versiondescribe)
        assertEquals("Sky Stream Version 14.6", home.findViewById<TextView>(R.id.textView2).text)
        assertTrue(home.findViewById<TextView>(R.id.versiondescribe).text.contains("out of date"))
        waitFor { home.findViewById<TextView>(R.id.serverTimeoff).text.startsWith("Server Time ") }
        home.findViewById<View>(R.id.update_app_versions).performClick()
        assertEquals(Application.playStoreLink, shadowOf(home).nextStartedActivity.dataString)
        // The start's own sync is over before the re-sync starts.
        Application.websocket.close(1000, null)
        Thread.sleep(300)
        Application.unableTime = true
        waitFor { home.findViewById<View>(R.id.unableServerTime).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.button_recall).performClick()
        waitFor { home.findViewById<View>(R.id.unableServerTime).visibility == View.GONE }
    }

    @Test
    fun timeServerSamplesSetTheClockDifferenceAndNoneFallsBackToSntp() {
        // The start's own sync is closed; this one runs alone.
        Application.websocket.close(1000, null)
        Application.unableTime = true
        Application.timeDifference = 99_999
        Application().GetServerTime()
        waitFor { !Application.unableTime }
        assertTrue(Application.timeDifference < 100)

        val listener = WebSocketListenerImpl()
        // A fresh listener, not the one driving the sync, is fed two timestamp messages directly,
        // and its count stays 0 after them.
        listener.onMessage(Application.websocket, "{\"timestamp\": 1000}")
        listener.onMessage(Application.websocket, "{\"timestamp\": 1300}")
        assertEquals(0, listener.count)

        val timeServer = System.getProperty("sky.ws")
        System.setProperty("sky.ws", "ws://127.0.0.1:9/ws")
        StandInServer.sntpAhead = 5_000
        try {
            Application().GetServerTime()
            // The SNTP server's clock is 5 s ahead: the difference is what it measured.
            waitFor { Application.unableTime && Application.timeDifference in 4_800..5_200 }
            // The server is ahead, so the direction flag is false, and unableTime stays true
            // because the time server itself was never reached.
            assertFalse(Application.isTimeGreaterServer)
        } finally {
            // The saved address is put back even when the test fails, because GetServerTime reads
            // sky.ws on every call.
            System.setProperty("sky.ws", timeServer)
            StandInServer.sntpAhead = 0
        }
    }

    @Test
    fun deletingTheAccountReturnsToGuestAndCancelKeepsIt() {
        home = startApp("ann@mail.example")
        // Signed in, the drawer has six rows; after the account is deleted, the guest drawer has
        // five.
        assertEquals(6, HomeFragment.drawerMenu.size)
        // Row 5 is clicked on its end layout instead of the row's main layout, which opens the
        // delete dialog.
        row(5, R.id.cons_layout_end)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel_delete_dialog).performClick()
        assertEquals("ann@mail.example", Application.email)
        row(5, R.id.cons_layout_end)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_delete).performClick()
        // Confirming replaces the saved email with the guest address.
        assertEquals("AndroidGuest@gmail.com", PreferenceManager.getDefaultSharedPreferences(home).getString("email", ""))
        assertEquals(5, HomeFragment.drawerMenu.size)
    }

    /** Waits until [destination] is the screen shown, with its [view]. */
    private fun show(destination: Int, view: Int) = waitFor {
        AppHarness.destination(home) == destination && home.findViewById<View>(view) != null
    }

    private fun row(position: Int, view: Int = R.id.cn_layout) {
        // The menu list is static, and a row's holder exists only once it is laid out, so this
        // waits for it before clicking; view defaults to the row's main layout.
        waitFor { HomeFragment.recycler_menues.findViewHolderForAdapterPosition(position) != null }
        HomeFragment.recycler_menues.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(view).performClick()
    }

    private fun choose(spinner: Int, item: String) {
        val view = home.findViewById<MaterialSpinner>(spinner)
        view.expand()
        val list = view.listView
        // The popup is expanded first, and then the item whose text matches is clicked by
        // position; first throws NoSuchElementException when no item matches.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(null, position, position.toLong())
    }

}
