/*
 * Adds the functions page to the main screen and taps its SOS and nurse toggles, checking that
 * each icon follows the view model's state.
 */
package vn.com.rennelor.feature.functions

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.com.rennelor.AppTest
import vn.com.rennelor.R
import vn.com.rennelor.databinding.FragmentFunctionBinding
import vn.com.rennelor.host.AppHost

class FunctionsTest : AppTest() {
    @Test
    fun togglesSwitchTheirIcons() {
        val main = loginAs(EMERGENCY_DOCTOR)
        val screen = FunctionsFragment.newInstance()
        // commitNow attaches the page at once, so requireView works straight after.
        main.supportFragmentManager.beginTransaction().add(R.id.viewContent, screen).commitNow()
        FragmentFunctionBinding.bind(screen.requireView()).run {
            fun icons() = listOf(btnCheckCallSos, btnCheckCallNurse).map { shadowOf(it.drawable).createdFromResId }
            // SOS is toggled through its label and nurse through its icon; both must set their
            // flags.
            textCallSos.performClick()
            btnCheckCallNurse.performClick()
            assertEquals(listOf(R.drawable.ic_checked, R.drawable.ic_checked), icons())
            assertEquals(true to true, screen.viewModel.stateValue.let { it.isCallSos to it.isCallNurse })
            AppHost.idleFor(500) // taps closer than half a second apart are ignored
            btnCheckCallSos.performClick()
            assertEquals(listOf(R.drawable.ic_uncheck, R.drawable.ic_checked), icons())
        }
    }
}
