package vn.com.rennelor.feature.main

import vn.com.rennelor.databinding.ActivityMainBinding
import vn.com.rennelor.host.AppHost

/** Taps the settings button of the main screen and then the menu item with this id, as a user would. */
fun MainActivity.openSetting(itemId: Int) {
    ActivityMainBinding.bind(AppHost.contentRoot(this)).viewBgSetting.performClick()
    AppHost.idleFor(100)
    AppHost.chooseMenuItem { it.itemId == itemId }
}

/** Follows which activity is in front, also across recreate(); start it before the activity to follow is made. */
class FrontActivity : android.app.Application.ActivityLifecycleCallbacks {
    var current: android.app.Activity? = null

    init {
        AppHost.application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: android.app.Activity) { current = activity }
    override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {}
    override fun onActivityStarted(activity: android.app.Activity) {}
    override fun onActivityPaused(activity: android.app.Activity) {}
    override fun onActivityStopped(activity: android.app.Activity) {}
    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
    override fun onActivityDestroyed(activity: android.app.Activity) {}
}
