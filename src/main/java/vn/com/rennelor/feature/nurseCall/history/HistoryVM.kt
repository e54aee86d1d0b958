/*
 * Holds the nurse-call history screen state: date range, room filter, room list, hospital email
 * and the list of calls shown. Call rows stream from the repository. Until filterSearch runs, each
 * batch is shown as it is, or joined with one month's json file when the stored range spans two
 * calendar months. After filterSearch has run once, each new batch runs it again, so new rows get
 * the same filters. filterSearch merges database rows with monthly json files and filters them by
 * receipt time and room number.
 */
package vn.com.rennelor.feature.nurseCall.history

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import vn.com.braretro.base.BaseVM
import vn.com.braretro.extension.parseToDate
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.data.source.Repository
import vn.com.rennelor.ultility.Constant
import vn.com.rennelor.ultility.FileUtils

@HiltViewModel
class HistoryVM @Inject constructor(
    private val repository: Repository,
    private val jsonConverter: Json,
    @ApplicationContext private val context: Context
) : BaseVM<HistoryState>(initState = HistoryState()) {
    /**
     * Latest rows from the repository. While it is null, filterSearch adds no database rows.
     */
    private var historyInDb: List<CallModel>? = null
    /**
     * Set by the first search; new repository rows are then shown through the search again.
     */
    private var searched = false
    /**
     * Missed-call window for the list, read from the stored displayTime before rows are collected.
     */
    var timeWaiting = Constant.DEFAULT_TIME_WAITING
    /**
     * The date range is set first, so the first history batch can compare its months. Each
     * listener then collects in its own coroutine.
     */
    init {
        initDateFilter()
        listenNurseCallHistory()
        listenRoom()
        listenUser()
    }

    private fun initDateFilter() {
        val endCalendar = Calendar.getInstance()
        val currentDate = endCalendar.time
        val startCalendar = Calendar.getInstance()
        // One month back, the day kept within that month (31 March gives the end of February) and
        // January giving December of the previous year.
        startCalendar.add(Calendar.MONTH, -1)
        val datePreviousMonth = startCalendar.time
        _state.value = stateValue.copy(
            dateStartFilter = datePreviousMonth,
            dateEndFilter = currentDate
        )
    }

    private fun listenNurseCallHistory() {
        viewModelScope.launch {
            // Read once, before collecting. If first() gives null, or displayTime is null, the
            // default is kept.
            timeWaiting = repository.getCallPreferences().first()?.displayTime ?: timeWaiting
            repository.getNurseCall().collect {
                historyInDb = it
                // After a search, new rows rerun filterSearch, so the shown list keeps the user's
                // filters and is not replaced by the raw rows.
                if (searched) {
                    filterSearch()
                    return@collect
                }
                val dateStart = stateValue.dateStartFilter
                val dateEnd = stateValue.dateEndFilter
                if (dateStart != null && dateEnd != null) {
                    val startCalendar = Calendar.getInstance()
                    startCalendar.time = dateStart
                    val endCalendar = Calendar.getInstance()
                    endCalendar.time = dateEnd
                    if (startCalendar.get(Calendar.MONTH) != endCalendar.get(Calendar.MONTH)) { // run across 2 months
                        // Calendar.MONTH is zero-based, so adding 1 gives the month in the file
                        // name. A range from 10 March to 10 April reads nurseCallHistory_3.json.
                        readFilePreviousMonth(it.orEmpty(), startCalendar.get(Calendar.MONTH) + 1)
                    } else _state.value = stateValue.copy(histories = it)
                } else _state.value = stateValue.copy(histories = it)
            }
        }
    }

    private fun listenRoom() {
        viewModelScope.launch {
            repository.getRooms().collect {
                _state.value = stateValue.copy(rooms = it)
            }
        }
    }

    private fun listenUser() {
        viewModelScope.launch {
            repository.getUser().collect {
                val email = it?.adminHospitalInfo?.email
                _state.value = stateValue.copy(emailHospital = email)
            }
        }
    }

    /**
     * A room whose roomNumber is null clears the filter, because filterSearch treats a null
     * roomFilter as every room.
     */
    fun updateRoomFilter(data: Room) {
        _state.value = stateValue.copy(roomFilter = data.roomNumber)
    }

    /**
     * Only stores the range. The shown list changes when filterSearch is called.
     */
    fun updateDateFilter(start: Date, end: Date) {
        _state.value = stateValue.copy(dateStartFilter = start, dateEndFilter = end)
    }

    fun filterSearch() {
        val state = stateValue
        // If either date is missing, nothing is filtered and searched stays false.
        val dateStart = state.dateStartFilter ?: return
        val dateEnd = state.dateEndFilter ?: return
        searched = true
        val start = Calendar.getInstance()
        start.time = dateStart
        // Start moves to 00:00:00 and end to 23:59:59 of their days, so whole days are covered.
        start[Calendar.HOUR_OF_DAY] = 0
        start[Calendar.MINUTE] = 0
        start[Calendar.SECOND] = 0
        val end = Calendar.getInstance()
        end.time = dateEnd
        end[Calendar.HOUR_OF_DAY] = 23
        end[Calendar.MINUTE] = 59
        end[Calendar.SECOND] = 59
        println("============ start = $start")
        println("============ end = $end")

        val roomNumber = state.roomFilter
        val dateStartFilter = start.time
        val dateEndFilter = end.time
        val currentCalendar = Calendar.getInstance()
        // For 10 January to 20 April of one year, with April the current month, this gathers the
        // database rows, then file 1, then files 2 and 3 for the months in between.
        val fullList = mutableListOf<CallModel>()
        /*
        Older history is stored in one json file per month.
        If the end date is in the current month, the database rows are combined with the start month's file;
        otherwise the files of the end month and the start month are read.
         */
        if (end[Calendar.MONTH] != currentCalendar[Calendar.MONTH]) {
            // These shadow the Calendars inside this branch with 1-based month numbers for file
            // names. For 5 January to 20 February, with another month current, file 2 is read
            // before file 1.
            val start = start[Calendar.MONTH] + 1
            val end = end[Calendar.MONTH] + 1
            val endMonthCalls = readFileMonth(end)
            // When both dates fall in the same month, its file is read only once, so its rows are
            // not added twice.
            val startMonthCalls = if (start != end) readFileMonth(start) else listOf()

            fullList.addAll(endMonthCalls)
            fullList.addAll(startMonthCalls)
        } else {
            // Database rows are taken only when the end date is in the current month.
            historyInDb?.let { fullList.addAll(it) }
            val startMonthCalls = readFileMonth(start[Calendar.MONTH] + 1)
            fullList.addAll(startMonthCalls)
        }
        // The months strictly between the start and end months are read from their files too;
        // a file holds its month of one year only, so each month number is read once.
        val monthsBetween = (end[Calendar.YEAR] - start[Calendar.YEAR]) * 12 + end[Calendar.MONTH] - start[Calendar.MONTH] - 1
        (1..minOf(monthsBetween, 11)).map { (start[Calendar.MONTH] + it) % 12 + 1 }
            .filter { it != end[Calendar.MONTH] + 1 }.forEach { fullList.addAll(readFileMonth(it)) }

        // A null roomFilter means every room. An end before the start drops the date test and
        // keeps every gathered row.
        if (roomNumber == null) { // filter only dateStart, dateEnd
            if (dateEndFilter.before(dateStartFilter)) {
                _state.value = stateValue.copy(histories = fullList)
            } else {
                val resultFilterNormal = fullList.filter {
                    // Both comparisons are strict, so a receipt time equal to a bound is left out.
                    it.timeReceipt.parseToDate().after(dateStartFilter)
                            && it.timeReceipt.parseToDate().before(dateEndFilter)
                }
                _state.value = stateValue.copy(histories = resultFilterNormal)
            }
        } else { // filter roomNumber and date range
            if (dateEndFilter.before(dateStartFilter)) {
                // The room must match exactly, spaces included.
                val resultFilter = fullList
                    .filter { it.roomNum == roomNumber }
                _state.value = stateValue.copy(histories = resultFilter)
            } else {
                val resultFilter = fullList
                    .filter { it.roomNum == roomNumber }
                    .filter {
                        it.timeReceipt.parseToDate().after(dateStartFilter)
                                && it.timeReceipt.parseToDate().before(dateEndFilter)
                                && it.roomNum?.trim() == roomNumber.trim()
                    }
                _state.value = stateValue.copy(histories = resultFilter)
            }
        }
    }

    private fun readFileMonth(month: Int): List<CallModel> {
        val fileNameMonth = "nurseCallHistory_$month.json"
        // A missing or empty file counts as a month with no calls.
        val jsonString = FileUtils.readFile(context, fileNameMonth) ?: return listOf()
        if (jsonString.isEmpty()) return listOf()
        return jsonConverter.decodeFromString(ListSerializer(CallModel.serializer()), jsonString)
    }

    /**
     * Shows the given database rows followed by one month's file rows. It is called by the history
     * collector when the range spans two months. If the file is missing or empty, the database
     * rows are shown alone.
     */
    internal fun readFilePreviousMonth(
        data: List<CallModel>,
        previousMonth: Int
    ) {
        val fileNamePreviousMonth = "nurseCallHistory_$previousMonth.json"
        // The state is updated inside the launched coroutine, after listenNurseCallHistory has
        // returned to collecting.
        viewModelScope.launch {
            val jsonString = FileUtils.readFile(context, fileNamePreviousMonth) ?: ""
            if (jsonString.isEmpty()) {
                _state.value = stateValue.copy(histories = data)
                return@launch
            }
            try {
                val dataPreviousMonth = jsonConverter.decodeFromString(ListSerializer(CallModel.serializer()), jsonString)
                val fullList = mutableListOf<CallModel>()
                fullList.addAll(data)
                fullList.addAll(dataPreviousMonth)
                _state.value = stateValue.copy(
                    histories = fullList
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // A malformed file is skipped; the database rows are still shown.
                _state.value = stateValue.copy(histories = data)
            }

        }
    }
}
