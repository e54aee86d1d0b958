/*
 * Serializable time values; every field is nullable and defaults to null when absent from decoded
 * input.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Time(
    val timeMinutes: Double? = null,
    val timeSeconds: Int? = null,
    val startTimeSeconds: Int? = null,
)
