/*
 * Builds the grid of day cells for one month and keeps one tapped cell marked as selected. Blank
 * cells come first to offset day 1, and each real day records whether it is a weekday and whether
 * it starts out selected. A tap moves the selection mark and reports the month, the cell and its
 * position to the callback.
 */
package vn.com.rennelor.widget.datePicker

import android.view.View
import java.util.Calendar
import vn.com.braretro.base.BaseListAdapter
import vn.com.rennelor.R
import vn.com.rennelor.databinding.WidgetDayOfMonthBinding
import vn.com.rennelor.widget.datePicker.data.DayInMonth
import vn.com.rennelor.widget.datePicker.data.Month

class DaysOfMonthAdapter(
    private val month: Month,
    daySelected: Calendar? = null,
    private val onClickListener: ((Month, DayInMonth, Int) -> Unit)? = null
) : BaseListAdapter<DayInMonth>(DayInMonth.diff, R.layout.widget_day_of_month) {

    init {
        val start = Calendar.getInstance()
        start.set(Calendar.MONTH, month.month)
        start.set(Calendar.YEAR, month.year)
        val days = arrayListOf<DayInMonth>()
        val dayOfWeekOfFirstDayInMonth = month.daysFromStartOfWeekToFirstOfMonth()
        // Pads the first row so day 1 lands under its weekday column; an offset of 0 gives the
        // empty range 1..0 and adds no padding.
        for (i in 1..dayOfWeekOfFirstDayInMonth) {
            days.add(DayInMonth())
        }
        for (d in 1..month.daysInMonth) {
            start.set(Calendar.DAY_OF_MONTH, d)
            val dayOfWeek = start.get(Calendar.DAY_OF_WEEK)
            val weekend = dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY
            // Only the day number is compared, so a daySelected on the 15th marks the 15th in
            // whatever month this adapter shows.
            val isSelected = daySelected != null && daySelected.get(Calendar.DAY_OF_MONTH) == d
            // The third argument is true for Monday to Friday and false for Saturday and Sunday.
            days.add(DayInMonth(d, isSelected, !weekend))
        }
        submitList(days)
    }

    override fun bindData(view: View, data: DayInMonth, position: Int) {
        val binding = WidgetDayOfMonthBinding.bind(view)
        binding.dayOfWeek.text = data.day?.toString() ?: ""
        binding.dayOfWeek.isSelected = data.selected
        if (data.selected) {
            binding.dayOfWeek.setBackgroundResource(R.drawable.bg_solid_primary_round_min)
        } else {
            binding.dayOfWeek.setBackgroundResource(0)
        }
        // Clears the old selection in place, marks this cell, redraws both cells, then calls the
        // callback. Padding cells can be tapped too, and they carry a null day.
        binding.root.setOnClickListener {
            val currentSelectedIndex = currentList.indexOfFirst { it.selected }
            if (currentSelectedIndex >= 0) {
                currentList[currentSelectedIndex].selected = false
                notifyItemChanged(currentSelectedIndex)
            }
            data.selected = true
            notifyItemChanged(position)
            onClickListener?.invoke(month, data, position)
        }
    }
}
