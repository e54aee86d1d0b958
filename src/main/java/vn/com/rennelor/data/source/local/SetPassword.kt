/*
 * Stores the password encrypted; PasswordMapCollector decrypts it when read back.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setPassword(password: String): Unit {
    set(key = PreferencesKeys.PASSWORD, value = PasswordCipher.encrypt(password))
}
