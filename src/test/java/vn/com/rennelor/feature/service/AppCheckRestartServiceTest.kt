/*
 * Checks that the restart service, started while the app's own process is reported as cached,
 * posts a foreground notification on the "Emergency Call" channel and opens the splash screen, and
 * that a later start while the process is in the foreground opens nothing. The process state is
 * set through the shadowed ActivityManager before each start command, so the service reads
 * whichever importance was set last.
 */
package vn.com.rennelor.feature.service

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import vn.com.rennelor.AppTest
import vn.com.rennelor.feature.splash.SplashActivity
import vn.com.rennelor.host.AppHost
import vn.com.rennelor.service.AppCheckRestartService

class AppCheckRestartServiceTest : AppTest() {
    @Test
    fun inTheBackgroundItNotifiesAndOpensTheSplash() {
        appProcess(RunningAppProcessInfo.IMPORTANCE_CACHED)
        val service = Robolectric.buildService(AppCheckRestartService::class.java).create().startCommand(0, 1).get()
        assertEquals("Emergency Call", shadowOf(service).lastForegroundNotification.channelId)
        val notifications = AppHost.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Emergency Call", notifications.getNotificationChannel("Emergency Call").id)
        // Reading the next started activity takes it off Robolectric's queue, so the null check
        // below sees only what the second start command opened.
        assertEquals(SplashActivity::class.java.name, shadowOf(AppHost.application).nextStartedActivity.component!!.className)

        appProcess(RunningAppProcessInfo.IMPORTANCE_FOREGROUND) // in front, it only keeps its notification
        service.onStartCommand(null, 0, 2)
        assertNull(shadowOf(AppHost.application).nextStartedActivity)
    }

    private fun appProcess(importance: Int) {
        val activities = AppHost.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // This single entry, named by the package, is the whole process list the service can read.
        shadowOf(activities).setProcesses(listOf(RunningAppProcessInfo().apply {
            processName = AppHost.application.packageName
            this.importance = importance
        }))
    }
}
