/*
 * Serializable SOS case details, every field nullable and defaulting to null; sosCaseID and
 * sosTypeID map to JSON keys sosCaseId and sosTypeId.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SosCaseInfo(
    @SerialName("sosCaseId")
    val sosCaseID: Long? = null,
    val source: String? = null,
    val targets: String? = null,
    val description: String? = null,
    @SerialName("sosTypeId")
    val sosTypeID: Long? = null
)
