/*
 * Exposes a Preferences flow as a flow of the decrypted password by wrapping each collector in
 * PasswordMapCollector.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordMapFlow(private val flow: Flow<Preferences>): Flow<String?>{

    override suspend fun collect(collector: FlowCollector<String?>) {
        // One output per upstream emission.
        return flow.collect(PasswordMapCollector<String?>(collector = collector))
    }
 }
