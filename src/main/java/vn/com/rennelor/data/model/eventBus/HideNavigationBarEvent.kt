/*
 * Carries one isHide flag, which defaults to true when omitted.
 */
package vn.com.rennelor.data.model.eventBus

data class HideNavigationBarEvent(
    val isHide: Boolean = true
)
