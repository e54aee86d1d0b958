package vn.com.rennelor.feature.login

import org.junit.Assert.assertEquals
import org.junit.Test
import vn.com.rennelor.AppTest
import vn.com.rennelor.databinding.ActivityMainBinding
import vn.com.rennelor.host.AppHost

class LoginTest : AppTest() {
    @Test
    fun seededAccountReachesTheMainScreen() {
        val main = loginAs(EMERGENCY_DOCTOR)
        AppHost.idleUntil { ActivityMainBinding.bind(AppHost.contentRoot(main)).textUserName.text.isNotEmpty() }
        assertEquals("An Nguyen", ActivityMainBinding.bind(AppHost.contentRoot(main)).textUserName.text.toString())
    }
}
