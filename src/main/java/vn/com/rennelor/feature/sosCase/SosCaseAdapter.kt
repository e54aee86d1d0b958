/*
 * Lists SOS cases and keeps at most one selected. A tap is ignored while SosCaseFragment.callState
 * is Calling, or when the case is already selected. Otherwise the previous selection is cleared,
 * the tapped case is marked, both rows are rebound, and onTapListener receives the case and its
 * position.
 */
package vn.com.rennelor.feature.sosCase

import android.view.View

import vn.com.braretro.base.BaseListAdapter
import vn.com.braretro.extension.invisible
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.visible
import vn.com.rennelor.R
import vn.com.rennelor.data.model.SosCase
import vn.com.rennelor.databinding.ItemSosCaseBinding

class SosCaseAdapter(
    private val onTapListener: (SosCase, Int) -> Unit,
) : BaseListAdapter<SosCase>(SosCase.diff, R.layout.item_sos_case) {
    override fun bindData(view: View, data: SosCase, position: Int) {
        val binding = ItemSosCaseBinding.bind(view)

        binding.textSosCaseName.text = data.description.orEmpty()
        if (data.isSelected) binding.iconChecked.visible()
        else binding.iconChecked.invisible()
        binding.root.safeClickListener {
            // Reads callState from SosCaseFragment's companion, so the selection cannot change
            // while a call is in progress.
            if (SosCaseFragment.callState == CallState.Calling) return@safeClickListener
            else if (data.isSelected) return@safeClickListener
            else {
                // Only one case stays selected at a time
                val selectedIndex = currentList.indexOfFirst { it.isSelected }
                if (selectedIndex >= 0) {
                    currentList[selectedIndex].isSelected = false
                    notifyItemChanged(selectedIndex)
                }
                data.isSelected = true
                notifyItemChanged(position)
                // Called after the flags change, so the listener already sees data.isSelected as
                // true.
                onTapListener(data, position)
            }
        }
    }
}
