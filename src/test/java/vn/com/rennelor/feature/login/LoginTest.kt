/*
 * Logs in through the login screen and checks what the app keeps and shows: the seeded account's
 * name in the header, the e-mail and an encrypted password in DataStore, the user detail JSON, and
 * an authorization value in shared preferences. A wrong password brings the server's message in a
 * NotifyDialog, and a blank field sends no login request. Without the overlay permission the
 * screen keeps asking through the system's settings screen, and cancel closes it.
 */
package vn.com.rennelor.feature.login

import android.app.Activity
import android.provider.Settings
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import vn.com.rennelor.AppTest
import vn.com.rennelor.R
import vn.com.rennelor.data.source.local.PreferencesKeys
import vn.com.rennelor.databinding.ActivityLoginBinding
import vn.com.rennelor.databinding.ActivityMainBinding
import vn.com.rennelor.di.dataStore
import vn.com.rennelor.dialog.NotifyDialog
import vn.com.rennelor.host.AppHost

class LoginTest : AppTest() {
    /**
     * Blocks for the first emission, the values stored at the moment of the call.
     */
    private fun stored(): Preferences = runBlocking { AppHost.application.dataStore.data.first() }

    private fun loginScreen(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = ActivityLoginBinding.bind(AppHost.contentRoot(login))
        binding.textFieldPhoneNumber.setText(email)
        binding.textFieldPassword.setText(password)
        binding.btnLogin.performClick()
        return login
    }

    /**
     * Newest NotifyDialog, or null while none is attached.
     */
    private fun LoginActivity.notifyDialog(): NotifyDialog? =
        supportFragmentManager.fragments.filterIsInstance<NotifyDialog>().lastOrNull()

    @Test
    fun seededAccountLogsInAndIsKept() {
        val main = loginAs(EMERGENCY_DOCTOR)
        val header = ActivityMainBinding.bind(AppHost.contentRoot(main))
        assertTrue(AppHost.idleUntil { header.textUserName.text.toString() == "An Nguyen" })
        // The e-mail is stored exactly as typed.
        assertEquals(EMERGENCY_DOCTOR, stored()[PreferencesKeys.EMAIL])
        // The password is kept encrypted, and the login screen shows it again.
        assertNotEquals(SEED_PASSWORD, stored()[PreferencesKeys.PASSWORD]!!)
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The field is filled after the stored values load, so it is polled until the decrypted
        // password appears.
        assertTrue(AppHost.idleUntil { ActivityLoginBinding.bind(AppHost.contentRoot(again)).textFieldPassword.text.toString() == SEED_PASSWORD })
        // The stored user detail is the emergency doctor's, whose JSON has employeeId 1.
        assertTrue(stored()[PreferencesKeys.USER_DETAIL]!!.contains("\"employeeId\":1"))
        // The authorization value sits apart from DataStore, in the vn.com.rennelor shared
        // preferences.
        assertNotNull(AppHost.application.getSharedPreferences("vn.com.rennelor", 0).getString("authorization", null))
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndBlankFieldsSendNothing() {
        val login = loginScreen(EMERGENCY_DOCTOR, "wrong")
        assertTrue(AppHost.idleUntil { login.notifyDialog()?.view != null })
        assertEquals("Incorrect e-mail or password", login.notifyDialog()!!.binding.textContent.text.toString())
        assertFalse(login.isFinishing)

        // Cleared so only requests from the blank-field attempts are counted.
        backend.requestLog.clear()
        loginScreen("", SEED_PASSWORD)
        loginScreen(EMERGENCY_DOCTOR, "")
        // Gives any request that would have been sent time to reach the log before it is checked.
        AppHost.idleFor(500)
        assertFalse(backend.requestLog.any { it.contains("employee/login") })
    }

    @Test
    fun overlayPermissionIsAskedForUntilGivenAndCancelLeaves() {
        ShadowSettings.setCanDrawOverlays(false)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Not asserted; the next line fails if no dialog appeared.
        AppHost.idleUntil { login.notifyDialog()?.view != null }
        val dialog = login.notifyDialog()!!
        assertEquals(login.getString(R.string.text_dialog_permission), dialog.binding.textContent.text.toString())
        dialog.binding.btnConfirm.performClick()
        // Confirm must start the system's overlay settings screen for a result.
        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        assertEquals(11, request.requestCode)
        // Back from the system's screen without the permission: the login screen asks again.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        // A new dialog, not the first one, shows the screen asked again.
        assertTrue(AppHost.idleUntil { login.notifyDialog().let { it !== dialog && it?.view != null } })

        // A fresh login screen, still without the permission, for the cancel path.
        val other = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppHost.idleUntil { other.notifyDialog()?.view != null }
        other.notifyDialog()!!.binding.btnCancel.performClick()
        // Cancel on the permission dialog closes the login screen.
        assertTrue(other.isFinishing)
    }
}
