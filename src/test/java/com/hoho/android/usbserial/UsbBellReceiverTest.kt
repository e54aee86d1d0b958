/*
 * Drives the nurse-call flow from a USB bell receiver. Each test stores the wards' rooms, starts
 * as a nurse and presses a bell on the attached receiver device, then checks the reply written
 * back, the nurse page's visibility and the stored calls. Unknown bells are still answered but
 * change nothing, the receiver opens only after the user allows it, and the home screen's test
 * buttons add and answer a call.
 */
package com.hoho.android.usbserial

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import vn.com.rennelor.feature.nurseCall.NurseCallTest
import vn.com.rennelor.host.AppHost
import vn.com.rennelor.host.BellReceiverDevice

class UsbBellReceiverTest : NurseCallTest() {
    @Test
    fun registeredBellFrameIsAcknowledgedAndBringsUpTheNursePage() {
        storeRooms(*WARDS)
        startAsNurse()
        assertTrue(receiver.isOpened)
        assertEquals(View.INVISIBLE, mainBinding().viewNurseContainer.visibility)

        // Bell 3FA17B17 is the one the stored call is later matched to room 101 by.
        receiver.press("3FA17B17", "0F")

        assertTrue(AppHost.idleUntil { mainBinding().viewNurseContainer.visibility == View.VISIBLE })
        assertEquals(CHECK_REPLY, receiver.written())
        // The call is stored asynchronously, so it is polled rather than read once.
        assertTrue(AppHost.idleUntil { storedCalls().map { it.bellId to it.roomNum } == listOf("3FA17B17" to "101") })
    }

    @Test
    fun receiverIsOpenedOnceTheUserAllowsIt() {
        receiver = BellReceiverDevice.attach(permitted = false)
        storeRooms(*WARDS)
        startAsNurse()
        // Attached with permitted = false, the device stays closed until allow is called.
        assertFalse(receiver.isOpened)

        receiver.allow()
        assertTrue(AppHost.idleUntil { receiver.isOpened })
        receiver.press("3FA17B17", "0F")
        assertTrue(AppHost.idleUntil { storedCalls().size == 1 })
        assertEquals(CHECK_REPLY, receiver.written())
    }

    @Test
    fun unregisteredBellIsAcknowledgedButChangesNothing() {
        storeRooms(*WARDS)
        startAsNurse()

        receiver.press("DEADBEEF", "0F")
        // Nothing here can be awaited, so a fixed idle gives a wrong page or call time to appear
        // before the checks.
        AppHost.idleFor(1500)

        assertEquals(CHECK_REPLY, receiver.written())
        assertEquals(View.INVISIBLE, mainBinding().viewNurseContainer.visibility)
        assertTrue(storedCalls().isEmpty())
    }

    @Test
    fun homeTestButtonsFeedTheSameParser() {
        storeRooms(*WARDS)
        startAsNurse()
        tap(mainBinding().textCallNurse)

        tap(homeBinding().btnTest)
        // btnTest adds one call with no response time; btnTest1 then sets its timeResponse.
        assertTrue(AppHost.idleUntil { storedCalls().singleOrNull()?.timeResponse == null && storedCalls().size == 1 })
        tap(homeBinding().btnTest1)
        assertTrue(AppHost.idleUntil { storedCalls().single().timeResponse != null })
    }

    private companion object {
        /** The receiver's frames carry check field A505, which the app answers with this. */
        const val CHECK_REPLY = "02010008C505002B"
    }
}
