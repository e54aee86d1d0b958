/*
 * Fires onDoubleClick when two clicks land less than 300 ms apart, for example at 0 and 200 ms;
 * resetting to zero afterwards makes a third quick click start a new pair.
 */
package vn.com.braretro.extension

import android.view.View

class DoubleClickListener(private val onDoubleClick: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val clickTime = System.currentTimeMillis()
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            onDoubleClick(v)
            lastClickTime = 0
        } else lastClickTime = clickTime
    }

    companion object {
        private const val DOUBLE_CLICK_TIME_DELTA: Long = 300//milliseconds
    }
}
