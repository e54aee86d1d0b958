/*
 * Grid item decoration that spaces cells by margin and centres the columns by putting the leftover
 * width on the outer edges.
 */
package vn.com.braretro.extension

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(
    private val margin: Int,
    private val itemWidth: Int,
    private val columns: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val parentWidth = parent.width
        // For example, width 1000, 3 columns of 300 and margin 20 give (1000-900-40)/2 = 30 px on
        // each outer side.
        val horizontalMargin = (parentWidth - (columns * itemWidth) - (columns - 1) * margin) / 2

        val position = parent.getChildAdapterPosition(view)

        outRect.bottom = margin

        // Only the first row gets a top margin, while every row gets a bottom margin.
        if (position < columns) {
            outRect.top = margin
        }

        outRect.right = margin

        if (position % columns == 0) {
            outRect.left = horizontalMargin
        } else if ((position + 1) % columns == 0) {
            outRect.right = horizontalMargin
        }
    }


}
