/*
 * Holds an optional string id and an optional long id for serialization.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.Serializable

/**
 * Null defaults let either field be missing when decoding.
 */
@Serializable
data class MakeCall(
    val docId: String? = null,
    val renneLorId: Long? = null,
)
