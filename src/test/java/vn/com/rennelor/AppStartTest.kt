/*
 * Launches the splash screen as the launcher would and follows the activity it starts next. With
 * no stored user that is the login screen, whose injected view model already holds a language;
 * with a stored user it is the main screen, which must end up with the SOS page in viewContent and
 * the nurse page in viewNurseContainer.
 */
package vn.com.rennelor

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import vn.com.rennelor.data.source.RepositoryImpl
import vn.com.rennelor.feature.login.LoginActivity
import vn.com.rennelor.feature.main.MainActivity
import vn.com.rennelor.feature.nurseCall.NurseCallFragment
import vn.com.rennelor.feature.sosCase.SosCaseFragment
import vn.com.rennelor.feature.splash.SplashActivity
import vn.com.rennelor.host.AppHost

class AppStartTest : AppTest() {
    @Test
    fun launcherWithNoUserOpensTheLoginScreenWithItsInjectedMembers() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.repository is RepositoryImpl)
        val login = AppHost.next(LoginActivity::class.java)
        assertTrue(login.viewModel.stateValue.language.value.isNotEmpty())
    }

    @Test
    fun launcherWithAStoredUserOpensTheSosPageAndTheNursePage() {
        // finish closes the main screen but leaves the stored login for the splash screen to find.
        loginAs(EMERGENCY_DOCTOR).finish()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = AppHost.next(MainActivity::class.java)
        assertTrue(AppHost.idleUntil {
            main.supportFragmentManager.findFragmentById(R.id.viewContent) is SosCaseFragment &&
                main.supportFragmentManager.findFragmentById(R.id.viewNurseContainer) is NurseCallFragment
        })
    }
}
