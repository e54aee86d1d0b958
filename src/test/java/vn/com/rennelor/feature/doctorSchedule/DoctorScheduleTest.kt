/*
 * Edits the doctor schedule screen through its views as a user would and reads the result back
 * after reopening the screen, which loads the schedules again. Helpers bind row and slot views by
 * adapter position, find popups among all window roots, tap days in the date picker and close
 * popups with an outside touch. Other tests check that pickers closed without changes send
 * nothing, that 00:00 - 00:00 shows as no time, and that a doctor's only slot cannot be deleted.
 */
package vn.com.rennelor.feature.doctorSchedule

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import vn.com.rennelor.AppTest
import vn.com.rennelor.R
import vn.com.rennelor.databinding.FragmentDoctorScheduleBinding
import vn.com.rennelor.databinding.ItemDoctorScheduleBinding
import vn.com.rennelor.databinding.ItemTimeScheduleBinding
import vn.com.rennelor.databinding.WidgetDatePickerBinding
import vn.com.rennelor.databinding.WidgetDayPickerBinding
import vn.com.rennelor.databinding.WidgetTimePickerBinding
import vn.com.rennelor.feature.main.MainActivity
import vn.com.rennelor.host.AppHost.findView
import vn.com.rennelor.feature.main.openSetting
import vn.com.rennelor.host.AppHost.windowRoots
import vn.com.rennelor.feature.sosCase.SosCaseFragment
import vn.com.rennelor.host.AppHost
import vn.com.rennelor.widget.datePicker.DatePickerWidget
import vn.com.rennelor.widget.dayPicker.DayPickerWidget
import vn.com.rennelor.widget.timePicker.TimePickerWidget
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.Calendar

