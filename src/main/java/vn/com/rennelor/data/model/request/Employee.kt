/*
 * Serializable employee request; every field is nullable and optional when decoded.
 */
package vn.com.rennelor.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Employee(
    @SerialName("employeeId") val employeeID: Long? = null,
    val mainOnDuty: String? = null,
    val isGetNotifications: String? = null,
    val schedules: List<ScheduleRQ>? = null
)
