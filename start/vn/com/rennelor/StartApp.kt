/*
 * Runs the whole app once as a single Robolectric test, driving each screen with typed text and
 * taps in the order a first-time user meets them and printing a line per step. Each step waits
 * through AppHost for the activity or dialog the app opens next before acting on it, so the steps
 * must keep this order: later screens exist only once earlier ones have started them, and the
 * second launch depends on the profile the login stored.
 */
package vn.com.rennelor

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import vn.com.rennelor.databinding.ActivityForgetPasswordBinding
import vn.com.rennelor.databinding.ActivityLoginBinding
import vn.com.rennelor.databinding.ActivityMainBinding
import vn.com.rennelor.dialog.NotifyDialog
import vn.com.rennelor.feature.forgetPassword.ForgetPasswordActivity
import vn.com.rennelor.feature.login.LoginActivity
import vn.com.rennelor.feature.main.MainActivity
import vn.com.rennelor.feature.splash.SplashActivity
import vn.com.rennelor.host.AppHost
import vn.com.rennelor.host.AppHost.screenshot
import vn.com.rennelor.host.BellReceiverDevice
import vn.com.rennelor.host.RecordingUsbManager
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.data.source.local.LocalImpl
import vn.com.rennelor.di.dataStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/**
 * The app's start command (see README): starts the backend stand-in, launches the manifest's
 * launcher activity under Robolectric on a landscape tablet screen and goes through the app as a
 * user would, saving a screenshot of each screen it reaches under target/screenshots/.
 * The account is -Dstart.email / -Dstart.password (a seeded one by default).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = [RecordingUsbManager::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val email = System.getProperty("start.email", "an.nguyen@citygeneral.test")
    private val password = System.getProperty("start.password", "sos12345")

    @Test
    fun start() {
        // This must come before the first launch so the app's base-URL setting already points at
        // this backend.
        val backend = AppHost.startBackend()
        // Clearing the DataStore makes the launcher treat this as a first start with no stored
        // user, whatever an earlier run in this process left.
        AppHost.clearStoredData()
        step("backend stand-in at ${backend.baseUrl()}")
        // The ward's wireless-bell receiver is plugged into the tablet.
        val receiver = BellReceiverDevice.attach()

        // No user stored: the launcher goes on to the login screen, which first asks for the
        // overlay permission; the user grants it in the system settings.
        launch()
        // next waits until the splash has started LoginActivity and builds it from that intent.
        val login = AppHost.next(LoginActivity::class.java)
        screenshot(login, "01-login-overlay-permission")
        // The grant is made in the shadowed settings and the permission dialog is closed by hand,
        // as no settings screen runs here.
        ShadowSettings.setCanDrawOverlays(true)
        login.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        screenshot(login, "02-login")
        val form = ActivityLoginBinding.bind(AppHost.contentRoot(login))

        // The account e-mail goes into the phone-number field, with a wrong password first.
        form.textFieldPhoneNumber.setText(email)
        form.textFieldPassword.setText("not-the-password")
        form.btnLogin.performClick()
        // Waits for a NotifyDialog whose view exists, so its binding can be read below.
        AppHost.idleUntil { login.supportFragmentManager.fragments.any { it is NotifyDialog && it.view != null } }
        screenshot(login, "03-login-wrong-password")
        // The newest fragment is taken to be that dialog.
        step("wrong password: " + (login.supportFragmentManager.fragments.last() as NotifyDialog).binding.textContent.text)
        login.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }

        form.btnForgetPassword.performClick()
        val forget = AppHost.next(ForgetPasswordActivity::class.java)
        ActivityForgetPasswordBinding.bind(AppHost.contentRoot(forget)).apply {
            textFieldPhoneNumber.setText("nobody@citygeneral.test")
            btnSend.performClick()
        }
        // Forget-password reports through a platform Dialog, not a DialogFragment, so it is found
        // through ShadowDialog and its text is read from android.R.id.message.
        AppHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        screenshot(forget, "04-forgot-password-unknown-email")
        step("forgot password, unknown e-mail: " + ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text)
        ShadowDialog.getLatestDialog().dismiss()
        // Finishing this activity returns to the login form, whose binding is still held, for the
        // real attempt.
        forget.finish()

        form.textFieldPassword.setText(password)
        form.btnLogin.performClick()
        // Login gets 20 seconds, twice the default wait.
        val main = AppHost.next(MainActivity::class.java, 20_000)
        val header = ActivityMainBinding.bind(AppHost.contentRoot(main))
        AppHost.idleUntil { header.textUserName.text.isNotEmpty() }
        AppHost.idleFor(1000)
        screenshot(main, "05-main-sos-page")
        step("logged in as $email: ${header.textUserName.text}")
        // A bell registered in room 101 is pressed: the receiver's frame brings up the nurse page
        // with the call.
        runBlocking {
            // Rooms are written straight into the app's DataStore through LocalImpl, registering
            // bell 3FA17B17 in room 101, bed 1; runBlocking holds the test until the write is
            // done.
            LocalImpl(AppHost.application.dataStore, Json).updateRooms(
                listOf(Room("101", bells = listOf(CallModel(roomNum = "101", bedNum = "1", bellId = "3FA17B17", priority = false))))
            )
        }
        AppHost.idleFor(500)
        // The press arrives as a frame on the USB connection the app opened, and it fails if the
        // app has not opened the receiver since attach().
        receiver.press("3FA17B17", "0F")
        AppHost.idleUntil { header.viewNurseContainer.visibility == android.view.View.VISIBLE }
        AppHost.idleFor(1500)
        screenshot(main, "06-nurse-home-bell-call")
        // Reports the bytes the app wrote back to the receiver.
        step("bell 3FA17B17 pressed, acknowledged with ${receiver.written()}")
        // Finishing main leaves the next launch to open its own screen.
        main.finish()

        // With the profile stored, the launcher goes straight to the main screen.
        launch()
        val again = AppHost.next(MainActivity::class.java)
        AppHost.idleFor(1000)
        screenshot(again, "07-main-from-launcher")
        step("launcher with a stored user: ${again.javaClass.simpleName}")

        // Tapping the logout area and confirming its NotifyDialog must lead back to LoginActivity.
        ActivityMainBinding.bind(AppHost.contentRoot(again)).viewBgLogout.performClick()
        AppHost.idleUntil { again.supportFragmentManager.fragments.any { it is NotifyDialog && it.view != null } }
        screenshot(again, "08-logout-confirm")
        again.supportFragmentManager.fragments.filterIsInstance<NotifyDialog>().last().binding.btnConfirm.performClick()
        val out = AppHost.next(LoginActivity::class.java)
        screenshot(out, "09-logged-out")
        step("logged out; screenshots in target/screenshots/")
        // Stops the backend started at the beginning.
        backend.stop()
    }

    private fun launch() {
        // Built with a MAIN/LAUNCHER intent, like a tap on the home screen; setup() runs the
        // splash through to resume, after which it starts the next screen for AppHost.next to pick
        // up.
        Robolectric.buildActivity(
            SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(AppHost.application, SplashActivity::class.java.name)
        ).setup()
    }

    /**
     * Prints each step to standard output with a [start] prefix.
     */
    private fun step(text: String) = println("[start] $text")
}
