/*
 * Holds one day cell of a month grid: an optional day number plus selection and enabled flags,
 * with a diff callback.
 */
package vn.com.rennelor.widget.datePicker.data

import androidx.recyclerview.widget.DiffUtil

data class DayInMonth(
    val day: Int? = null,
    var selected: Boolean = false,
    var enable: Boolean = true
) {

    companion object {
        val diff = object : DiffUtil.ItemCallback<DayInMonth>() {
            override fun areItemsTheSame(oldItem: DayInMonth, newItem: DayInMonth): Boolean {
                // Identity is the day number alone, so two cells whose day is null count as the
                // same item.
                return oldItem.day == newItem.day
            }

            override fun areContentsTheSame(oldItem: DayInMonth, newItem: DayInMonth): Boolean {
                // Data-class equality includes selected and enable, so changing either counts as
                // changed content.
                return oldItem == newItem
            }
        }
    }

}
