/*
 * Serializable request body with an optional list of doctor duty entries, null when omitted.
 */
package vn.com.rennelor.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class SetupDutyRQ(
    val doctors: List<DoctorDutyRQ>? = null
)
