package vn.com.braretro.source

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val message: String? = null,
)
