/*
 * Serializable model with an email and three password fields, all nullable and defaulting to null.
 */
package vn.com.rennelor.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRQ(
    val email: String? = null,
    val oldPassword: String? = null,
    val password: String? = null,
    val confirmPassword: String? = null
)
