/*
 * Converts between dp and px with the system display density and measures the activity window's
 * usable size in pixels.
 */
package vn.com.braretro.extension

import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowMetrics
import androidx.appcompat.app.AppCompatActivity

/**
 * The result is truncated, so 16 dp at density 2.75 is 44 px, and 10 px converted back is 3 dp.
 */
fun Int.toPx(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.toDp(): Int =
    (this / Resources.getSystem().displayMetrics.density).toInt()


fun AppCompatActivity.screenSize(): Pair<Int, Int> {
    // From API 30 the system bar insets are subtracted from the window bounds even when the bars
    // are hidden; earlier versions read the default display's metrics.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics: WindowMetrics = this.windowManager.currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

        val width = windowMetrics.bounds.width() - insets.left - insets.right
        val height = windowMetrics.bounds.height() - insets.top - insets.bottom
        Pair(width, height)
    } else {
        val metrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(metrics)
        Pair(metrics.widthPixels, metrics.heightPixels)
    }
}
