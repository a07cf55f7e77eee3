/*
 * Checks the Application's start-up work and a few helpers it and the show model rely on:
 * re-running onCreate, saving the show list to a file and reading it back, reading the
 * start-from-beginning flag, and measuring the clock difference. Each test calls the Application
 * and its static fields directly rather than through screens, so where a call sets a static flag,
 * the assertion that reads it must come after that call.
 */
package com.sky.stream

import com.google.firebase.FirebaseApp
import com.ralroren.kotlin_practice_project.DataModel.Showss
import com.sky.stream.SkyStreamWebSocket.OkHttp3.WebSocketListenerImpl
import java.io.File
import java.util.concurrent.TimeUnit
import org.acra.ACRA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationTest : AppTestBase() {
    private val app = RuntimeEnvironment.getApplication() as Application

    @Test
    fun startsWithCrashReportsFirebaseAndSevenDayAudioCleanup() {
        val audio = File(app.filesDir, "hs_files").apply { mkdirs() }
        // Eight days old, past the seven days in the test name, so onCreate's cleanup should
        // delete it, while the file just written must survive.
        val old = File(audio, "aid_1_.aac").apply { writeText("old"); setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)) }
        val recent = File(audio, "aid_2_.aac").apply { writeText("new") }

        // What the runner's own start opened, including the time-sync socket, is closed before
        // onCreate is run again by hand.
        AppHarness.closeAll()
        app.onCreate()

        assertFalse(old.exists())
        assertTrue(recent.exists())
        // No value is compared here; the test fails only if this call throws.
        ACRA.getErrorReporter()
        assertEquals("sky-stream-local", FirebaseApp.getInstance().options.projectId)
        assertEquals("SkyStream", Application.mainNode)
    }

    @Test
    fun savedShowListSurvivesTheRoundTrip() {
        val shows = arrayListOf(Showss(show_code = "AB12", custom_name = "Harbour"), Showss(show_code = "CD34"))
        // The list is written and read under the same name; the equality check relies on Showss
        // comparing by value.
        Constants.convertToBytesFileTbl(app, shows, "MyShow_audioApp")
        assertEquals(shows, Constants.convertFromBytesFileTbl(app, "MyShow_audioApp"))
        // An unknown name reads back as an empty list, and so does a file holding plain text.
        assertEquals(0, Constants.convertFromBytesFileTbl(app, "missing").size)
        // This overwrites the very file written above, which sits at this path inside filesDir.
        File(app.filesDir, "mnt/sdcard/Hotshot/MyShow_audioApp").writeText("not a list")
        assertEquals(0, Constants.convertFromBytesFileTbl(app, "MyShow_audioApp").size)
    }

    @Test
    fun startFromBeginningAcceptsBooleansAndNumbers() {
        // Only a Boolean true or a numeric 1 counts; the string "1" and the number 0 do not.
        assertTrue(Showss(start_from_beginning = true).isStartFromBeginning)
        assertTrue(Showss(start_from_beginning = 1.0).isStartFromBeginning)
        assertFalse(Showss(start_from_beginning = 0).isStartFromBeginning)
        assertFalse(Showss(start_from_beginning = "1").isStartFromBeginning)
    }

    @Test
    fun clockDifferenceIsAMagnitudeWithItsDirection() {
        // findDifferent returns the size of the gap and records its direction in
        // isTimeGreaterServer: 10_500 against 10_000 gives 500 with the flag true, and 10_000
        // against 10_300 gives 300 with it false.
        val listener = WebSocketListenerImpl()
        assertEquals(500, listener.findDifferent(10_500, 10_000))
        assertTrue(Application.isTimeGreaterServer)
        assertEquals(300, listener.findDifferent(10_000, 10_300))
        assertFalse(Application.isTimeGreaterServer)
        assertFalse(Application.unableTime)
        // parseServerTime reads seconds under unixtime and returns milliseconds, so 1_700_000_000
        // becomes 1_700_000_000_000.
        assertEquals(1_700_000_000_000, app.parseServerTime("{\"unixtime\": 1700000000}"))
    }
}
