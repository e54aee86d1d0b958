/*
 * Copies the observed lifecycle into a shared preference flag: true on start, false on stop and
 * false again on destroy. Other code can then read whether the app is in the foreground without
 * holding a lifecycle.
 */
package vn.com.rennelor.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import vn.com.rennelor.data.source.local.SharedPrefersManager

class AppStateLifeCycle @Inject constructor(
    private val sharedPrefersManager: SharedPrefersManager,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        sharedPrefersManager.isAppForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        sharedPrefersManager.isAppForeground = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        sharedPrefersManager.isAppForeground = false
    }
}
