package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// I/O failures while reading the store fall back to empty preferences; anything else is rethrown.
internal suspend inline fun FlowCollector<Preferences>.onUserPreferencesError(e: Throwable) {
    if (e is IOException) {
        emit(emptyPreferences())
    } else {
        // Non-I/O errors are rethrown so they reach the collector instead of reading as empty
        // data.
        throw e
    }
}
