/*
 * Deletes the stored email entry; nothing changes if it is absent.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.removeEmail(): Unit {
    remove(key = PreferencesKeys.EMAIL)
}
