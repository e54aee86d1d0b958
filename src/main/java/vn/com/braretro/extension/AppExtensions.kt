/*
 * Writes debug log lines from text or from a string resource id.
 */
package vn.com.braretro.extension

import android.content.Context
import android.util.Log

//PrintLog
fun appLog(tag: String, message: String) {
    Log.d(tag, message)
}

fun appLog(tag: String, context: Context, message: Int) {
    appLog(tag, context.getString(message))
}
