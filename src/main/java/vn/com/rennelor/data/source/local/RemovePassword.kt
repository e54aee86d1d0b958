/*
 * Drops the stored, encrypted password entry from these mutable Preferences.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.removePassword(): Unit {
    remove(key = PreferencesKeys.PASSWORD)
}
