/*
 * Adapts a String? collector to receive Preferences, forwarding the decrypted stored password or
 * null.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PasswordMapCollector<T>(private val collector: FlowCollector<String?>): FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences)
    {
        // A missing key skips decryption and emits null.
        return collector.emit(value = value[PreferencesKeys.PASSWORD]?.let(PasswordCipher::decrypt))
    }

}
