/*
 * Tracks whether the default network is up. Start seeds Variables.isNetworkConnected from a
 * one-off check, then a ConnectivityManager callback sets it on each onAvailable or onLost and
 * posts a NetworkState on the default EventBus. The callback lives in the companion, so a second
 * start from any instance returns early and a stop from any instance unregisters it.
 */
package vn.com.rennelor.ultility

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import org.greenrobot.eventbus.EventBus
import vn.com.rennelor.data.model.eventBus.NetworkState
import vn.com.rennelor.service.NetworkReceiver

/**
 * Follows the default network: keeps Variables.isNetworkConnected current and posts a NetworkState
 * event on each change. The callback is process-wide, so any instance can stop it.
 */
class NetworkMonitor(private val context: Context) {

    fun startNetworkCallback() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A stored callback means monitoring already runs, so registering again is skipped.
        if (callback != null) return
        Variables.isNetworkConnected = NetworkReceiver.isConnected(context)
        callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = update(true)

            override fun onLost(network: Network) = update(false)
        }.also { manager.registerDefaultNetworkCallback(it) }
    }

    fun stopNetworkCallback() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        callback?.let { manager.unregisterNetworkCallback(it) }
        // Cleared even when nothing was registered, so the next start registers anew.
        callback = null
    }

    private fun update(isConnected: Boolean) {
        Variables.isNetworkConnected = isConnected
        EventBus.getDefault().post(NetworkState(isConnected))
    }

    companion object {
        private var callback: ConnectivityManager.NetworkCallback? = null
    }
}
