/*
 * Serializable request pairing an optional doctor id with an on-duty flag.
 */
package vn.com.rennelor.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class DoctorDutyRQ(
    val doctorId: Long? = null,
    val onDuty: Boolean = false,
)
