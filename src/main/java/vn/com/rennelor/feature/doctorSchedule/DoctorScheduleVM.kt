/*
 * Loads a doctor's schedules once when the view model is created and sends schedule edits to the
 * repository, mirroring each result into the shared state. Every repository flow is collected in
 * viewModelScope and mapped the same way: Loading sets isLoading, and Success and Error clear it,
 * so the screen sees a busy flag for each call. Loaded entries are normalised in place before they
 * are stored, and later edits reach those same objects by parent and child position. The public
 * update and delete methods build a ScheduleRQ and route it through one of two private senders.
 */
package vn.com.rennelor.feature.doctorSchedule

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import vn.com.braretro.base.BaseVM
import vn.com.braretro.source.Resource
import vn.com.rennelor.data.model.ScheduleInfo
import vn.com.rennelor.data.model.request.ScheduleRQ
import vn.com.rennelor.data.source.Repository
import vn.com.rennelor.widget.dayPicker.Day

@HiltViewModel
class DoctorScheduleVM @Inject constructor(
    private val repository: Repository
) :
    BaseVM<DoctorScheduleState>(DoctorScheduleState()) {
    init {
        getDoctorSchedules()
    }

    /**
     * Collects the schedule flow; on success it mutates each ScheduleInfo in place before
     * publishing, so the state holds the normalised objects.
     */
    private fun getDoctorSchedules() {
        viewModelScope.launch {
            repository.getSchedule().collect { resource ->
                _state.value = when (resource) {
                    Resource.Loading -> {
                        stateValue.copy(isLoading = true)
                    }
                    is Resource.Success -> {
                        resource.data?.data?.forEach { schedule ->
                            schedule?.scheduleInfo?.forEach { scheduleInfo ->
                                // Midnight times are trimmed to "00:00"; both at midnight means no time range
                                if (scheduleInfo.startTime?.startsWith("00:00") == true) {
                                    // A value such as "00:00:00" becomes "00:00", so the combined
                                    // check below sees a single form.
                                    scheduleInfo.startTime = "00:00"
                                }
                                if (scheduleInfo.endTime?.startsWith("00:00") == true) {
                                    scheduleInfo.endTime = "00:00"
                                }
                                if (scheduleInfo.startTime?.startsWith("00:00") == true && scheduleInfo.endTime?.startsWith(
                                        "00:00"
                                    ) == true
                                ) {
                                    // For example, start "00:00:00" and end "00:00" both become
                                    // empty strings, while a range like 08:00 to 00:00 is kept.
                                    scheduleInfo.startTime = ""
                                    scheduleInfo.endTime = ""
                                }
                                // If either date is missing, both are blanked, so an entry never
                                // keeps half a date range.
                                if (scheduleInfo.endDate == null || scheduleInfo.startDate == null) {
                                    scheduleInfo.startDate = ""
                                    scheduleInfo.endDate = ""
                                }
                            }
                        }
                        // filterNotNull drops null schedule entries; a null payload leaves
                        // doctorSchedules null.
                        stateValue.copy(
                            isLoading = false,
                            doctorSchedules = resource.data?.data?.filterNotNull()
                        )
                    }
                    is Resource.Error -> {
                        // On error, the previously loaded schedules stay in place.
                        stateValue.copy(isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Replaces the info list of the schedule at position with a mutable copy of data, and does
     * nothing when nothing is loaded. The stored object is changed directly, so _state is not
     * reassigned.
     */
    fun updateScheduleAtPosition(data: List<ScheduleInfo>, position: Int) {
        val listSchedule = stateValue.doctorSchedules ?: return
        listSchedule.get(position).scheduleInfo = data.toMutableList()
    }

    /**
     * Sends a duty or notification change; on success only the loading flag changes and the loaded
     * schedules are left as they are.
     */
    private fun updateMainDutyAndGetNotifyDoctorSchedule(
        schedule: ScheduleRQ?,
        positionParent: Int? = null,
        positionChild: Int? = null,
    ) {
        if (schedule == null) {
            return
        }
        viewModelScope.launch {
            repository.updateSchedule(schedule).collect { resource ->
                _state.value = when (resource) {
                    Resource.Loading -> {
                        stateValue.copy(isLoading = true)
                    }
                    is Resource.Success -> {
                        stateValue.copy(
                            isLoading = false,
                        )
                    }
                    is Resource.Error -> {
                        stateValue.copy(isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Sends a time edit or a delete; on success it passes the returned request and the positions
     * to updateItemScheduleInfo before clearing isLoading.
     */
    private fun updateDoctorSchedule(
        schedule: ScheduleRQ?,
        positionParent: Int? = null,
        positionChild: Int? = null,
    ) {
        if (schedule == null) {
            return
        }
        viewModelScope.launch {
            repository.updateSchedule(schedule).collect { resource ->
                _state.value = when (resource) {
                    Resource.Loading -> {
                        stateValue.copy(isLoading = true)
                    }
                    is Resource.Success -> {
                        updateItemScheduleInfo(resource.data, positionParent, positionChild)
                        stateValue.copy(
                            isLoading = false,
                        )
                    }
                    is Resource.Error -> {
                        stateValue.copy(isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * Both positions must be set and within the loaded lists before the target ScheduleInfo is
     * reached; a null or out-of-range position returns with no change.
     */
    private fun updateItemScheduleInfo(data: ScheduleRQ?, positionParent: Int?, positionChild: Int?) {
        if (data == null) return
        if (positionParent != null && positionChild != null){
            val listSchedule = stateValue.doctorSchedules ?: return
            if (listSchedule.size > positionParent){
                val listScheduleInfo = listSchedule[positionParent].scheduleInfo ?: return
                if(listScheduleInfo.size > positionChild){
                    listScheduleInfo[positionChild].copy(data)
                }
            }
        }
    }

    fun updateDoctorScheduleData(
        employeeID: Long?,
        mainOnDuty: Int? = null,
        isGetNotify: Int? = null,
    ) {
        // Integer flags are sent as strings, and a null flag stays null in the request.
        updateMainDutyAndGetNotifyDoctorSchedule(
            ScheduleRQ(
                employeeID,
                mainOnDuty = mainOnDuty?.toString(),
                isGetNotifications = isGetNotify?.toString()
            )
        )
    }

    fun updateDoctorTimeSchedule(
        employeeID: Long?,
        scheduleId: Long? = null,
        startTime: String? = null,
        endTime: String? = null,
        startDate: String? = null,
        endDate: String? = null,
        positionParent: Int,
        positionChild: Int,
        days: List<Day>,
        @ScheduleUpdateType type: Int = ScheduleUpdateType.EDIT
    ) {
        // Builds the request from the edited times and dates; updateRepeat then applies the
        // selected days before it is sent.
        val schedule = ScheduleRQ(
            employeeID,
            scheduleId,
            startTime = startTime,
            endTime = endTime,
            startDate = startDate,
            endDate = endDate,
            type = type,
        )
        schedule.updateRepeat(days)
        updateDoctorSchedule(schedule, positionParent, positionChild)
    }

    /**
     * Deletion sends only the ids and type; with no positions given, the success step leaves the
     * local list unchanged.
     */
    fun deleteSchedule(
        employeeId: Long?,
        scheduleId: Long?,
        @ScheduleUpdateType type: Int = ScheduleUpdateType.DELETE,
    ) {
        updateDoctorSchedule(
            ScheduleRQ(employeeId, scheduleId, type = type)
        )
    }
}
