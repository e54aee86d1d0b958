/*
 * Checks that the missed-call tab lists only unanswered calls, newest first, with unanswered calls
 * from last month's archive file after the current ones. It also checks that the archive rows stay
 * listed when a new call is stored.
 */
package vn.com.rennelor.feature.nurseCall.missCall

import android.widget.TextView
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import vn.com.rennelor.R
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.databinding.FragmentMissCallBinding
import vn.com.rennelor.feature.nurseCall.NurseCallTest
import vn.com.rennelor.host.AppHost
import vn.com.rennelor.ultility.FileUtils
import java.util.Calendar

class MissCallTest : NurseCallTest() {
    /**
     * Builds a call received minutesAgo before at, with a response only when answeredAfterSeconds
     * is given. For example, minutesAgo 10 with 12 s gives a response 12 000 ms after receipt.
     */
    private fun call(room: String, bed: String, minutesAgo: Long, answeredAfterSeconds: Long? = null, at: Long = System.currentTimeMillis()): CallModel {
        val received = at - minutesAgo * 60_000
        return CallModel(room, bed, "00000000", 30, false, received, answeredAfterSeconds?.let { received + it * 1000 })
    }

    @Test
    fun unansweredCallsAreListedNewestFirstThenLastMonthsArchive() {
        // 102/2 is answered and drops out, so 101/1 (5 min) comes before 102/3 (20 min).
        storeCalls(listOf(call("101", "1", 5), call("102", "2", 10, answeredAfterSeconds = 12), call("102", "3", 20)))
        // What the app archived at the end of last month.
        val lastMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 15) }
        // 103/5 was answered 3 s after receipt, so only 103/4 shows from the archive.
        val archived = listOf(call("103", "4", 0, at = lastMonth.timeInMillis), call("103", "5", 60, answeredAfterSeconds = 3, at = lastMonth.timeInMillis))
        FileUtils.saveFile(AppHost.application, json.encodeToString(ListSerializer(CallModel.serializer()), archived),
            "nurseCallHistory_${lastMonth[Calendar.MONTH] + 1}.json")
        startAsNurse()

        val list = FragmentMissCallBinding.bind(openTab({ it.btnMissCall }, 3).requireView()).missCallList
        assertTrue(AppHost.idleUntil { list.childCount == 3 })
        assertEquals(listOf("101/1", "102/3", "103/4"), (0 until list.childCount).map { list.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.roomItem)!!.text}/${it.findViewById<TextView>(R.id.bedItem)!!.text}"
        })
        AppHost.screenshot(main, "nurse-tab-missed-calls")
    }

    @Test
    fun lastMonthsArchiveStaysListedWhenANewCallComesIn() {
        val calls = listOf(call("101", "1", 5), call("102", "3", 20))
        storeCalls(calls)
        val lastMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 15) }
        FileUtils.saveFile(AppHost.application, json.encodeToString(ListSerializer(CallModel.serializer()), listOf(call("103", "4", 0, at = lastMonth.timeInMillis))),
            "nurseCallHistory_${lastMonth[Calendar.MONTH] + 1}.json")
        startAsNurse()
        val list = FragmentMissCallBinding.bind(openTab({ it.btnMissCall }, 3).requireView()).missCallList
        val shown = { (0 until list.childCount).map { list.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.roomItem)!!.text}/${it.findViewById<TextView>(R.id.bedItem)!!.text}"
        } }
        assertTrue(AppHost.idleUntil { shown() == listOf("101/1", "102/3", "103/4") })

        // A call two minutes old is added in front; it must head the list while 103/4 stays last.
        storeCalls(listOf(call("102", "2", 2)) + calls)
        assertTrue(AppHost.idleUntil { shown() == listOf("102/2", "101/1", "102/3", "103/4") })
    }
}
