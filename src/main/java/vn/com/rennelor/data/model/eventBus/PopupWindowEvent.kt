/*
 * Carries one isDismiss flag, which defaults to true when omitted.
 */
package vn.com.rennelor.data.model.eventBus

data class PopupWindowEvent(
    val isDismiss: Boolean = true
)
