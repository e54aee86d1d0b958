package vn.com.rennelor

import backend.SosBackend
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import vn.com.rennelor.databinding.ActivityLoginBinding
import vn.com.rennelor.feature.login.LoginActivity
import vn.com.rennelor.feature.main.MainActivity
import vn.com.rennelor.host.AppHost

/**
 * Base of the tests that run the app: a fresh backend stand-in per test, nothing stored, the
 * overlay permission granted (as the user would have done), a landscape tablet screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
abstract class AppTest {
    lateinit var backend: SosBackend

    @Before
    fun startApp() {
        backend = AppHost.startBackend()
        AppHost.clearStoredData()
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun stopBackend() {
        // Lets pending writes (DataStore) finish before Robolectric clears the looper for the next test.
        AppHost.idleFor(1000)
        backend.stop()
    }

    /** Logs in through the login screen as a user would and returns the main screen it opens. */
    fun loginAs(email: String, password: String = SEED_PASSWORD): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = ActivityLoginBinding.bind(AppHost.contentRoot(login))
        binding.textFieldPhoneNumber.setText(email)
        binding.textFieldPassword.setText(password)
        binding.btnLogin.performClick()
        return AppHost.next(MainActivity::class.java, 20_000)
    }

    companion object {
        const val SEED_PASSWORD = "sos12345"
        const val EMERGENCY_DOCTOR = "an.nguyen@citygeneral.test"
        const val CARDIOLOGY_DOCTOR = "binh.tran@citygeneral.test"
    }
}
