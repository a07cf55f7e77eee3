/*
 * A Retrofit callback that ignores the response's outcome and only logs failure messages under the
 * "DataApi" tag.
 */
package com.sky.stream.ui.home

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostDataServerCallback: Callback<Any>{
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        response.isSuccessful
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("DataApi", t.message.toString())
    }
}
