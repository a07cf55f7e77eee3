/*
 * Cleans a show's audio URL, checks that it can be reached, then hands it to downloadAudioFile for
 * the actual transfer. Any exception on the way posts false to showDataResponse.
 */
package com.sky.stream.ui.home

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.ralroren.kotlin_practice_project.DataModel.Showss
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

suspend fun HomeViewModel.downloadAudioOnThisShowAction(
    fileUrl: String,
    audioPath: String,
    showsData: Showss,
    mainActivity: FragmentActivity
) {
    try {
        val url = URL(fileUrl.replace("\"", ""))
        // The multi-argument URI constructor percent-encodes illegal characters, turning the space
        // in "a b.mp3" into "%20".
        val uri = URI(
            url.protocol,
            url.userInfo,
            url.host,
            url.port,
            url.path,
            url.query,
            url.ref
        )
        val connection = uri.toURL().openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.doOutput = true
        // This connection is opened and closed at once; an unreachable host throws here, before
        // the download begins.
        connection.connect()
        connection.disconnect()
        Log.d("ErrorFind", "DownloadAudioOnThisShow")
        downloadAudioFile(uri.toURL(), audioPath, showsData, mainActivity)
        println("finished saving audio.mp3 to internal storage")
    } catch (e: java.lang.Exception) {
        showDataResponse.postValue(false)
    }
}
