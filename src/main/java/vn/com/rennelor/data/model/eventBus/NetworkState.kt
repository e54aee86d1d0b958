/*
 * Carries one isConnected flag, which defaults to false when omitted.
 */
package vn.com.rennelor.data.model.eventBus

data class NetworkState(
    val isConnected: Boolean = false
)
