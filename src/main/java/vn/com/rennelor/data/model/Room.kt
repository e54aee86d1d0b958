/*
 * A serializable room record holding its number, bells and checked/selected flags, plus a DiffUtil
 * callback that matches items by room number and compares contents by data-class equality.
 */
package vn.com.rennelor.data.model

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.Serializable

@Serializable
data class Room(
    var roomNumber: String? = null,
    var isChecked: Boolean = false,
    var bells: List<CallModel>? = null,
    var isSelected: Boolean = false
) {
    companion object {
        val diff = object : DiffUtil.ItemCallback<Room>() {
            override fun areItemsTheSame(oldItem: Room, newItem: Room): Boolean {
                // Two rooms whose numbers are both null count as the same item.
                return oldItem.roomNumber == newItem.roomNumber
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Room, newItem: Room): Boolean {
                // Covers all four constructor properties, so toggling isChecked or isSelected
                // alone marks the item changed.
                return oldItem == newItem
            }
        }
    }
}
