/*
 * Builds a start-and-end time selector from four NumberPickers, with an hour picker and a
 * 5-minute-step minute picker for each end. The constructor parses optional "H:M" strings into
 * initial picker positions and stores minutes as step indices. getStartTime and getEndTime turn
 * those positions back into zero-padded "HH:MM" text. The reset button sets all four pickers to
 * zero and posts a PopupWindowEvent on the default EventBus.
 */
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

    /**
     * These bounds apply to both hour pickers, and since 24 can be selected, the getters can
     * return "24:00".
     */
    private var minHour = MIN_HOUR
    private var maxHour = MAX_HOUR
    /**
     * The minute bounds are indices into the 5-minute labels, not minute values.
     */
    private var minMinuteIndex = MIN_MINUTE_INDEX
    private var maxMinuteIndex = MAX_MINUTE_INDEX

    companion object {
        private const val MAX_HOUR = 24
        private const val MIN_HOUR = 0
        private const val MIN_MINUTE_INDEX = 0
        private const val MAX_MINUTE_INDEX = 11
        /**
         * Minutes per picker step, used to turn minutes into an index on input and back into
         * minutes on output.
         */
        private const val STEP = 5
    }

    init {
        binding = WidgetTimePickerBinding.inflate(LayoutInflater.from(context), this)
        minHour = MIN_HOUR
        maxHour = MAX_HOUR
        minMinuteIndex = MIN_MINUTE_INDEX
        maxMinuteIndex = MAX_MINUTE_INDEX

        var hourStart = 0
        var minStart = 0
        // Any part that is missing or not an integer leaves its value at 0, so "9" gives hour 9
        // and minute index 0.
        timeStart?.let {
            val split = timeStart.split(":")
            try {
                hourStart = split[0].toInt()
            } catch (e: Exception) {

            }
            try {
                // Integer division rounds down to the step, so "08:37" gives index 7, which is
                // shown as "35".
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

        // Pads single-digit hours for display, so 7 shows as "07" while the picker value stays 7.
        val hourFormatter = NumberPicker.Formatter { value: Int ->
            if (value < 10) {
                "0$value"
            } else {
                value.toString()
            }
        }

        // The 12 labels match the minute picker's indices 0..MAX_MINUTE_INDEX, one label per 5-minute step.
        val listMinute = arrayOf("00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55")
        binding.numberHourStart.minValue = minHour
        binding.numberHourStart.maxValue = maxHour
        binding.numberHourStart.value = hourStart

        // The range is set before the labels so that the 12 labels cover indices 0..11.
        binding.numberMinuteStart.minValue = minMinuteIndex
        binding.numberMinuteStart.maxValue = MAX_MINUTE_INDEX
        binding.numberMinuteStart.displayedValues = listMinute
        binding.numberMinuteStart.value = minStart

        //ending
        binding.numberHourEnd.minValue = minHour
        binding.numberHourEnd.maxValue = maxHour
        binding.numberHourEnd.value = hourEnd

        binding.numberMinuteEnd.minValue = minMinuteIndex
        binding.numberMinuteEnd.maxValue = MAX_MINUTE_INDEX
        binding.numberMinuteEnd.displayedValues = listMinute
        binding.numberMinuteEnd.value = minEnd

        binding.numberHourStart.setFormatter(hourFormatter)
        binding.numberHourEnd.setFormatter(hourFormatter)

        // Sets both ends back to 00:00 before notifying EventBus subscribers.
        binding.btnResetTime.setOnClickListener {
            binding.numberMinuteStart.value = 0
            binding.numberHourStart.value = 0
            binding.numberMinuteEnd.value = 0
            binding.numberHourEnd.value = 0
            EventBus.getDefault().post(PopupWindowEvent())
        }
    }

    fun getStartTime(): String {
        val hour = binding.numberHourStart.value
        // Converts the index back to minutes, so index 7 gives 35 and the result ends in ":35".
        val min = binding.numberMinuteStart.value * STEP

        val hourText = if (hour < 10) "0$hour" else hour.toString()
        val minuteText = if (min < 10) "0$min" else min.toString()
        return "$hourText:$minuteText"
    }

    /**
     * Uses the same conversion as getStartTime, but reads the end pickers.
     */
    fun getEndTime(): String {
        val hour = binding.numberHourEnd.value
        val min = binding.numberMinuteEnd.value * STEP

        val hourText = if (hour < 10) "0$hour" else hour.toString()
        val minuteText = if (min < 10) "0$min" else min.toString()
        return "$hourText:$minuteText"
    }
}
