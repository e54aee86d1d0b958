/*
 * Stores the email unencrypted, replacing any previous value under its key.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setEmail(email: String): Unit {
    set(key = PreferencesKeys.EMAIL, value = email)
}
