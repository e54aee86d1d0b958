package vn.com.rennelor

import android.content.Intent
import org.robolectric.RobolectricTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import vn.com.rennelor.databinding.ActivityLoginBinding
import vn.com.rennelor.databinding.ActivityMainBinding
import vn.com.rennelor.feature.login.LoginActivity
import vn.com.rennelor.feature.main.MainActivity
import vn.com.rennelor.feature.splash.SplashActivity
import vn.com.rennelor.host.AppHost
import vn.com.rennelor.host.AppHost.screenshot

/**
 * The app's start command (see README): starts the backend stand-in, launches the manifest's
 * launcher activity under Robolectric on a landscape tablet screen and goes through the app as a
 * user would, saving a screenshot of each screen it reaches under target/screenshots/.
 * The account is -Dstart.email / -Dstart.password (a seeded one by default).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val email = System.getProperty("start.email", "an.nguyen@citygeneral.test")
    private val password = System.getProperty("start.password", "sos12345")

    @Test
    fun start() {
        val backend = AppHost.startBackend()
        AppHost.clearStoredData()
        println("backend: ${backend.baseUrl()}")

        // No user stored: the launcher goes on to the login screen, which first asks for the
        // overlay permission.
        Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup()
        val login = AppHost.next(LoginActivity::class.java)
        screenshot(login, "01-login-overlay-permission")
        ShadowSettings.setCanDrawOverlays(true)
        AppHost.idleFor(200)
        login.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismiss() }
        screenshot(login, "02-login")

        val binding = ActivityLoginBinding.bind(AppHost.contentRoot(login))
        binding.textFieldPhoneNumber.setText(email)
        binding.textFieldPassword.setText(password)
        binding.btnLogin.performClick()
        val main = AppHost.next(MainActivity::class.java, 20_000)
        AppHost.idleFor(1500)
        screenshot(main, "03-main-sos-page")
        println("logged in as $email: ${ActivityMainBinding.bind(AppHost.contentRoot(main)).textUserName.text}")

        // With the profile stored, the launcher goes straight to the main screen.
        Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup()
        val again = AppHost.next(MainActivity::class.java)
        AppHost.idleFor(1000)
        screenshot(again, "04-main-from-launcher")
        println("screenshots in target/screenshots/")
        backend.stop()
    }

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(AppHost.application, SplashActivity::class.java.name)
}
