/*
 * For each Preferences snapshot, reads the serialized confirm-queue list stored under
 * PreferencesKeys.SOS_CASE_CONFIRM_QUEUE, decodes it with LocalImpl's jsonConverter and forwards
 * the result.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import vn.com.rennelor.data.model.SosCaseConfirmQueue

class SosCaseConfirmQueuesCollector(
    private val collector: FlowCollector<List<SosCaseConfirmQueue>?>,
    private val localImpl: LocalImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key makes this lookup null, so null is emitted rather than an empty list; a
        // string that fails to decode throws out of emit and ends the collection.
        val jsonSosCaseConfirmQueues = value[PreferencesKeys.SOS_CASE_CONFIRM_QUEUE]
        val sosCaseConfirmQueues =
            jsonSosCaseConfirmQueues?.let {
                localImpl.jsonConverter.decodeFromString(
                    ListSerializer(SosCaseConfirmQueue.serializer()),
                    it,
                )
            }
        collector.emit(sosCaseConfirmQueues)
    }
}
