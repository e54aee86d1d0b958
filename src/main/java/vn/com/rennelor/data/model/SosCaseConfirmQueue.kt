/*
 * Serializable entry linking an SOS case to a document; time defaults to current epoch
 * milliseconds.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SosCaseConfirmQueue(
    val sosCaseId: String,
    val docId: String,
    val time: Long = System.currentTimeMillis()
)
