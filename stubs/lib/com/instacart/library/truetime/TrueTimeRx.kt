/*
 * Stand-in for TrueTimeRx (the RxJava flavour of TrueTime, served by no registry here): asks an
 * SNTP server ("host" or "host:port") through commons-net's NTP client and keeps the offset.
 */
package com.instacart.library.truetime

import android.util.Log
import io.reactivex.Single
import java.net.InetAddress
import java.time.Duration
import java.util.Date
import org.apache.commons.net.ntp.NTPUDPClient

class TrueTimeRx : TrueTime() {
    private var timeoutMs = 30_000
    private var retries = 0
    private var rootDelayMax = 100f
    private var logging = false

    fun withConnectionTimeout(timeout: Int) = apply { timeoutMs = timeout }
    fun withRetryCount(count: Int) = apply { retries = count }
    fun withRootDelayMax(max: Float) = apply { rootDelayMax = max }
    fun withLoggingEnabled(enabled: Boolean) = apply { logging = enabled }

    fun initializeRx(ntpHost: String): Single<Date> =
        Single.fromCallable { Date(System.currentTimeMillis() + requestOffset(ntpHost)) }.retry(retries.toLong())

    private fun requestOffset(ntpHost: String): Long {
        val client = NTPUDPClient()
        client.setDefaultTimeout(Duration.ofMillis(timeoutMs.toLong()))
        client.open()
        try {
            val info = client.getTime(InetAddress.getByName(ntpHost.substringBefore(':')), ntpHost.substringAfter(':', "123").toInt())
            info.computeDetails()
            // Only the root delay limit is applied here, unlike TrueTime, whose builder also takes
            // limits on root dispersion and server response delay.
            check(info.message.rootDelayInMillisDouble <= rootDelayMax) { "root delay above $rootDelayMax ms" }
            val measured = info.offset ?: throw IllegalStateException("no offset in the SNTP reply")
            if (logging) Log.d("TrueTime", "SNTP offset from $ntpHost: $measured ms")
            offset = measured
            return measured
        } finally {
            client.close()
        }
    }

    companion object {
        @JvmStatic
        fun build() = TrueTimeRx()

        @JvmStatic
        fun isInitialized(): Boolean = TrueTime.isInitialized()

        @JvmStatic
        fun now(): Date = TrueTime.now()
    }
}
