/*
 * Drives the SOS page of the main screen with taps against the backend, one scenario per test:
 * each test logs in, waits for the page to fill, then clicks views, writes Firestore documents or
 * acts for another device, and asserts on what the screen draws. The helpers at the end bind the
 * page's views afresh on each call, read only the rows a RecyclerView has laid out, and move both
 * the wall clock and the main looper's clock past button debounces. The @After hook gives pending
 * writes time to finish between tests.
 */
package vn.com.rennelor.feature.sosCase

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import vn.com.rennelor.AppTest
import vn.com.rennelor.R
import vn.com.rennelor.data.model.CallSosStatus
import vn.com.rennelor.data.model.ItemDisplayHome
import vn.com.rennelor.databinding.ActivityMainBinding
import vn.com.rennelor.databinding.DialogConfirmBinding
import vn.com.rennelor.databinding.FragmentDoctorsBinding
import vn.com.rennelor.databinding.FragmentResetPasswordBinding
import vn.com.rennelor.databinding.FragmentSettingLanguageBinding
import vn.com.rennelor.databinding.FragmentSosCaseBinding
import vn.com.rennelor.databinding.ItemSosCaseBinding
import vn.com.rennelor.databinding.ItemSosTypeBinding
import vn.com.rennelor.databinding.ItemViewPagerDoctorBinding
import vn.com.rennelor.dialog.ConfirmDialog
import vn.com.rennelor.feature.doctorSchedule.DoctorScheduleFragment
import vn.com.rennelor.feature.doctors.DoctorAdapter
import vn.com.rennelor.feature.doctors.DoctorsFragment
import vn.com.rennelor.feature.language.LanguageSettingFragment
import vn.com.rennelor.feature.main.FrontActivity
import vn.com.rennelor.feature.main.MainActivity
import vn.com.rennelor.feature.main.OtherDevice
import vn.com.rennelor.feature.resetPassword.ResetPasswordFragment
import vn.com.rennelor.host.AppHost
import vn.com.rennelor.feature.main.openSetting
import java.time.Duration

