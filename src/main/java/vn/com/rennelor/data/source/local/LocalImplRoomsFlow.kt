/*
 * Exposes an untyped upstream as a flow of room lists. Every collect subscribes to upstream again
 * and converts each value through LocalImplRoomsCollector before the caller sees it.
 */
package vn.com.rennelor.data.source.local

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import vn.com.rennelor.data.model.Room

class LocalImplRoomsFlow(
    private val upstream: Flow<Any>,
    private val impl: LocalImpl,
) :
    Flow<List<Room>> {

    override suspend fun collect(collector: FlowCollector<List<Room>>) {
        upstream.collect(LocalImplRoomsCollector(collector, impl))
    }

}
