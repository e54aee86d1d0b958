package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import vn.com.rennelor.data.model.CallModel

class LocalImplCallsCollector(
    private val collector: FlowCollector<List<CallModel>>,
    private val impl: LocalImpl,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        collector.emit(impl.mapNurseCalls(value as Preferences))
    }
}
