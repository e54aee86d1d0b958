package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// I/O failures while reading the store fall back to empty preferences; anything else is rethrown.
internal suspend inline fun FlowCollector<Preferences>.onTimeRefreshError(e: Throwable) {
    if (e is IOException) {
        // Emitting empty preferences keeps the flow running, so readers see every key as unset.
        emit(emptyPreferences())
    } else {
        throw e
    }
}
