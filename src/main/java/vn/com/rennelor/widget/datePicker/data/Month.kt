/*
 * Describes one calendar month for the picker. create fills in a label, the month and year, the
 * week length, the day count, a start time and a Calendar set to the first of the month with
 * Monday as the week start. The diff callback matches months by month and year.
 * daysFromStartOfWeekToFirstOfMonth gives the number of leading cells before day 1, using
 * firstOfMonth's week start. Month is Parcelable.
 */
package vn.com.rennelor.widget.datePicker.data

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class Month(
    val longName: String,
    @Months
    val month: Int,
    val year: Int,
    val daysInWeek: Int,
    val daysInMonth: Int,
    val timeInMillis: Long,
    val firstOfMonth: Calendar
) : Parcelable {

    companion object {
        val diff = object : DiffUtil.ItemCallback<Month>() {
            override fun areItemsTheSame(oldItem: Month, newItem: Month): Boolean {
                return oldItem.month == newItem.month && oldItem.year == newItem.year
            }

            override fun areContentsTheSame(oldItem: Month, newItem: Month): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * A new formatter is built on each access, in the current default locale, giving the short
         * month name and four-digit year.
         */
        private val simpleFormat get() = SimpleDateFormat("MMM yyyy", Locale.getDefault())

        fun create(year: Int, @Months month: Int): Month {
            // getInstance keeps the current time of day, so timeInMillis and stableId are not at
            // midnight.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.firstDayOfWeek = Calendar.MONDAY
            return Month(
                simpleFormat.format(calendar.time),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.YEAR),
                calendar.getMaximum(Calendar.DAY_OF_WEEK),
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                calendar.timeInMillis,
                calendar
            )
        }
    }

    val stableId: Long
        get() {
            return firstOfMonth.timeInMillis
        }

    fun daysFromStartOfWeekToFirstOfMonth(): Int {
        // For example, if the first falls on a Sunday (1) with a Monday (2) week start, 1-2 gives
        // -1, plus 7 gives 6 leading cells. A Wednesday (4) gives 2.
        return (firstOfMonth[Calendar.DAY_OF_WEEK] - firstOfMonth.firstDayOfWeek).let {
            if (it < 0) it + daysInWeek else it
        }
    }

}
