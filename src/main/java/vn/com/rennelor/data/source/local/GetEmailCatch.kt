/*
 * Turns a Preferences flow failure into an empty emission when it is an IOException.
 */
package vn.com.rennelor.data.source.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

suspend fun getEmailCatch(collector: FlowCollector<Preferences>, exception: Throwable) {
    if(exception is IOException){
        // With no keys present, a password lookup downstream yields null.
        collector.emit(value = emptyPreferences())
    } else{
        // Other errors, including cancellation, propagate to the caller.
        throw  exception
    }
}
