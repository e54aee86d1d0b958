/*
 * Screen state: a loading flag plus the fetched schedules, null until loaded.
 */
package vn.com.rennelor.feature.doctorSchedule

import vn.com.rennelor.data.model.Schedule

data class DoctorScheduleState(
    val isLoading: Boolean = false,
    val doctorSchedules: List<Schedule>? = null,
)
