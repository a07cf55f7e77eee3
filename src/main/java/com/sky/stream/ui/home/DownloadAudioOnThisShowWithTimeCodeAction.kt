/*
 * Removes double quotes from a timecode audio URL and percent-encodes it through URI. It opens and
 * closes one probe connection, then passes the encoded URL to downloadAudioFileWithTimeCode. There
 * is no try block, so exceptions propagate to the caller.
 */
package com.sky.stream.ui.home

import androidx.fragment.app.FragmentActivity
import com.ralroren.kotlin_practice_project.DataModel.Showss
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

suspend fun HomeViewModel.downloadAudioOnThisShowWithTimeCodeAction(
    fileUrl: String,
    audioPath: String,
    showsData: Showss,
    mainActivity: FragmentActivity
) {
    val url = URL(fileUrl.replace("\"", ""))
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
    connection.connect()
    connection.disconnect()
    downloadAudioFileWithTimeCode(uri.toURL(), audioPath, showsData, mainActivity)
    println("finished saving audio.mp3 to internal storage")
}