/**
 * Native graphics mode lets AppHost.screenshot render real pixels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoctorScheduleTest : AppTest() {
    /**
     * Set by the first open and kept, so reopen reuses the same logged-in main screen.
     */
    private lateinit var main: MainActivity

    @Test
    fun scheduleIsEditedAndReadBack() {
        open()
        AppHost.screenshot(main, "doctor_schedule_list")
        assertEquals(listOf("An Nguyen", "Binh Tran", "Chi Le", "Giang Vo"), rows().map { it.textDoctorName.text.toString() })
        // An Nguyen's seeded slot, as date range, days and time joined by texts.
        assertEquals(listOf("01/12/2026 - 31/12/2026|T2,T3,T4,T5,T6|07:00 - 17:00"), texts(0))

        // A new row under An Nguyen: dates, days and times.
        slots(0)[0].iconAdd.performClick()
        // The added slot must be bound before slots(0)[1] can be read.
        AppHost.idleFor(200)
        slots(0)[1].textDate.performClick()
        WidgetDatePickerBinding.bind(popup<DatePickerWidget>()).run {
            // pageMonth sets the start day and pageMonthEnd the end day, both in the month the
            // picker opens on.
            pickDay(pageMonth, 10)
            pickDay(pageMonthEnd, 20)
            AppHost.screenshot(main, "doctor_schedule_date_picker")
            close(root)
        }
        slots(0)[1].textRepeat.performClick()
        WidgetDayPickerBinding.bind(popup<DayPickerWidget>()).run {
            // Tuesday is tapped by its label and Thursday by its check icon; the read-back expects
            // T3,T5, only the two days tapped.
            textTuesday.performClick()
            iconCheckThursday.performClick()
            AppHost.screenshot(main, "doctor_schedule_day_picker")
            close(root)
        }
        slots(0)[1].textTimeMain.performClick()
        WidgetTimePickerBinding.bind(popup<TimePickerWidget>()).run {
            // Minute value 6 reads back as 08:30 below, so the minute picker's value is not the
            // minute itself.
            numberHourStart.value = 8; numberMinuteStart.value = 6; numberHourEnd.value = 12
            AppHost.screenshot(main, "doctor_schedule_time_picker")
            close(root)
        }
        // An edit of Binh Tran's time; a delete of An Nguyen's seeded row.
        slots(1)[0].textTimeMain.performClick()
        // End hour 22 turns Binh Tran's 17:00 - 23:00 into 17:00 - 22:00, as checked after
        // reopening.
        WidgetTimePickerBinding.bind(popup<TimePickerWidget>()).run { numberHourEnd.value = 22; close(root) }
        // Deletes the seeded slot at index 0; after reopening only the new slot is left in this
        // row.
        slots(0)[0].iconMul.performClick()
        // Main on duty moves from An Nguyen to Binh Tran; Chi Le now gets notifications.
        row(1).widgetMainResponsibility.performClick()
        row(2).widgetReceiveNotification.performClick()
        AppHost.idleFor(500)
        // After reopening, only Binh Tran of the first three rows holds main responsibility.
        assertEquals(R.drawable.ic_uncheck, icon(row(0).iconMainResponsibility))

        reopen()
        // Calendar.MONTH is zero-based, so 1 is added: month index 2 is formatted as 03.
        val month = Calendar.getInstance().let { "%02d/%d".format(it.get(Calendar.MONTH) + 1, it.get(Calendar.YEAR)) }
        assertEquals(listOf("10/$month - 20/$month|T3,T5|08:30 - 12:00"), texts(0))
        assertEquals(listOf("01/12/2026 - 31/12/2026|T7,CN|17:00 - 22:00"), texts(1))
        assertEquals(listOf(R.drawable.ic_uncheck, R.drawable.ic_checked, R.drawable.ic_uncheck), rows().take(3).map { icon(it.iconMainResponsibility) })
        assertEquals(R.drawable.ic_checked, icon(row(2).iconReceiveNotification))

        // btnBackSosCase puts the SOS page back into viewContent.
        FragmentDoctorScheduleBinding.bind(content().requireView()).btnBackSosCase.performClick()
        AppHost.idleFor(200)
        assertTrue(content() is SosCaseFragment)
    }

    @Test
    fun pickersClosedUnchangedSendNothing() {
        open()
        // The server now holds 09:00 while this screen still shows 07:00.
        otherTabletMovesAnNguyenStart("09:00")
        slots(0)[0].textDate.performClick()
        close(popup<DatePickerWidget>())
        slots(0)[0].textRepeat.performClick()
        close(popup<DayPickerWidget>())
        slots(0)[0].textTimeMain.performClick()
        close(popup<TimePickerWidget>())
        // Had any picker sent the row, it would have put back the 07:00 this screen still shows.
        reopen()
        assertEquals(listOf("01/12/2026 - 31/12/2026|T2,T3,T4,T5,T6|09:00 - 17:00"), texts(0))
    }

    @Test
    fun midnightToMidnightMeansNoTime() {
        open()
        assertEquals(listOf("_ _ _|_ _ _|_ _ _ _ _ _ _ _"), texts(2)) // Chi Le's row is seeded 00:00-00:00
        slots(0)[0].textTimeMain.performClick()
        // Reset sets both ends to 00:00, which the screen shows as blanks, also after reopening.
        WidgetTimePickerBinding.bind(popup<TimePickerWidget>()).btnResetTime.performClick()
        // The wait lets the popup close on its own; no TimePickerWidget may remain in any window.
        AppHost.idleFor(600)
        assertTrue(windowRoots().none { findView(it) { v -> v is TimePickerWidget } != null })
        assertEquals("_ _ _ _ _ _ _ _", slots(0)[0].textTimeMain.text)
        reopen()
        assertEquals(listOf("01/12/2026 - 31/12/2026|T2,T3,T4,T5,T6|_ _ _ _ _ _ _ _"), texts(0))
    }

    @Test
    fun lastRowCannotBeDeleted() {
        open()
        val delete = slots(1)[0].iconMul
        // Binh Tran's row has a single slot, so its delete icon is disabled.
        assertFalse(delete.isEnabled)
        // A real touch respects the disabled state; reopening then shows the slot still stored.
        tap(delete)
        reopen()
        assertEquals(listOf("01/12/2026 - 31/12/2026|T7,CN|17:00 - 23:00"), texts(1))
    }

    private fun content() = main.supportFragmentManager.findFragmentById(R.id.viewContent)!!

    private fun open() {
        // Logs in only on the first open; reopen comes back here with main already set.
        if (!::main.isInitialized) main = loginAs(EMERGENCY_DOCTOR)
        main.openSetting(R.id.menuDoctorSchedule)
        // Four doctors are seeded; the count reaching 4 means the loaded schedules are in the
        // adapter.
        assertTrue(AppHost.idleUntil { doctors().adapter?.itemCount == 4 })
        // Extra time for the nested slot lists before they are read.
        AppHost.idleFor(300)
    }

    /** Back to the SOS page and the screen opened again, which reads the schedules anew. */
    private fun reopen() {
        AppHost.idleFor(300)
        // Back returns to the SOS page, so the next open builds the schedule screen anew.
        main.onBackPressed()
        AppHost.idleFor(200)
        open()
    }

    private fun doctors() = FragmentDoctorScheduleBinding.bind(content().requireView()).listDoctor

    /**
     * Works only for rows the RecyclerView has laid out; an unbound position fails on the !!.
     */
    private fun row(position: Int) = ItemDoctorScheduleBinding.bind(doctors().findViewHolderForAdapterPosition(position)!!.itemView)

    private fun rows() = (0 until doctors().adapter!!.itemCount).map { row(it) }

    private fun slots(doctor: Int) = row(doctor).listSchedule.let { list ->
        (0 until list.adapter!!.itemCount).map { ItemTimeScheduleBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    private fun texts(doctor: Int) = slots(doctor).map { "${it.textDate.text}|${it.textRepeat.text}|${it.textTimeMain.text}" }

    /**
     * createdFromResId gives the drawable's resource id, so icons compare against R.drawable
     * values.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private inline fun <reified T : View> popup(): T {
        AppHost.idleFor(300)
        // Popups sit in windows of their own, so every window root is searched and the first view
        // of type T is taken.
        return windowRoots().firstNotNullOf { findView(it) { v -> v is T } } as T
    }

    /** Taps a day of the month the picker shows. */
    private fun pickDay(pages: RecyclerView, day: Int) {
        // Searches the first laid-out page, then takes the first day cell whose text equals day,
        // e.g. 10 matches the cell reading 10.
        val month = pages.getChildAt(0).findViewById<RecyclerView>(R.id.daysOfMonth)!!
        (0 until month.childCount).map { month.getChildAt(it) }.first { (it as TextView).text == day.toString() }.performClick()
        AppHost.idleFor(100)
    }

    /** Taps outside the popup, which closes it. */
    private fun close(content: View) {
        // ACTION_OUTSIDE goes to the popup's root view; the 600 ms idle lets it close and its
        // result be handled.
        content.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        AppHost.idleFor(600)
    }

    /** A finger tap: unlike performClick it does nothing on a disabled view. */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        // Down and up 50 ms apart at 5,5 inside the view make a click through the normal touch
        // path.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        AppHost.idleFor(300)
    }

    /** Another tablet, logged in as Binh Tran, moves the start of An Nguyen's seeded row through the backend's API. */
    private fun otherTabletMovesAnNguyenStart(time: String) {
        val http = HttpClient.newHttpClient()
        fun post(path: String, type: String, body: String, token: String = "-") = http.send(
            HttpRequest.newBuilder(URI(backend.baseUrl() + path)).header("Content-Type", type).header("Authorization", token)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()
        ).body()
        // The form login answers JSON with data.token, used as the Authorization header next.
        val login = post("employee/login", "application/x-www-form-urlencoded", "email=$CARDIOLOGY_DOCTOR&password=$SEED_PASSWORD")
        val token = Json.parseToJsonElement(login).jsonObject["data"]!!.jsonObject["token"]!!.jsonPrimitive.content
        // Sent with Binh Tran's token, so the change comes from a session other than the one this
        // screen uses.
        post("schedule/create-one", "application/json", """{"employeeId":1,"scheduleId":1,"type":2,"startTime":"$time"}""", token)
    }
}
