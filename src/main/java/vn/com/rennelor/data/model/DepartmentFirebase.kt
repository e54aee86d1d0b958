/*
 * Carries one department's data; every property is nullable and defaults to null.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.Serializable

/**
 * Defaults make each property optional when decoding, and only confirmTime and isConfirm can be
 * reassigned afterwards.
 */
@Serializable
data class DepartmentFirebase(
    val departmentId: String? = null,
    val name: String? = null,
    val hospitalId: Long? = null,
    var confirmTime: String? = null,
    @JvmField var isConfirm: Int? = null,
)
