/*
 * Adapts a Preferences stream into nurse-call lists: each snapshot received is handed to
 * LocalImpl.mapNurseCalls, and the resulting list is forwarded to the wrapped collector.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import vn.com.rennelor.data.model.CallModel

class NurseCallsCollector(
    private val collector: FlowCollector<List<CallModel?>>,
    private val localImpl: LocalImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val nurseCalls = localImpl.mapNurseCalls(value)
        collector.emit(nurseCalls)
    }
}
