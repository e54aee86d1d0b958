/*
 * Converts between Date, String and epoch milliseconds with US-locale SimpleDateFormat patterns.
 */
package vn.com.braretro.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.parseToString(format: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(format, Locale.US).format(this)

fun String.parseToDate(format: String = "yyyy-MM-dd HH:mm:ss"): Date =
    try {
        // Input that cannot be parsed yields the current time instead of throwing.
        SimpleDateFormat(format, Locale.US).parse(this) ?: Date()
    } catch (e: Exception) {
        Date()
    }


fun Long.parseToDate(format: String = "yyyy-MM-dd HH:mm:ss"): Date {
    val netDate = Date(this)
    // Round-trips through the pattern, so fields the pattern omits are dropped; the default
    // pattern loses milliseconds.
    return SimpleDateFormat(format, Locale.US).format(netDate).parseToDate(format)
}

fun Long.convertTimeToString(): String =
    if (this >= 10)
        this.toString()
    else
        "0$this"

val DATE_FORMAT_DDMMYYY = "dd/MM/yyy"
