/*
 * Shows two separate month pagers, one for a start date and one for an end date. Each side has its
 * own calendar, month list, position index and handler, and both are wired with the same steps.
 * Each side's setup is posted to the main looper, so it runs after the constructor has attached
 * the adapters and listeners. That setup parses the optional yyyy-MM-dd string, builds two years
 * of months and jumps to the chosen month. The arrow buttons, the snapping swipes and the scroll
 * listener all move and read the same position index, a day tap replaces that side's calendar, and
 * callers read the result through the getters as text or as a Date.
 */
package vn.com.rennelor.widget.datePicker

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import org.greenrobot.eventbus.EventBus
import vn.com.braretro.extension.TAG
import vn.com.braretro.extension.safeClickListener
import vn.com.rennelor.data.model.eventBus.PopupWindowEvent
import vn.com.rennelor.databinding.WidgetDatePickerBinding
import vn.com.rennelor.widget.datePicker.data.Month
import java.util.Calendar
import java.util.Date

class DatePickerWidget(
    context: Context,
    attrs: AttributeSet? = null,
    private val daySelected: String? = null,
    private val dayEndSelected: String? = null
) : ConstraintLayout(context, attrs) {

    private val binding = WidgetDatePickerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Only the close button sets this, and nothing here sets it back to false.
     */
    var isClear = false

    /////////// START DATE //////////////////
    private val daysOfWeekAdapter by lazy {
        DaysOfWeekAdapter()
    }

    /**
     * Lazy, so it is built at the setAdapter call in init, after currentCalendar below has been
     * assigned. It receives the Calendar object held at that moment: the posted parse changes that
     * object in place, while a day tap swaps in a new Calendar.
     */
    private val monthAdapter by lazy {
        MonthAdapter(currentCalendar) { month, dayInMonth, _ ->
            val date = Calendar.getInstance()
            date.set(Calendar.MONTH, month.month)
            date.set(Calendar.YEAR, month.year)
            // A blank padding cell has no day, so it falls back to the 1st; the time of day stays
            // at the moment of the tap.
            date.set(Calendar.DAY_OF_MONTH, dayInMonth.day ?: 1)
            currentCalendar = date
        }
    }
    private var currentCalendar: Calendar = Calendar.getInstance()
    private var currentPosition = 0
    private val handle = Handler(Looper.getMainLooper())
    private val months = arrayListOf<Month>()

    //////////// END DATE ////////////////////
    private val daysOfWeekEndAdapter by lazy {
        DaysOfWeekAdapter()
    }

    private val monthEndAdapter by lazy {
        MonthAdapter(currentCalendarEnd) { month, dayInMonth, _ ->
            val date = Calendar.getInstance()
            date.set(Calendar.MONTH, month.month)
            date.set(Calendar.YEAR, month.year)
            date.set(Calendar.DAY_OF_MONTH, dayInMonth.day ?: 1)
            currentCalendarEnd = date
        }
    }
    private var currentCalendarEnd: Calendar = Calendar.getInstance()
    private var currentPositionEnd = 0
    private val handleEnd = Handler(Looper.getMainLooper())
    private val monthsEnd = arrayListOf<Month>()


    init {
        // Initialize Start Date
        handle.post {
            // Runs later on the main thread. Fields are set one at a time, so a malformed string
            // keeps whatever was set before the failure: "2024-03" sets year and month, then
            // parts[2] throws and the day stays today's. The month is stored zero-based, hence the
            // -1.
            try {
                daySelected?.let {
                    val parts = it.split("-")
                    currentCalendar.set(Calendar.YEAR, parts[0].toInt())
                    currentCalendar.set(Calendar.MONTH, parts[1].toInt() - 1)
                    currentCalendar.set(Calendar.DAY_OF_MONTH, parts[2].toInt())
                }
            } catch (ex: Exception) {
                Log.d(TAG, "======= daySelected format error")
            }
            val firstYear = currentCalendar.get(Calendar.YEAR)
            val lastYear = firstYear + 1
            val monthSelected = Month.create(firstYear, currentCalendar.get(Calendar.MONTH))
            // Fills 24 months, from January of the picked year to December of the next year; a
            // picked date of 2024-03-15 gives index 2 for March 2024.
            for (year in firstYear..lastYear) {
                for (month in 0..11) {
                    months.add(Month.create(year, month))
                }
            }

            currentPosition = months.indexOfFirst { m ->
                m.month == monthSelected.month && m.year == monthSelected.year
            }
            monthAdapter.submitList(months)
            binding.pageMonth.scrollToPosition(currentPosition)
        }

        //Initialize End Date
        handleEnd.post {
            // Mirrors the start-date setup, working only on the end-side calendar, list, index and
            // pager.
            try {
                dayEndSelected?.let {
                    val parts = it.split("-")
                    currentCalendarEnd.set(Calendar.YEAR, parts[0].toInt())
                    currentCalendarEnd.set(Calendar.MONTH, parts[1].toInt() - 1)
                    currentCalendarEnd.set(Calendar.DAY_OF_MONTH, parts[2].toInt())
                }
            } catch (ex: Exception) {
                Log.d(TAG, "======= daySelected format error")
            }
            val firstYear = currentCalendarEnd.get(Calendar.YEAR)
            val lastYear = firstYear + 1
            val monthSelected = Month.create(firstYear, currentCalendarEnd.get(Calendar.MONTH))
            for (year in firstYear..lastYear) {
                for (month in 0..11) {
                    monthsEnd.add(Month.create(year, month))
                }
            }

            currentPositionEnd = monthsEnd.indexOfFirst { m ->
                m.month == monthSelected.month && m.year == monthSelected.year
            }
            monthEndAdapter.submitList(monthsEnd)
            binding.pageMonthEnd.scrollToPosition(currentPositionEnd)
        }

        binding.daysOfWeek.setAdapter(daysOfWeekAdapter)

        binding.pageMonth.setAdapter(monthAdapter)

        //End Date
        binding.daysOfWeekEnd.setAdapter(daysOfWeekEndAdapter)

        binding.pageMonthEnd.setAdapter(monthEndAdapter)

        // Start Day
        binding.btnMonthPrevious.setOnClickListener {
            // Before the posted setup runs, the list is empty, so neither arrow moves. The
            // pre-decrement and pre-increment keep currentPosition equal to the page being
            // scrolled to.
            if (currentPosition > 0) {
                binding.pageMonth.smoothScrollToPosition(--currentPosition)
            }
        }

        binding.btnMonthNext.setOnClickListener {
            if (currentPosition < months.size - 1) {
                binding.pageMonth.smoothScrollToPosition(++currentPosition)
            }
        }

        //End Day
        binding.btnMonthPreviousEnd.setOnClickListener {
            if (currentPositionEnd > 0) {
                binding.pageMonthEnd.smoothScrollToPosition(--currentPositionEnd)
            }
        }

        binding.btnMonthNextEnd.setOnClickListener {
            if (currentPositionEnd < monthsEnd.size - 1) {
                binding.pageMonthEnd.smoothScrollToPosition(++currentPositionEnd)
            }
        }

        // isClear is set before the PopupWindowEvent goes out on the default EventBus.
        binding.btnClose.safeClickListener {
            isClear = true
            EventBus.getDefault().post(PopupWindowEvent())
        }


        // Start Date Snap and Scroll Change
        val pageMonthSnapper = PagerSnapHelper()
        // Makes each fling settle on exactly one month page.
        pageMonthSnapper.attachToRecyclerView(binding.pageMonth)

        // Every scroll step reads the first visible month again, so currentPosition follows swipes
        // and the arrows continue from the month on screen.
        binding.pageMonth.setOnScrollChangeListener { _, _, _, _, _ ->
            (binding.pageMonth.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()
                .let {
                    updateTitle(it)
                }
        }

        // End Day Snap and Scroll Change
        val pageEndMonthSnapper = PagerSnapHelper()
        pageEndMonthSnapper.attachToRecyclerView(binding.pageMonthEnd)

        binding.pageMonthEnd.setOnScrollChangeListener { _, _, _, _, _ ->
            (binding.pageMonthEnd.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()
                .let {
                    updateTitleEndDate(it)
                }
        }
    }

    /**
     * Keeps the shared index and the month-year header in step; the header text is set only here.
     */
    private fun updateTitle(currentVisibleItemPosition: Int) {
        currentPosition = currentVisibleItemPosition
        binding.textMonthAndYear.text = months[currentPosition].longName
    }

    private fun updateTitleEndDate(currentVisibleItemPosition: Int) {
        currentPositionEnd = currentVisibleItemPosition
        binding.textMonthAndYearEnd.text = monthsEnd[currentPositionEnd].longName
    }

    fun getStartDatePicker(): String {
        val year = currentCalendar.get(Calendar.YEAR)
        val month = currentCalendar.get(Calendar.MONTH) + 1
        val day = currentCalendar.get(Calendar.DAY_OF_MONTH)

        // Zero-pads month and day: year 2024, MONTH 2 and day 5 give "2024-03-05", the same shape
        // the constructor parses.
        return "${year}-${if(month < 10) "0$month"  else month}-${if(day < 10) "0$day"  else day}"
    }

    fun getEndDatePicker(): String {
        val year = currentCalendarEnd.get(Calendar.YEAR)
        val month = currentCalendarEnd.get(Calendar.MONTH) + 1
        val day = currentCalendarEnd.get(Calendar.DAY_OF_MONTH)

        return "${year}-${if(month < 10) "0$month"  else month}-${if(day < 10) "0$day"  else day}"
    }

    fun getStartDate() : Date {
        // Calendar.getTime returns a new Date that carries the calendar's time of day, not
        // midnight.
        return currentCalendar.time
    }

    fun getEndDate() : Date {
        return currentCalendarEnd.time
    }
}
