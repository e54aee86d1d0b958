/*
 * Checks the data layer built by injection, reached through a created SplashActivity's members.
 * LocalImpl values written by one instance are read back by a second one over the same DataStore,
 * and repository calls report both a server refusal and an unreachable server as Resource.Error.
 */
package vn.com.rennelor.data.source

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import vn.com.braretro.source.Resource
import vn.com.rennelor.AppTest
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.Profile
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.data.model.Setting
import vn.com.rennelor.data.model.SosCaseConfirmQueue
import vn.com.rennelor.data.source.local.LocalImpl
import vn.com.rennelor.di.dataStore
import vn.com.rennelor.feature.splash.SplashActivity
import vn.com.rennelor.host.AppHost

/** The data layer as the app's injection builds it (taken from the launcher's injected members). */
class DataSourceTest : AppTest() {
    /**
     * Only created, not fully set up, which is enough for its injected members; built on first use
     * within each test.
     */
    private val injected by lazy { Robolectric.buildActivity(SplashActivity::class.java).create().get() }

    @Test
    fun localImplKeepsUserRoomsSettingsAndQueueForANewInstance() = runBlocking {
        val local = LocalImpl(AppHost.application.dataStore, injected.jsonConverter)
        local.saveUser(Profile(employeeID = 7, name = "Tuan Ly"))
        local.updateRooms(listOf(Room("101", bells = listOf(CallModel(roomNum = "101", bedNum = "2", bellId = "3FA17B17")))))
        local.saveCallPreferences(Setting(displayTime = 45))
        local.updateSosCaseConfirmQueue(listOf(SosCaseConfirmQueue("11", "doc-1")))

        // A second instance over the same DataStore shows each value was persisted rather than
        // held by the first instance.
        val again = LocalImpl(AppHost.application.dataStore, injected.jsonConverter)
        assertEquals("Tuan Ly", again.getUser().first().name)
        assertEquals("3FA17B17", again.getRooms().first().single().bells!!.single().bellId)
        assertEquals(45, again.getCallPreferences().first().displayTime)
        assertEquals("doc-1", again.getSosCaseConfirmQueue().first().single().docId)
    }

    @Test
    fun remoteErrorsBecomeResourceErrorWithTheServersMessage() = runBlocking {
        // last waits for the flow's final emission, so the result is the finished outcome of the
        // call.
        val refused = injected.repository.authLogin(EMERGENCY_DOCTOR, "wrong", null).last()
        // The error carries the server's message word for word.
        assertEquals(Resource.Error("Incorrect e-mail or password"), refused)

        // With the server stopped the request cannot connect; only the error type is checked here.
        backend.stop()
        val unreachable = injected.repository.forgetPassword(EMERGENCY_DOCTOR).last()
        assertTrue(unreachable is Resource.Error)
    }
}
