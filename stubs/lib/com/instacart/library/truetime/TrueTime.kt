/*
 * Stand-in for TrueTime (com.instacart.library.truetime, served by no registry here): the clock
 * offset from one SNTP exchange, made with commons-net's NTP client. See TrueTimeRx.kt.
 */
package com.instacart.library.truetime

import java.util.Date

open class TrueTime {
    companion object {
        @Volatile
        internal var offset: Long? = null

        @JvmStatic
        fun isInitialized(): Boolean = offset != null

        /** The device clock corrected by the SNTP offset; throws until an initialization succeeded. */
        @JvmStatic
        fun now(): Date = Date(System.currentTimeMillis() + (offset ?: throw IllegalStateException("TrueTime is not initialized")))
    }
}
