/*
 * Declares the typed DataStore keys under which local data is stored; TIME_REFRESH and
 * RESPONSE_TIME_LIMIT hold ints and the rest hold strings.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferencesKeys {
    /**
     * Changing a key's name string leaves values already saved under the old name unreachable.
     */
    val USER_DETAIL = stringPreferencesKey("user")
    val LAST_USER = stringPreferencesKey("lastUser")
    val TIME_REFRESH = intPreferencesKey("timeRefresh")

    val SOS_CASE_CONFIRM_QUEUE = stringPreferencesKey("sosCaseConfirmQueue")

    val EMAIL = stringPreferencesKey("email")
    val PASSWORD = stringPreferencesKey("password")
    val SETTING = stringPreferencesKey("setting")
    val RESPONSE_TIME_LIMIT = intPreferencesKey("responseTimeLimit")
    val HISTORY_NURSE = stringPreferencesKey("nurseHistory")
    val ROOMS = stringPreferencesKey("rooms")
}
