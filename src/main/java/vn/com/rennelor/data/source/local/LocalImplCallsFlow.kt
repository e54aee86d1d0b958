/*
 * Exposes an untyped upstream as a flow of call lists. Every collect subscribes to upstream again
 * and routes each value through a LocalImplCallsCollector that wraps the downstream collector.
 */
package vn.com.rennelor.data.source.local

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import vn.com.rennelor.data.model.CallModel

class LocalImplCallsFlow(
    private val upstream: Flow<Any>,
    private val impl: LocalImpl,
) :
    Flow<List<CallModel>> {

    override suspend fun collect(collector: FlowCollector<List<CallModel>>) {
        upstream.collect(LocalImplCallsCollector(collector, impl))
    }
}
