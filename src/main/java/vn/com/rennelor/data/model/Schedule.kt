/*
 * Models one employee's duty-schedule row decoded from JSON, with a DiffUtil callback so that list
 * adapters update only the rows that changed.
 */
package vn.com.rennelor.data.model

import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Schedule(
    @SerialName("employeeId")
    val employeeID: Long? = null,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    @SerialName("departmentId")
    val departmentID: Long? = null,
    val titleInfo: TitleInfo? = null,

    val inCharge: Int? = null,
    var mainOnDuty: Int? = null,
    var isGetNotifications: Int? = null,
    var scheduleInfo: MutableList<ScheduleInfo>? = null
) {
    companion object {
        val diff = object : DiffUtil.ItemCallback<Schedule>() {
            // Identity rests on employeeID alone, so two rows with null ids count as the same
            // item.
            override fun areItemsTheSame(oldItem: Schedule, newItem: Schedule) =
                oldItem.employeeID == newItem.employeeID

            // Compares every constructor field through data-class equality, including the
            // scheduleInfo list element by element.
            override fun areContentsTheSame(oldItem: Schedule, newItem: Schedule) =
                oldItem == newItem
        }
    }


}
