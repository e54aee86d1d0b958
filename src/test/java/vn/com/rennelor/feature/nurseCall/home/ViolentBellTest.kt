/*
 * Adds room 103, whose only bell is VIOLENT, and checks that pressing it writes one Firestore
 * sos_calls document for that room with sos_type 3. It then checks that a repeat press writes no
 * second document, and that a further press of the same bell marks every entry in the document's
 * departments list as confirmed.
 */
package vn.com.rennelor.feature.nurseCall.home

import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import vn.com.rennelor.data.model.CallNurseState
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.feature.nurseCall.NurseCallTest
import vn.com.rennelor.host.AppHost

class ViolentBellTest : NurseCallTest() {
    /**
     * The query is rerun on each call and its result read straight from the task, so idleUntil
     * sees new writes.
     */
    private fun roomCalls() = FirebaseFirestore.getInstance().collection("sos_calls").whereEqualTo("room_id", "103").get().result.documents

    @Test
    fun violentBellMakesAnSosCallForTheRoomAndItsClearButtonConfirmsIt() {
        storeRooms(*WARDS, Room("103", false, listOf(bell("103", "-", "55667788", CallNurseState.VIOLENT))))
        startAsNurse()

        receiver.press("55667788", "0F")
        assertTrue(AppHost.idleUntil { roomCalls().isNotEmpty() })
        val call = roomCalls().single()
        // Firestore returns whole numbers as Long, hence 3L here and 1L for isConfirm.
        assertEquals(3L, call.get("sos_type"))
        // A second press within two minutes raises no second call.
        receiver.press("55667788", "0F")
        AppHost.idleFor(1500)
        assertEquals(1, roomCalls().size)

        receiver.press("55667788", "07")
        assertTrue(AppHost.idleUntil {
            (roomCalls().single().get("departments") as List<*>).all { (it as Map<*, *>)["isConfirm"] == 1L }
        })
    }
}
