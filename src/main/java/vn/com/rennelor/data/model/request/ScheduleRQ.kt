/*
 * Serializable request body for a schedule entry, where kotlinx.serialization writes each property
 * under its own name or its SerialName key. The seven weekday flags are mutable strings that
 * updateRepeat fills with "0" or "1" from a list of selected Day values.
 */
package vn.com.rennelor.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vn.com.rennelor.widget.dayPicker.Day

@Serializable
data class ScheduleRQ(
    @SerialName("employeeId") val employeeID: Long? = null,
    @SerialName("scheduleId") val scheduleID: Long? = null,
    val mainOnDuty: String? = null, //Trực chính
    val isGetNotifications: String? = null,
    val type: Int? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    var everyMonday: String? = null,
    var everyTuesday: String? = null,
    var everyWednesday: String? = null,
    var everyThursday: String? = null,
    var everyFriday: String? = null,
    var everySaturday: String? = null,
    var everySunday: String? = null
) {
    // Resets every weekday flag to "0", then sets "1" for each selected day
    fun updateRepeat(days: List<Day>) {
        // Clearing first means a day missing from the list ends up "0", not null or stale from an
        // earlier call.
        this.everyMonday = "0"
        this.everyTuesday = "0"
        this.everyWednesday = "0"
        this.everyThursday = "0"
        this.everyFriday = "0"
        this.everySaturday = "0"
        this.everySunday = "0"
        // An empty list leaves all seven flags at "0", and a duplicate day just sets the same flag
        // twice; [Monday, Friday] sets only everyMonday and everyFriday to "1".
        for (day in days) {
            // Any Day value other than the seven listed reaches the empty else branch and changes
            // nothing.
            when (day) {
                Day.Monday -> {
                    this.everyMonday = "1"
                }
                Day.Tuesday -> {
                    this.everyTuesday = "1"
                }
                Day.Wednesday -> {
                    this.everyWednesday = "1"
                }
                Day.Thursday -> {
                    this.everyThursday = "1"
                }
                Day.Friday -> {
                    this.everyFriday = "1"
                }
                Day.Saturday -> {
                    this.everySaturday = "1"
                }
                Day.Sunday -> {
                    this.everySunday = "1"
                }
                else -> {}
            }
        }
    }
}
