/*
 * Presents a Preferences flow as a stream of nullable refresh values; it needs no LocalImpl
 * because the value is read straight from its key.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeRefreshFlow(
    private val flow: Flow<Preferences>,
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(TimeRefreshCollector(collector))
    }
}
