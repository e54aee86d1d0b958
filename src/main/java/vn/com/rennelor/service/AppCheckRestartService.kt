/*
 * Foreground service that keeps a persistent notification. On each start command it brings the app
 * back by launching the splash screen when no process of this package reports foreground
 * importance. The notification goes through a channel registered just before it is posted, and
 * tapping it also opens the splash screen.
 */
package vn.com.rennelor.service

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.Job
import vn.com.rennelor.R
import vn.com.rennelor.feature.splash.SplashActivity

class AppCheckRestartService : Service() {

    private val CHANNEL_DEFAULT_IMPORTANCE = "Emergency Call"
    private val ONGOING_NOTIFICATION_ID = 1

    private var job: Job? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * The service is moved to the foreground before anything else on every start. START_STICKY
     * asks the system to recreate the service after it is killed, passing a null intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        createNotification()
        if (!isAppOnForeground(this)) {
            val intentSplash = Intent(applicationContext, SplashActivity::class.java)
            // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
            // drops any existing task stack so the splash screen becomes its root.
            intentSplash.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intentSplash)
        }
        return START_STICKY
    }

    private fun createNotification() {
        createNotificationChannel()
        val notificationIntent = Intent(this, SplashActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            notificationIntent, PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_DEFAULT_IMPORTANCE)
            .setContentTitle(getText(R.string.app_name))
            .setContentText("Emergency Call is a dedicated application for inter-hospital red alert, violence report for hospitals.")
            .setSmallIcon(R.drawable.ic_logo)
            .setContentIntent(pendingIntent)
            .setTicker(getText(R.string.app_name))
            .build()
        startForeground(ONGOING_NOTIFICATION_ID, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        job = null
    }

    /**
     * The notification builder must use the same channel ID as this channel. Registering an
     * existing ID again leaves its importance unchanged.
     */
    private fun createNotificationChannel() {
        val name: CharSequence = getString(R.string.app_name)
        val description = getString(R.string.app_name)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(CHANNEL_DEFAULT_IMPORTANCE, name, importance)
        channel.description = description
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Returns true only for a running process whose name equals the package name and whose
     * importance is foreground. A null process list counts as background.
     */
    private fun isAppOnForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = context.packageName
        for (appProcess in appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                return true
            }
        }
        return false
    }
}
