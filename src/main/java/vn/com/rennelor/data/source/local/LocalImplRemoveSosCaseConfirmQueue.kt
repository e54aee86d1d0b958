/*
 * Deletes the queued SOS case confirmations from preferences being edited.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend inline fun MutablePreferences.removeSosCaseConfirmQueue() {
    this.remove(PreferencesKeys.SOS_CASE_CONFIRM_QUEUE)
}
