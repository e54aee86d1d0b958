/*
 * Shows a list of doctor schedules and lets each row be edited through popup date, day and time
 * pickers anchored to the tapped view. The adapter's callbacks open a picker or forward straight
 * to view model update and delete calls. When a picker closes, its dismiss listener compares the
 * picked value with the row's ScheduleInfo. Only when the value differs does it change that
 * object, redraw the row through notifyChanged and ask the view model to save it. One popupWindow
 * field holds the last opened picker so an EventBus PopupWindowEvent can close it, which needs the
 * registration done in initViews and undone in onDestroyView.
 */
package vn.com.rennelor.feature.doctorSchedule

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.viewBinding
import vn.com.rennelor.R
import vn.com.rennelor.data.model.ScheduleInfo
import vn.com.rennelor.data.model.eventBus.PopupWindowEvent
import vn.com.rennelor.databinding.FragmentDoctorScheduleBinding
import vn.com.rennelor.feature.main.MainActivity
import vn.com.rennelor.widget.datePicker.DatePickerWidget
import vn.com.rennelor.widget.dayPicker.Day
import vn.com.rennelor.widget.dayPicker.DayPickerWidget
import vn.com.rennelor.widget.timePicker.TimePickerWidget

@AndroidEntryPoint
class DoctorScheduleFragment :
    Hilt_DoctorScheduleFragment<DoctorScheduleState, DoctorScheduleVM, FragmentDoctorScheduleBinding>(R.layout.fragment_doctor_schedule) {

    override val binding: FragmentDoctorScheduleBinding by viewBinding(FragmentDoctorScheduleBinding::bind)
    override val viewModel: DoctorScheduleVM by viewModels()

    /**
     * Built once per fragment instance on first access in initViews. Every callback reaches back
     * into this fragment's viewModel or show* methods.
     */
    private val scheduleAdapter by lazy {
        // Picker taps pass along the row's ScheduleInfo and its parent and child positions, so the
        // dismiss handlers can change that object and redraw just that row. Disabling main on duty
        // sends 0 as the on-duty value and leaves the notification argument at its default.
        DoctorScheduleAdapter(
            onTapDatePickerListener = { view, startDate, endDate, scheduleData, positionParent, positionChild, employeeId, scheduleId, type ->
                showDatePicker(
                    view,
                    startDate,
                    endDate,
                    scheduleData,
                    positionParent,
                    positionChild,
                    employeeId,
                    scheduleId,
                    type
                )
            },
            onTapDayPickerListener = { view, days, scheduleData, positionParent, positionChild, employeeId, scheduleId, type ->
                showDayPicker(
                    view,
                    days,
                    scheduleData,
                    positionParent,
                    positionChild,
                    employeeId,
                    scheduleId,
                    type
                )
            },
            onTapTimePickerListener = { view, startTime, endTime, scheduleData, positionParent, positionChild, employeeId, scheduleId, type ->
                showTimePicker(
                    view,
                    startTime,
                    endTime,
                    scheduleData,
                    positionParent,
                    positionChild,
                    employeeId,
                    scheduleId,
                    type
                )
            },
            onUpdateScheduleListener = { scheduleData, position ->
                viewModel.updateScheduleAtPosition(scheduleData, position)
            },
            onUpdateMainOnDutyListener = { scheduleData ->
                viewModel.updateDoctorScheduleData(
                    scheduleData.employeeID,
                    scheduleData.mainOnDuty,
                    scheduleData.isGetNotifications
                )
            },
            onDisableMainOnDutyListener = { disableOnDuty ->
                viewModel.updateDoctorScheduleData(disableOnDuty.employeeID, 0)
            },
            onUpdateGetNotifyListener = { scheduleData ->
                viewModel.updateDoctorScheduleData(scheduleData.employeeID, isGetNotify = scheduleData.isGetNotifications)
            },
            onDeleteScheduleListener = { employeeId, scheduleId, type ->
                viewModel.deleteSchedule(employeeId, scheduleId, type)
            }
        )
    }

    override fun initViews() {
        binding.listDoctor.adapter = scheduleAdapter

        binding.btnSave.safeClickListener {
        }

        // The safe cast makes this a no-op when the host activity is not MainActivity.
        binding.btnBackSosCase.safeClickListener {
            (requireActivity() as? MainActivity)?.removeFragment()
        }

        binding.run {
            // Empty listener so taps on the root are consumed.
            root.safeClickListener { }
        }

        // The subscription lets onPopupWindowEvent close an open picker. It is removed in onDestroyView.
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering here pairs with the register call in initViews, so a recreated view registers
     * again without a duplicate subscription.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun render(state: DoctorScheduleState) {
        state.run {

            // On the first render oldState is null, so any non-null list is submitted. Later
            // renders resubmit only when the list differs from the previous state's.
            if (doctorSchedules != oldState?.doctorSchedules)
                scheduleAdapter.submitList(doctorSchedules)
        }
    }

    /**
     * Each show* call overwrites this, so only the most recently opened picker can be closed by
     * onPopupWindowEvent.
     */
    private var popupWindow: PopupWindow? = null

    fun showDatePicker(
        view: View,
        startDate: String?,
        endDate: String?,
        data: ScheduleInfo,
        positionParent: Int,
        positionChild: Int,
        employeeID: Long?,
        scheduleId: Long?,
        type: Int
    ) {
        // Height comes from a dimension resource, while the width wraps the widget's content.
        val size = resources.getDimension(R.dimen.size_height_date_picker)
        val datePickerWidget = DatePickerWidget(requireContext(), null, startDate, endDate)
        popupWindow = PopupWindow(datePickerWidget, (ViewGroup.LayoutParams.WRAP_CONTENT), size.toInt()).apply {
            // A focusable popup takes key and touch input. Together with isOutsideTouchable, a tap
            // outside it dismisses it and runs the dismiss listener.
            isFocusable = true
        }
        popupWindow?.isOutsideTouchable = true
        popupWindow?.elevation = resources.getDimension(R.dimen.size_min_corner_widget)
        popupWindow?.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_white_stroke_grey600_round20)
        )
        // The picked values are read only here, on dismiss, so closing the popup in any way is
        // what commits the edit.
        popupWindow?.setOnDismissListener {
            val isClear = datePickerWidget.isClear
            // A cleared picker always sends an update with empty dates, even when the row already
            // had none.
            if (isClear) {
                data.startDate = ""
                data.endDate = ""
                scheduleAdapter.notifyChanged(positionParent, positionChild)
                viewModel.updateDoctorTimeSchedule(
                    employeeID = employeeID,
                    scheduleId = scheduleId,
                    startTime = data.startTime ?: "",
                    endTime = data.endTime ?: "",
                    startDate = "",
                    endDate = "",
                    positionParent = positionParent,
                    positionChild = positionChild,
                    days = data.dayRepeat(),
                    type = type
                )
            } else {
                val startDatePicker = datePickerWidget.getStartDatePicker()
                val endDatePicker = datePickerWidget.getEndDatePicker()
                // If the picker returns the same start and end strings as the row already holds,
                // nothing is redrawn or sent.
                if (data.startDate != startDatePicker || data.endDate != endDatePicker) {
                    data.startDate = startDatePicker
                    data.endDate = endDatePicker
                    scheduleAdapter.notifyChanged(positionParent, positionChild)
                    viewModel.updateDoctorTimeSchedule(
                        employeeID = employeeID,
                        scheduleId = scheduleId,
                        startTime = data.startTime ?: "",
                        endTime = data.endTime ?: "",
                        startDate = startDatePicker,
                        endDate = endDatePicker,
                        positionParent = positionParent,
                        positionChild = positionChild,
                        days = data.dayRepeat(),
                        type = type
                    )
                }
            }
        }
        // The popup appears just below the tapped view.
        popupWindow?.showAsDropDown(view)
    }

    fun showDayPicker(
        view: View,
        days: List<Day>,
        data: ScheduleInfo,
        positionParent: Int,
        positionChild: Int,
        employeeID: Long?,
        scheduleId: Long?,
        type: Int
    ) {
        val size = resources.getDimension(R.dimen.size_height_day_picker)
        val dayPickerWidget = DayPickerWidget(requireContext(), null, days)
        popupWindow = PopupWindow(dayPickerWidget, (ViewGroup.LayoutParams.WRAP_CONTENT), size.toInt()).apply {
            isFocusable = true
        }
        popupWindow?.isOutsideTouchable = true
        popupWindow?.elevation = resources.getDimension(R.dimen.size_shadow)
        popupWindow?.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_white_round20)
        )
        popupWindow?.setOnDismissListener {
            // The day list is read after the popup closes, so it reflects every toggle the user
            // made while it was open.
            val daySelected = dayPickerWidget.getDaySelected()

            val currentDays = data.dayRepeat()
            // Containment both ways compares the two as sets, ignoring order and repeats. For
            // example, days A,B against B,A, or A,A against A, count as equal and the handler
            // returns early.
            if (daySelected.containsAll(currentDays) && currentDays.containsAll(daySelected)) {
                return@setOnDismissListener
            }
            // The ScheduleInfo is changed before notifyChanged so the redrawn row shows the new
            // repeat days.
            data.updateRepeat(daySelected)

            scheduleAdapter.notifyChanged(positionParent, positionChild)
            // Dates and times come from the row, using empty strings for nulls, and only the days
            // are new.
            viewModel.updateDoctorTimeSchedule(
                employeeID = employeeID,
                scheduleId = scheduleId,
                startTime = data.startTime ?: "",
                endTime = data.endTime ?: "",
                startDate = data.startDate ?: "",
                endDate = data.endDate ?: "",
                positionParent = positionParent,
                positionChild = positionChild,
                days = daySelected,
                type = type
            )
        }
        popupWindow?.showAsDropDown(view)
    }

    fun showTimePicker(
        view: View,
        timeStart: String?,
        timeEnd: String?,
        data: ScheduleInfo,
        positionParent: Int,
        positionChild: Int,
        employeeID: Long?,
        scheduleId: Long?,
        type: Int
    ) {
        val size = resources.getDimension(R.dimen.size_height_time_picker)
        val timePickerWidget = TimePickerWidget(requireContext(), null, timeStart, timeEnd)
        popupWindow = PopupWindow(timePickerWidget, (ViewGroup.LayoutParams.WRAP_CONTENT), size.toInt()).apply {
            isFocusable = true
        }
        popupWindow?.isOutsideTouchable = true
        popupWindow?.elevation = resources.getDimension(R.dimen.size_shadow)
        popupWindow?.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_white_stroke_grey600_round20)
        )
        popupWindow?.setOnDismissListener {
            var startTimePicker = timePickerWidget.getStartTime()
            var endTimePicker = timePickerWidget.getEndTime()
            // 00:00 - 00:00 means no time is set
            if (startTimePicker == "00:00" && endTimePicker == "00:00") {
                startTimePicker = ""
                endTimePicker = ""
            }
            // The comparison runs after the mapping. So a row whose stored start time is null,
            // closed at 00:00 to 00:00, compares an empty string with null, counts as changed, and
            // sends an update with empty times.
            if (startTimePicker != data.startTime || endTimePicker != data.endTime) {
                data.startTime = startTimePicker
                data.endTime = endTimePicker
                scheduleAdapter.notifyChanged(positionParent, positionChild)
                viewModel.updateDoctorTimeSchedule(
                    employeeID = employeeID,
                    scheduleId = scheduleId,
                    startTime = startTimePicker,
                    endTime = endTimePicker,
                    startDate = data.startDate ?: "",
                    endDate = data.endDate ?: "",
                    positionParent = positionParent,
                    positionChild = positionChild,
                    days = data.dayRepeat(),
                    type = type
                )
            }
        }
        popupWindow?.showAsDropDown(view)
    }

    /**
     * Dismissing here fires the picker's dismiss listener, so a picker closed by this event saves
     * its value just as a manual close does. Events with isDismiss false are ignored.
     */
    @Subscribe
    fun onPopupWindowEvent(state: PopupWindowEvent) {
        if (state.isDismiss) {
            popupWindow?.dismiss()
        }
    }

    override fun observeVM() {
    }

    companion object {

        /**
         * Takes no arguments, so the fragment starts with no state of its own. Its schedules
         * arrive through render.
         */
        fun newInstance() = DoctorScheduleFragment()

    }

}
