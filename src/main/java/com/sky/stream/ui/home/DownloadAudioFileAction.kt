/*
 * Streams one show's audio over HTTP into a local .aac or .mp3 file, posting percent progress to
 * audioProgress as it goes. A missing network or any exception posts false to showDataResponse.
 */
package com.sky.stream.ui.home

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.ralroren.kotlin_practice_project.DataModel.Showss
import com.sky.stream.Application
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

suspend fun HomeViewModel.downloadAudioFileAction(
    mainActivity: FragmentActivity,
    url: URL,
    showsData: Showss,
    outputFileName: String,
    audio_file_id: String
) {
    try {
        // With no network nothing is opened and the failure is reported through showDataResponse
        // instead.
        if (Application().isNetworkConnected(mainActivity)) {
            val c = url.openConnection() as HttpURLConnection
            c.connect()

            val responseCode = c.responseCode
            // Integer division accepts the whole 2xx range, so 200 or 206 gives 2; any other
            // status skips the download without posting anything.
            if (responseCode/100 == 2) {
                // The content type is only logged and does not decide the file extension.
                val contentType = c.contentType
                if(contentType=="audio/mpeg" || contentType=="audio/mp3") {
                    Log.d("Audioformat", "Audio is mp3")
                }
                else if(contentType=="audio/aac") {
                    Log.d("Audioformat", "Audio is aac")
                }
                else{
                    Log.d("Audioformat", "Audio is $contentType")
                }
                val fileLength = c.contentLength
                val input: InputStream = c.inputStream

                // The extension comes from whether the show has an AAC URL, so an "audio/mpeg"
                // response still goes to a .aac file when aac_file_url is set.
                val output: FileOutputStream =
                    if (showsData.audio_file_info.aac_file_url != null) {
                        FileOutputStream("${outputFileName}aid_${audio_file_id}_.aac")
                    } else {
                        FileOutputStream("${outputFileName}aid_${audio_file_id}_.mp3")
                    }

                // Reads in 1 MiB chunks.
                val data = ByteArray(1024 * 1024)
                var total: Long = 0
                var count : Int = input.read(data)
                // The waiting dialog is closed only after the first chunk has arrived.
                songdownloadprogress?.dismiss()
                while (count >= 0) {
                    total += count.toLong()
                    // For example, 524288 of 1048576 bytes gives 50. When the server sends no
                    // length, contentLength is -1 and progress stays 0 until the 100 posted after
                    // the loop.
                    progress = if (fileLength > 0) (total.toFloat() / fileLength.toFloat() * 100).toInt() else 0
                    output.write(data, 0, count)
                    count = input.read(data)
                    audioProgress.postValue(progress)
                }
                // Without a known length the file is complete once the stream ends.
                if (fileLength < 0) audioProgress.postValue(100)
                output.close()
                input.close()
                c.disconnect()
            }
        } else {
          showDataResponse.postValue(false)
        }
    } catch (e: Exception) {
        // Any exception, including a failure to open the output file, is reported as false.
        showDataResponse.postValue(false)
    }
}
