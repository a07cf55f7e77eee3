/*
 * Declares the Retrofit endpoints for shows: one suspend GET returning a parsed show, a POST
 * carrying all its data as query parameters, and three POSTs that send a ready-made JSON string
 * body to a path keyed by show code.
 */
package com.ralroren.kotlin_practice_project.Retrofit_Data

import com.ralroren.kotlin_practice_project.DataModel.Showss
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShowAPi {
    /**
     * The leading slash makes this path resolve from the host root, dropping any path segment of
     * the base URL, unlike the other endpoints here.
     */
    @GET("/shows/{id}")
    @Headers("Content-Type: application/json")
    suspend fun getShow(@Path("id") pinCode: String): Response<Showss>

    @POST("hotshotapis/cobraregistration/update-show.php")

    fun postData(
        @Query("userid") param1Value: String,
        @Query("showid") param2Value: String,
        @Query("jsonData") param3Value: String,
        ): Call<Any>

    @POST("shows/listen/{show_code}")
    @Headers("Content-Type: application/json")
    fun postListenerData(@Body json: String, @Path("show_code") pinCode: String, ): Call<ResponseBody>


    @POST("shows/download/{show_code}")
    @Headers("Content-Type: application/json")
    fun postDownloadData(@Body json: String, @Path("show_code") pinCode: String, ): Call<ResponseBody>

    @POST("shows/feedback/{show_code}")
    @Headers("Content-Type: application/json")
    fun postFeedBackData(@Body json: String, @Path("show_code") pinCode: String, ): Call<ResponseBody>

}
