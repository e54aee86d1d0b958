/*
 * Supplies the weekday header row for the date picker. On construction it fills the list with
 * Calendar day-of-week numbers in order, starting from the configured first day. Each bound cell
 * shows that day's short name in the default locale. One Calendar instance is shared by every bind
 * and is changed on each one.
 */
package vn.com.rennelor.widget.datePicker

import android.view.View
import java.util.Calendar
import java.util.Locale
import vn.com.braretro.base.BaseListAdapter
import vn.com.rennelor.R
import vn.com.rennelor.databinding.WidgetItemDayOfWeekBinding
import vn.com.rennelor.widget.datePicker.data.intDiffUtil

class DaysOfWeekAdapter(
    private val mFirstDayOfWeek: Int = Calendar.MONDAY
) : BaseListAdapter<Int>(
    intDiffUtil,
    R.layout.widget_item_day_of_week
) {

    private val calendar = Calendar.getInstance().apply { firstDayOfWeek = mFirstDayOfWeek }

    init {
        // The DAY_OF_WEEK maximum is 7 for a Gregorian calendar, so the list gets one entry per
        // weekday.
        val daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK)
        val data = mutableListOf<Int>()
        (0 until daysInWeek).forEach { data.add(positionToDayOfWeek(it, daysInWeek)) }
        submitList(data)
    }

    // Wraps past the last day of the week back to the start
    private fun positionToDayOfWeek(position: Int, daysInWeek: Int): Int {
        // For example, with MONDAY (2) and 7 days, position 6 gives 8, which becomes 1 (SUNDAY).
        val ret = mFirstDayOfWeek + position
        return if (ret <= daysInWeek) ret else ret - daysInWeek
    }

    override fun bindData(view: View, data: Int, position: Int) {
        val itemBinding = WidgetItemDayOfWeekBinding.bind(view)
        // Setting the day on the shared calendar is what lets getDisplayName read that day's name.
        calendar.set(Calendar.DAY_OF_WEEK, data)
        val dayOfWeek =
            calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
                ?: ""
        // A name longer than two characters is cut and uppercased, so "Mon" becomes "MO". Shorter
        // names are shown unchanged, and a null name gives empty text.
        itemBinding.dayOfWeek.text =
            if (dayOfWeek.length > 2) dayOfWeek.substring(0, 2)
                .uppercase(Locale.getDefault()) else dayOfWeek
    }

}
