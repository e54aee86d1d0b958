package vn.com.rennelor.feature.nurseCall

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import vn.com.rennelor.host.BellReceiverDevice
import vn.com.rennelor.host.RecordingUsbManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.com.rennelor.AppTest
import vn.com.rennelor.R
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.CallNurseState
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.data.model.Setting
import vn.com.rennelor.databinding.ActivityMainBinding
import vn.com.rennelor.databinding.FragmentCallHomeBinding
import vn.com.rennelor.databinding.FragmentNurseCallBinding
import vn.com.rennelor.di.dataStore
import vn.com.rennelor.dialog.NotifyDialog
import vn.com.rennelor.feature.splash.SplashActivity
import vn.com.rennelor.feature.main.MainActivity
import vn.com.rennelor.host.AppHost
import vn.com.rennelor.widget.datePicker.data.Month
import java.time.Duration
import java.util.Calendar

/**
 * Base of the nurse-call tests: the ward's tablet with the bell receiver plugged in and the
 * platform's Downloads store, a nurse logged in, and helpers to reach the nurse page's tabs.
 */
@Config(shadows = [RecordingUsbManager::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class NurseCallTest : AppTest() {
    lateinit var receiver: BellReceiverDevice
    lateinit var main: MainActivity
    lateinit var downloads: DownloadsMediaStore

    @Before
    fun plugInReceiver() {
        receiver = BellReceiverDevice.attach()
        downloads = Robolectric.setupContentProvider(DownloadsMediaStore::class.java, "media")
    }

    /** Logs the nurse in; the main screen opens on the SOS page (and opens the receiver). */
    fun startAsNurse(): MainActivity {
        main = loginAs(NURSE)
        AppHost.idleUntil { mainBinding().textUserName.text.isNotEmpty() }
        return main
    }

    /** Gives the app the storage permission, as the user would have done at an earlier start. */
    fun grantStorage() {
        shadowOf(AppHost.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun mainBinding() = ActivityMainBinding.bind(AppHost.contentRoot(main))

    fun nurseBinding() = FragmentNurseCallBinding.bind(nurseFragment().requireView())

    fun nurseFragment(): Fragment = main.supportFragmentManager.findFragmentById(R.id.viewNurseContainer)!!

    /** The fragment of the nurse page's tab at page (0 Home .. 4 History), once it exists. */
    fun tabFragment(page: Int): Fragment = nurseFragment().childFragmentManager.findFragmentByTag("f$page")!!

    fun homeBinding() = FragmentCallHomeBinding.bind(tabFragment(0).requireView())

    /** Switches to the nurse page, then to the tab of button, and returns the tab's fragment. */
    fun openTab(button: (FragmentNurseCallBinding) -> View, page: Int): Fragment {
        tap(mainBinding().textCallNurse)
        tap(button(nurseBinding()))
        val nurse = nurseFragment()
        lateinit var fragment: Fragment
        check(AppHost.idleUntil {
            nurse.childFragmentManager.findFragmentByTag("f$page")?.takeIf { it.isResumed }?.also { fragment = it } != null
        }) { "Tab $page did not open" }
        AppHost.idleFor(300)
        return fragment
    }

    /** A tap as the user makes it; the app ignores a second tap on one button within 500 ms. */
    fun tap(view: View) {
        view.performClick()
        AppHost.idleFor(550)
    }

    /** The messages of the dialogs the fragment shows, oldest first; each is closed with its OK button. */
    fun takeDialogMessages(fragment: Fragment): List<String> {
        val dialogs = fragment.childFragmentManager.fragments.filterIsInstance<NotifyDialog>()
        return dialogs.map { dialog ->
            val view = dialog.requireView()
            view.findViewById<TextView>(R.id.textContent)!!.text.toString().also { tap(view.findViewById<View>(R.id.btnConfirm)!!) }
        }
    }

    /** Starts the app again from the launcher, as after a restart; the stored data stays. */
    fun restart(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(AppHost.application, SplashActivity::class.java.name)).setup()
        main = AppHost.next(MainActivity::class.java)
        AppHost.idleUntil { mainBinding().textUserName.text.isNotEmpty() }
        return main
    }

    /**
     * On the history tab's date field: opens the picker, pages the start calendar to this month,
     * taps today, and closes the picker by touching outside it.
     */
    fun pickTodayAsStartDate(dateField: View) {
        tap(dateField)
        val global = WindowManagerGlobal.getInstance()
        val popup = global.viewRootNames.mapNotNull { global.getRootView(it) }.first { it.findViewById<View>(R.id.pageMonth) != null }
        val months = popup.findViewById<RecyclerView>(R.id.pageMonth)!!
        val today = Calendar.getInstance()
        val thisMonth = (months.adapter as ListAdapter<*, *>).currentList
            .indexOfFirst { (it as Month).month == today[Calendar.MONTH] && it.year == today[Calendar.YEAR] }
        months.scrollToPosition(thisMonth)
        AppHost.idleFor(300)
        val days = months.getChildAt(0).findViewById<RecyclerView>(R.id.daysOfMonth)!!
        tap((0 until days.childCount).map { days.getChildAt(it) }.first { (it as TextView).text == "${today[Calendar.DAY_OF_MONTH]}" })
        popup.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -1f, -1f, 0))
        AppHost.idleFor(300)
    }

    /** Picks the item with this title in the popup menu the app shows. */
    fun chooseMenuItem(title: String) = AppHost.chooseMenuItem { it.title == title }

    /** Lets the app's timers run (the main looper's clock in quarter seconds, real time alongside) until condition holds. */
    fun runSecondsUntil(timeoutSeconds: Int = 15, condition: () -> Boolean): Boolean {
        repeat(timeoutSeconds * 4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (condition()) return true
            Thread.sleep(250)
        }
        return condition()
    }

    fun storeRooms(vararg rooms: Room) = runBlocking {
        AppHost.application.dataStore.edit { it[ROOMS] = json.encodeToString(ListSerializer(Room.serializer()), rooms.toList()) }
    }

    fun storeCalls(calls: List<CallModel>) = runBlocking {
        AppHost.application.dataStore.edit { it[HISTORY] = json.encodeToString(ListSerializer(CallModel.serializer()), calls) }
    }

    fun storeSetting(setting: Setting) = runBlocking {
        AppHost.application.dataStore.edit { it[SETTING] = json.encodeToString(Setting.serializer(), setting) }
    }

    fun storedRooms(): List<Room> = runBlocking {
        AppHost.application.dataStore.data.first()[ROOMS]?.let { json.decodeFromString(ListSerializer(Room.serializer()), it) }.orEmpty()
    }

    fun storedCalls(): List<CallModel> = runBlocking {
        AppHost.application.dataStore.data.first()[HISTORY]?.let { json.decodeFromString(ListSerializer(CallModel.serializer()), it) }.orEmpty()
    }

    companion object {
        const val NURSE = "em.hoang@citygeneral.test"
        /** As the app writes its stored lists and archive files. */
        val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; encodeDefaults = true }
        private val ROOMS = stringPreferencesKey("rooms")
        private val HISTORY = stringPreferencesKey("nurseHistory")
        private val SETTING = stringPreferencesKey("setting")

        fun bell(room: String, bed: String, id: String, state: CallNurseState = CallNurseState.Call, priority: Boolean = false) =
            CallModel(roomNum = room, bedNum = bed, bellId = id, priority = priority, state = state)

        /** Ward 101 (bed 1: Call and Clear on one bell; a Present bell at the door) and ward 102
         *  (bed 2 a priority bed; the station's MCA bell). */
        val WARDS = arrayOf(
            Room("101", true, listOf(
                bell("101", "1", "3FA17B17"),
                bell("101", "1", "3FA17B17", CallNurseState.Clear),
                bell("101", "P", "0A0B0C0D", CallNurseState.Present),
            )),
            Room("102", false, listOf(
                bell("102", "2", "11223344", priority = true),
                bell("102", "3", "22334455"),
                bell("102", "-", "0F0E0D0C", CallNurseState.MCA),
            )),
        )
    }
}
