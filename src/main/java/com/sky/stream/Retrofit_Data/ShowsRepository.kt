/*
 * Loads one show by its code through the Retrofit API and publishes the result to observers
 * through a LiveData. A response with a body posts that body, and a response without one posts
 * null. Timeouts, connection errors and other I/O failures leave the show data untouched and set
 * HomeFragment.try_again to true instead. Any other exception posts null, while coroutine
 * cancellation is rethrown so the calling scope still stops.
 */
package com.sky.stream.Retrofit_Data

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralroren.kotlin_practice_project.DataModel.Showss
import com.ralroren.kotlin_practice_project.Retrofit_Data.ShowAPi
import com.sky.stream.ui.home.HomeFragment

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellationException

class ShowsRepository(private val retrofitService: ShowAPi) {

    /**
     * Backing holder written with postValue, so getshows can update it from a background
     * coroutine; observers may receive null and must handle it.
     */
    val showsLiveData = MutableLiveData<Showss>()
    val showsDataRepository:LiveData<Showss>
        get() = showsLiveData

    suspend fun getshows(showcode:String) {
        try {

            Log.d("RetrofitService" , "start")
           // The result is read through body() and errorBody(), so the call yields an HTTP
           // response rather than a bare model.
           val result=retrofitService.getShow(showcode)
                Log.d("RetrofitService" , "line 26 result: $result")

                if (result.body() != null) {
                    Log.d("RetrofitService" ," line result: $result")


                    showsLiveData.postValue(result.body()!!)
                } else {
                    Log.d("RetrofitService" ,"line 32 result: ${result.errorBody()}")
                    showsLiveData.postValue(null)
                }

        } catch (e: SocketTimeoutException) {

            // Network-level failures only raise the retry flag; the last posted show value stays
            // as it was.
            HomeFragment.try_again.postValue(true)
        } catch (e: ConnectException) {

            Log.e("RetrofitService", "ConnectException: ${e.message}")
            HomeFragment.try_again.postValue(true)
        } catch (e: UnknownHostException) {

            Log.e("RetrofitService", "UnknownHostException: ${e.message}")
            HomeFragment.try_again.postValue(true)
        } catch (e: TimeoutException) {

            HomeFragment.try_again.postValue(true)
        } catch (e: IOException) {

            Log.e("Response", "IOException: ${e.message}")
            HomeFragment.try_again.postValue(true)
        } catch (e: CancellationException) {
            // Rethrown before the generic Exception branch would catch it, so cancelling the
            // caller's coroutine still propagates.
            throw e
        } catch (e: Exception) {

            // Any other failure is surfaced to observers as null, the same as an empty response
            // body.
            showsLiveData.postValue(null)
            Log.e("RetrofitService", "line 48 Exception: $e")
        }
    }
}
