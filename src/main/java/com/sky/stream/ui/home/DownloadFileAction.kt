/*
 * Downloads a URL with OkHttp into the given file and posts percent progress to audioProgress. The
 * "SMPT avaliable" preference is set to true once the file is complete. Only an IOException is
 * reported, as false on showDataResponse.
 */
package com.sky.stream.ui.home

import android.content.SharedPreferences
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

suspend fun HomeViewModel.downloadFileAction(
    url: String,
    outputFile: File,
    editor: SharedPreferences.Editor
) {
    try {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()

        val response = client.newCall(request).execute()
        // A non-success status closes the response and returns without posting anything.
        if (!response.isSuccessful) return response.close()

        val body = response.body ?: return
        val contentLength = body.contentLength()
        val inputStream = body.byteStream()
        val outputStream = FileOutputStream(outputFile)
        val buffer = ByteArray(1024 * 1024)

        // The use blocks close both streams even when a read or write throws.
        inputStream.use { input ->
            outputStream.use { output ->
                var bytesCopied: Long = 0
                var bytes = input.read(buffer)
                while (bytes != -1) {
                    output.write(buffer, 0, bytes)
                    bytesCopied += bytes

                    // Uses Long arithmetic before dividing, so 3145728 of 4194304 bytes gives 75.
                    // At exactly 100 the flag is saved.
                    val progress = if (contentLength > 0) ((bytesCopied * 100) / contentLength).toInt() else 0
                    if(progress==100) {
                        editor.putBoolean("SMPT avaliable", true)
                        editor.apply()
                        editor.commit()
                    }
                    audioProgress.postValue(progress)
                    Log.d("ProgressTesting", "Progress: $progress")

                    bytes = input.read(buffer)
                }
                // Without a known length the file is complete once the stream ends.
                if (contentLength < 0) {
                    editor.putBoolean("SMPT avaliable", true).commit()
                    audioProgress.postValue(100)
                }
            }
        }
    } catch (e: IOException) {
        showDataResponse.postValue(false)
        Log.e("ProgressTesting", "error: " + e.message)
    }
}
