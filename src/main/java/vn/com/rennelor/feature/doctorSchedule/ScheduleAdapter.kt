/*
 * Renders one editable schedule row per ScheduleInfo for a single parent item, identified by
 * positionOrigin and employeeID. bindData fills each row's time, date and repeat-day fields, or
 * shows dashed placeholders with faded styling when values are missing. Taps on those fields are
 * not handled here; they go to the caller's picker callbacks with both positions, the schedule ID
 * and a ScheduleUpdateType code. The add and remove icons rebuild the row list, submit it, then
 * report the change to the parent through the update, notify and delete callbacks.
 */
package vn.com.rennelor.feature.doctorSchedule

import android.view.View

import vn.com.braretro.base.BaseListAdapter
import vn.com.braretro.extension.invisible
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.visible
import vn.com.rennelor.R
import vn.com.rennelor.data.model.ScheduleInfo
import vn.com.rennelor.databinding.ItemTimeScheduleBinding
import vn.com.rennelor.widget.dayPicker.Day

/**
 * positionOrigin and employeeID are fixed per adapter instance and are passed back unchanged in
 * every callback, so the caller can tell which parent row a tap came from.
 */
class ScheduleAdapter(
    private val positionOrigin: Int = 0,
    private val employeeID: Long? = null,
    private val onTapDatePickerListener: ((View, fromDate: String?, toDate: String?, ScheduleInfo, positionOrigin: Int, positionInner: Int, employeeID: Long?, scheduleID: Long?, actionType: Int) -> Unit)? = null,
    private val onTapDayPickerListener: ((View, repeatDay: List<Day>, ScheduleInfo, positionOrigin: Int, positionInner: Int, employeeID: Long?, scheduleID: Long?, actionType: Int) -> Unit)? = null,
    private val onTapTimePickerListener: ((View, fromTime: String?, toTime: String?, ScheduleInfo, positionOrigin: Int, positionInner: Int, employeeID: Long?, scheduleID: Long?, actionType: Int) -> Unit)? = null,
    private val onUpdateScheduleListener: ((List<ScheduleInfo>, positionOrigin: Int) -> Unit)? = null,
    private val onDeleteScheduleListener:((employeeID: Long?, scheduleID: Long?, actionType: Int)->Unit)? = null,
    private val onNotifyParentChangeListener: (()->Unit)? = null, //khi thay doi count trong nay thi ben ngoai reset lai
) : BaseListAdapter<ScheduleInfo>(ScheduleInfo.diff, R.layout.item_time_schedule) {

    override fun bindData(view: View, data: ScheduleInfo, position: Int) {
        val binding = ItemTimeScheduleBinding.bind(view)


        binding.iconMul.isEnabled = true
        binding.iconMul.setImageResource(R.drawable.ic_mul_enable)
        // Only the first row shows the add icon, so new rows are always appended from row 0.
        if (position == 0) {
            binding.iconAdd.visible()
        } else {
            binding.iconAdd.invisible()
        }

        println("================= position $position")
        // Disables removal when this is the only row, e.g. itemCount 1 at position 0; with two
        // rows, both remove icons stay enabled.
        if (itemCount == 1 && position == 0) {
            binding.iconMul.isEnabled = false
            binding.iconMul.setImageResource(R.drawable.ic_mul)
        } else {
            binding.iconMul.isEnabled = true
            binding.iconMul.setImageResource(R.drawable.ic_mul_enable)
        }

        //main time
        if (data.endTime.isNullOrBlank().not() && data.startTime.isNullOrBlank().not()) {
            binding.textTimeMain.text = data.textTime()
            binding.textTimeMain.setBackgroundResource(R.drawable.bg_solid_white_round20)
        } else {
            binding.textTimeMain.text = "_ _ _ _ _ _ _ _"
            binding.textTimeMain.setBackgroundResource(R.drawable.bg_solid_white_percent50_round20)
        }

        //main date
        if (data.endDate.isNullOrBlank().not() && data.startDate.isNullOrBlank().not()) {
            binding.textDate.text = data.textDate()
            binding.textDate.setBackgroundResource(R.drawable.bg_solid_white_round20)
            binding.textDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_date_enable, 0)
            binding.textDate.setTextColor(colorResource(view, vn.com.braretro.R.color.grey_900))
        } else {
            binding.textDate.text = "_ _ _"
            binding.textDate.setBackgroundResource(R.drawable.bg_solid_white_percent50_round20)
            binding.textDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_date_disable, 0)
            binding.textDate.setTextColor(colorResource(view, vn.com.braretro.R.color.grey_500))
        }

        //main dayRepeat
        binding.textRepeat.text = data.textDayRepeat()
        // The repeat text is always set from textDayRepeat, but its styling depends only on
        // whether dayRepeat() is empty.
        if (data.dayRepeat().isEmpty()) {
            binding.textRepeat.setBackgroundResource(R.drawable.bg_solid_white_percent50_round20)
            binding.textRepeat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_disable, 0)
            binding.textRepeat.setTextColor(colorResource(view, vn.com.braretro.R.color.grey_500))
        } else {
            binding.textRepeat.setBackgroundResource(R.drawable.bg_solid_white_round20)
            binding.textRepeat.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_enable, 0)
            binding.textRepeat.setTextColor(colorResource(view, vn.com.braretro.R.color.grey_900))
        }

        // The action type is EDIT when the row already has a scheduleID and NEW otherwise; all
        // three pickers use the same rule.
        binding.textDate.safeClickListener {
            onTapDatePickerListener?.invoke(
                binding.textDate,
                data.startDate,
                data.endDate,
                data,
                positionOrigin,
                position,
                employeeID,
                data.scheduleID,
                if (data.scheduleID != null) ScheduleUpdateType.EDIT else ScheduleUpdateType.NEW
            )
        }

        binding.textRepeat.safeClickListener {
            onTapDayPickerListener?.invoke(
                binding.textRepeat,
                data.dayRepeat(),
                data,
                positionOrigin,
                position,
                employeeID,
                data.scheduleID,
                if (data.scheduleID != null) ScheduleUpdateType.EDIT else ScheduleUpdateType.NEW
            )
        }

        binding.textTimeMain.safeClickListener {
            onTapTimePickerListener?.invoke(
                binding.textTimeMain,
                data.startTime,
                data.endTime,
                data,
                positionOrigin,
                position,
                employeeID,
                data.scheduleID,
                if (data.scheduleID != null) ScheduleUpdateType.EDIT else ScheduleUpdateType.NEW
            )
        }

        // Appends a blank ScheduleInfo to a copy of the current list; the parent is notified first
        // and then receives the new list keyed by positionOrigin.
        binding.iconAdd.safeClickListener {
            val newList = currentList.toMutableList()
            newList.add(ScheduleInfo())
            submitList(newList)
            onNotifyParentChangeListener?.invoke()
            onUpdateScheduleListener?.invoke(newList,positionOrigin)
        }
        // Removes the row at the position captured when this row was bound, reports the shorter
        // list, then sends DELETE with this row's scheduleID, which is null for NEW rows.
        binding.iconMul.safeClickListener {
            val newList = ArrayList(currentList)
            newList.removeAt(position)
            submitList(newList)
            onUpdateScheduleListener?.invoke(newList,positionOrigin)
            onNotifyParentChangeListener?.invoke()
            onDeleteScheduleListener?.invoke(employeeID,data.scheduleID,ScheduleUpdateType.DELETE)
        }

    }
}
