/*
 * Logs in as the emergency doctor, taps logout and confirms it in the NotifyDialog. It then checks
 * three effects: the login screen opens next, the user detail and the SOS confirm queue are gone
 * from DataStore, and the backend refuses the old bearer token.
 */
package vn.com.rennelor.feature.main

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import vn.com.rennelor.AppTest
import vn.com.rennelor.data.source.local.PreferencesKeys
import vn.com.rennelor.databinding.ActivityMainBinding
import vn.com.rennelor.di.dataStore
import vn.com.rennelor.dialog.NotifyDialog
import vn.com.rennelor.feature.login.LoginActivity
import vn.com.rennelor.host.AppHost

class LogoutTest : AppTest() {
    /**
     * This reads a fresh snapshot of DataStore on every call, so each assertion sees the state at
     * that moment.
     */
    private fun stored(): Preferences = runBlocking { AppHost.application.dataStore.data.first() }

    @Test
    fun logoutEndsTheSessionClearsTheUserAndReturnsToLogin() {
        val main = loginAs(EMERGENCY_DOCTOR)
        // The token is read before logout so that it can be tried against the server afterwards.
        val token = AppHost.application.getSharedPreferences("vn.com.rennelor", 0).getString("authorization", null)
        ActivityMainBinding.bind(AppHost.contentRoot(main)).viewBgLogout.performClick()
        AppHost.idleUntil { main.supportFragmentManager.fragments.any { it is NotifyDialog && it.view != null } }
        // last() takes the most recently added NotifyDialog, which is the logout confirmation.
        main.supportFragmentManager.fragments.filterIsInstance<NotifyDialog>().last().binding.btnConfirm.performClick()

        AppHost.next(LoginActivity::class.java)
        assertNull(stored()[PreferencesKeys.USER_DETAIL])
        assertNull(stored()[PreferencesKeys.SOS_CASE_CONFIRM_QUEUE])
        val info = Request.Builder().url(backend.baseUrl() + "employee/info").header("Authorization", "Bearer $token").build()
        // A 401 shows that the session ended on the server, not just in the app's local state.
        assertEquals(401, OkHttpClient().newCall(info).execute().code)
    }
}
