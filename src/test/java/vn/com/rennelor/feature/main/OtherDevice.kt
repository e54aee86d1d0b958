package vn.com.rennelor.feature.main

import android.os.Looper
import backend.SosBackend
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Another device of the hospital, logged in to the backend stand-in as a user: calls its REST endpoints. */
class OtherDevice(private val backend: SosBackend, email: String) {
    private val token = Regex("\"token\":\"([^\"]+)\"")
        .find(send("POST", "employee/login", "email=$email&password=sos12345", null))!!.groupValues[1]

    /** POST sos-call/make-call; returns the docId of the call's Firestore document. */
    fun makeCall(sosCaseId: Long): String =
        Regex("\"docId\":\"([^\"]+)\"").find(send("POST", "sos-call/make-call", "sosCaseId=$sosCaseId", token))!!.groupValues[1]

    /** PUT sos-call/make-call/{id}: this device's department confirms the call. */
    fun confirm(sosCaseId: Long, docId: String) = send("PUT", "sos-call/make-call/$sosCaseId", "docId=$docId", token)

    private fun send(method: String, path: String, form: String, token: String?): String {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return stream.readBytes().decodeToString().also { check(connection.responseCode < 400) { it } }
    }
}

/**
 * Lets the app's clock run (in 100 ms steps) until condition holds: the main looper alone does not
 * move Robolectric's clock, so the app's own delays (queue pauses, countdowns) need this.
 */
fun runClockUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return true
        Thread.sleep(10)
    }
    return false
}
