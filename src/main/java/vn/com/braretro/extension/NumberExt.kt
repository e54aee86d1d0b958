/*
 * Formats the number as US currency, then drops the dollar sign and the cents, so 1234.5 becomes
 * "1,234".
 */
package vn.com.braretro.extension

import java.text.NumberFormat
import java.util.Locale

fun Number.convertToCurrency(): String {
    val value = NumberFormat.getCurrencyInstance(Locale.US).format(this)
    return value.substring(0, value.indexOf("."))
        .removePrefix("$")
}
