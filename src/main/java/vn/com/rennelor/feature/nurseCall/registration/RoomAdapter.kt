/*
 * Renders Room rows and tracks one tapped row as checked, shown with a green bed-number label and
 * a visible arrow, while a separate isSelected flag only picks the check icon. A row tap clears
 * the previously checked room, checks this one, redraws both rows and then calls the tap listener.
 * The edit button and check icon just pass the room and position to their callbacks.
 */
package vn.com.rennelor.feature.nurseCall.registration

import android.view.View
import vn.com.braretro.base.BaseListAdapter
import vn.com.braretro.extension.invisible
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.visible
import vn.com.rennelor.R
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.databinding.ItemRoomRegisterBinding

class RoomAdapter(
    private val onTapItemListener: ((Room, position: Int) -> Unit)? = null,
    private val onEditListener: ((Room, position: Int) -> Unit)? = null,
    private val onItemSelected: ((Room, position: Int) -> Unit)? = null,
) : BaseListAdapter<Room>(
    Room.diff,
    R.layout.item_room_register
) {

    override fun bindData(view: View, data: Room, position: Int) {
        val binding = ItemRoomRegisterBinding.bind(view)
        binding.root.isSelected = data.isChecked
        binding.textNumberBed.isSelected = data.isChecked
        if (data.isChecked) {
            binding.iconArrow.visible()
            binding.textNumberBed.setTextColor(colorResource(view, vn.com.braretro.R.color.light_green_500))
        } else {
            binding.iconArrow.invisible()
            binding.textNumberBed.setTextColor(colorResource(view, vn.com.braretro.R.color.grey_900))
        }
        // Numbering is one-based: position 0 shows "1".
        binding.textNo.text = (position + 1).toString()
        binding.textNumberBed.text = data.roomNumber
        binding.updateRowSelected(data)
        binding.btnEdit.safeClickListener {
            onEditListener?.invoke(data, position)
        }
        binding.iconCheck.safeClickListener {
            // The list's current item: a row left unbound by an equal refresh holds an older copy.
            onItemSelected?.invoke(getItem(position), position)
        }
        binding.root.safeClickListener {
            // Without a tap listener, a row tap changes nothing, not even the checked row.
            onTapItemListener ?: return@safeClickListener

            // Only one row stays checked: clear the previously checked row first
            val selectedPosition =
                currentList.indexOfFirst { it.isChecked }.takeIf { it in 0 until itemCount }
            selectedPosition?.let {
                currentList[it].isChecked = false
                notifyItemChanged(it)
            }

            // The flag is set on the bound Room object itself rather than by submitting a new
            // list.
            data.isChecked = true
            notifyItemChanged(position)

            onTapItemListener.invoke(data, position)
        }
    }

    private fun ItemRoomRegisterBinding.updateRowSelected(data: Room) {
        // The icon follows isSelected alone, not isChecked.
        if (data.isSelected) {
            iconCheck.setImageResource(R.drawable.ic_checked)
        } else {
            iconCheck.setImageResource(R.drawable.ic_uncheck)
        }
    }
}
