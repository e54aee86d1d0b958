/*
 * Checks NetworkDialog through Robolectric's ShadowConnectivityManager. On the SOS page, losing
 * the default network shows the dialog and OK closes it. A tap on call SOS while still offline
 * shows it again, and the network's return closes it. On the login screen with no active network,
 * a login attempt shows the dialog, opens no activity and registers no FCM token at the backend.
 */
package vn.com.rennelor.feature.main

import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import vn.com.rennelor.AppTest
import vn.com.rennelor.R
import vn.com.rennelor.databinding.ActivityLoginBinding
import vn.com.rennelor.databinding.ActivityMainBinding
import vn.com.rennelor.databinding.DialogNetworkBinding
import vn.com.rennelor.dialog.NetworkDialog
import vn.com.rennelor.feature.login.LoginActivity
import vn.com.rennelor.host.AppHost

class NetworkTest : AppTest() {
    /**
     * This is a getter, so each use fetches the shadow of the current ConnectivityManager.
     */
    private val connectivity get() = shadowOf(AppHost.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    @Test
    fun lossOfNetworkShowsTheDialogOnTheSosPage() {
        val main = loginAs(EMERGENCY_DOCTOR)
        AppHost.idleFor(500)
        assertNull(networkDialog(main))
        // Without this, the shadow does not notify registered network callbacks, so the app would
        // never learn of the lost network.
        connectivity.setNetworkCallbacksEnabled(true)
        connectivity.setDefaultNetworkActive(false)
        AppHost.idleFor(300)
        val dialog = networkDialog(main)!!
        DialogNetworkBinding.bind(dialog.requireView()).run {
            assertEquals(main.getString(R.string.text_network_disconnect), textContent.text.toString())
            btnConfirm.performClick()
        }
        AppHost.idleFor(300)
        assertNull(networkDialog(main))
        ActivityMainBinding.bind(AppHost.contentRoot(main)).textCallSos.performClick() // still offline: shown again
        AppHost.idleFor(300)
        assertTrue(networkDialog(main) != null)
        connectivity.setDefaultNetworkActive(true)
        AppHost.idleFor(300)
        assertNull(networkDialog(main))
    }

    @Test
    fun loginWhileOfflineShowsTheDialogAndSendsNothing() {
        // With no active network info, the app sees no connection at the time of login.
        connectivity.setActiveNetworkInfo(null)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ActivityLoginBinding.bind(AppHost.contentRoot(login)).run {
            textFieldPhoneNumber.setText(EMERGENCY_DOCTOR)
            textFieldPassword.setText(SEED_PASSWORD)
            btnLogin.performClick()
        }
        AppHost.idleFor(1000)
        assertTrue(networkDialog(login) != null)
        // No activity was started, so the login did not go on to the main screen.
        assertNull(shadowOf(AppHost.application).nextStartedActivity)
        assertNull(backend.fcmTokenOf(EMERGENCY_DOCTOR)) // a login would have registered this device
    }

    private fun networkDialog(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NetworkDialog>().firstOrNull { it.dialog?.isShowing == true }
}
