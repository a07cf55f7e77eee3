/*
 * Posts one auto-cancelling notification with the given title and message through the system
 * NotificationManager. On Android O and later it first registers a default-importance channel,
 * then builds the notification against that channel's id and posts it under a fixed id.
 */
package com.sky.stream.BackgroundService

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.sky.stream.R

object NotificationUtils {
    fun showNotification(context: Context, title: String, message: String) {
        val notificationManager =
            ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        // Notification channels exist only from API 26, so NotificationChannel is used only behind
        // this check; on older versions the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "default_channel",
                "Default Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationCompat.Builder(context, "default_channel")
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.google_icon)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        val notification = notificationBuilder.build()
        // Because the id is always 0, each call replaces the notification this method posted
        // before rather than adding a second one.
        notificationManager.notify(0, notification)
    }
}
