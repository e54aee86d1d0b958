/*
 * Shows short toasts from activities or fragments; the fragment version hands off to its host
 * activity.
 */
package vn.com.braretro.extension

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Activity.toast(message: Int? = null, msg: String? = null) {
    if (message == null && msg == null) return
    // A given resource id wins over msg when both are set.
    Toast.makeText(this, message?.let { getString(it) } ?: msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(message: Int? = null, msg: String? = null) {
    if (message == null && msg == null) return
    requireActivity().toast(message, msg)
}
