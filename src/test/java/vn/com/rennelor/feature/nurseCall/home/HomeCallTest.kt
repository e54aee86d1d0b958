/*
 * Drives the home tab with simulated bell presses. Calls fill the top card and then slot 1 of the
 * widget, a priority bell's call takes the top, and a second press of a waiting bell adds nothing.
 * Answers stamp timeResponse on stored calls, whether they come from the bell, a tap on the top
 * card or Confirm All. Presses from two other registered bells set the state to Present or MCA.
 * Before each test, the display time is stored as 300 s.
 */
package vn.com.rennelor.feature.nurseCall.home

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import vn.com.rennelor.data.model.CallNurseState
import vn.com.rennelor.data.model.Setting
import vn.com.rennelor.databinding.FragmentHistoryBinding
import vn.com.rennelor.feature.nurseCall.NurseCallTest
import vn.com.rennelor.host.AppHost

class HomeCallTest : NurseCallTest() {
    /** Calls stay on screen five minutes, so a slow machine sees them still waiting. */
    @Before
    fun longDisplayTime() {
        storeSetting(Setting(displayTime = 300))
    }

    /**
     * Both helpers build "room/bed" strings from a fresh home binding, so each poll reads what the
     * screen shows at that moment.
     */
    private fun top() = homeBinding().let { listOf(it.roomNumber.text, it.bedNumber.text).joinToString("/") }
    private fun slot1() = homeBinding().widgetNurseHome.let { listOf(it.textRoomNumber1.text, it.textBedNumber1.text).joinToString("/") }
    private fun topShown() = homeBinding().topPriority.visibility == View.VISIBLE
    private fun slot1Shown() = homeBinding().widgetNurseHome.viewCall1.visibility == View.VISIBLE

    @Test
    fun bellCallsShowWithTheirTimersUntilAnswered() {
        storeRooms(*WARDS)
        startAsNurse()

        receiver.press("3FA17B17", "0F")
        assertTrue(AppHost.idleUntil { topShown() })
        assertEquals("101/1", top())
        // The countdown starts at the stored display time, 300, with an "s" suffix.
        assertEquals("300s", homeBinding().callingTime.text.toString())
        // runSecondsUntil advances time until the shown value drops below 300, proving the timer
        // counts down.
        assertTrue(runSecondsUntil { homeBinding().callingTime.text.toString().removeSuffix("s").toInt() < 300 })

        receiver.press("22334455", "0F")
        // Neither call is priority, so the first stays on top and the second takes slot 1.
        assertTrue(AppHost.idleUntil { slot1Shown() })
        assertEquals("101/1", top())
        assertEquals("102/3", slot1())
        AppHost.screenshot(main, "home-two-calls")

        // The Clear button of the first bell answers it: green for two seconds, then gone.
        receiver.press("3FA17B17", "07")
        // The answer shows up as a timeResponse on the stored call for that bell.
        assertTrue(AppHost.idleUntil { storedCalls().first { it.bellId == "3FA17B17" }.timeResponse != null })
        // Once the answered call leaves, 102/3 moves up to the top and slot 1 empties.
        assertTrue(runSecondsUntil { top() == "102/3" && !slot1Shown() })

        tap(homeBinding().btnConfirmAll)
        assertTrue(runSecondsUntil { !topShown() })
        // Confirm All has stamped a response on every remaining call.
        assertTrue(storedCalls().all { it.timeResponse != null })
        AppHost.screenshot(main, "home-all-answered")
    }

    @Test
    fun priorityCallGoesOnTopOfEarlierCallsAndATapConfirmsIt() {
        storeRooms(*WARDS)
        startAsNurse()

        receiver.press("3FA17B17", "0F")
        assertTrue(AppHost.idleUntil { topShown() })
        // In WARDS, 11223344 is room 102's bell with priority true (see the registration tests'
        // expected strings), so its later call pushes 101/1 down to slot 1.
        receiver.press("11223344", "0F")

        assertTrue(AppHost.idleUntil { top() == "102/2" })
        assertEquals("101/1", slot1())
        AppHost.screenshot(main, "home-priority-call")

        // Tapping the top card confirms that call.
        tap(homeBinding().topPriority)
        // Only the tapped top call is answered; the earlier 101 call stays open.
        assertTrue(AppHost.idleUntil { storedCalls().first { it.bellId == "11223344" }.timeResponse != null })
        assertEquals(null, storedCalls().first { it.bellId == "3FA17B17" }.timeResponse)
    }

    @Test
    fun twoBellsPressedTogetherBothWaitAndBothReachHistory() {
        storeRooms(*WARDS)
        startAsNurse()

        receiver.press("3FA17B17", "0F")
        receiver.press("22334455", "0F")
        assertTrue(AppHost.idleUntil { slot1Shown() })
        // The two presses come back to back, so either may land on top; compared as a set.
        assertEquals(setOf("101/1", "102/3"), setOf(top(), slot1()))
        val history = FragmentHistoryBinding.bind(openTab({ it.btnHistory }, 4).requireView())
        assertTrue(AppHost.idleUntil { history.listHistory.childCount == 2 })
    }

    @Test
    fun secondPressOfAWaitingBellAddsNoCall() {
        storeRooms(*WARDS)
        startAsNurse()

        receiver.press("3FA17B17", "0F")
        assertTrue(AppHost.idleUntil { topShown() })
        receiver.press("3FA17B17", "0F")
        // The wait gives a duplicate call time to appear before the count is checked.
        AppHost.idleFor(1500)

        assertEquals(1, storedCalls().size)
        assertTrue(!slot1Shown())
    }

    @Test
    fun presentAnswersTheRoomsCallsAndMcaTheRest() {
        storeRooms(*WARDS)
        startAsNurse()
        receiver.press("3FA17B17", "0F")
        assertTrue(AppHost.idleUntil { storedCalls().size == 1 })
        receiver.press("22334455", "0F")
        assertTrue(AppHost.idleUntil { storedCalls().size == 2 })

        // This press marks room 101's call Present and answers it, while room 102's call stays
        // open.
        receiver.press("0A0B0C0D", "0F")
        assertTrue(AppHost.idleUntil { storedCalls().first { it.roomNum == "101" }.state == CallNurseState.Present })
        assertNotNull(storedCalls().first { it.roomNum == "101" }.timeResponse)
        assertEquals(null, storedCalls().first { it.roomNum == "102" }.timeResponse)

        // WARDS registers 0F0E0D0C as room 102's MCA bell (see the registration tests), and its
        // press marks and answers 102's call.
        receiver.press("0F0E0D0C", "0F")
        assertTrue(AppHost.idleUntil { storedCalls().first { it.roomNum == "102" }.state == CallNurseState.MCA })
        assertNotNull(storedCalls().first { it.roomNum == "102" }.timeResponse)
    }
}
