/*
 * Binds each doctor's schedule row: the name, the check icons for main on duty and for
 * notifications, and a nested list of schedule entries shown by a child ScheduleAdapter. Taps
 * change the Schedule objects in currentList directly, redraw the icons, and report the change
 * through the optional constructor callbacks. The picker and delete callbacks are passed straight
 * to the child adapter. Each bind builds a new child adapter and records it in adapterMap under
 * the row position, and notifyChanged later uses that entry to refresh one child entry.
 */
package vn.com.rennelor.feature.doctorSchedule

import android.view.View
import vn.com.braretro.base.BaseListAdapter
import vn.com.braretro.extension.safeClickListener
import vn.com.rennelor.R
import vn.com.rennelor.data.model.Schedule
import vn.com.rennelor.data.model.ScheduleInfo
import vn.com.rennelor.databinding.ItemDoctorScheduleBinding
import vn.com.rennelor.widget.dayPicker.Day

class DoctorScheduleAdapter(
    private val onTapDatePickerListener: ((View, String?, String?, ScheduleInfo, parentPosition: Int, childPosition: Int, doctorId: Long?, scheduleId: Long?, actionType: Int) -> Unit)? = null,
    private val onTapDayPickerListener: ((View, List<Day>, ScheduleInfo, parentPosition: Int, childPosition: Int, doctorId: Long?, scheduleId: Long?, actionType: Int) -> Unit)? = null,
    private val onTapTimePickerListener: ((View, String?, String?, ScheduleInfo, parentPosition: Int, childPosition: Int, doctorId: Long?, scheduleId: Long?, actionType: Int) -> Unit)? = null,
    private val onUpdateScheduleListener: ((scheduleInfoList: List<ScheduleInfo>, position: Int) -> Unit)? = null,
    private val onUpdateMainOnDutyListener: ((schedule: Schedule) -> Unit)? = null,
    private val onDisableMainOnDutyListener: ((schedule: Schedule) -> Unit)? = null,
    internal val onUpdateGetNotifyListener: ((schedule: Schedule) -> Unit)? = null,
    private val onDeleteScheduleListener: ((employeeId: Long?, scheduleId: Long?, actionType: Int) -> Unit)? = null
) : BaseListAdapter<Schedule>(Schedule.diff, R.layout.item_doctor_schedule) {
    // HashMap lưu adapter con theo position của adapter cha
    private val adapterMap = hashMapOf<Int, ScheduleAdapter>()

    /**
     * Runs on every bind of a row, so the click listeners and the child adapter are created again
     * each time, all capturing this position and item.
     */
    override fun bindData(itemView: View, item: Schedule, position: Int) {
        val binding = ItemDoctorScheduleBinding.bind(itemView)

        // A null name shows as an empty string.
        binding.textDoctorName.text = item.name ?: ""

        updateMainOnDutyUI(binding, item)
        updateReceiveNotification(binding, item)

        // Trực chính
        binding.widgetMainResponsibility.safeClickListener {
            // Main on duty is kept to one row: indexOfFirst finds the current holder, or -1 when
            // there is none. With rows 0 to 2 and row 0 as main, tapping row 2 clears row 0,
            // refreshes it, reports it as disabled, then sets row 2 to 1 and reports it.
            val oldMainPos = currentList.indexOfFirst { it.mainOnDuty == 1 }
            // Tapping the row that is already main does nothing, so it cannot be switched off from
            // here.
            if (oldMainPos == position) return@safeClickListener
            // The range check skips the -1 case, when no row is main.
            if (oldMainPos >= 0 && oldMainPos < itemCount) {
                currentList[oldMainPos].mainOnDuty = 0
                notifyItemChanged(oldMainPos)
                onDisableMainOnDutyListener?.invoke(currentList[oldMainPos])
            }
            // Once the old holder is cleared this normally turns the tapped row from 0 to 1; its
            // icon is redrawn directly, not through a rebind.
            item.mainOnDuty = if (item.mainOnDuty == 1) 0 else 1
            updateMainOnDutyUI(binding, item)
            onUpdateMainOnDutyListener?.invoke(item)
        }

        // Nhận thông báo
        binding.widgetReceiveNotification.safeClickListener {
            // Flips 1 to 0; any other value, including 0, becomes 1.
            item.isGetNotifications = if (item.isGetNotifications == 1) 0 else 1
            updateReceiveNotification(binding, item)
            onUpdateGetNotifyListener?.invoke(item)
        }

        val adapter = ScheduleAdapter(
            position, item.employeeID,
            onTapDatePickerListener,
            onTapDayPickerListener,
            onTapTimePickerListener,
            onUpdateScheduleListener,
            onDeleteScheduleListener
        ) {
            // Rebinding this row runs bindData again, which creates a new child adapter and
            // overwrites the map entry for this position.
            notifyItemChanged(position)
        }

        binding.listSchedule.adapter = adapter
        // A null or empty schedule list is replaced by one blank ScheduleInfo stored back into the
        // item, so the child list always shows one row, and edits to it land in the model's own
        // list.
        if (item.scheduleInfo == null || item.scheduleInfo?.isEmpty() == true) {
            item.scheduleInfo = mutableListOf(ScheduleInfo())
            adapter.submitList(item.scheduleInfo)
        } else {
            adapter.submitList(item.scheduleInfo)
        }
        // Replaces any adapter left from an earlier bind of the same position.
        adapterMap[position] = adapter
    }

    /**
     * Only the value 1 shows the checked icon; any other value, null included, shows it unchecked.
     */
    private fun updateMainOnDutyUI(binding: ItemDoctorScheduleBinding, item: Schedule) {
        if (item.mainOnDuty != 1) {
            binding.iconMainResponsibility.setImageResource(R.drawable.ic_uncheck)
        } else {
            binding.iconMainResponsibility.setImageResource(R.drawable.ic_checked)
        }
    }

    /**
     * Same rule as main on duty: only 1 counts as checked.
     */
    internal fun updateReceiveNotification(binding: ItemDoctorScheduleBinding, item: Schedule) {
        if (item.isGetNotifications != 1) {
            binding.iconReceiveNotification.setImageResource(R.drawable.ic_uncheck)
        } else {
            binding.iconReceiveNotification.setImageResource(R.drawable.ic_checked)
        }
    }

    /**
     * Cập nhật UI ở vị trí xác định của item con
     * @param positionParent Là thứ tự của item cha
     * @param positionChild Là thứ tự của item con
     */
    fun notifyChanged(positionParent: Int, positionChild: Int) {
        // Does nothing when no child adapter has been bound yet for positionParent.
        adapterMap[positionParent]?.notifyItemChanged(positionChild)
    }
}
