/*
 * Walks the nurse-call screen through its five tab buttons and checks three things for each one:
 * the pager moves to the expected page index, that page holds the expected fragment class, and the
 * tapped button reports itself selected.
 */
package vn.com.rennelor.feature.nurseCall

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import vn.com.rennelor.feature.nurseCall.history.HistoryFragment
import vn.com.rennelor.feature.nurseCall.home.HomeFragment
import vn.com.rennelor.feature.nurseCall.missCall.MissCallFragment
import vn.com.rennelor.feature.nurseCall.registration.RegistrationFragment
import vn.com.rennelor.feature.nurseCall.settings.CallSettingFragment

class NurseTabsTest : NurseCallTest() {
    @Test
    fun eachTabButtonShowsItsPage() {
        startAsNurse()
        // Each Triple holds a page index, the fragment class expected there, and a lambda that
        // picks the button out of a binding. Only the first lambda names the binding type; the
        // rest infer it. Home comes last, so its check follows a move away from page 0 and does
        // not rest on the page the screen starts on.
        listOf(
            Triple(1, CallSettingFragment::class.java) { it: vn.com.rennelor.databinding.FragmentNurseCallBinding -> it.btnSetting },
            Triple(2, RegistrationFragment::class.java) { it -> it.btnRegister },
            Triple(3, MissCallFragment::class.java) { it -> it.btnMissCall },
            Triple(4, HistoryFragment::class.java) { it -> it.btnHistory },
            Triple(0, HomeFragment::class.java) { it -> it.btnHome },
        ).forEach { (page, type, button) ->
            val fragment = openTab(button, page)
            assertEquals(page, nurseBinding().pager.currentItem)
            assertTrue(type.isInstance(fragment))
            // The button is looked up again on a fresh nurseBinding(), so the selected flag is
            // read from the screen as it is now.
            assertTrue(button(nurseBinding()).isSelected)
        }
    }
}
