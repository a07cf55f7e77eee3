/*
 * Tests call HomeViewModel directly, built over a ShowsRepository on the Retrofit service. They
 * check the lookup of a code in the static HomeFragment.ShowsLists, the test for a timecode URL,
 * and a file download that records its completion in shared preferences.
 */
package com.sky.stream

import android.content.Context
import com.ralroren.kotlin_practice_project.DataModel.Showss
import com.ralroren.kotlin_practice_project.Retrofit_Data.RetrofitShowsObject
import com.sky.stream.DataModel.AudioFileInfo
import com.sky.stream.Retrofit_Data.ShowsRepository
import com.sky.stream.ui.home.HomeFragment
import com.sky.stream.AppHarness.waitFor
import com.sky.stream.ui.home.HomeViewModel
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest : AppTestBase() {
    private val viewModel = HomeViewModel(ShowsRepository(RetrofitShowsObject.getApiService()))

    @Test
    fun findsASavedShowByCodeInAnyCase() {
        // CheckShowExist reads this static list, so it has to be set first.
        HomeFragment.ShowsLists = arrayListOf(Showss(show_code = "AB12"), Showss(show_code = "CD34"))
        // The match ignores case: "cd34" finds "CD34" at index 1, and a code that is not in the
        // list gives -1.
        assertEquals(1, viewModel.CheckShowExist("cd34"))
        assertEquals(-1, viewModel.CheckShowExist("EF56"))
    }

    @Test
    fun aTimecodeTrackNeedsOneOfItsUrls() {
        assertTrue(viewModel.timecodeFileUrl(Showss(audio_file_info = AudioFileInfo(timecodeFileUrl = "https://x/t.mp3"))))
        assertTrue(viewModel.timecodeFileUrl(Showss(audio_file_info = AudioFileInfo(timecode_aac_file_url = "https://x/t.aac"))))
        // With both timecode URLs absent, the show has no timecode track.
        assertFalse(viewModel.timecodeFileUrl(Showss(audio_file_info = AudioFileInfo(timecode_aac_file_url = null))))
    }

    @Test
    fun aSmpteFileSentWithoutItsLengthIsStillMarkedAvailable() {
        // A chunked body carries no Content-Length: 5000 bytes arrive in 1024-byte chunks, so the
        // download cannot rely on a known length.
        val server = MockWebServer().apply { enqueue(MockResponse().setChunkedBody("x".repeat(5000), 1024)) }
        val app = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("SMPT Only", Context.MODE_PRIVATE)
        viewModel.downloadFile(server.url("/smpte.aac").toString(), File(app.filesDir, "smpte.aac"), preferences)
        // Completion is seen only through the "SMPT avaliable" flag in the "SMPT Only"
        // preferences.
        waitFor { preferences.getBoolean("SMPT avaliable", false) }
        assertEquals(5000L, File(app.filesDir, "smpte.aac").length())
        server.shutdown()
    }
}
