package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when the store can't be read; other errors are rethrown.
internal suspend fun FlowCollector<Preferences>.settingFlowCatch(e: Throwable) {
    // Anything that isn't an IOException, cancellation included, propagates to the flow's caller.
    if (e is IOException) {
        val data = emptyPreferences()
        emit(data)
    } else {
        throw e
    }
}
