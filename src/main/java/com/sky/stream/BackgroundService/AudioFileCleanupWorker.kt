/*
 * Keeps the Context it is constructed with and defines no behaviour.
 */
package com.sky.stream.BackgroundService

import android.content.Context

class AudioFileCleanupWorker(val appContext: Context) {

}
