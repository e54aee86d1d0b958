/*
 * Reads the Int stored under PreferencesKeys.TIME_REFRESH from each Preferences snapshot and
 * forwards it, emitting null whenever that key has not been written.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TimeRefreshCollector(
    private val collector: FlowCollector<Int?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val timeRefresh = value[PreferencesKeys.TIME_REFRESH]
        collector.emit(timeRefresh)
    }
}
