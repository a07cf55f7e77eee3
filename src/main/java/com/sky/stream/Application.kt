/*
 * Android Application subclass that prepares process-wide state when the app starts: it copies
 * string resources into companion fields, starts crash reporting, Firebase and a notification
 * channel, clears Glide caches and opens a WebSocket. The companion object holds mutable globals
 * that any screen reads or writes, including progress LiveData, logging flags and a clock offset
 * between the device and a time source. The offset comes from one of two paths: intilizTrueTime,
 * which runs an NTP query and then serverTime, or syncServerTime, which fetches JSON over HTTP and
 * passes it to parseServerTime. Both paths set isTimeGreaterServer. Only syncServerTime writes
 * timeDifference, which calculateServerTime and CalculateServertime then apply to timestamps;
 * before any sync the offset is 0 and timestamps pass through unchanged.
 */
package com.sky.stream

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.system.ErrnoException
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.instacart.library.truetime.TrueTimeRx
import com.sky.stream.SkyStreamWebSocket.OkHttp3.WebSocketListenerImpl

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

import org.acra.ACRA
import org.acra.annotation.ReportsCrashes
import org.json.JSONException
import org.json.JSONObject

/**
 * ACRA reads this annotation when ACRA.init runs in onCreate; the crash dialog title comes from a
 * string resource.
 */
@ReportsCrashes(
    formKey = "",
    mailTo = "help@mail.example",
    resDialogTitle  = R.string.crash_text
)
class Application : android.app.Application() {
    /**
     * The same text is used as the channel id and as the visible channel name at channel creation,
     * so notifications posted elsewhere must use this exact id.
     */
    val channelId = "Progress Notification"
    override fun onCreate() {
        super.onCreate()
        // Runs first so the companion string fields are filled before any later step or screen
        // reads them; until then they are empty strings.
        dataInitilize()
        ACRA.init(this)
        // Delete audio file
        Constants.deleteExpiredAudioFilesaftersevendays(this)

        // Reads the saved alignment flag, defaulting to false when the key was never written;
        // TurnOnAllowAudioAlgin later changes only this in-memory copy.
        audio_algin_allow = getSharedPreferences("setting_screen", MODE_PRIVATE).getBoolean("allow Audio Alignment", false)
        GetServerTime()
        setupRxJavaErrorHandling()

        // initializeApp returns null when no Firebase configuration resources are found, so the
        // project logging is skipped in that case.
        val firebaseApp = FirebaseApp.initializeApp(applicationContext)
        if (firebaseApp != null) {
            val projectId = getFirebaseProjectId(firebaseApp)
            val appName = firebaseApp.name
            val s = "Connected to Firebase Project: " +
                    projectId + "\n" +
                    "App Name: " + appName

            Log.d("Firebase", "link $s")
        }

        createNotificationChannels()
        Constants.getSessionString().also { firebase_session = it }

        glideCacheRemove()
    }

    private fun dataInitilize() {
        mainNode = getString(R.string.main_node)
        projectName = getString(R.string.app_name)
        deeplinkLink = getString(R.string.deeplink_link)
        deeplinkDomain = getString(R.string.deeplink_domain)
        appPackage = getString(R.string.app_package)
        playStoreLink = getString(R.string.play_store_link)
        iosPackage = getString(R.string.ios_package)
        iosStoreId = getString(R.string.ios_store_id)
    }

    /**
     * Glide requires clearMemory on the main thread and clearDiskCache off it, which is why only
     * the disk clear is launched on the IO dispatcher; that scope is not tied to any lifecycle, so
     * the job is never cancelled.
     */
    fun glideCacheRemove()
    {
        //  Clear Glide's memory cache
        Glide.get(applicationContext).clearMemory()

        // Clear Glide's disk cache on a background thread
        CoroutineScope(Dispatchers.IO).launch {
            Glide.get(applicationContext).clearDiskCache()
        }

    }

