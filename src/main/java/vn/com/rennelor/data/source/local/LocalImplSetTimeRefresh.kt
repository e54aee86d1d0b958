/*
 * Writes the refresh time into preferences being edited, replacing any earlier value.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend inline fun MutablePreferences.setTimeRefresh(time: Int) {
    this[PreferencesKeys.TIME_REFRESH] = time
}
