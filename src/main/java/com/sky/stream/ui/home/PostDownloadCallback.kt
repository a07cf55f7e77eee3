/*
 * Logs the outcome of a download-report request under the "PostData" tag and changes no state.
 */
package com.sky.stream.ui.home

import android.util.Log
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostDownloadCallback : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            Log.d("PostData", "Download Successfull : " + response.message())
        } else {
            // For unsuccessful responses Retrofit leaves body() null, so the error text comes from
            // errorBody, which can be read only once.
            Log.d(
                "PostData",
                "Download unSuccessfull : " + response.errorBody()?.string() + " , " + response.body()
            )
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Log.d("PostData", "Download error : " + t.message)
    }
}
