/*
 * Sets up process-wide services when the app starts: it creates the notification channel, attaches
 * the injected lifecycle observer to the whole process, and starts a restart-watch service in the
 * foreground. A network callback is registered earlier, as the base context is attached, and
 * unregistered in onTerminate.
 */
package vn.com.rennelor

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import vn.com.rennelor.lifecycle.AppStateLifeCycle
import vn.com.rennelor.service.AppCheckRestartService
import vn.com.rennelor.ultility.NetworkMonitor
import vn.com.rennelor.ultility.NotificationHelper

@HiltAndroidApp(Application::class)
class SosApplication : Hilt_SosApplication() {
    @Inject
    lateinit var appStateLifeCycle: AppStateLifeCycle

    override fun onCreate() {
        // This must run first, because the Hilt base class injects appStateLifeCycle here, and
        // reading it before then would throw.
        super.onCreate()
        //make notification channel
        NotificationHelper.initNotificationChannel(this)
        //state active app
        ProcessLifecycleOwner.get().lifecycle.addObserver(appStateLifeCycle)
        // The restart watch: in the foreground from now on, it reopens the app when it is sticky-restarted.
        ContextCompat.startForegroundService(this, Intent(this, AppCheckRestartService::class.java))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so network monitoring begins ahead of all other
        // setup.
        NetworkMonitor(this).startNetworkCallback()
    }

    override fun onTerminate() {
        super.onTerminate()
        NetworkMonitor(this).stopNetworkCallback()
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

}
