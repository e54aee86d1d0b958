package vn.com.rennelor.widget.timePicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import org.greenrobot.eventbus.EventBus
import vn.com.rennelor.data.model.eventBus.PopupWindowEvent
import vn.com.rennelor.databinding.WidgetTimePickerBinding

class TimePickerWidget(
    context: Context,
    attrs: AttributeSet? = null,
    timeStart: String? = null,
    timeEnd: String? = null
) : ConstraintLayout(context, attrs) {
    private val binding: WidgetTimePickerBinding

    private var minOne = MIN_ONE
    private var maxOne = MAX_ONE
    private var minTwo = MIN_TWO
    private var maxTwo = MAX_TWO

    companion object {
        /**
         * The hour range includes 24, so "24:00" can be picked and returned.
         */
        private const val MAX_ONE = 24
        private const val MIN_ONE = 0
        private const val MIN_TWO = 0
        private const val MAX_TWO = 11
        private const val STEP = 5
    }

    init {
        binding = WidgetTimePickerBinding.inflate(LayoutInflater.from(context), this)
        minOne = MIN_ONE
        maxOne = MAX_ONE
        minTwo = MIN_TWO
        maxTwo = MAX_TWO

        var hourStart = 0
        var minStart = 0
        timeStart?.let {
            val split = timeStart.split(":")
            try {
                hourStart = split[0].toInt()
            } catch (e: Exception) {

            }
            try {
                // Minutes are kept as a picker index (minute / STEP), so "08:30" gives index 6 and
                // "08:07" rounds down to index 1 ("05"). A missing ":" or a non-numeric part
                // throws, is caught, and leaves that field at 0.
                minStart = split[1].toInt() / STEP
            } catch (e: Exception) {

            }
        }

        var hourEnd = 0
        var minEnd = 0
        timeEnd?.let {
            val split = timeEnd.split(":")
            try {
                hourEnd = split[0].toInt()
            } catch (e: Exception) {

            }
            try {
                minEnd = split[1].toInt() / STEP
            } catch (e: Exception) {

            }
        }

        // Pads the hour labels to two digits, e.g. 7 shows as "07".
        val formatterOne = NumberPicker.Formatter { value: Int ->
            val one = value
            if (one < 10) {
                "0$value"
            } else {
                value.toString()
            }
        }

        // The 12 labels match the minute picker's indices 0..MAX_TWO, one label per 5-minute step.
        val listMinute = arrayOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")
        binding.numberHourStart.minValue = minOne
        binding.numberHourStart.maxValue = maxOne
        binding.numberHourStart.value = hourStart

        binding.numberMinuteStart.minValue = minTwo
        binding.numberMinuteStart.maxValue = MAX_TWO
        binding.numberMinuteStart.displayedValues = listMinute
        binding.numberMinuteStart.value = minStart

        //ending
        binding.numberHourEnd.minValue = minOne
        binding.numberHourEnd.maxValue = maxOne
        binding.numberHourEnd.value = hourEnd

        binding.numberMinuteEnd.minValue = minTwo
        binding.numberMinuteEnd.maxValue = MAX_TWO
        binding.numberMinuteEnd.displayedValues = listMinute
        binding.numberMinuteEnd.value = minEnd

        binding.numberHourStart.setFormatter(formatterOne)
        binding.numberHourEnd.setFormatter(formatterOne)

        // All four pickers are zeroed before the event is posted.
        binding.btnResetTime.setOnClickListener {
            binding.numberMinuteStart.value = 0
            binding.numberHourStart.value = 0
            binding.numberMinuteEnd.value = 0
            binding.numberHourEnd.value = 0
            EventBus.getDefault().post(PopupWindowEvent())
        }
    }

    /**
     * Turns the minute index back into minutes, e.g. hour 9 with index 6 gives "09:30".
     */
    fun getStartTime(): String {
        val hour = binding.numberHourStart.value
        val min = binding.numberMinuteStart.value * STEP

        val strOne = if (hour < 10) "0$hour" else hour.toString()
        val strTwo = if (min < 10) "0$min" else min.toString()
        return "$strOne:$strTwo"
    }

    fun getEndTime(): String {
        val hour = binding.numberHourEnd.value
        val min = binding.numberMinuteEnd.value * STEP

        val strOne = if (hour < 10) "0$hour" else hour.toString()
        val strTwo = if (min < 10) "0$min" else min.toString()
        return "$strOne:$strTwo"
    }
}
