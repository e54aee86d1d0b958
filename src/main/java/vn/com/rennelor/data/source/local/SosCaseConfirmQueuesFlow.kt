/*
 * Wraps a Preferences flow so collectors receive decoded confirm-queue lists, or null when none is
 * stored; each collect call starts a new collection of the source through
 * SosCaseConfirmQueuesCollector.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vn.com.rennelor.data.model.SosCaseConfirmQueue

class SosCaseConfirmQueuesFlow(
    private val flow: Flow<Preferences>,
    private val localImpl: LocalImpl,
) : Flow<List<SosCaseConfirmQueue>?> {
    override suspend fun collect(collector: FlowCollector<List<SosCaseConfirmQueue>?>) {
        flow.collect(SosCaseConfirmQueuesCollector(collector, localImpl))
    }

}
