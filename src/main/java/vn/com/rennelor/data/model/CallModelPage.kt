/*
 * Wraps a nullable list of CallModel and supplies a DiffUtil callback for list adapters.
 */
package vn.com.rennelor.data.model

import androidx.recyclerview.widget.DiffUtil

data class CallModelPage(
    val data: List<CallModel>? = null,
) {
    companion object {
        val diff = object : DiffUtil.ItemCallback<CallModelPage>() {
            override fun areItemsTheSame(
                oldItem: CallModelPage,
                newItem: CallModelPage,
            ): Boolean {
                // Pages count as the same item only when their lists are equal, so any change in
                // list content makes a new item.
                return oldItem.data == newItem.data
            }

            override fun areContentsTheSame(
                oldItem: CallModelPage,
                newItem: CallModelPage,
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
