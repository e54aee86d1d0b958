/*
 * Exercises the history tab. The tests cover filtering stored calls by room and start date,
 * exporting the filtered rows to an .xls sheet that is shared through a chooser, and widening the
 * date range far enough to pull in a month's archive file. They also check that the filter stays
 * applied when new calls are stored, and that export still reaches the chooser after the storage
 * permission is denied. Each test seeds rooms and calls, starts as a nurse, opens page 4 and polls
 * the list with AppHost.idleUntil, while the @Before step empties FileProvider's cache between
 * tests.
 */
package vn.com.rennelor.feature.nurseCall.history

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.widget.TextView
import androidx.core.content.FileProvider
import kotlinx.serialization.builtins.ListSerializer
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.com.rennelor.R
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.databinding.FragmentHistoryBinding
import vn.com.rennelor.feature.nurseCall.NurseCallTest
import vn.com.rennelor.host.AppHost
import vn.com.rennelor.ultility.FileUtils
import java.io.File
import java.util.Calendar
import java.util.Date

class HistoryTest : NurseCallTest() {
    /** FileProvider keeps an authority's folders for the process, and each test has its own. */
    @Before
    fun forgetSharedFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun historyFilteredByRoomAndDatesIsExportedAndSharedWithTheAdmin() {
        // All call times hang off now. The first two calls are one and two minutes old and the
        // third is three days old, so a start date of today keeps two, and room 101 then keeps
        // one.
        val now = System.currentTimeMillis()
        storeRooms(*WARDS)
        // The second call was received at now − 120 000 ms and answered at now − 100 000 ms, a 20
        // s wait, which is the "00:00:20" expected on screen and in the sheet.
        storeCalls(listOf(
            CallModel("102", "2", "11223344", 30, true, now - 60_000),
            CallModel("101", "1", "3FA17B17", 30, false, now - 120_000, now - 100_000),
            CallModel("101", "1", "3FA17B17", 30, false, now - 3 * 86_400_000L, now - 3 * 86_400_000L + 15_000),
        ))
        // Storage is granted up front, so this export goes straight to the chooser; the refused
        // case has its own test.
        grantStorage()
        startAsNurse()
        val screen = FragmentHistoryBinding.bind(openTab({ it.btnHistory }, 4).requireView())
        // With no filter applied, all three stored calls are listed.
        assertTrue(AppHost.idleUntil { screen.listHistory.childCount == 3 })

        pickTodayAsStartDate(screen.textDate)
        tap(screen.textRoom)
        // The room row is found by its textRoomNumber text rather than by position, so the order
        // of the room list does not matter.
        tap((0 until screen.listRoomNumber.childCount).map { screen.listRoomNumber.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textRoomNumber)!!.text == "101" })
        assertEquals("101", screen.textRoom.text.toString())
        tap(screen.btnSearch)
        // Only room 101's call from two minutes ago passes both the date and the room filter.
        assertTrue(AppHost.idleUntil { screen.listHistory.childCount == 1 })
        val row = screen.listHistory.getChildAt(0)
        val shown = listOf(R.id.roomItem, R.id.bedItem, R.id.waitingTimeItem, R.id.textConfirmType).map { row.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(listOf("101", "1", "00:00:20", "CALL"), shown)
        AppHost.screenshot(main, "nurse-tab-history")

        tap(screen.btnExportExcel)
        // The application shadow's next started activity is the chooser, and the email intent
        // travels inside it as EXTRA_INTENT.
        val chooser = shadowOf(AppHost.application).nextStartedActivity
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf("admin@citygeneral.test"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val file = email.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Everything before "History_" must be the provider authority plus the documents path; the
        // rest of the name varies.
        assertEquals("content://vn.com.rennelor.provider/documents/", file.toString().substringBefore("History_"))
        // The file the URI names (FileProvider's "documents" path is the app's Documents folder).
        val xls = File(AppHost.application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), file.lastPathSegment!!)
        // HSSFWorkbook reads the binary .xls format, and the sheet is looked up by its name.
        val sheet = xls.inputStream().use { HSSFWorkbook(it) }.getSheet("History")
        // lastRowNum is zero-based, so 1 means row 0 plus a single data row at row 1, i.e. only
        // the filtered call was exported.
        assertEquals(1, sheet.lastRowNum)
        // Columns 2, 3, 5 and 7 of the data row must equal the four fields shown on screen.
        val cells = listOf(2, 3, 5, 7).map { sheet.getRow(1).getCell(it).stringCellValue }
        assertEquals(shown, cells)
    }

