/*
 * Switches the app's language from settings and from the login screen's flag, then checks texts on
 * the screens that come back. Picking Vietnamese and leaving with cancel or back changes nothing;
 * confirming recreates the main screen, so the test takes the new one from FrontActivity.current.
 * Each tap of the login flag does the same for the login screen and swaps the flag drawable.
 */
package vn.com.rennelor.feature.language

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import vn.com.rennelor.AppTest
import vn.com.rennelor.R
import vn.com.rennelor.databinding.ActivityLoginBinding
import vn.com.rennelor.databinding.ActivityMainBinding
import vn.com.rennelor.databinding.FragmentSettingLanguageBinding
import vn.com.rennelor.feature.login.LoginActivity
import vn.com.rennelor.feature.main.FrontActivity
import vn.com.rennelor.feature.main.MainActivity
import vn.com.rennelor.feature.main.openSetting
import vn.com.rennelor.feature.sosCase.SosCaseFragment
import vn.com.rennelor.host.AppHost

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LanguageTest : AppTest() {
    @Test
    fun settingsSwitchTheAppLanguage() {
        // Kept for the whole test, since its current is read after each language change.
        val front = FrontActivity()
        var main = loginAs(EMERGENCY_DOCTOR)
        // Each block gives the view that leaves the page without confirming.
        for (leave in listOf<FragmentSettingLanguageBinding.() -> View>({ btnCancel }, { btnBackSosCase })) {
            open(main).run {
                assertEquals(View.VISIBLE to View.INVISIBLE, iconCheckEnglish.visibility to iconCheckVietnamese.visibility)
                btnVietnamese.performClick()
                leave().performClick()
            }
            AppHost.idleFor(300)
            // Both ways out land on the SOS page with the English tab text, so the tapped
            // Vietnamese was not applied.
            assertEquals(true, main.supportFragmentManager.findFragmentById(R.id.viewContent) is SosCaseFragment)
            assertEquals("SOS call", sosTab(main))
        }

        // Vietnamese first, then English again, so the test ends in English.
        for ((language, tab) in listOf("vi" to "Gọi SOS", "en" to "SOS call")) {
            open(main).run {
                (if (language == "vi") btnVietnamese else btnEnglish).performClick()
                AppHost.idleFor(100)
                // The check mark moves as soon as a language is tapped, before confirm.
                assertEquals(View.VISIBLE, (if (language == "vi") iconCheckVietnamese else iconCheckEnglish).visibility)
                btnConfirm.performClick()
            }
            AppHost.idleFor(500)
            main = front.current as MainActivity // the main screen is made again in the new language
            assertEquals(tab, sosTab(main))
            AppHost.screenshot(main, "language_main_$language")
        }
    }

    @Test
    fun loginFlagSwitchesTheLoginScreen() {
        val front = FrontActivity()
        var login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The login screen starts in English: the first tap gives Vietnamese with the ic_vi_en
        // flag, the second English with ic_en_vi.
        for ((flag, button) in listOf(R.drawable.ic_vi_en to "Đăng nhập", R.drawable.ic_en_vi to "Log in")) {
            ActivityLoginBinding.bind(AppHost.contentRoot(login)).btnLanguage.performClick()
            AppHost.idleFor(500)
            // The flag recreates the screen, so the new one is taken before binding.
            login = front.current as LoginActivity
            ActivityLoginBinding.bind(AppHost.contentRoot(login)).run {
                assertEquals(button, btnLogin.text.toString())
                assertEquals(flag, shadowOf(btnLanguage.drawable).createdFromResId)
            }
            AppHost.screenshot(login, "language_login_" + if (button == "Log in") "en" else "vi")
        }
    }

    private fun sosTab(main: MainActivity) = ActivityMainBinding.bind(AppHost.contentRoot(main)).textCallSos.text.toString()

    private fun open(main: MainActivity): FragmentSettingLanguageBinding {
        main.openSetting(R.id.menuLanguage)
        return FragmentSettingLanguageBinding.bind(main.supportFragmentManager.findFragmentById(R.id.viewContent)!!.requireView())
    }
}
