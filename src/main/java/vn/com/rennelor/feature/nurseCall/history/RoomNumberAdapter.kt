/*
 * Binds each Room to an item_room_number row. The row shows the room number, or a blank when it is
 * null, and a tap hands the room and its position to the optional listener.
 */
package vn.com.rennelor.feature.nurseCall.history

import android.view.View
import vn.com.braretro.base.BaseListAdapter
import vn.com.braretro.extension.safeClickListener
import vn.com.rennelor.R
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.databinding.ItemRoomNumberBinding

class RoomNumberAdapter(
    private val tapItemListener: (Room.(position: Int) -> Unit)? = null
) : BaseListAdapter<Room>(Room.diff, R.layout.item_room_number) {
    override fun bindData(view: View, data: Room, position: Int) {
        val binding = ItemRoomNumberBinding.bind(view)
        binding.textRoomNumber.text = data.roomNumber ?: ""
        // The listener is a lambda with a Room receiver, so invoke takes the room first, then the
        // position.
        binding.root.safeClickListener {
            tapItemListener?.invoke(data, position)
        }
    }
}
