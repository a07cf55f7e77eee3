package com.ralroren.kotlin_practice_project.Retrofit_Data

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitShowsObject {

    /**
     * Lenient Gson accepts malformed JSON, such as unquoted names or single-quoted strings. It is
     * shared by the two builders below.
     */
    private val gson = GsonBuilder()
        .setLenient()
        .create()


    val getRetrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("sky.api", "https://beta.api.eventfeed.example/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    val postRetrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("sky.admin", "https://admin.launchpanel.example/"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
    /**
     * This builder uses a default Gson converter, not the lenient one above. String bodies (the
     * listen, download and feedback reports, already JSON) go through the scalars converter as they
     * are.
     */
    val postRetrofitListener = Retrofit.Builder()
        .baseUrl(System.getProperty("sky.api", " https://beta.api.eventfeed.example/"))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @get:JvmName("apiService") val apiService: ShowAPi get() = getApiService()

    // Create an instance of the ShowAPi interface
    fun getApiService(): ShowAPi {
        return getRetrofit.create(ShowAPi::class.java)
    }

    fun postApiService(): ShowAPi {
        return postRetrofit.create(ShowAPi::class.java)
    }

    fun postListenerApiService(): ShowAPi {
        return postRetrofitListener.create(ShowAPi::class.java)
    }

    /**
     * The download and feedback services reuse the listener Retrofit, so they share its base URL
     * and converter.
     */
    fun postDownloadApiService(): ShowAPi {
        return postRetrofitListener.create(ShowAPi::class.java)
    }

    fun postFeedBackApiService(): ShowAPi {
        return postRetrofitListener.create(ShowAPi::class.java)
    }


}
