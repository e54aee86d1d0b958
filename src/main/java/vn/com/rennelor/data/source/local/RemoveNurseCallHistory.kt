/*
 * Clears the nurse call history entry from these mutable Preferences.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.removeNurseCallHistory(): Unit {
    remove(key = PreferencesKeys.HISTORY_NURSE)
}
