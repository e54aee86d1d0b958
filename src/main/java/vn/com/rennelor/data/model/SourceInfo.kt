/*
 * Serializable source record; keys departmentId and hospitalId map to the ID-suffixed properties,
 * and absent keys leave fields null.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SourceInfo(
    @SerialName("departmentId") val departmentID: Long? = null,
    val name: String? = null,
    @SerialName("hospitalId")   val hospitalID: Long? = null,
)
