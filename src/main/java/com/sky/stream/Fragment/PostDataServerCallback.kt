package com.sky.stream.Fragment

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fire-and-forget Retrofit callback that only logs failure messages.
 */
class PostDataServerCallback : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        response.isSuccessful
    }
    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.d("DataApi",t.message.toString())
    }
}
