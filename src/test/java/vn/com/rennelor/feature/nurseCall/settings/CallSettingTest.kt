/*
 * Opens settings on page 1 and checks the defaults (display time 30, call type position 4). It
 * then saves 45 and position 2, checks after a restart that both are read back and that a new home
 * call's countdown starts at 45s, and finally resets to the defaults.
 */
package vn.com.rennelor.feature.nurseCall.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import vn.com.rennelor.R
import vn.com.rennelor.databinding.FragmentCallSettingBinding
import vn.com.rennelor.feature.nurseCall.NurseCallTest
import vn.com.rennelor.host.AppHost

class CallSettingTest : NurseCallTest() {
    private fun openSettings() = openTab({ it.btnSetting }, 1)

    @Test
    fun settingsAreSavedReadBackUsedByHomeAndReset() {
        storeRooms(*WARDS)
        startAsNurse()
        val fragment = openSettings()
        val screen = FragmentCallSettingBinding.bind(fragment.requireView())
        assertEquals("30", screen.displayTimeEdit.text.toString())
        assertEquals(4, screen.callTypeSpinner.selectedItemPosition)

        // The new values are only stored when Save is tapped; the success dialog confirms it.
        screen.callTypeSpinner.setSelection(2)
        screen.displayTimeEdit.setText("45")
        tap(screen.saveBtn)
        AppHost.screenshot(main, "nurse-tab-settings-saved")
        assertEquals(listOf(main.getString(R.string.text_save_setting_success)), takeDialogMessages(fragment))

        restart()
        val again = FragmentCallSettingBinding.bind(openSettings().requireView())
        assertEquals("45", again.displayTimeEdit.text.toString())
        assertEquals(2, again.callTypeSpinner.selectedItemPosition)
        AppHost.screenshot(main, "nurse-tab-settings")
        receiver.press("3FA17B17", "0F")
        // The saved display time is the starting value of a new call's countdown on home.
        assertTrue(AppHost.idleUntil { homeBinding().callingTime.text.toString() == "45s" })

        tap(again.resetBtn)
        // Reset restores both defaults without a restart.
        assertTrue(AppHost.idleUntil { again.displayTimeEdit.text.toString() == "30" && again.callTypeSpinner.selectedItemPosition == 4 })
    }
}
