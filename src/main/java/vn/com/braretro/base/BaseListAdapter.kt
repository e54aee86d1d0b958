/*
 * ListAdapter base with text filtering. setOriginList stores the full list and shows it. The
 * filter narrows a snapshot of that stored copy with filterCondition and submits the matches.
 * originItems itself is never changed by filtering, so a later empty query restores every item.
 * Subclasses supply bindData and, for filtering, filterCondition.
 */
package vn.com.braretro.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import vn.com.braretro.extension.safeClickListener

abstract class BaseListAdapter<T : Any> constructor(
    diff: DiffUtil.ItemCallback<T>,
    val layout: Int? = null,
    val onItemClick: ((item: T, position: Int) -> Unit)? = null
) : ListAdapter<T, BaseViewHolder>(diff), Filterable {

    val originItems = mutableListOf<T>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewRes = layout ?: viewType
        val itemView = LayoutInflater.from(parent.context).inflate(viewRes, parent, false)
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.itemView.apply {
                safeClickListener {
                    // Reads the holder's position at click time rather than the bound position,
                    // which can be stale after items move without a rebind.
                    onItemClick?.invoke(item, holder.adapterPosition)
                }
                bindData(this, item, position)
            }
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = position

    fun setOriginList(items: List<T>) {
        // The filter reads the copy on its worker thread, so both hold its lock.
        synchronized(originItems) {
            originItems.clear()
            originItems.addAll(items)
        }
        submitList(items)
    }

    public override fun getItem(position: Int): T = currentList[position]

    abstract fun bindData(view: View, data: T, position: Int)

    fun colorResource(view: View, color: Int): Int {
        return ContextCompat.getColor(view.context, color)
    }

    fun stringResource(view: View, text: Int): String {
        return view.context.getString(text)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val items = synchronized(originItems) { originItems.toList() }
                // A null or empty query returns the whole snapshot. The query is trimmed only
                // after this check, so one made only of spaces reaches filterCondition as an empty
                // string.
                if (constraint != null && constraint.isNotEmpty()) {
                    val textFilter = constraint.toString().trim()
                    filterResults.values = items.filter { item ->
                        filterCondition(item, textFilter)
                    }
                } else {
                    filterResults.values = items
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread. A null result returns early and leaves the current list
                // as it is.
                val newItems = (results?.values ?: return) as MutableList<T>
                // A new list instance is submitted each time, since ListAdapter ignores a
                // submitList call with the list it already holds.
                submitList(ArrayList(newItems))
            }
        }
    }

    /**
     * With this default every item fails, so any non-empty query yields an empty list unless a
     * subclass overrides it.
     */
    open fun filterCondition(item: T, textFilter: String): Boolean = false
}
