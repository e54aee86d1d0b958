/*
 * Typed helpers build an explicit Intent for a reified activity class and let the caller fill it
 * in through a lambda. They then start it directly or through an ActivityResultLauncher, and a
 * separate check reports whether this app's process is in the foreground.
 */
package vn.com.braretro.extension

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

inline fun <reified V : AppCompatActivity> AppCompatActivity.launch(
    clearActivity: Boolean = false,
    launchUI: ActivityResultLauncher<Intent>? = null,
    block: (Intent.() -> Unit) = {},
) {
    val intent = Intent(this, V::class.java)
    block(intent)
    // When a launcher is given it takes precedence, clearActivity is ignored, and the result
    // arrives through the launcher's callback.
    if (launchUI != null) {
        launchUI.launch(intent)
    } else {
        // Assigning flags replaces any flags set in block; CLEAR_TASK with NEW_TASK leaves the
        // target alone in a fresh task, and the current activity is then finished.
        if (clearActivity) {
            //clear history screen
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            ActivityCompat.finishAfterTransition(this)
        } else {
            startActivity(intent)
        }
    }
}
inline fun <reified V : AppCompatActivity> Fragment.launch(
    launchUI: ActivityResultLauncher<Intent>? = null,
    block: (Intent.() -> Unit) = {},
) {
    val intent = Intent(requireContext(), V::class.java)
    block(intent)
    if (launchUI != null) {
        launchUI.launch(intent)
    } else {
        startActivity(intent)
    }
}

inline fun <reified T : AppCompatActivity> newIntent(
    context: Context,
    block: (Intent.() -> Unit) = {},
): Intent = Intent(context, T::class.java)
    .apply(block)

fun isAppOnForeground(context: Context): Boolean {
    val activityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A null process list counts as not foreground, and only a process named exactly like the
    // package matches.
    val appProcesses = activityManager.runningAppProcesses ?: return false
    val packageName = context.packageName
    for (appProcess in appProcesses) {
        if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
            appProcess.processName == packageName
        ) {
            return true
        }
    }
    return false
}
