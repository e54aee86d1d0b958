/*
 * Describes a department decoded from JSON, with three keys renamed; every field is nullable and
 * defaults to null, so missing keys still decode.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Info(
    @SerialName("departmentId")
    val departmentID: Long? = null,
    val name: String? = null,
    @SerialName("hospitalId")
    val hospitalID: Long? = null,
    @SerialName("Hospital")
    val hospital: HospitalInfo? = null,
    val inCharge: String? = null,
    val employeeOnDuty: List<Profile>? = null
)
