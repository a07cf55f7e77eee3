/*
 * Estimates the offset between the device clock and a server clock over a WebSocket. On open it
 * requests timestamps and starts a five-second watchdog. Each incoming JSON message is compared
 * with the previous one. A pair counts as accepted only when both the server interval and the
 * local interval fall in 190..205 ms. When the third pair is accepted, the offset is written to
 * Application.timeDifference and its direction to isTimeGreaterServer. On close or failure,
 * webSocketNotWork falls back to Application().intilizTrueTime() when no pair was accepted, or
 * else to the last accepted pair. Results are shared only through Application's companion fields.
 */
package com.sky.stream.SkyStreamWebSocket.OkHttp3

import android.os.Handler
import android.os.SystemClock
import android.util.Log

import com.sky.stream.Application
import com.sky.stream.Application.Companion.timeDifference
import com.sky.stream.Application.Companion.isTimeGreaterServer as timeGreaterServer
import com.sky.stream.Application.Companion.unableTime

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import org.json.JSONObject

class WebSocketListenerImpl : WebSocketListener() {

    companion object {
        /**
         * Kept in the companion, so every listener instance reads and overwrites the same local
         * send/receive reference time.
         */
        var beforeTime:Long=0
    }

    var afterTime:Long=0
    var previousTimestamp:Long=0
    /**
     * Uses the no-argument constructor, so it is bound to the looper of the thread that creates
     * the listener.
     */
    var handlerCounter:Handler = Handler()
    var counterTime:Long=0
    var count=0
    var calculateafterTime:Long=0
    var firstTimeIgnore =false
    var acceptedTimeStamp:Long=0

    // Closes the socket once 5 seconds have passed since it was opened
    val  counterHandler:Runnable = object : Runnable {
        override fun run() {

            // counterTime is stamped in onOpen; this check runs once a second until the limit
            // passes.
            if(System.currentTimeMillis()-counterTime>=5000 ) {

                Application.websocket.close(1000,null)
            } else {
                handlerCounter.postDelayed(this,1000)
            }
        }
    }
    override fun onOpen(webSocket: WebSocket, response: Response) {
        webSocket.send("timestamp")
        // Marks the offset as unavailable until findDifferent clears the flag.
        unableTime =true
        beforeTime = System.currentTimeMillis()

        counterTime = System.currentTimeMillis()
        handlerCounter.post(counterHandler)

        Log.i("WebSocketListener", "Server's connected")
    }



    override fun onMessage(webSocket: WebSocket, text: String) {
        // Each text frame must be a JSON object with a long "timestamp"; anything else throws from
        // JSONObject.
        val timeStamp=JSONObject(text).getLong("timestamp")
        afterTime = System.currentTimeMillis()
        val apptime=SystemClock.elapsedRealtimeNanos()/1000000

        // The first message has no earlier timestamp to compare against, so it only seeds
        // previousTimestamp and beforeTime.
        if(firstTimeIgnore) {
            findserverTimeAndCurrentTime(timeStamp, webSocket, apptime)
        }
        firstTimeIgnore  = true
        previousTimestamp = timeStamp
        beforeTime  = afterTime
    }


    private fun findserverTimeAndCurrentTime(currenttimestamp:Long, webSocket: WebSocket, currentClockNanos: Long) {

         Log.i("WebSocketListener", "TimeStamp diff: ${calculate(previousTimestamp, currenttimestamp)} app time diff: ${calculate(beforeTime, afterTime)} and counter: $count")
        // Example: server 1000→1198 gives 198 and local 5000→5201 gives 201, so both are in range
        // and the pair is accepted. A local gap of 210 would be skipped without changing count.
        if ( (calculate(previousTimestamp, currenttimestamp)>=190) && (calculate(previousTimestamp, currenttimestamp)<=205) &&
            ((calculate(beforeTime, afterTime) >= 190) && (calculate(beforeTime, afterTime) <= 205)) ) {
            // Counts 0, 1 and 2 accept samples; the sample accepted at count 2 fixes the offset.
            if(count <3) {
                calculateafterTime = System.currentTimeMillis()
                acceptedTimeStamp=currenttimestamp
                Log.i("WebSocketListener", "Previous Server time: $previousTimestamp and current Server time: $currenttimestamp  delay: ${(currenttimestamp - previousTimestamp)} ms\nPrevious system time: $beforeTime and current system time: $afterTime delay: ${(afterTime - beforeTime)}")

               if(count ==2) {

                   Log.i("WebSocketListener", "Avg Server time: ${(acceptedTimeStamp / 3)}")
                   Log.i("WebSocketListener", "Avg Server time: ${(acceptedTimeStamp / 3)}")
                   // Example: calculateafterTime 10000 and server 9400 give 600 with
                   // timeGreaterServer true.
                   timeDifference = findDifferent(calculateafterTime, currenttimestamp)
                   Log.i("WebSocketListener", "diff: $timeDifference")

               }
            } else {
                // A further in-range pair after three accepted ones ends the session.
                webSocket.close(1000,null)
            }
            count++


        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        Log.i("WebSocketListener", "On message: " + bytes.hex())
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {

        webSocket.close(1000,null)
        // Stops the watchdog so it cannot close an already closing socket.
        handlerCounter.removeCallbacks(counterHandler)
        webSocketNotWork()
        Log.e("WebSocketListener", "WebSocket connection closing: $reason")

    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.e("WebSocketListener", "WebSocket failure: ${t.message}")
        handlerCounter.removeCallbacks(counterHandler)
        webSocketNotWork()
    }

   fun webSocketNotWork() {

       // Zero accepted pairs means no usable sample, so the offset is fetched from another source
       // on the IO dispatcher.
       if(count ==0) {
           unableTime = true
           CoroutineScope(Dispatchers.IO).launch {
               timeDifference = Application().intilizTrueTime()
           }
       } else if(count <=2) {
           // One or two accepted pairs reuse the latest one; at three or more, the offset was
           // already set in findserverTimeAndCurrentTime.
           timeDifference = findDifferent(calculateafterTime,acceptedTimeStamp)
       }
    }

    private fun reconnectWebSocket() {
        val client = OkHttpClient.Builder()
            .pingInterval(10, TimeUnit.MINUTES)
            .build()

        val request = Request.Builder()
            .url("wss://beta.api.streamhost.example/ws")
            .build()

        val listener = this@WebSocketListenerImpl
        Application.listener = listener
        Application.websocket = client.newWebSocket(request, listener)
    }

    /**
     * Returns the absolute gap and records which clock is ahead in isTimeGreaterServer; it also
     * clears unableTime.
     */
    fun findDifferent(localTime:Long, serverTime:Long) : Long {
        unableTime =false
        timeGreaterServer =false
        val difference = localTime-serverTime
         Log.d("WebSocketListener", "before time:$localTime and ServerTime: $serverTime $difference")
        return if(localTime >serverTime) {

            timeGreaterServer =true
            difference

        } else {
            timeGreaterServer =false
            serverTime - localTime
        }

    }
   /**
    * Negative when timestamps arrive out of order, which then fails the 190..205 range check.
    */
   fun calculate(prev:Long, current:Long) :Long{
        return current- prev
    }
}
