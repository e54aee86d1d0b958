/*
 * Binds each missed-call record into one item_miss_call row: its one-based number, room, bed, a
 * yes/no priority label, and the receipt timestamp shown as separate time and date cells.
 */
package vn.com.rennelor.feature.nurseCall.missCall

import android.view.View
import kotlin.text.split
import vn.com.braretro.base.BaseListAdapter
import vn.com.braretro.extension.parseToDate
import vn.com.braretro.extension.parseToString
import vn.com.rennelor.R
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.databinding.ItemMissCallBinding

class MissCallAdapter :
    BaseListAdapter<CallModel>(CallModel.diff, R.layout.item_miss_call) {

    override fun bindData(view: View, data: CallModel, position: Int) {
        val binding = ItemMissCallBinding.bind(view)
        binding.apply {
            // Adapter positions start at 0, so the first row shows 1.
            noItem.text = (position + 1).toString()
            roomItem.text = data.roomNum
            bedItem.text = data.bedNum

            // Comparing with true makes a null priority show the no label.
            if (data.priority == true) {
                priorityItem.text = stringResource(view, R.string.yes)
            } else {
                priorityItem.text = stringResource(view, R.string.no)
            }

            val date = data.timeReceipt.parseToDate("yyyy-MM-dd HH:mm:ss")
            // Keeps the text after the first space of the default-formatted string, which relies
            // on that format putting a space between date and time.
            timeReceiptItem.text = date.parseToString().split(" ")[1]
            dateReceiptItem.text = date.parseToString("yyyy-MM-dd")
        }
    }
}
