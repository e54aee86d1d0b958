/*
 * Logs in as EMERGENCY_DOCTOR, opens password reset from the settings menu and sends the form to
 * the server. One test checks a successful change: a confirmation dialog, a return to
 * SosCaseFragment, the old password refused at login and the new one accepted. The other checks
 * the error labels for a wrong, empty or mismatched entry, then confirms through login that the
 * password never changed. send always waits out the button's half-second guard before tapping and
 * then waits for a reply.
 */
package vn.com.rennelor.feature.resetPassword

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import vn.com.rennelor.AppTest
import vn.com.rennelor.R
import vn.com.rennelor.databinding.ActivityLoginBinding
import vn.com.rennelor.databinding.DialogNotifyBinding
import vn.com.rennelor.databinding.FragmentResetPasswordBinding
import vn.com.rennelor.dialog.NotifyDialog
import vn.com.rennelor.feature.login.LoginActivity
import vn.com.rennelor.feature.main.MainActivity
import vn.com.rennelor.feature.main.openSetting
import vn.com.rennelor.feature.sosCase.SosCaseFragment
import vn.com.rennelor.host.AppHost

class ResetPasswordTest : AppTest() {
    @Test
    fun passwordIsChangedOnTheServer() {
        val main = loginAs(EMERGENCY_DOCTOR)
        open(main).run {
            // Tapping each eye button clears the field's transformationMethod, so the text is
            // shown plainly.
            listOf(btnOldPasswordVisible, btnNewPasswordVisible, btnConfirmPasswordVisible).forEach { it.performClick() }
            listOf(textFieldOldPassword, textFieldNewPassword, textFieldConfirmPassword).forEach { assertNull(it.transformationMethod) }
            send(SEED_PASSWORD, "fresh-pass1", "fresh-pass1")
        }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.text_dialog_change_password), done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Pressing the positive button of the success dialog returns the content area to
        // SosCaseFragment.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idleFor(300)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.viewContent) is SosCaseFragment)

        // The old password is now refused with the server's login message.
        assertEquals("Incorrect e-mail or password", loginError(SEED_PASSWORD))
        loginAs(EMERGENCY_DOCTOR, "fresh-pass1")
    }

    @Test
    fun errorsShowTheirLabels() {
        val main = loginAs(EMERGENCY_DOCTOR)
        open(main).run {
            send("wrong-pass", "fresh-pass1", "fresh-pass1") // the server refuses it
            assertEquals(View.VISIBLE, textPasswordError.visibility)
            send("", "fresh-pass1", "fresh-pass1")
            // An empty old password raises the same label as a wrong one.
            assertEquals(View.VISIBLE, textPasswordError.visibility)
            send(SEED_PASSWORD, "fresh-pass1", "fresh-pass2")
            assertEquals(View.VISIBLE, textPasswordConfirmError.visibility)
            // Sent, the server would have refused the differing confirmation and shown the other label.
            assertEquals(View.INVISIBLE, textPasswordError.visibility)
        }
        // None of the attempts took effect, so fresh-pass1 still fails to log in.
        assertEquals("Incorrect e-mail or password", loginError("fresh-pass1"))
    }

    private fun open(main: MainActivity): FragmentResetPasswordBinding {
        main.openSetting(R.id.menuResetPassword)
        val screen = main.supportFragmentManager.findFragmentById(R.id.viewContent) as ResetPasswordFragment
        // Waits until the view model has loaded the email before the form is filled; the result is
        // not asserted.
        AppHost.idleUntil { screen.viewModel.stateValue.email != null }
        return FragmentResetPasswordBinding.bind(screen.requireView())
    }

    private fun FragmentResetPasswordBinding.send(old: String, new: String, confirm: String) {
        textFieldOldPassword.setText(old)
        textFieldNewPassword.setText(new)
        textFieldConfirmPassword.setText(confirm)
        AppHost.idleFor(500) // the confirm button ignores taps closer than half a second
        btnConfirm.performClick()
        // Gives the server's reply time to set the labels before the caller checks them.
        AppHost.idleFor(1000)
    }

    /** Logs in on a new login screen with a password that must fail; returns the message shown. */
    private fun loginError(password: String): String {
        // A separate login screen, so the logged-in main activity stays untouched.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ActivityLoginBinding.bind(AppHost.contentRoot(login)).run {
            textFieldPhoneNumber.setText(EMERGENCY_DOCTOR)
            textFieldPassword.setText(password)
            btnLogin.performClick()
        }
        lateinit var dialog: NotifyDialog
        // The dialog is captured inside the predicate through also, once the fragment manager
        // holds one.
        assertTrue(AppHost.idleUntil { login.supportFragmentManager.fragments.filterIsInstance<NotifyDialog>().firstOrNull()?.also { dialog = it } != null })
        AppHost.idleFor(200)
        // The returned text is the message of the first NotifyDialog found.
        return DialogNotifyBinding.bind(dialog.requireView()).textContent.text.toString()
    }
}
