/*
 * Serializable SOS type record; the key sosTypeId maps to sosTypeID, and absent keys leave fields
 * null.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SosTypeInfo(
    @SerialName("sosTypeId") val sosTypeID: Long? = null,
    val name: String? = null,
    val nameEng: String? = null
)
