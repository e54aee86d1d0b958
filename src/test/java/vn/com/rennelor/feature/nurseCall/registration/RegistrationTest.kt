/*
 * Covers the registration tab: adding and renaming rooms, registering bells from a receiver press
 * or typed ids, and editing, deleting and marking bells as priority. It also checks the stored
 * rooms after a restart and the dialogs raised for duplicates and deletions. Each test compares
 * storedRooms() against the expected values through registered(), and screen always points at the
 * view from the latest openRegistration.
 */
package vn.com.rennelor.feature.nurseCall.registration

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import vn.com.rennelor.R
import vn.com.rennelor.data.model.CallNurseState
import vn.com.rennelor.databinding.FragmentCallRegistrationBinding
import vn.com.rennelor.feature.nurseCall.NurseCallTest
import vn.com.rennelor.host.AppHost

class RegistrationTest : NurseCallTest() {
    /**
     * Rebound on every openRegistration, so after restart() it points at the new view and not the
     * old one.
     */
    private lateinit var screen: FragmentCallRegistrationBinding

    /**
     * Returns the fragment so tests can read the dialogs it raised.
     */
    private fun openRegistration() = openTab({ it.btnRegister }, 2).also { screen = FragmentCallRegistrationBinding.bind(it.requireView()) }

    private fun addRoom(number: String) {
        screen.inputRoomEdit.setText(number)
        tap(screen.addRoomBtn)
    }

