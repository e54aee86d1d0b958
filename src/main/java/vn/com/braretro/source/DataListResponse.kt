package vn.com.braretro.source

import kotlinx.serialization.Serializable

/**
 * A list answer of the API: the items come under data.
 */
@Serializable
data class DataListResponse<out T>(
    val data: List<T>? = null,
)
