/*
 * Holds one nurse call with its receipt and response times, and maps its state, priority and
 * response to colors, backgrounds and label strings. Visibility depends on time: an unanswered
 * call shows while the given waiting window, in seconds, has not run out since timeReceipt, and an
 * answered one shows for two seconds after timeResponse. The countdown methods return the seconds
 * left in those same windows. waitingTimeText formats the response delay as hours:minutes:seconds.
 */
package vn.com.rennelor.data.model

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import vn.com.braretro.R

@Serializable
data class CallModel(
    var roomNum: String? = null,
    val bedNum: String? = null,
    val bellId: String? = null,
    val waitingTime: Int? = null,
    var priority: Boolean? = null,
    val timeReceipt: Long = System.currentTimeMillis(),
    var timeResponse: Long? = null,
    var state: CallNurseState = CallNurseState.Call,
    var isSelected: Boolean = false
) {

    companion object {
        // Seconds a confirmed call stays visible after the response
        private const val TIME_AFTER_CONFIRM = 2
        /**
         * Items are matched by timeReceipt alone, so two calls received in the same millisecond
         * count as one item; contents compare all constructor fields, including isSelected.
         */
        val diff = object : DiffUtil.ItemCallback<CallModel>() {
            override fun areItemsTheSame(oldItem: CallModel, newItem: CallModel): Boolean {
                return oldItem.timeReceipt == newItem.timeReceipt
            }

            override fun areContentsTheSame(oldItem: CallModel, newItem: CallModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    fun color() = when {
        state == CallNurseState.Call && priority == true -> R.color.red
        state == CallNurseState.Call -> R.color.orange
        else -> R.color.green
    }

    /**
     * Unlike color, an answered call still in the Call state falls through to the green
     * background.
     */
    fun background() = when {
        state == CallNurseState.Call && priority == true && timeResponse == null -> vn.com.rennelor.R.drawable.bg_solid_red_round20
        state == CallNurseState.Call && timeResponse == null -> vn.com.rennelor.R.drawable.bg_solid_orange_round20
        else -> vn.com.rennelor.R.drawable.bg_solid_green500_round20
    }

    fun isAllowShowing(timeWaiting: Int): Boolean {
        if (this.timeResponse != null) {
            return isAfterConfirm()
        } else {
            return isTimeWaiting(timeWaiting)
        }
    }

    /**
     * Elapsed time is cut down to whole seconds, so with timeWaiting 30 the call still counts as
     * waiting at 29.9 s and stops at 30 s.
     */
    fun isTimeWaiting(timeWaiting: Int): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return timeWaiting > TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis - timeReceipt)
    }

    /**
     * The comparison is inclusive on cut-down seconds 0, 1 and 2, so the call stays up until 3 s
     * after the response.
     */
    fun isAfterConfirm(): Boolean {
        val timeResponse = timeResponse ?: return false
        val currentTimeMillis = System.currentTimeMillis()
        val timeAfterResponse = currentTimeMillis - timeResponse

        return TIME_AFTER_CONFIRM >= TimeUnit.MILLISECONDS.toSeconds(timeAfterResponse)
    }

    /**
     * This can go negative once the window has passed; for example, 30 minus 45 elapsed seconds
     * gives -15.
     */
    fun timeWaiting(timeWaiting: Int): Int {
        val currentTimeMillis = System.currentTimeMillis()
        return timeWaiting - ((currentTimeMillis - timeReceipt) / 1000).toInt()
    }

    fun timeAfterConfirm(): Int {
        val timeResponse = timeResponse ?: return 0
        val currentTimeMillis = System.currentTimeMillis()
        return TIME_AFTER_CONFIRM - ((currentTimeMillis - timeResponse) / 1000).toInt()
    }

    /**
     * A miss is an unanswered call in the Call state whose waiting window has run out; a call that
     * got a response is never a miss.
     */
    fun isMissCall(timeWaiting: Int): Boolean {
        return state == CallNurseState.Call && timeResponse == null && !isTimeWaiting(timeWaiting)
    }

    fun textState() = when (state) {
        CallNurseState.Call -> vn.com.rennelor.R.string.text_call
        CallNurseState.Clear -> vn.com.rennelor.R.string.text_clear
        CallNurseState.Present -> vn.com.rennelor.R.string.text_present
        CallNurseState.MCA -> vn.com.rennelor.R.string.text_mca
        CallNurseState.VIOLENT -> vn.com.rennelor.R.string.text_violent
    }

    /**
     * Returns an empty string when there is no response or the response predates receipt. For
     * example, 3,725,000 ms gives 1 h, 2 min and 5 s, printed as 01:02:05.
     */
    fun waitingTimeText(): String {
        val timeResponse = timeResponse ?: return ""
        if (timeResponse < timeReceipt) return ""
        val timeInMilli = timeResponse - timeReceipt

        val hours = TimeUnit.MILLISECONDS.toHours(timeInMilli)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilli - TimeUnit.HOURS.toMillis(hours))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(
            timeInMilli - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)
        )
        return "${hours.convertNumber()}:${minutes.convertNumber()}:${seconds.convertNumber()}"
    }

    /**
     * Pads to two digits; values of 100 or more stay wider.
     */
    fun Long.convertNumber(): String {
        return if (this >= 10) {
            this.toString()
        } else "0$this"
    }
}