    /**
     * Rows are matched by their textNumberBed text; a row lacking that view yields null and never
     * matches.
     */
    private fun row(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .first { row -> row.findViewById<TextView>(R.id.textNumberBed)?.text == text }

    /**
     * Each room becomes its number plus "id bed state priority" strings, so a whole registration
     * compares as one list.
     */
    private fun registered() = storedRooms().map { room -> room.roomNumber to room.bells.orEmpty().map { "${it.bellId} ${it.bedNum} ${it.state} ${it.priority}" } }

    @Test
    fun roomsAndBellsRegisteredAreKeptAfterARestart() {
        startAsNurse()
        openRegistration()
        addRoom("101")
        addRoom("102")
        // Selecting 101 makes it the room that new bells are registered to.
        tap(row(screen.listRooms, "101"))

        // The Call button of a new bell fills its id; its Clear button then fills type and bed.
        receiver.press("3FA17B17", "0F")
        assertTrue(AppHost.idleUntil { screen.edtBellId.text.toString() == "3FA17B17" })
        screen.edtBedNo.setText("1")
        tap(screen.registerBtn)
        // Registering before this press stored a Call bell. After the press the type button reads
        // Clear and the bed stays 1, so registering again adds a second bell with the same id.
        receiver.press("3FA17B17", "07")
        assertTrue(AppHost.idleUntil { screen.btnBellType.text == main.getString(R.string.text_clear) })
        assertEquals("1", screen.edtBedNo.text.toString())
        openRegistration()
        tap(screen.registerBtn)

        tap(row(screen.listRooms, "102"))
        screen.edtBellId.setText("11223344")
        screen.edtBedNo.setText("2")
        tap(screen.btnPriority)
        // Choosing "yes" in the menu is what stores priority true for 11223344.
        chooseMenuItem(main.getString(R.string.yes))
        tap(screen.registerBtn)
        AppHost.screenshot(main, "nurse-tab-registration")

        // Rooms and bells are both listed newest first: 102 before 101, and the Clear bell before
        // the earlier Call bell.
        val expected = listOf(
            "102" to listOf("11223344 2 Call true"),
            "101" to listOf("3FA17B17 1 Clear false", "3FA17B17 1 Call false"),
        )
        assertEquals(expected, registered())
        restart()
        openRegistration()
        assertEquals(expected, registered())
        assertEquals(listOf("102", "101"), (0 until screen.listRooms.childCount).map {
            screen.listRooms.getChildAt(it).findViewById<TextView>(R.id.textNumberBed)!!.text.toString()
        })
        // One bell row matches room 102, the last room tapped and the one with a single bell, not
        // 101 with two.
        assertEquals(1, screen.listBell.childCount)
    }

    @Test
    fun blankAndDuplicateEntriesAreRefused() {
        storeRooms(*WARDS)
        startAsNurse()
        val fragment = openRegistration()

        // A blank name raises no dialog; only the duplicate 101 does.
        addRoom("   ")
        addRoom("101")
        assertEquals(listOf(main.getString(R.string.text_room_exists)), takeDialogMessages(fragment))

        screen.edtBellId.setText("3FA17B17")
        // With no bed entered, this tap raises no dialog. The two later taps each hit an id
        // already registered in WARDS.
        tap(screen.registerBtn)
        screen.edtBedNo.setText("4")
        tap(screen.registerBtn)
        screen.edtBellId.setText("0F0E0D0C")
        tap(screen.registerBtn)
        assertEquals(List(2) { main.getString(R.string.text_bell_exists) }, takeDialogMessages(fragment))
        // After all the refusals, the stored rooms still equal WARDS exactly.
        assertEquals(WARDS.map { room -> room.roomNumber to room.bells.orEmpty().map { "${it.bellId} ${it.bedNum} ${it.state} ${it.priority}" } }, registered())
    }

    @Test
    fun editedBellsKeepTypeAndPriorityAndTheRoomTappedAgainStaysSelected() {
        storeRooms(*WARDS)
        startAsNurse()
        openRegistration()

        // Room 101 is the selected one; tapped again, then its Clear bell moved to bed 8.
        tap(row(screen.listRooms, "101"))
        // Child 1 of room 101's bell list is its Clear bell, as the check on the next line shows.
        tap(screen.listBell.getChildAt(1).findViewById<View>(R.id.btnEdit)!!)
        screen.edtBedNo.setText("8")
        tap(screen.registerBtn)
        assertTrue(AppHost.idleUntil { registered()[0].second[1] == "3FA17B17 8 Clear false" })
        // Tapping the selected room again leaves it checked instead of toggling it off.
        assertEquals(listOf(true, false), storedRooms().map { it.isChecked })
        assertEquals(3, screen.listBell.childCount)

        tap(row(screen.listRooms, "102"))
        tap(screen.listBell.getChildAt(0).findViewById<View>(R.id.btnEdit)!!)
        screen.edtBedNo.setText("9")
        tap(screen.registerBtn)
        // The edit changed only the bed; type Call and priority true are kept.
        assertTrue(AppHost.idleUntil { registered()[1].second[0] == "11223344 9 Call true" })
    }

    @Test
    fun resubmittingTheEditedRoomsOwnNameEndsTheEditSoTheNextNameAddsARoom() {
        storeRooms(*WARDS)
        startAsNurse()
        openRegistration()

        // Entering edit mode on 102 and submitting the same name ends the edit, so 103 is added as
        // a new room at the head of the list.
        tap(row(screen.listRooms, "102").findViewById<View>(R.id.btnEdit)!!)
        addRoom("102")
        addRoom("103")
        assertTrue(AppHost.idleUntil { storedRooms().size == 3 })
        assertEquals(listOf("103", "101", "102"), storedRooms().map { it.roomNumber })
    }

    @Test
    fun roomsAreRenamedAndBellsEditedAndDeleted() {
        storeRooms(*WARDS)
        startAsNurse()
        val fragment = openRegistration()

        tap(row(screen.listRooms, "102").findViewById<View>(R.id.btnEdit)!!)
        // In edit mode this renames 102 to 104 instead of adding a room.
        addRoom("104")
        tap(row(screen.listRooms, "104"))
        val bells = screen.listBell
        tap(bells.getChildAt(1).findViewById<View>(R.id.btnEdit)!!)
        screen.edtBedNo.setText("5")
        tap(screen.registerBtn)
        // Child 0 is then 11223344, which is deleted. 22334455, moved to bed 5, and the MCA bell
        // stay.
        tap(bells.getChildAt(0).findViewById<View>(R.id.iconCheck)!!)
        tap(screen.deleteBtn)
        assertEquals(listOf(main.getString(R.string.text_delete_bell)), takeDialogMessages(fragment))

        tap(row(screen.listRooms, "101").findViewById<View>(R.id.iconCheck)!!)
        tap(screen.btnDeleteRoom)
        assertEquals(listOf(main.getString(R.string.text_delete_room)), takeDialogMessages(fragment))
        assertTrue(AppHost.idleUntil { storedRooms().size == 1 })
        assertEquals(listOf("104" to listOf("22334455 5 Call false", "0F0E0D0C - MCA false")), registered())
        // Bells carry their own roomNum, and it must follow the rename to 104.
        assertEquals(listOf("104"), storedRooms().single().bells!!.map { it.roomNum }.distinct())
    }
}
