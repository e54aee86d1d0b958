/*
 * Runs the incoming SOS flow on Robolectric from both ends. OtherDevice places calls at the
 * backend, and deliverMessages hands the resulting FCM messages to the app. The tests then read
 * three things: the CallSosConfirmDialog the screen shows, the confirm queue the app keeps as JSON
 * in DataStore (queuedIds), and the call's Firestore document (cardiologyConfirmed). The app's
 * queue pauses, alarm animation and countdown run on the main looper, so time is moved either
 * through runClockUntil or by idling the looper directly.
 */
package vn.com.rennelor.feature.main

import android.app.ActivityManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.WindowInsets
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import vn.com.rennelor.AppTest
import vn.com.rennelor.data.model.CallSosStatus
import vn.com.rennelor.data.model.SosCaseConfirmQueue
import vn.com.rennelor.data.source.local.PreferencesKeys
import vn.com.rennelor.databinding.DialogCallSosConfirmBinding
import vn.com.rennelor.di.dataStore
import vn.com.rennelor.dialog.CallSosConfirmDialog
import vn.com.rennelor.feature.splash.SplashActivity
import vn.com.rennelor.host.AppHost
import vn.com.rennelor.service.FCMMessagingService
import java.time.Duration

/**
 * Incoming SOS: Emergency calls from its own device through the backend
 * stand-in, Cardiology's screen gets the FCM message, rings and confirms.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncomingSosTest : AppTest() {

    /**
     * Lets the app finish what it started (a DataStore write runs its transform on the main looper,
     * which Robolectric empties between tests; a write cut off there blocks the next test's store).
     */
    @After
    fun letTheAppSettle() {
        AppHost.idleFor(1000)
    }

    @Test
    fun anIncomingCallRingsAndItsConfirmationReachesTheServer() {
        val main = cardiologyScreen()
        // One call places exactly one message for this device's token, so the count must be 1.
        val docId = OtherDevice(backend, EMERGENCY_DOCTOR).makeCall(11)
        assertEquals(1, deliverMessages())

        // awaitAlarm waits until exactly one alarm dialog is showing, and the binding is laid over
        // that dialog's existing view.
        val alarm = DialogCallSosConfirmBinding.bind(awaitAlarm(main).requireView())
        assertEquals("Emergency", alarm.textTitle.text.toString())
        // The expected title and texts are what the backend holds for case 11.
        assertEquals("Emergency call: Cấp cứu tim mạch", alarm.textContent.text.toString())
        assertEquals("Cardiac arrest in a ward", alarm.textContentAlert.text.toString())
        AppHost.screenshot(main, "incoming-sos-alarm")
        // The bars must be visible while the alarm shows, which is the opposite of the state
        // checked after it closes.
        assertTrue(systemBarsVisible(main))

        alarm.btnConfirm.performClick()
        // The confirmation reaches Firestore asynchronously, so the document is polled until the
        // matching department entry has isConfirm equal to 1.
        assertTrue(runClockUntil { cardiologyConfirmed(docId) })
        // The local queue entry goes away only after the confirmation, so this is polled
        // separately.
        assertTrue(runClockUntil { queuedIds().isEmpty() })
        assertNull(shownAlarm(main))
        // After the dialog the system bars are hidden again.
        assertFalse(systemBarsVisible(main))
    }

    @Test
    fun theAlarmColourStopsOnceTheAlarmIsConfirmed() {
        val main = cardiologyScreen()
        OtherDevice(backend, EMERGENCY_DOCTOR).makeCall(11)
        deliverMessages()
        val alarm = DialogCallSosConfirmBinding.bind(awaitAlarm(main).requireView())
        val background = alarm.viewBg.background as GradientDrawable
        alarm.btnConfirm.performClick()
        // runClockUntil with a condition that is always false simply runs until its wall-clock
        // timeout, moving the app clock 100 ms per step. This lets any frame still in flight after
        // the click finish.
        runClockUntil(300) { false }
        // Five samples, each taken after about 150 ms more of running; a colour animation still
        // going would give at least two distinct values.
        val colors = (1..5).map { runClockUntil(150) { false }; background.color!!.defaultColor }
        assertEquals(1, colors.distinct().size)
    }

    @Test
    fun inTheBackgroundTheMessageOpensTheMainScreenThroughTheSplash() {
        loginAs(CARDIOLOGY_DOCTOR)
        // The own process is reported as IMPORTANCE_BACKGROUND, so the app sees itself as not in
        // the foreground when the message arrives.
        val activityManager = AppHost.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = AppHost.application.packageName
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND
        }))
        OtherDevice(backend, EMERGENCY_DOCTOR).makeCall(12)
        deliverMessages()

        // The message must first start the splash and only then MainActivity; AppHost.next takes
        // them in that order.
        AppHost.next(SplashActivity::class.java)
        val main = AppHost.next(MainActivity::class.java)
        // The Choreographer is paused only once MainActivity exists, as cardiologyScreen does
        // after login.
        ShadowChoreographer.setPaused(true)
        val alarm = DialogCallSosConfirmBinding.bind(awaitAlarm(main).requireView())
        assertEquals("Chest pain after surgery", alarm.textContentAlert.text.toString())
    }

    @Test
    fun twoMessagesHandedOverBackToBackBothRingInTurnAndBothAreConfirmed() {
        val main = cardiologyScreen()
        val emergency = OtherDevice(backend, EMERGENCY_DOCTOR)
        val docIds = listOf(emergency.makeCall(11), emergency.makeCall(12))
        assertEquals(2, deliverMessages())

        var shown: CallSosConfirmDialog? = null
        listOf("Cardiac arrest in a ward", "Chest pain after surgery").zip(docIds).forEach { (description, docId) ->
            assertTrue(runClockUntil { shownAlarm(main).let { it != null && it !== shown } })
            shown = shownAlarm(main)
            val alarm = DialogCallSosConfirmBinding.bind(shown!!.requireView())
            assertEquals(description, alarm.textContentAlert.text.toString())
            alarm.btnConfirm.performClick()
            assertTrue(runClockUntil { cardiologyConfirmed(docId) })
        }
        assertTrue(runClockUntil { queuedIds().isEmpty() })
    }

    @Test
    fun aSecondMessageWithTheSameCaseIdAddsNothingToTheQueue() {
        val main = cardiologyScreen()
        val emergency = OtherDevice(backend, EMERGENCY_DOCTOR)
        emergency.makeCall(11)
        deliverMessages()
        awaitAlarm(main)

        emergency.makeCall(11)
        // Repeating case 11 still produces a message, but the queue must keep a single "11".
        assertEquals(1, deliverMessages())
        // 1.5 s of running gives the app time to add a duplicate if it were going to.
        runClockUntil(1500) { false }
        assertEquals(listOf("11"), queuedIds())
    }

    @Test
    fun aNonNumericIdIsDroppedAndTheNextCaseStillRings() {
        val main = cardiologyScreen()
        val docId = OtherDevice(backend, EMERGENCY_DOCTOR).makeCall(11)
        // The message goes straight to the service, bypassing the backend, with an id that does
        // not parse as a number. The real message for the same docId follows afterwards.
        fcmService().onMessageReceived(RemoteMessage(mapOf("renneLorId" to "eleven", "docId" to docId)))
        runClockUntil(2000) { false }
        deliverMessages()

        awaitAlarm(main)
        // The bad message left no queue entry and did not block the real case 11.
        assertEquals(listOf("11"), queuedIds())
    }

    @Test
    fun aCaseAlreadyConfirmedShowsNoDialogAndTheNextOneRings() {
        val main = cardiologyScreen()
        val emergency = OtherDevice(backend, EMERGENCY_DOCTOR)
        val docId = emergency.makeCall(11)
        // Cardiology confirms case 11 on another of its devices before this one hears of it.
        OtherDevice(backend, CARDIOLOGY_DOCTOR).confirm(11, docId)
        // The message still arrives even though the case is already confirmed on the other device.
        assertEquals(1, deliverMessages())
        runClockUntil(2000) { false }
        assertNull(shownAlarm(main))
        // The already-confirmed case is neither shown nor left in the queue.
        assertEquals(emptyList<String>(), queuedIds())

        emergency.makeCall(12)
        deliverMessages()
        val alarm = DialogCallSosConfirmBinding.bind(awaitAlarm(main).requireView())
        assertEquals("Chest pain after surgery", alarm.textContentAlert.text.toString())
        assertEquals(listOf("12"), queuedIds())
    }

    @Test
    fun theCountdownReachingZeroDismissesTheAlarmAndTheNextCaseRings() {
        val main = cardiologyScreen()
        val emergency = OtherDevice(backend, EMERGENCY_DOCTOR)
        emergency.makeCall(11)
        deliverMessages()
        val first = awaitAlarm(main)
        emergency.makeCall(12)
        deliverMessages()
        // Both cases are queued in arrival order while the first one rings.
        assertTrue(runClockUntil { queuedIds() == listOf("11", "12") })

        // The call lasts durationSos (5 minutes) on the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        val next = awaitAlarm(main)
        // `!==` proves that the first dialog closed and a new one was created for case 12.
        assertTrue(next !== first)
        assertEquals("Chest pain after surgery", DialogCallSosConfirmBinding.bind(next.requireView()).textContentAlert.text.toString())
        // Case 11 left the queue when its countdown ended, with no confirmation from this device.
        assertEquals(listOf("12"), queuedIds())
    }

    // ---- Cardiology's screen and what reaches it

    /** Cardiology's main screen; the alarm's endless colour animation needs frames paced by the clock. */
    private fun cardiologyScreen(): MainActivity = loginAs(CARDIOLOGY_DOCTOR).also { ShadowChoreographer.setPaused(true) }

    /** Hands the messages the backend sent to this device to the app's FCM service. */
    private fun deliverMessages() = AppHost.deliverMessages(backend, FirebaseMessaging.getInstance().token.result)

    /**
     * The service is built and created directly, so onMessageReceived can be called with any
     * payload.
     */
    private fun fcmService() = Robolectric.buildService(FCMMessagingService::class.java).create().get()

    private fun shownAlarm(main: MainActivity): CallSosConfirmDialog? =
        main.supportFragmentManager.fragments.filterIsInstance<CallSosConfirmDialog>().singleOrNull { it.dialog?.isShowing == true }

    private fun awaitAlarm(main: MainActivity): CallSosConfirmDialog {
        // The failure message carries the queue contents, to tell a missing dialog apart from an
        // empty queue.
        check(runClockUntil { shownAlarm(main) != null }) { "no alarm dialog; queue ${queuedIds()}" }
        return shownAlarm(main)!!
    }

    private fun queuedIds(): List<String> = runBlocking {
        // A missing key means nothing has ever been queued, which is read as an empty list.
        val stored = AppHost.application.dataStore.data.first()[PreferencesKeys.SOS_CASE_CONFIRM_QUEUE] ?: return@runBlocking emptyList()
        Json.decodeFromString(ListSerializer(SosCaseConfirmQueue.serializer()), stored).map { it.sosCaseId }
    }

    private fun cardiologyConfirmed(docId: String): Boolean =
        FirebaseFirestore.getInstance().collection("sos_calls").document(docId).get().result
            .toObject(CallSosStatus::class.java)!!.departments!!.single { it.departmentId == "2" }.isConfirm == 1

    /** Whether the window asks for the system bars to show (hideSystemUI asks for them hidden). */
    private fun systemBarsVisible(main: MainActivity): Boolean =
        main.window.insetsController!!.requestedVisibleTypes and WindowInsets.Type.systemBars() != 0
}
