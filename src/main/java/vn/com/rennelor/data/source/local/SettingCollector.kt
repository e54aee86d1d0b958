/*
 * Turns each Preferences snapshot into a Setting by passing it to LocalImpl.mapUserPreferences,
 * then emits that Setting to the wrapped collector, one per snapshot.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import vn.com.rennelor.data.model.Setting

internal class SettingCollector(
    private val collector: FlowCollector<Setting>,
    private val localImpl: LocalImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val settings = localImpl.mapUserPreferences(value)
        collector.emit(settings)
    }

}
