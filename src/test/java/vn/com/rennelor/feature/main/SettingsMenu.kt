package vn.com.rennelor.feature.main

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import vn.com.rennelor.databinding.ActivityMainBinding
import vn.com.rennelor.host.AppHost

/** Taps the settings button of the main screen and then the menu item with this id, as a user would. */
fun MainActivity.openSetting(itemId: Int) {
    ActivityMainBinding.bind(AppHost.contentRoot(this)).viewBgSetting.performClick()
    AppHost.idleFor(100)
    val list = windowRoots().firstNotNullOf { findView(it) { v -> v is ListView } } as ListView
    val position = (0 until list.adapter.count).first { list.adapter.getItemId(it).toInt() == itemId || (list.adapter.getItem(it) as? android.view.MenuItem)?.itemId == itemId }
    list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
    AppHost.idleFor(300)
}

/** The roots of the windows shown besides the activities' own (dialogs, popups). */
fun windowRoots(): List<View> {
    val global = WindowManagerGlobal.getInstance()
    return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
}

fun findView(root: View, test: (View) -> Boolean): View? {
    if (test(root)) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), test)?.let { return it }
    return null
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
