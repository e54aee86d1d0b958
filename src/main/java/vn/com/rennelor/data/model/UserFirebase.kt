/*
 * Employee contact and confirmation record; every field defaults to null, so missing keys still
 * deserialize.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UserFirebase(
    val employeeId: Long? = null,
    val name: String? = null,
    val phoneNumber: String? = null,
    val confirmTime: String? = null,
    @JvmField
    val isConfirm: Int? = null
)
