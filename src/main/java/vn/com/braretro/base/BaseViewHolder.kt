package vn.com.braretro.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Plain holder for BaseListAdapter: the adapter binds the item view itself in bindData.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
