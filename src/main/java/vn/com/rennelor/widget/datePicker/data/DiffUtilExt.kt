/*
 * Diff callback for Int lists, where an item's identity and content are its value.
 */
package vn.com.rennelor.widget.datePicker.data

import androidx.recyclerview.widget.DiffUtil

val intDiffUtil = object : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
}
