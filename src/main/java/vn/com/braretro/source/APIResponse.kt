/*
 * Serializable wrapper holding a payload of type R alongside status and error fields, each
 * defaulting to null.
 */
package vn.com.braretro.source

import kotlinx.serialization.Serializable

@Serializable
data class APIResponse<R>(
    val status: Int? = null,
    val message: String? = null,
    val data: R? = null,
    val access_token: String? = null,
    val user_id: Long? = null,
    val error: ErrorResponse? = null,
)
