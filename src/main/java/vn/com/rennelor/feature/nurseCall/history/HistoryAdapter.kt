/*
 * Binds each CallModel in the call history list to an item_history row. On the first bind, it
 * resolves the red and grey colors and keeps them in fields. Each row then gets red text and a
 * red-tinted background when isMissCall reports the call as missed under timeWaiting, and grey
 * text and a blue background otherwise. The row number, room, bed, receipt date and time, waiting
 * time, response time and state text all come from the same CallModel.
 */
package vn.com.rennelor.feature.nurseCall.history

import android.view.View
import vn.com.braretro.base.BaseListAdapter
import vn.com.braretro.extension.DATE_FORMAT_DDMMYYY
import vn.com.braretro.extension.parseToDate
import vn.com.braretro.extension.parseToString
import vn.com.rennelor.R
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.databinding.ItemHistoryBinding
import vn.com.rennelor.ultility.Constant

class HistoryAdapter : BaseListAdapter<CallModel>(CallModel.diff, R.layout.item_history) {


    /**
     * Threshold passed to isMissCall; set by the fragment from the display time setting.
     */
    var timeWaiting: Int = Constant.DEFAULT_TIME_WAITING
    /**
     * Null until the first bindData call resolves it once from the view; later binds reuse the
     * cached value.
     */
    private var colorRed: Int? = null
    private var colorGrey: Int? = null

    override fun bindData(view: View, data: CallModel, position: Int) {
        val binding = ItemHistoryBinding.bind(view)

        if (colorRed == null) colorRed = colorResource(view, vn.com.braretro.R.color.red)
        if (colorGrey == null) colorGrey = colorResource(view, vn.com.braretro.R.color.grey_900)

        // Both branches set the same nine text views and the background, so a row view shown again
        // for other data never keeps the previous row's colors.
        if (data.isMissCall(timeWaiting)) {
            binding.noItem.setTextColor(colorRed!!)
            binding.dateReceiptItem.setTextColor(colorRed!!)
            binding.roomItem.setTextColor(colorRed!!)
            binding.bedItem.setTextColor(colorRed!!)
            binding.priorityItem.setTextColor(colorRed!!)
            binding.waitingTimeItem.setTextColor(colorRed!!)
            binding.timeReceiptItem.setTextColor(colorRed!!)
            binding.textResponseTime.setTextColor(colorRed!!)
            binding.textConfirmType.setTextColor(colorRed!!)
            binding.background.setBackgroundResource(R.drawable.bg_solid_red_alpha10_round_20)
        } else {
            binding.noItem.setTextColor(colorGrey!!)
            binding.dateReceiptItem.setTextColor(colorGrey!!)
            binding.roomItem.setTextColor(colorGrey!!)
            binding.bedItem.setTextColor(colorGrey!!)
            binding.priorityItem.setTextColor(colorGrey!!)
            binding.waitingTimeItem.setTextColor(colorGrey!!)
            binding.timeReceiptItem.setTextColor(colorGrey!!)
            binding.textResponseTime.setTextColor(colorGrey!!)
            binding.textConfirmType.setTextColor(colorGrey!!)
            binding.background.setBackgroundResource(R.drawable.bg_solid_blue50_round20)
        }

        // The row number is one-based: position 0 shows 1.
        binding.noItem.text = (position + 1).toString()
        binding.bedItem.text = data.bedNum
        binding.dateReceiptItem.text =
            data.timeReceipt.parseToDate()?.parseToString(DATE_FORMAT_DDMMYYY)
        binding.roomItem.text = data.roomNum

        binding.waitingTimeItem.text = data.waitingTimeText()
        // Time part of the formatted date-time ("date time")
        binding.timeReceiptItem.text =
            data.timeReceipt.parseToDate()?.parseToString()?.split(" ")?.get(1)
        // The response time is extracted the same way as the receipt time; a null timeResponse
        // shows an empty string instead of null.
        binding.textResponseTime.text =
            data.timeResponse?.parseToDate()?.parseToString()?.split(" ")?.get(1) ?: ""
        // Shows the state's toString result in upper case.
        binding.textConfirmType.text = data.state.toString().uppercase()
    }
}
