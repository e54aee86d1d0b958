/*
 * Checks the reload timer of the case list. After the first SOS type is picked, the app stores the
 * refresh interval it fetched under TIME_REFRESH and sends GET sos-case again once that interval
 * has passed on the main looper's clock. Requests are counted from the backend's request log. With
 * a settings entry that has no interval, nothing is stored and the reload waits two hours.
 */
package vn.com.rennelor.feature.main

import android.os.Looper
import backend.SosBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.com.rennelor.AppTest
import vn.com.rennelor.R
import vn.com.rennelor.data.source.local.PreferencesKeys
import vn.com.rennelor.di.AppModule
import vn.com.rennelor.di.dataStore
import vn.com.rennelor.feature.sosCase.SosCaseFragment
import vn.com.rennelor.host.AppHost
import java.time.Duration

class RefreshSettingTest : AppTest() {
    private fun storedInterval() = runBlocking { AppHost.application.dataStore.data.first()[PreferencesKeys.TIME_REFRESH] }

    private fun caseListRequests() = backend.requestLog.count { it == "GET sos-case" }

    /** Logs in, picks the first SOS type (which loads its cases and starts the reload timer). */
    private fun openFirstType() {
        val main = loginAs(EMERGENCY_DOCTOR)
        val sosPage = main.supportFragmentManager.findFragmentById(R.id.viewContent) as SosCaseFragment
        assertTrue(AppHost.idleUntil { sosPage.binding.listSosType.findViewHolderForAdapterPosition(0) != null })
        sosPage.binding.listSosType.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first request is the initial load of the picked type; later reloads are counted from
        // here.
        assertTrue(AppHost.idleUntil { caseListRequests() == 1 })
        AppHost.idleFor(500)
    }

    @Test
    fun fetchedIntervalIsStoredAndTheCaseListReloadsOnIt() {
        openFirstType()
        assertEquals(5, storedInterval())
        // The stored 5 acts as minutes: after 5 minutes of looper time, a second request must
        // follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(AppHost.idleUntil { caseListRequests() == 2 })
    }

    @Test
    fun missingIntervalFallsBackToTwoHours() {
        backend.stop()
        val seed = SosBackend.defaultSeed()
        // This is the default seed with its settings replaced by one entry that has no fields, so
        // no interval can be fetched.
        backend = SosBackend(JsonObject(seed + ("settings" to JsonObject(mapOf("1" to JsonObject(emptyMap()))))))
        // The app is pointed at the new server before login, because the server started by the
        // base class was stopped.
        System.setProperty(AppModule.BASE_URL_PROPERTY, backend.start())
        openFirstType()
        assertNull(storedInterval())
        // At 119 minutes (plus 300 ms) there is still only the first request; one more minute
        // reaches 120 minutes, which is two hours, and the reload follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(119))
        AppHost.idleFor(300)
        assertEquals(1, caseListRequests())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(AppHost.idleUntil { caseListRequests() == 2 })
    }
}
