/*
 * A seven-day toggle picker. Each day's check icon has a click handler that adds or removes that
 * Day from an in-memory list and swaps the icon between checked and unchecked drawables. Each
 * day's label forwards its click to the matching icon. An optional initial list fills the
 * selection at once, but the icons are only painted later through a post to the main looper.
 * Callers read the current selection through getDaySelected.
 */
package vn.com.rennelor.widget.dayPicker

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import vn.com.braretro.extension.safeClickListener
import vn.com.rennelor.R
import vn.com.rennelor.databinding.WidgetDayPickerBinding

/**
 * With initDaysSelected null, nothing is preselected and every icon keeps whatever drawable the
 * inflated layout gives it.
 */
class DayPickerWidget constructor(
    context: Context,
    attr: AttributeSet? = null,
    private val initDaysSelected: List<Day>? = null,
) : ConstraintLayout(context, attr) {

    /**
     * Passing this as the parent attaches the inflated views directly to this ConstraintLayout.
     */
    private val binding = WidgetDayPickerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds days in click order until getDaySelected sorts it; the click handlers keep it free of
     * duplicates, but the initial list is copied as given.
     */
    private val selectedDays: MutableList<Day> = mutableListOf()

    private val handle = Handler(Looper.getMainLooper())

    /**
     * Sorts the live list in place by ascending value and returns that same instance, so later
     * clicks change the list a caller already holds; with zero or one entry it is returned
     * unsorted.
     */
    fun getDaySelected() : List<Day> {
        if (selectedDays.size > 1) {
            selectedDays.sortBy { it.value }
        }
        return selectedDays
    }

    init {
        initDaysSelected?.let { days ->
            handle.post {
                binding.apply {
                    // Every icon is reset first so that only the days in the list end up checked,
                    // whatever the layout showed.
                    iconCheckMonday.setImageResource(R.drawable.ic_circle_uncheck)
                    iconCheckTuesday.setImageResource(R.drawable.ic_circle_uncheck)
                    iconCheckWednesday.setImageResource(R.drawable.ic_circle_uncheck)
                    iconCheckThursday.setImageResource(R.drawable.ic_circle_uncheck)
                    iconCheckFriday.setImageResource(R.drawable.ic_circle_uncheck)
                    iconCheckSaturday.setImageResource(R.drawable.ic_circle_uncheck)
                    iconCheckSunday.setImageResource(R.drawable.ic_circle_uncheck)
                    days.forEach { day ->
                        when (day) {
                            Day.Monday -> iconCheckMonday.setImageResource(R.drawable.ic_circle_checked)
                            Day.Tuesday -> iconCheckTuesday.setImageResource(R.drawable.ic_circle_checked)
                            Day.Wednesday -> iconCheckWednesday.setImageResource(R.drawable.ic_circle_checked)
                            Day.Thursday -> iconCheckThursday.setImageResource(R.drawable.ic_circle_checked)
                            Day.Friday -> iconCheckFriday.setImageResource(R.drawable.ic_circle_checked)
                            Day.Saturday -> iconCheckSaturday.setImageResource(R.drawable.ic_circle_checked)
                            Day.Sunday -> iconCheckSunday.setImageResource(R.drawable.ic_circle_checked)
                            else -> {}
                        }
                    }
                }
            }
        }
        // Copies into the widget's own mutable list, so later toggles never modify the caller's
        // list.
        initDaysSelected?.forEach { day ->
            selectedDays.add(day)
        }

        // Each of the seven handlers follows one pattern: a present day is removed and shown
        // unchecked, an absent day is appended and shown checked.
        binding.iconCheckMonday.safeClickListener {
            if (selectedDays.contains(Day.Monday)) {
                // removeIf drops every copy, so an initial list of Monday, Monday becomes empty
                // after a single click.
                selectedDays.removeIf { it == Day.Monday }
                binding.iconCheckMonday.setImageResource(R.drawable.ic_circle_uncheck)
            } else {
                selectedDays.add(Day.Monday)
                binding.iconCheckMonday.setImageResource(R.drawable.ic_circle_checked)
            }
        }
        binding.iconCheckTuesday.safeClickListener {
            if (selectedDays.contains(Day.Tuesday)) {
                selectedDays.removeIf { it == Day.Tuesday }
                binding.iconCheckTuesday.setImageResource(R.drawable.ic_circle_uncheck)
            } else {
                selectedDays.add(Day.Tuesday)
                binding.iconCheckTuesday.setImageResource(R.drawable.ic_circle_checked)
            }
        }
        binding.iconCheckWednesday.safeClickListener {
            if (selectedDays.contains(Day.Wednesday)) {
                selectedDays.removeIf { it == Day.Wednesday }
                binding.iconCheckWednesday.setImageResource(R.drawable.ic_circle_uncheck)
            } else {
                selectedDays.add(Day.Wednesday)
                binding.iconCheckWednesday.setImageResource(R.drawable.ic_circle_checked)
            }
        }
        binding.iconCheckThursday.safeClickListener {
            if (selectedDays.contains(Day.Thursday)) {
                selectedDays.removeIf { it == Day.Thursday }
                binding.iconCheckThursday.setImageResource(R.drawable.ic_circle_uncheck)
            } else {
                selectedDays.add(Day.Thursday)
                binding.iconCheckThursday.setImageResource(R.drawable.ic_circle_checked)
            }
        }
        binding.iconCheckFriday.safeClickListener {
            if (selectedDays.contains(Day.Friday)) {
                selectedDays.removeIf { it == Day.Friday }
                binding.iconCheckFriday.setImageResource(R.drawable.ic_circle_uncheck)
            } else {
                selectedDays.add(Day.Friday)
                binding.iconCheckFriday.setImageResource(R.drawable.ic_circle_checked)
            }
        }
        binding.iconCheckSaturday.safeClickListener {
            if (selectedDays.contains(Day.Saturday)) {
                selectedDays.removeIf { it == Day.Saturday }
                binding.iconCheckSaturday.setImageResource(R.drawable.ic_circle_uncheck)
            } else {
                selectedDays.add(Day.Saturday)
                binding.iconCheckSaturday.setImageResource(R.drawable.ic_circle_checked)
            }
        }
        binding.iconCheckSunday.safeClickListener {
            if (selectedDays.contains(Day.Sunday)) {
                selectedDays.removeIf { it == Day.Sunday }
                binding.iconCheckSunday.setImageResource(R.drawable.ic_circle_uncheck)
            } else {
                selectedDays.add(Day.Sunday)
                binding.iconCheckSunday.setImageResource(R.drawable.ic_circle_checked)
            }
        }

        // performClick runs the icon's own listener, so the label and the icon share one toggle
        // path and cannot disagree about the selection.
        binding.textMonday.safeClickListener {
            binding.iconCheckMonday.performClick()
        }

        binding.textWednesday.safeClickListener {
            binding.iconCheckWednesday.performClick()
        }

        binding.textTuesday.safeClickListener {
            binding.iconCheckTuesday.performClick()
        }

        binding.textThursday.safeClickListener {
            binding.iconCheckThursday.performClick()
        }

        binding.textFriday.safeClickListener {
            binding.iconCheckFriday.performClick()
        }

        binding.textSaturday.safeClickListener {
            binding.iconCheckSaturday.performClick()
        }

        // The label listeners are registered out of weekday order, which has no effect because
        // each one only forwards to its own icon.
        binding.textSunday.safeClickListener {
            binding.iconCheckSunday.performClick()
        }
    }
}
