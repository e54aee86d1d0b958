/*
 * Receives each untyped upstream value, casts it to Preferences and emits the result of
 * impl.mapRooms downstream; a value that is not Preferences fails with ClassCastException.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

import vn.com.rennelor.data.model.Room

class LocalImplRoomsCollector(
    private val collector: FlowCollector<List<Room>>,
    private val impl: LocalImpl,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
       collector.emit(impl.mapRooms(value as Preferences))
    }

}
