/*
 * Exposes a Preferences flow as a Flow of nullable Profile, handing each collect call to a fresh
 * UserProfileCollector that decodes the stored user detail.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vn.com.rennelor.data.model.Profile

class UserProfileFlow(
    private val flow: Flow<Preferences>,
    private val localImpl: LocalImpl,
) : Flow<Profile?> {
    override suspend fun collect(collector: FlowCollector<Profile?>) {
        flow.collect(UserProfileCollector(collector, localImpl))
    }

}
