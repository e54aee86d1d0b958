/*
 * Exposes a Preferences flow as a Flow of Setting; each collect call collects the source anew
 * through a fresh SettingCollector that does the mapping.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vn.com.rennelor.data.model.Setting

internal class SettingFlow(
    private val flow: Flow<Preferences>,
    private val localImpl: LocalImpl,
) : Flow<Setting> {
    override suspend fun collect(collector: FlowCollector<Setting>) {
        flow.collect(SettingCollector(collector, localImpl))
    }
}
