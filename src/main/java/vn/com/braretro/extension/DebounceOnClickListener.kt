/*
 * Forwards a click only if interval milliseconds have passed since the last forwarded click, and
 * the first click always passes because lastClickTime starts at zero.
 */
package vn.com.braretro.extension

import android.view.View

class DebounceOnClickListener(
    private val interval: Long,
    private val listenerBlock: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()

        if ((currentTimeMillis - lastClickTime) >= interval) {
            lastClickTime = currentTimeMillis
            listenerBlock(v)
        }
    }
}