    @Test
    fun aSearchOverThreeMonthsListsTheMiddleMonthsArchiveAndStaysAppliedAsCallsComeIn() {
        val now = System.currentTimeMillis()
        val today = CallModel("101", "1", "3FA17B17", 30, false, now - 60_000, now - 50_000)
        storeRooms(*WARDS)
        storeCalls(listOf(today))
        // This is day 15 of the previous month. Setting day 1 before stepping back a month starts
        // the step from a day every month has; Calendar.MONTH is zero-based, hence the +1 in the
        // file name.
        val lastMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 15) }
        // Written to the monthly archive file rather than the live store, so it only shows up when
        // the search range covers that month.
        FileUtils.saveFile(AppHost.application, json.encodeToString(ListSerializer(CallModel.serializer()),
            listOf(CallModel("102", "2", "11223344", 30, true, lastMonth.timeInMillis))), "nurseCallHistory_${lastMonth[Calendar.MONTH] + 1}.json")
        startAsNurse()
        val fragment = openTab({ it.btnHistory }, 4) as HistoryFragment
        val screen = FragmentHistoryBinding.bind(fragment.requireView())
        val rooms = { (0 until screen.listHistory.childCount).map { screen.listHistory.getChildAt(it).findViewById<TextView>(R.id.roomItem)!!.text.toString() } }

        // Room 102 from the same day two months ago until today, as the date picker sets it.
        tap(screen.textRoom)
        tap((0 until screen.listRoomNumber.childCount).map { screen.listRoomNumber.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textRoomNumber)!!.text == "102" })
        // The range is set directly on the view model, starting two months back, so last month
        // lies in the middle of the range.
        fragment.viewModel.updateDateFilter(Calendar.getInstance().apply { add(Calendar.MONTH, -2) }.time, Date())
        tap(screen.btnSearch)
        // Only the archived room 102 call matches; today's stored call is room 101.
        assertTrue(AppHost.idleUntil { rooms() == listOf("102") })

        // A new room 102 call is stored without pressing Search again. The list must grow to two
        // 102 rows while today's 101 call stays filtered out.
        storeCalls(listOf(today, CallModel("102", "3", "22334455", 30, false, now)))
        assertTrue(AppHost.idleUntil { rooms() == listOf("102", "102") })
    }

    @Test
    fun exportRunsWhenTheStoragePermissionIsRefused() {
        // No grantStorage here, so export has to ask for the permission.
        storeCalls(listOf(CallModel("101", "1", "3FA17B17", 30, false, System.currentTimeMillis() - 60_000)))
        startAsNurse()
        val screen = FragmentHistoryBinding.bind(openTab({ it.btnHistory }, 4).requireView())
        assertTrue(AppHost.idleUntil { screen.listHistory.childCount == 1 })

        tap(screen.btnExportExcel)
        // Recent Android versions refuse the legacy permission at once.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Feeding PERMISSION_DENIED back through onRequestPermissionsResult acts as the user
        // refusing.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppHost.idleFor(300)
        // Among the activities started (the permission requests first), the share chooser.
        val started = generateSequence { shadowOf(AppHost.application).nextStartedActivity }.map { it.action }.toList()
        assertTrue(started.toString(), Intent.ACTION_CHOOSER in started)
    }
}