  /**
   * Process-wide mutable state shared by every screen; nothing here is synchronized, and some
   * fields are written from background threads.
   */
  companion object {
      var projectName: String = ""
      var mainNode: String =""
      var deeplinkLink: String = ""
      var deeplinkDomain: String =""
      var appPackage: String = ""
      var playStoreLink: String = ""
      var iosPackage: String =""
      var iosStoreId: String = ""
      var imageOneTimeLoad: Boolean = true
      var unableTime: Boolean = true

      var firebase_session:String = ""
      var dateToStr:String = ""


      /**
       * Starts at 0; setProgress uses postValue, so it may be called from any thread, and several
       * posts made before the main thread runs collapse into the last value.
       */
      var progress = MutableLiveData(0)

      var showIDListenerScreen: String = ""
      var presentFragment:String = ""


      fun setProgress(getProgress: Int) {
          progress.postValue(getProgress)
      }

      /**
       * Reading this before GetServerTime has run throws UninitializedPropertyAccessException.
       */
      lateinit var websocket: WebSocket

      var listener: WebSocketListenerImpl?  = null

      // Global variable to hold the server time
      var timeFromserver:Long = 0

      // Global variable to hold the time difference
      var timeDifference: Long = 0

      // True when the device clock is ahead of the server time
      var isTimeGreaterServer: Boolean = false
      var audio_algin_allow: Boolean = false

      var updatedversion: Float = 0f

      /**
       * Both logging flags are only held in memory and reset to false on each process start.
       */
      var hotshot_logs:Boolean = false
      var console_logs:Boolean = false

      var serverTime: String? = null
      var systemTime: String? = null

      /**
       * Same arithmetic as calculateServerTime without logging: with isTimeGreaterServer true and
       * timeDifference 250, an input of 10_000 gives 9_750; with it false, 10_250.
       */
      fun CalculateServertime(showStarttimee:Long): Long
      {
          return if(Application.isTimeGreaterServer) {
              showStarttimee - Application.timeDifference
          }else {
              showStarttimee + Application.timeDifference
          }
      }

      var email: String = ""

      // Regex for hexadecimal colors (3 or 6 digits, with #)
      val validHexColorPattern = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$".toRegex()

      /**
       * Returns the versionName, or null when the package lookup fails or the package has no
       * versionName.
       */
      fun getAppVersion(ctx: Context): String? {
          val pInfo: PackageInfo
          var version: String? = null
          try {
              pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0)

              version = pInfo.versionName
          } catch (e: PackageManager.NameNotFoundException) {
              e.printStackTrace()
          }
          return version
      }