/** The SOS page of the main screen, run as a user would. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SosCaseTest : AppTest() {

    /**
     * Lets the app finish what it started (a DataStore write runs its transform on the main looper,
     * which Robolectric empties between tests; a write cut off there blocks the next test's store).
     */
    @After
    fun letTheAppSettle() {
        AppHost.idleFor(1000)
    }

    @Test
    fun mainShellShowsTheUserAndFollowsTheHospitalsNurseFlag() {
        // The hospital has the nurse page off in its Firestore document.
        hospitalNursePage(enabled = false)
        val main = sosPageOf(EMERGENCY_DOCTOR)
        val shell = ActivityMainBinding.bind(AppHost.contentRoot(main))
        assertEquals("An Nguyen", shell.textUserName.text.toString())
        assertEquals("Emergency", page(main).textDepartmentName.text.toString())
        // The Firestore write has to reach the shell before the nurse button's state is checked,
        // so the looper runs for a second first.
        AppHost.idleFor(1000)
        assertFalse(shell.textCallNurse.isEnabled)
        // A tap on the disabled button must leave the nurse container hidden.
        shell.textCallNurse.performClick()
        AppHost.idleFor(100)
        assertEquals(View.INVISIBLE, shell.viewNurseContainer.visibility)

        hospitalNursePage(enabled = true)
        // The shell follows the hospital document as it changes, so turning the flag on enables
        // the button without reopening the screen.
        assertTrue(AppHost.idleUntil { shell.textCallNurse.isEnabled })
        // The earlier tap on this button may have started its 500 ms debounce, and waiting it out
        // keeps this tap from being dropped.
        pastDebounce()
        shell.textCallNurse.performClick()
        AppHost.idleFor(100)
        assertEquals(View.VISIBLE, shell.viewNurseContainer.visibility)
        // Switching back to the SOS tab hides the nurse container again.
        shell.textCallSos.performClick()
        AppHost.idleFor(100)
        assertEquals(View.INVISIBLE, shell.viewNurseContainer.visibility)
    }

    @Test
    fun settingsMenuOpensEachScreenOverTheSosPageAndBackOrCancelRemovesIt() {
        val main = sosPageOf(EMERGENCY_DOCTOR)

        // Each setting opens in viewContent over the page, and back pops it so the SOS page is
        // shown again.
        assertTrue(pickSetting(main, R.id.menuDoctorSchedule) is DoctorScheduleFragment)
        main.onBackPressed()
        assertTrue(AppHost.idleUntil { shown(main) is SosCaseFragment })

        val resetPassword = pickSetting(main, R.id.menuResetPassword)
        assertTrue(resetPassword is ResetPasswordFragment)
        // Cancel on the reset-password form removes it the same way back does.
        FragmentResetPasswordBinding.bind(resetPassword.requireView()).btnCancel.performClick()
        assertTrue(AppHost.idleUntil { shown(main) is SosCaseFragment })

        // Another screen shown is replaced, not stacked.
        pickSetting(main, R.id.menuResetPassword)
        val language = pickSetting(main, R.id.menuLanguage)
        assertTrue(language is LanguageSettingFragment)
        // No ResetPasswordFragment is left in the manager, so the language screen replaced it
        // instead of being added on top.
        assertTrue(main.supportFragmentManager.fragments.none { it is ResetPasswordFragment })
        FragmentSettingLanguageBinding.bind(language.requireView()).btnCancel.performClick()
        assertTrue(AppHost.idleUntil { shown(main) is SosCaseFragment })
    }

    @Test
    fun typesListTheirCasesOrTheirTargetsAndBackReturnsToTheTypes() {
        val main = sosPageOf(EMERGENCY_DOCTOR)
        val types = items(page(main).listSosType).map { ItemSosTypeBinding.bind(it) }
        assertEquals(
            listOf("Cardiac emergency", "Respiratory emergency", "Violence", "Outside hospital", "Proactive"),
            types.map { it.textView10.text.toString() },
        )
        // The distinct colour count equals the number of types, so no two of the five types share
        // a colour.
        assertEquals(5, (page(main).listSosType.adapter as SosTypeAdapter).currentList.map { it.color }.distinct().size)

        pickType(main, "Cardiac emergency")
        // The cases arrive after the type is picked, so the list is polled until both rows are
        // drawn.
        assertTrue(AppHost.idleUntil { items(page(main).listSosCaseByType).size == 2 })
        assertEquals(
            listOf("Cardiac arrest in a ward", "Chest pain after surgery"),
            items(page(main).listSosCaseByType).map { ItemSosCaseBinding.bind(it).textSosCaseName.text.toString() },
        )
        pickCase(main, "Chest pain after surgery")
        // Picking a case with a description is what makes its target departments appear as tiles.
        assertTrue(AppHost.idleUntil { tiles(main).map { it.departmentName } == listOf("Cardiology", "Intensive Care") })

        page(main).btnBackSosCase.performClick()
        assertTrue(AppHost.idleUntil { page(main).listSosType.visibility == View.VISIBLE })

        // A type whose first case has no description shows that case's targets at once.
        pickType(main, "Respiratory emergency")
        assertTrue(AppHost.idleUntil { tiles(main).map { it.departmentName } == listOf("Emergency", "Intensive Care") })
        // The Intensive Care tile has no doctor, so its doctor field is null.
        assertEquals(listOf("An Nguyen", null), tiles(main).map { it.doctor })
    }

    @Test
    fun aTypeWithoutCasesShowsNoEmergencyAndCannotCall() {
        val main = sosPageOf(EMERGENCY_DOCTOR)
        pickType(main, "Outside hospital")
        val page = page(main)
        // The empty state arrives after the tap, so the text is polled instead of read at once.
        assertTrue(AppHost.idleUntil { page.textView11.text == main.getString(R.string.text_no_emergency) })
        assertEquals(View.VISIBLE, page.textView11.visibility)
        assertEquals(View.INVISIBLE, page.viewPager.visibility)
        // With no targets there is nothing to call, so the call button stays disabled.
        assertFalse(page.btnCallSos.isEnabled)
        AppHost.screenshot(main, "sos-page-no-cases")
    }

    @Test
    fun aCallShowsTheCallingStateAndEachConfirmationTurnsItsTileConfirmed() {
        val main = sosPageOf(EMERGENCY_DOCTOR)
        pickType(main, "Cardiac emergency")
        // These waits are not asserted; the checks further down fail anyway if the lists never
        // fill.
        AppHost.idleUntil { items(page(main).listSosCaseByType).size == 2 }
        pickCase(main, "Cardiac arrest in a ward")
        AppHost.idleUntil { tiles(main).size == 2 }
        AppHost.screenshot(main, "sos-page-before-call")

        // Confirming writes a call, after which every tile shows it is being called and the page
        // locks both call and back.
        callAndConfirm(main)
        assertTrue(AppHost.idleUntil { tiles(main).all { it.isCall } })
        assertFalse(page(main).btnCallSos.isEnabled)
        assertFalse(page(main).btnBackSosCase.isEnabled)
        // The calling department has confirmed its own call; Cardiology not yet.
        assertEquals(mapOf("Emergency" to true, "Cardiology" to false), tiles(main).associate { it.departmentName to it.departmentConfirm })
        AppHost.screenshot(main, "sos-page-during-call")

        // Cardiology confirms on its own device.
        OtherDevice(backend, CARDIOLOGY_DOCTOR).confirm(11, latestCall().first)
        assertTrue(AppHost.idleUntil { tiles(main).all { it.departmentConfirm } })
        AppHost.screenshot(main, "sos-page-call-confirmed")

        // All confirmed: back may end the call, after asking.
        assertTrue(AppHost.idleUntil { page(main).btnBackSosCase.isEnabled })
        page(main).btnBackSosCase.performClick()
        AppHost.idleFor(200)
        // single() also asserts that the back tap opened exactly one confirm dialog.
        val ask = main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        assertEquals(main.getString(R.string.text_exit_calling), DialogConfirmBinding.bind(ask.requireView()).textContent.text.toString())
        DialogConfirmBinding.bind(ask.requireView()).btnConfirm.performClick()
        // Ending the call clears isCall on every tile and enables the call button again.
        assertTrue(AppHost.idleUntil { tiles(main).none { it.isCall } && page(main).btnCallSos.isEnabled })

        // Ended before durationSos (5 minutes): back stays off on the types, also once that time is up.
        pastDebounce()
        page(main).btnBackSosCase.performClick()
        assertTrue(AppHost.idleUntil { page(main).listSosType.visibility == View.VISIBLE })
        assertFalse(page(main).btnBackSosCase.isEnabled)
        // Advancing the looper's clock runs any delayed work posted for the end of durationSos, so
        // a leftover timer would show here as an enabled back button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        AppHost.idleFor(200)
        assertFalse(page(main).btnBackSosCase.isEnabled)
    }

    @Test
    fun proactiveCallsOnlyThePickedDepartmentsAndEndsAfterTheSosDuration() {
        val main = sosPageOf(EMERGENCY_DOCTOR)
        pickType(main, "Proactive")
        // Proactive lists five department tiles to pick from, with no case step first.
        assertTrue(AppHost.idleUntil { tiles(main).size == 5 })

        // Nothing picked: no call.
        page(main).btnCallSos.performClick()
        AppHost.idleFor(200)
        // The tap opens no confirm dialog.
        assertTrue(main.supportFragmentManager.fragments.none { it is ConfirmDialog })
        // The next call tap must fall outside the debounce of this one.
        pastDebounce()

        // The tile is found by the item it shows, not by its position, and tapping it picks that
        // department.
        tileViews(main).first { it.second.departmentName == "Cardiology" }.first.performClick()
        callAndConfirm(main)
        // After the call only the picked department is left as a tile, and it is being called.
        assertTrue(AppHost.idleUntil { tiles(main).map { it.departmentName to it.isCall } == listOf("Cardiology" to true) })
        // The call document in Firestore lists department id "2" alone for the Cardiology pick.
        assertEquals(listOf("2"), latestCall().second.departments!!.map { it.departmentId })
        assertFalse(page(main).btnBackSosCase.isEnabled)

        // Nobody confirms: after durationSos (5 minutes) the call may be ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(AppHost.idleUntil { page(main).btnBackSosCase.isEnabled })
    }

    @Test
    fun aRecreatedMainScreenHoldsOneSosPage() {
        // front.current is read after recreate, because main then refers to the destroyed
        // instance.
        val front = FrontActivity()
        val main = sosPageOf(EMERGENCY_DOCTOR)
        // Opening a setting first means the restored state holds more than the SOS page.
        pickSetting(main, R.id.menuLanguage)
        main.recreate()
        AppHost.idleFor(500)
        val again = front.current as MainActivity
        // Recreation must restore the existing SosCaseFragment instead of adding a second one, and
        // page() would throw with two.
        assertEquals(1, again.supportFragmentManager.fragments.count { it is SosCaseFragment })
        // After recreation the SOS page, not the setting, is the fragment shown in viewContent.
        assertTrue(shown(again) is SosCaseFragment)
        assertTrue(AppHost.idleUntil { items(page(again).listSosType).size == 5 })
    }

    @Test
    fun doctorsListShowsTheSeededStaffByDepartmentAndBackReturns() {
        val main = sosPageOf(EMERGENCY_DOCTOR)
        page(main).btnDoctors.performClick()
        // The doctors button replaces the page in viewContent.
        assertTrue(AppHost.idleUntil { shown(main) is DoctorsFragment })
        val doctors = FragmentDoctorsBinding.bind(shown(main)!!.requireView())
        // The count comes from the adapter's currentList, which holds every doctor and not only
        // the rows drawn.
        assertTrue(AppHost.idleUntil { (doctors.listDoctor.adapter as DoctorAdapter).currentList.size == 6 })
        assertEquals(
            listOf("An Nguyen" to "Emergency", "Binh Tran" to "Cardiology", "Chi Le" to "Intensive Care",
                "Dung Pham" to "Security", "Em Hoang" to "Internal Medicine", "Giang Vo" to "Internal Medicine"),
            (doctors.listDoctor.adapter as DoctorAdapter).currentList.map { it.name to it.departmentInfo?.name },
        )
        doctors.btnBack.performClick()
        assertTrue(AppHost.idleUntil { shown(main) is SosCaseFragment })
    }

    // ---- the user's actions and what the screen shows

    private fun sosPageOf(email: String): MainActivity {
        // loginAs comes from AppTest; the page counts as ready only when all five types are drawn
        // and the department name is filled in, and check throws if that does not happen within
        // the default ten seconds.
        val main = loginAs(email)
        check(AppHost.idleUntil { items(page(main).listSosType).size == 5 && page(main).textDepartmentName.text.isNotEmpty() })
        return main
    }

    private fun hospitalNursePage(enabled: Boolean) {
        // set replaces the whole hospital document, so the name and enableSOS fields are written
        // again each time, with the flag stored as 1 or 0.
        FirebaseFirestore.getInstance().collection("hospitals").document("hospital-1")
            .set(mapOf("name" to "City General Hospital", "enableSOS" to 1, "enableNurse" to if (enabled) 1 else 0))
    }

    /**
     * Bound again on each call, so it reads the current view of the single SosCaseFragment;
     * single() throws if there are none or several.
     */
    private fun page(main: MainActivity) =
        FragmentSosCaseBinding.bind(main.supportFragmentManager.fragments.filterIsInstance<SosCaseFragment>().single().requireView())

    private fun pickSetting(main: MainActivity, item: Int): Fragment {
        // Each pick waits out the debounce first, so settings picked back to back are not
        // swallowed.
        pastDebounce()
        main.openSetting(item)
        // The picked screen is whatever viewContent holds right after, and the !! fails if nothing
        // is shown.
        return shown(main)!!
    }

    /** A button tapped again only acts after its 500 ms debounce. */
    private fun pastDebounce() {
        // Sleeping moves the wall clock and idleFor moves the looper's clock, each past 500 ms, so
        // the debounce ends whichever clock it reads.
        Thread.sleep(550)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(550))
    }

    private fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.viewContent)

    /**
     * Only children the RecyclerView has laid out are returned, not every item of its adapter.
     */
    private fun items(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun pickType(main: MainActivity, name: String) {
        // first throws if no drawn row has that name; the short idle afterwards lets the click
        // take effect.
        items(page(main).listSosType).first { ItemSosTypeBinding.bind(it).textView10.text == name }.performClick()
        AppHost.idleFor(100)
    }

    private fun pickCase(main: MainActivity, description: String) {
        items(page(main).listSosCaseByType).first { ItemSosCaseBinding.bind(it).textSosCaseName.text == description }.performClick()
        AppHost.idleFor(100)
    }

    /** The tiles of the doctor pages as drawn, with the item each one shows. */
    private fun tileViews(main: MainActivity): List<Pair<View, ItemDisplayHome>> =
        items(page(main).viewPager.getChildAt(0) as RecyclerView).flatMap { pageView ->
            val list = ItemViewPagerDoctorBinding.bind(pageView).listContentSos
            // viewPager's first child is ViewPager2's inner RecyclerView, with one child per drawn
            // page; a page whose list has no ContentSosCaseAdapter yet adds no tiles.
            val adapter = list.adapter as? ContentSosCaseAdapter ?: return@flatMap emptyList()
            // Each drawn tile is paired with the currentList entry at its adapter position.
            items(list).map { it to adapter.currentList[list.getChildAdapterPosition(it)] }
        }

    private fun tiles(main: MainActivity) = tileViews(main).map { it.second }

    private fun callAndConfirm(main: MainActivity) {
        // The call button first asks for confirmation, and single() checks that exactly one dialog
        // opened.
        page(main).btnCallSos.performClick()
        AppHost.idleFor(200)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        DialogConfirmBinding.bind(dialog.requireView()).btnConfirm.performClick()
    }

    /** The newest call document the backend wrote: its id and content. */
    private fun latestCall(): Pair<String, CallSosStatus> =
        FirebaseFirestore.getInstance().collection("sos_calls").get().result.documents
            .map { it.id to it.toObject(CallSosStatus::class.java) }.maxBy { it.second.timestamp ?: 0 }
}
