/*
 * Handles incoming Firebase Cloud Messaging pushes. Each message's notification title and body are
 * shown as a high-priority notification through MyApplication that leads back to MainActivity. The
 * same title and body are then broadcast with the OPEN_NEW_ACTIVITY action for any receiver
 * listening for it.
 */
package com.fenmenex.forex_signal

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCMServiceAssistant : FirebaseMessagingService() {
    override fun onNewToken(s: String) {
        super.onNewToken(s)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without a notification payload makes the !! calls throw. The catch logs it,
        // and neither a notification nor a broadcast is sent.
        try {
            Log.i("onMessageReceived", "onMessageReceived: " + remoteMessage.data)
            (application as MyApplication).triggerNotificationWithBackStack(
                MainActivity::class.java, getString(R.string.NEWS_CHANNEL_ID),
                remoteMessage.notification!!.title, remoteMessage.notification!!.body, remoteMessage.notification!!.body,
                NotificationCompat.PRIORITY_HIGH, true, resources.getInteger(R.integer.notificationId),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The intent names no component, so only the action selects its receivers. The extras
            // use safe calls and may be null.
            val intent = Intent()
            intent.putExtra("title", remoteMessage.notification?.title)
            intent.putExtra("body", remoteMessage.notification?.body)
            intent.action = "OPEN_NEW_ACTIVITY"
            sendBroadcast(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