      /**
       * Keeps only the UTC time of day with a colon before the milliseconds, so 3_723_004 becomes
       * "01:02:03:004" and values wrap every 24 hours.
       */
      fun convertTimestampToHHMMSSMMM(timestamp: Long): String {
          val dateFormat = SimpleDateFormat("HH:mm:ss:SSS")
          dateFormat.timeZone = TimeZone.getTimeZone("UTC")
          return dateFormat.format(Date(timestamp))
      }
  }



    /**
     * Despite its name this only opens a WebSocket, whose URL can be overridden by the sky.ws
     * system property; it returns at once while OkHttp connects on its own threads and reports to
     * the listener. Each call builds a new client and replaces websocket and listener.
     */
    fun GetServerTime() {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(System.getProperty("sky.ws", "wss://beta.api.stream-host.example/ws"))
            .build()

         listener = WebSocketListenerImpl()


        websocket = client.newWebSocket(request, listener!!)
    }

    /**
     * Only Wi-Fi or cellular transports count, so Ethernet or no active network gives false; the
     * "== true" checks also turn missing capabilities into false.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }

    private fun createNotificationChannels() {
        // Create the progress update channel (high importance)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; recreating an existing id later does not change its
            // importance.
            val progressChannel = NotificationChannel(channelId, "Progress Notification", NotificationManager.IMPORTANCE_HIGH ).apply {
                description = "Progress Notification Channel"
            }

            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(progressChannel)
        }

    }

    /**
     * Blocks the calling thread until TrueTime reports success or failure, since both callbacks
     * count the latch down, so it must not be called on the main thread. The server can be
     * overridden by the sky.ntp system property. It returns the offset magnitude from serverTime,
     * or 0 on an exception, and does not store that value in timeDifference.
     */
    fun intilizTrueTime(): Long
        {
            try {
                val initialized = CountDownLatch(1)
                TrueTimeRx.build()
                    .withConnectionTimeout(10_428)
                    .withRetryCount(4)
                    .withRootDelayMax(1000f)
                    .withLoggingEnabled(true)
                    .initializeRx(System.getProperty("sky.ntp", "time.apple.com"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribeWith(object : DisposableSingleObserver<Date>() {
                        override fun onSuccess(date: Date) {
                            Log.d("SntpClient", "Success initialized TrueTime :$date")
                            initialized.countDown()
                        }

                        override fun onError(e: Throwable) {
                            Log.e(
                                "SntpClient",
                                "something went wrong when trying to initializeRx TrueTime " + e.message
                            )
                            initialized.countDown()
                        }
                    })

                // The offset is read once the initialization has answered.
                initialized.await()
                // After a failed initialization TrueTimeRx is not initialized, so serverTime
                // returns 0 and clears isTimeGreaterServer.
                return serverTime()
            } catch (e: UndeliverableException) {
                Log.e("NTP", "Error fetching time: " + e.message)
            } catch (e:IOException)
            {
                // Only this branch checks for an unreachable network before logging.
                handleNetworkError(e)
                Log.e("NTP", "Error fetching time: " + e.message)
            }catch (e:ErrnoException)
            {
                Log.e("NTP", "Error fetching time: " + e.message)
            } catch (e: Exception) {
                Log.e("NTP", "Error fetching time: " + e.message)
            }
            return 0
     }

    @OptIn(DelicateCoroutinesApi::class)
    fun syncServerTime()  {
        // Fire-and-forget: GlobalScope is never cancelled, and the offset fields are written from
        // an IO thread while other threads read them.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val apiUrl = "http://worldtimeapi.org/api/ip"

                // Fetch the current server time
                val response = URL(apiUrl).openConnection().getInputStream().bufferedReader().use { it
                    .readText() }
                // A null result, from bad JSON or a missing key, leaves the previous offset
                // untouched.
                val serverTime = parseServerTime(response)

                serverTime?.let {
                    val deviceTime = System.currentTimeMillis()

                    // For example, device 10_500 and server 10_000 set isTimeGreaterServer true
                    // and timeDifference 500. The server value has whole-second resolution, so the
                    // offset carries up to 999 ms of truncation. Equal times match neither branch
                    // and keep the old values.
                    if(deviceTime> it)
                    {
                        isTimeGreaterServer = true
                        val differenceServerTime = deviceTime - serverTime                        // Calculate timeDifference if the device time is more than the server time
                        timeDifference = differenceServerTime
                    }
                    if(deviceTime < serverTime) {
                        isTimeGreaterServer = false
                        val differenceServerTime = serverTime - deviceTime
                        timeDifference = differenceServerTime
                    }
                    Log.d("dtime","time server $timeDifference")

                    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val deviceFormattedTime = formatter.format(Date(deviceTime))
                    // Converting the device time should land near the server time; the result is
                    // only printed.
                    val adjustedServerFormattedTime = formatter.format(Date(calculateServerTime(deviceTime)))
                    println("Device Time: $deviceFormattedTime, Adjusted Time: $adjustedServerFormattedTime")


                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns server time in milliseconds, so unixtime 1_000 becomes 1_000_000; any JSONException,
     * including invalid JSON text, yields null.
     */
    fun parseServerTime(response: String): Long? {
        return try {
            val json = JSONObject(response)
            // getLong throws JSONException for a missing key, so a missing field also yields null.
            // "unixtime" is in seconds; the device time it is compared with is in milliseconds.
            json.getLong("unixtime") * 1000
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }
    // Function to calculate the adjusted server time using the UTC timestamp and the time difference
    fun calculateServerTime(Streaming_startTime: Long): Long {
        // Check if the server time is ahead of the device time
        return if (isTimeGreaterServer) {
            // If the server time is ahead, adjust the given UTC timestamp
            // by subtracting the time difference from the provided UTC timestamp
            Log.d("Condition_time", "difference Time: $timeDifference recive time : $Streaming_startTime Calculator Server time: ${Streaming_startTime-timeDifference}")
            // isTimeGreaterServer true means the device clock is ahead, so subtracting maps a
            // device timestamp onto the server clock: 10_000 with difference 250 gives 9_750.
            Streaming_startTime - timeDifference
        } else {
            // If the server time is behind, adjust the given UTC timestamp
            // by adding the time difference to the provided UTC timestamp
            Log.d("Condition_time", "difference Time: $timeDifference recive time : $Streaming_startTime Calculator Server time: ${Streaming_startTime+timeDifference}")
            // Also taken before any sync, when timeDifference is 0 and the input comes back
            // unchanged.
            Streaming_startTime + timeDifference
        }
    }


    // Computes the offset between the device time and the TrueTime server time
    fun serverTime(): Long {
        // The device time is read just before TrueTimeRx.now, so both clocks are sampled at nearly
        // the same moment.
        val deviceTime= System.currentTimeMillis()
        // Cleared first so that an uninitialized TrueTime leaves the flag false; this method never
        // writes timeDifference, only returns the offset.
        isTimeGreaterServer = false
        if (TrueTimeRx.isInitialized()) {
            val serverDate: Date = TrueTimeRx.now()
            timeFromserver = serverDate.time
            // Equal times fall to the else branch with a difference of 0.
            if(deviceTime> serverDate.time)
            {
                isTimeGreaterServer = true
                val differenceServerTime = deviceTime - serverDate.time               // Calculate timeDifference if the device time is more than the server time
                systemTime = convertTimestampToHHMMSSMMM(deviceTime)
                serverTime = convertTimestampToHHMMSSMMM(timeFromserver)
                Log.d("DelayTime","ServerTime: $timeFromserver Current_Time:$deviceTime different:$differenceServerTime Condition True")
                Log.d("DelayTime","ServerTime: $serverTime  Current_Time:$systemTime  different:$differenceServerTime Condition True")
                return differenceServerTime
            }
            else {
                isTimeGreaterServer = false
                val differenceServerTime = serverDate.time - deviceTime
                systemTime = convertTimestampToHHMMSSMMM(deviceTime)
                serverTime = convertTimestampToHHMMSSMMM(timeFromserver)
                Log.d("DelayTime","ServerTime: $timeFromserver Current_Time:$deviceTime different:$differenceServerTime Condition false")
                Log.d("DelayTime","ServerTime: ${convertTimestampToHHMMSSMMM(timeFromserver)}  Current_Time:${
                    convertTimestampToHHMMSSMMM(deviceTime)}  different:$differenceServerTime Condition false")
                return differenceServerTime
            }
        }
        else {
            // The formatted serverTime and systemTime strings keep whatever values they held
            // before.
            timeFromserver = 0
        }
        return 0
    }

        /**
         * Only sets the in-memory flag, which is lost on process restart.
         */
        fun TurnOnHotshotlog(hs_log: Boolean) {
            if (hs_log) {
                hotshot_logs = true
            }else
            {
                hotshot_logs = false
            }
        }

    fun TurnOnconsolelog(console_log: Boolean) {
        if (console_log) {
            console_logs = true
        }else
        {
            console_logs = false
        }
    }

    /**
     * The "setting_screen" preference is not updated here, so the next launch reloads the stored
     * value.
     */
    fun TurnOnAllowAudioAlgin(allowAudioAlgin: Boolean) {
        if(allowAudioAlgin)
        {
            audio_algin_allow = true
        }
        else
        {
            audio_algin_allow = false
        }
    }
    /**
     * Detects an unreachable network by matching the errno name in the message text.
     */
    fun handleNetworkError(e: IOException) {
        if (e.message?.contains("ENETUNREACH") == true) {
            Log.e("TrueTime", "Network is unreachable. Please check your internet connection.")
        } else {
            // Log other IO exceptions
            Log.e("TrueTime", "IOException: ${e.message}")
        }
    }

/**
 * Replaces RxJava's default handler, which would pass undeliverable errors to the thread's
 * uncaught exception handler and crash the app. Here every error is logged and dropped; a later
 * call replaces this handler.
 */
fun setupRxJavaErrorHandling() {
        RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException) {
                Log.e("RxJava", "UndeliverableException: ${e.message}")
            } else {
                Log.e("RxJava", "Error: ${e.message}")
            }
        }
    }

    private fun getFirebaseProjectId(firebaseApp: FirebaseApp): String {
        // Get the Firebase options
        val options: FirebaseOptions = firebaseApp.options
        // projectId may be null in the options, which selects the fallback text below.
        val projectId = options.projectId

        // Return the project ID if it's not null
        return projectId ?: "No Project ID found"
    }
}
