package vn.com.rennelor.service

import android.content.Context
import android.net.ConnectivityManager

object NetworkReceiver {
    /**
     * Whether the device has a connected network right now.
     */
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
