/*
 * Holds one app-wide network-connected flag, which starts false.
 */
package vn.com.rennelor.ultility

import kotlin.properties.Delegates

/**
 * Global app-wide variables
 */
object Variables {

    var isNetworkConnected: Boolean by Delegates.observable(false) { _, _, _ -> }
}
