/*
 * Serializable department record; every field defaults to null, so decoding tolerates any absent
 * field.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Department(
    val departmentId: Long? = null,
    val name: String? = null,
    val hospitalId: Long? = null,
    val employeeOnDuty: List<Profile>? = null
)
