/*
 * Goes through the forgot-password screen from the login screen's link and send button, then
 * checks the outcome. A known e-mail shows a NotifyDialog whose confirm finishes the screen, and
 * the server logs the request; an unknown e-mail shows a plain dialog with the server's message
 * and the screen stays. Recreating the screen while its dialog is up must not show the dialog a
 * second time.
 */
package vn.com.rennelor.feature.forgetPassword

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import vn.com.rennelor.AppTest
import vn.com.rennelor.databinding.ActivityForgetPasswordBinding
import vn.com.rennelor.databinding.ActivityLoginBinding
import vn.com.rennelor.dialog.NotifyDialog
import vn.com.rennelor.feature.login.LoginActivity
import vn.com.rennelor.host.AppHost

class ForgetPasswordTest : AppTest() {
    /**
     * Each call opens its own login screen and follows the activity its link starts.
     */
    private fun send(email: String): ForgetPasswordActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ActivityLoginBinding.bind(AppHost.contentRoot(login)).btnForgetPassword.performClick()
        val screen = AppHost.next(ForgetPasswordActivity::class.java)
        val binding = ActivityForgetPasswordBinding.bind(AppHost.contentRoot(screen))
        binding.textFieldPhoneNumber.setText(email)
        binding.btnSend.performClick()
        return screen
    }

    @Test
    fun knownEmailIsSentAndTheDialogClosesTheScreen() {
        val screen = send(CARDIOLOGY_DOCTOR)
        // The dialog counts only once its view exists, since its binding is used next.
        assertTrue(AppHost.idleUntil { screen.supportFragmentManager.fragments.any { it is NotifyDialog && it.view != null } })
        // last takes the newest NotifyDialog should more than one be attached.
        screen.supportFragmentManager.fragments.filterIsInstance<NotifyDialog>().last().binding.btnConfirm.performClick()
        assertTrue(screen.isFinishing)
        assertTrue(backend.requestLog.contains("POST employee/forgot-password"))
    }

    @Test
    fun aRecreatedScreenIsNotHandedTheResultAgain() {
        // Started directly, without the login screen, so recreate can be driven on this
        // controller.
        val controller = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup()
        val binding = ActivityForgetPasswordBinding.bind(AppHost.contentRoot(controller.get()))
        binding.textFieldPhoneNumber.setText(CARDIOLOGY_DOCTOR)
        binding.btnSend.performClick()
        assertTrue(AppHost.idleUntil { controller.get().supportFragmentManager.fragments.any { it is NotifyDialog && it.view != null } })

        controller.recreate()
        AppHost.idleFor(500)
        // Exactly one: the restored dialog, with no second one from the result being delivered
        // again.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is NotifyDialog })
    }

    @Test
    fun unknownEmailShowsTheError() {
        val screen = send("nobody@citygeneral.test")
        // This error is a framework dialog, not a NotifyDialog, so ShadowDialog is used to find
        // it.
        assertTrue(AppHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("No account uses this e-mail", message!!.text.toString())
        assertFalse(screen.isFinishing)
    }
}
