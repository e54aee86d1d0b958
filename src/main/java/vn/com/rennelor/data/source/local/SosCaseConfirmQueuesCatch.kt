package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when the store can't be read; other errors are rethrown.
internal suspend fun FlowCollector<Preferences>.sosCaseConfirmQueuesCatch(e: Throwable) {
    if (e is IOException) {
        val data = emptyPreferences()
        // Empty preferences make downstream readers find every key absent, so they emit null.
        emit(data)
    } else {
        throw e
    }
}
