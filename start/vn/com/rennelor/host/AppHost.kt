package vn.com.rennelor.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.ListView
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import backend.SosBackend
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import vn.com.rennelor.di.AppModule
import vn.com.rennelor.di.dataStore
import vn.com.rennelor.service.FCMMessagingService
import java.io.File
import java.time.Duration

/**
 * The host's part of running the app under Robolectric, shared by the start command and the tests:
 * the backend stand-in beside the app, the main looper driven until the app has done its work,
 * the next activity the app starts, FCM messages handed to the declared service, screenshots,
 * and the device's key store.
 */
object AppHost {
    val application: Application get() = ApplicationProvider.getApplicationContext()

    init {
        DeviceKeyStore.install()
    }

    /** Starts a fresh backend stand-in on this machine and points the app's base-URL setting at it. */
    fun startBackend(): SosBackend = SosBackend().also {
        System.setProperty(AppModule.BASE_URL_PROPERTY, it.start())
    }

    /** Forgets what earlier runs in this process stored (the DataStore outlives one app instance). */
    fun clearStoredData() {
        runBlocking { application.dataStore.edit { it.clear() } }
    }

    /**
     * Runs the main looper, its clock moving on with real time, while background work finishes,
     * until condition holds or time is up.
     */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            if (condition()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(STEP_MS)
        }
    }

    private const val STEP_MS = 20L

    fun idleFor(ms: Long) {
        idleUntil(ms) { false }
    }

    /** Builds and shows the activity the app started last (waiting for it), or fails. */
    fun <T : Activity> next(type: Class<T>, timeoutMs: Long = 10_000): T {
        var intent: Intent? = null
        check(idleUntil(timeoutMs) {
            intent = shadowOf(application).nextStartedActivity ?: intent
            intent?.component?.className == type.name
        }) { "${type.simpleName} was not started; last started: $intent" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands each FCM data message the backend sent to this device token to the app's service. */
    fun deliverMessages(backend: SosBackend, fcmToken: String): Int {
        val messages = backend.takeMessages(fcmToken)
        val service = Robolectric.buildService(FCMMessagingService::class.java).create().get()
        messages.forEach { service.onMessageReceived(RemoteMessage(it)) }
        return messages.size
    }

    /** The root of the layout the activity set as its content (what its binding binds). */
    fun contentRoot(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    /** Draws the activity's window and the windows shown over it (dialogs, centred) into a PNG. */
    fun screenshot(activity: Activity, name: String): File {
        idleFor(300)
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        overlays(decor).forEach { view ->
            canvas.drawColor(Color.argb(0x66, 0, 0, 0))
            canvas.save()
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screenshots/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun overlays(decor: View): List<View> = windowRoots()
        .filter { it !== decor && it.width > 0 }
        .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }

    /** The roots of the windows on screen: the activities', dialogs', popups'. */
    fun windowRoots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
    }

    fun findView(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Taps the item that match picks in the popup menu the app shows, as a user would. */
    fun chooseMenuItem(match: (MenuItem) -> Boolean) {
        val list = windowRoots().mapNotNull { findView(it) { v -> v is ListView } as ListView? }.last()
        val position = (0 until list.count).first { match(list.adapter.getItem(it) as MenuItem) }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.getItemIdAtPosition(position))
        idleFor(300)
    }
}
