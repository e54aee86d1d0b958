/*
 * Rebuilds a Profile from the serialized string under PreferencesKeys.USER_DETAIL on each
 * Preferences snapshot and forwards it to the wrapped collector.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import vn.com.rennelor.data.model.Profile

internal class UserProfileCollector(
    private val collector: FlowCollector<Profile?>,
    private val localImpl: LocalImpl,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val userDetail = value[PreferencesKeys.USER_DETAIL]
        // A missing key yields a null profile rather than an error, while a stored string that
        // fails to decode throws out of emit.
        val userProfile = userDetail?.let {
            localImpl.jsonConverter.decodeFromString(Profile.serializer(), it)
        }
        collector.emit(userProfile)
    }

}
