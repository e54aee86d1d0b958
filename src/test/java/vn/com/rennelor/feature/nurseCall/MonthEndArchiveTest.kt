/*
 * Checks the month-end archive. Stored nurse call history is written to a Downloads file named
 * after the current month, and the stored list is emptied. The History tab then finds the archived
 * calls again, and a file of that name from a year earlier is overwritten rather than added to.
 * Idling the looper 32 days always passes at least one month end.
 */
package vn.com.rennelor.feature.nurseCall

import android.os.Looper
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.databinding.FragmentHistoryBinding
import vn.com.rennelor.host.AppHost
import vn.com.rennelor.ultility.FileUtils
import java.time.Duration
import java.util.Calendar

class MonthEndArchiveTest : NurseCallTest() {
    @Test
    fun atTheMonthsEndHistoryMovesToTheMonthsFileWhichHistoryReadsBack() {
        val now = System.currentTimeMillis()
        val calls = listOf(
            CallModel("102", "2", "11223344", 30, true, now - 40_000),
            CallModel("101", "1", "3FA17B17", 30, false, now - 60_000, now - 50_000),
        )
        storeRooms(*WARDS)
        storeCalls(calls)
        grantStorage()
        startAsNurse()

        // The app's clock runs on to the last second of the month.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(32))
        // Calendar.MONTH counts from 0, so March gives 2 + 1 and the file name
        // nurseCallHistory_3.json.
        val file = "nurseCallHistory_${Calendar.getInstance()[Calendar.MONTH] + 1}.json"
        assertTrue(AppHost.idleUntil { downloads.read(file) != null && storedCalls().isEmpty() })
        // The file holds exactly the stored calls, in the same order.
        assertEquals(calls, json.decodeFromString(ListSerializer(CallModel.serializer()), downloads.read(file)!!))

        val screen = FragmentHistoryBinding.bind(openTab({ it.btnHistory }, 4).requireView())
        pickTodayAsStartDate(screen.textDate)
        tap(screen.btnSearch)
        // Both archived calls from today come back as two rows, even though the stored history is
        // now empty.
        assertTrue(AppHost.idleUntil { screen.listHistory.childCount == 2 })
    }

    @Test
    fun theMonthsFileOfLastYearIsReplacedByThisYearsArchive() {
        val now = System.currentTimeMillis()
        val file = "nurseCallHistory_${Calendar.getInstance()[Calendar.MONTH] + 1}.json"
        // The old file's single call is dated 365 × 86 400 000 ms (a year) back.
        FileUtils.saveFile(AppHost.application, json.encodeToString(ListSerializer(CallModel.serializer()),
            listOf(CallModel("103", "4", "55667788", 30, false, now - 365 * 86_400_000L))), file)
        val calls = listOf(CallModel("101", "1", "3FA17B17", 30, false, now - 60_000, now - 50_000))
        storeCalls(calls)
        grantStorage()
        startAsNurse()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(32))
        assertTrue(AppHost.idleUntil { storedCalls().isEmpty() })
        // Only this year's call is left in the file, so the year-old call was replaced rather than
        // kept.
        assertEquals(calls, json.decodeFromString(ListSerializer(CallModel.serializer()), FileUtils.readFile(AppHost.application, file)!!))
    }
}
