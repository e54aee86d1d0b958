/*
 * Shows one page per Month, each holding a nested DaysOfMonthAdapter that gets the month, an
 * optional selected date and the click listener. A fresh nested adapter is built on every bind.
 */
package vn.com.rennelor.widget.datePicker

import android.view.View
import java.util.Calendar
import vn.com.braretro.base.BaseListAdapter
import vn.com.rennelor.R
import vn.com.rennelor.databinding.WidgetDaysOfMonthBinding
import vn.com.rennelor.widget.datePicker.data.DayInMonth
import vn.com.rennelor.widget.datePicker.data.Month

class MonthAdapter(
    private val daySelected: Calendar? = null,
    private val onClickListener: ((month: Month, day: DayInMonth, position: Int) -> Unit)? = null
) :
    BaseListAdapter<Month>(Month.diff, R.layout.widget_days_of_month) {

    override fun bindData(view: View, data: Month, position: Int) {
        val itemBinding = WidgetDaysOfMonthBinding.bind(view)
        // The selected date is passed only to the page with the same month and year. Every other
        // page gets null.
        itemBinding.daysOfMonth.adapter = DaysOfMonthAdapter(
            data,
            if (daySelected == null || data.month != daySelected.get(Calendar.MONTH) || data.year != daySelected.get(
                    Calendar.YEAR
                )
            ) null else daySelected,
            onClickListener
        )
    }

}
