/*
 * Robolectric tests drive the home screen through the code box, the QR scanner, incoming links and
 * the saved-shows list. They then check the files written under filesDir, the saved show table,
 * the dialogs and toasts shown, and the requests StandInServer records. Each test starts the app
 * with AppHarness.startApp, signed in with an owner email or not, and polls with waitFor until the
 * asynchronous work has landed. The helpers read shared state such as the static
 * HomeFragment.showsRecyclerview, the shown dialogs and the navigation destination, so they only
 * make sense after the app has started. StandInServer.offline is global, so the test that sets it
 * puts it back in a finally block.
 */
package com.sky.stream

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.firebase.database.FirebaseDatabase
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.ralroren.kotlin_practice_project.DataModel.Showss
import com.sky.stream.AppHarness.open
import com.sky.stream.AppHarness.read
import com.sky.stream.AppHarness.startApp
import com.sky.stream.AppHarness.waitFor
import com.sky.stream.DataModel.FileToDownload
import com.sky.stream.ui.home.HomeFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppTestBase() {
    /**
     * Application context, used to grant permissions and to write the saved table before any
     * activity exists.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun ownerTypesACodeAndGetsTheShowItsAudioAndTheChoice() {
        // Signing in as the show's owner takes the owner branch, which also fetches the timecode
        // track and the SMPTE file and offers the listen-or-control choice.
        val home = startApp("owner@mail.example")
        // The code is typed in lower case; the saved entry is checked below to be upper case
        // ("ab12" becomes "AB12").
        home.findViewById<EditText>(R.id.pin).setText("ab12")
        waitFor { choiceShown() }
        assertTrue(File(home.filesDir, "hs_files/aid_101_.mp3").exists())
        assertTrue(File(home.filesDir, "hs_files/aid_101_timeCode.mp3").exists())
        assertTrue(File(home.filesDir, "smpt_files/min_90_smpte.aac").exists())
        // single() also proves that exactly one show was saved for this code.
        assertEquals("AB12", Constants.convertFromBytesFileTbl(home, "MyShow_audioApp").single().show_code)
        assertEquals(1, HomeFragment.showsRecyclerview.adapter!!.itemCount)
        // The download is reported to the server after the files arrive, so the test waits for the
        // post rather than checking it at once.
        waitFor { StandInServer.posts.any { it.first == "shows/download/AB12" } }
        // The report body is JSON whose first key is DeviceName.
        assertTrue(StandInServer.posts.last { it.first == "shows/download/AB12" }.second.startsWith("{\"DeviceName\""))
    }

    @Test
    fun visitorGetsOnlyTheShowAudioAndABrandedShowOpensItsPage() {
        val home = startApp()
        home.findViewById<EditText>(R.id.pin).setText("BR34")
        waitFor { destination(home) == R.id.brand_showing }
        assertTrue(File(home.filesDir, "hs_files/aid_102_.mp3").exists())
        // A visitor gets only the show audio: no timecode track and no SMPTE file.
        assertFalse(File(home.filesDir, "hs_files/aid_102_timeCode.aac").exists())
        assertFalse(File(home.filesDir, "smpt_files/min_90_smpte.aac").exists())
    }

    @Test
    fun unknownCodeIsReported() {
        val home = startApp()
        home.findViewById<EditText>(R.id.pin).setText("ZZ99")
        // An unknown code gives a toast, with no dialog and no navigation.
        waitFor { ShadowToast.getTextOfLatestToast() == "Show ID does not exist" }
    }

    @Test
    fun failedConnectionOffersTryAgainWhichFetchesAgain() {
        val home = startApp("owner@mail.example")
        // The server goes offline only after start-up, so only the code lookup fails.
        StandInServer.offline = true
        try {
            home.findViewById<EditText>(R.id.pin).setText("AB12")
            waitFor { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message } == home.getString(R.string.trouble_connecting_internet) }
        } finally {
            // Reset in finally so that a failed wait cannot leave later tests offline, and so the
            // retry below can reach the server.
            StandInServer.offline = false
        }
        // The positive button retries; the choice dialog appearing shows that the second fetch
        // succeeded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { choiceShown() }
    }

    @Test
    fun scannedCodeIsLookedUpAndOtherTextRefused() {
        // With the camera already granted, the scanner opens without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = startApp()
        // Text that is not a show code is refused with a toast, and nothing is looked up.
        scan(home, "https://not.a.code")
        assertEquals("Invalid Show ID...", ShadowToast.getTextOfLatestToast())
        scan(home, "BR34")
        waitFor { destination(home) == R.id.brand_showing }
    }

    @Test
    fun aCameraRefusedForGoodIsNotAskedForAgain() {
        val home = startApp()
        home.findViewById<View>(R.id.Qr_scanner).performClick()
        val asked = shadowOf(home).lastRequestedPermission
        // The denial is delivered straight to the activity's result handler, and the looper is
        // then idled so that any follow-up work runs.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame holds only if no new request was made, because another request would replace
        // lastRequestedPermission with a new object.
        assertSame(asked, shadowOf(home).lastRequestedPermission)
    }

    @Test
    fun linkFillsTheCodeAndLoginHandsItOn() {
        startApp()
        val show = "https://skystream.example/show?showid=BR34"
        // The show link is URL-encoded into the link parameter of a wrapper link; MainActivity has
        // to unwrap it and read showid.
        val link = Uri.parse("https://skystream.example/link?link=" + Uri.encode(show) + "&apn=com.sky.stream")
        val home = open(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link))
        waitFor { destination(home) == R.id.brand_showing }

        // LoginActivity gets the show link in the urlWeb extra and must pass it unchanged to the
        // activity it starts next.
        val login = open(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("urlWeb", show))
        val handedOn = shadowOf(login).nextStartedActivity
        assertEquals(show, handedOn.getStringExtra("urlWeb"))
        // Opening MainActivity with the handed-on intent still reaches the brand page, so the code
        // survives the login step.
        val next = open(MainActivity::class.java, handedOn)
        waitFor { destination(next) == R.id.brand_showing }
    }

    @Test
    fun reopeningASavedShowTakesTheNewerServerCopy() {
        // The saved copy has an older last_edited than the server's copy of the same show.
        save(Showss(show_code = "AB12", custom_name = "Harbour Lights", audio_file_id = "101", owners_email = "owner@mail.example", last_edited = "2026-11-01T10:00:00Z"))
        val home = startApp("owner@mail.example")
        // Tapping a saved row's title reopens that show.
        row(home).findViewById<View>(R.id.title).performClick()
        waitFor { choiceShown() }
        // The single saved entry now carries the server's newer timestamp: it was replaced, not
        // duplicated.
        assertEquals("2026-12-01T10:00:00Z", Constants.convertFromBytesFileTbl(home, "MyShow_audioApp").single().last_edited)
        assertTrue(File(home.filesDir, "hs_files/aid_101_.mp3").exists())
    }

    @Test
    fun reopeningACurrentShowWithoutItsAudioOffersTheDownload() {
        // The saved copy is as new as the server's, but its audio file is not on disk, so the app
        // offers the download.
        save(Showss(show_code = "CD56", audio_file_id = "103", last_edited = "2026-12-03T08:00:00Z"))
        val home = startApp()
        row(home).findViewById<View>(R.id.title).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title } == home.getString(R.string.audio_dosent_exists) }
    }

    @Test
    fun ownerSharesTheComposedLink() {
        save(Showss(show_code = "AB12", owners_email = "owner@mail.example", songsArrayList = arrayListOf(FileToDownload())))
        val home = startApp("owner@mail.example")
        row(home).findViewById<View>(R.id.share_deeplink).performClick()
        waitFor { shadowOf(home).peekNextStartedActivity()?.action == Intent.ACTION_SEND }
        val text = shadowOf(home).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text holds the encoded show link inside the wrapper link, and ends with the
        // link stored in the database for AB12.
        assertTrue(text.contains("https://skystream.example/link?link=https%3A%2F%2Fskystream.example%2Fshow%3Fshowid%3DAB12"))
        assertTrue(text.endsWith(read("SkyStream/Share/Deeplink/AB12")))
        // A later change of the stored link shares nothing by itself.
        FirebaseDatabase.getInstance().reference.child("SkyStream/Share/Deeplink/AB12").setValue("https://skystream.example/other")
        shadowOf(Looper.getMainLooper()).idle()
        // The earlier ACTION_SEND was already taken by nextStartedActivity, so null here means no
        // second share was started.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun clearAllEmptiesTheListAndItsFile() {
        save(Showss(show_code = "AB12"), Showss(show_code = "CD56"))
        val home = startApp()
        home.findViewById<View>(R.id.clearAll).performClick()
        // Clearing happens only after the confirm dialog's btnok is clicked.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnok).performClick()
        assertEquals(0, Constants.convertFromBytesFileTbl(home, "MyShow_audioApp").size)
        assertEquals(0, HomeFragment.showsRecyclerview.adapter!!.itemCount)
        // With no saved shows, the list's layout is hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.recycleviewLayout).visibility)
    }

    /**
     * Writes the table file the app reads at start-up, so it has to run before startApp.
     */
    private fun save(vararg shows: Showss) = Constants.convertToBytesFileTbl(app, arrayListOf(*shows), "MyShow_audioApp")

    /**
     * The choice dialog is recognised by its listen_only view; isShowing skips dialogs that are
     * still in the shown list but already dismissed.
     */
    private fun choiceShown() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.listen_only) != null }

    private fun destination(home: MainActivity) = AppHarness.destination(home)

    private fun row(home: MainActivity): View {
        // The list fills asynchronously, so the first row is waited for before it is used.
        waitFor { HomeFragment.showsRecyclerview.findViewHolderForAdapterPosition(0) != null }
        return HomeFragment.showsRecyclerview.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** The camera sees [text]: the scanner's decode callback gets it, as zxing hands a decoded frame. */
    private fun scan(home: MainActivity, text: String) {
        home.findViewById<View>(R.id.Qr_scanner).performClick()
        // The scanner is ready only once the openQR panel is visible.
        waitFor { home.findViewById<View>(R.id.openQR).visibility == View.VISIBLE }
        val barcodeView = home.findViewById<CompoundBarcodeView>(R.id.scanner).barcodeView
        // Reflection reaches the callback the scanner registered on BarcodeView, so a decoded QR
        // result can be handed to it directly.
        val callback = com.journeyapps.barcodescanner.BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        (callback.get(barcodeView) as BarcodeCallback).barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }
}
