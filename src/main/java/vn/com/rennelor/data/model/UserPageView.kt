/*
 * Holds one page of home display items with its page number, plus a DiffUtil callback for list
 * adapters.
 */
package vn.com.rennelor.data.model

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

data class UserPageView(
    val users: List<ItemDisplayHome>? = null,
    val page: Int = 0
){
    companion object {
        val diff = object : DiffUtil.ItemCallback<UserPageView>() {
            override fun areItemsTheSame(oldItem: UserPageView, newItem: UserPageView): Boolean {
                // Identity is the page number alone, so new content for the same page counts as an
                // update.
                return oldItem.page == newItem.page
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: UserPageView, newItem: UserPageView): Boolean {
                return oldItem == newItem
            }
        }
    }
}
