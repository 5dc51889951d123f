package com.kakiradios.italie.gcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import unnamed.ScalarCallback

/** The app's push service: posts each received message as a notification. */
class GcmIntentService : Service() {
    private val notifications by lazy { ScalarCallback(this, 28).invoke() as NotificationManager }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val message = intent?.getStringExtra(EXTRA_MESSAGE)
        if (message != null) {
            val builder = if (Build.VERSION.SDK_INT >= 26) {
                notifications.createNotificationChannel(NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT))
                Notification.Builder(this, CHANNEL)
            } else {
                @Suppress("DEPRECATION")
                Notification.Builder(this)
            }
            builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(applicationInfo.loadLabel(packageManager))
                .setContentText(message).setAutoCancel(true)
            notifications.notify(startId, builder.build())
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val EXTRA_MESSAGE = "message"
        private const val CHANNEL = "messages"
    }
}
