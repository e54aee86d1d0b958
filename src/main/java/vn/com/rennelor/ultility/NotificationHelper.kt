/*
 * Registers the app's notification channel and builds notifications on it. Built notifications use
 * CHANNEL_ID, so initNotificationChannel must have run before they are posted on Android 8 and
 * later.
 */
package vn.com.rennelor.ultility

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import vn.com.rennelor.R

object NotificationHelper {

    const val CHANNEL_ID = "vn.com.rennelor"
    const val CHANNEL_NAME = "Emergency Call"
    const val PENDING_REQUEST_STATUS = 0
    /**
     * Evaluates to 1, keeping the two request codes distinct.
     */
    const val PENDING_REQUEST_OTHER = PENDING_REQUEST_STATUS + 1

    const val DISCONNECT_ACTION = "DISCONNECT_ACTION"
    const val SMART_PROTOCOL_ACTION = "SMART_PROTOCOL_ACTION"

    const val EXTRA_SWITCH_PROFILE = "SWITCH_INFORMATION"

    fun initNotificationChannel(context: Context) {
        // IMPORTANCE_LOW posts notifications on this channel without sound.
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance).apply {
            enableLights(true)
            setShowBadge(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    fun createNotification(
        context: Context,
        title: String,
        content: String,
        action: String
    ): Notification {
        // The title is always the app name, and setOnlyAlertOnce stops re-posts of the same
        // notification from alerting again.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(context.getText(R.string.app_name))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.ic_notification)
            .build()
    }
}
