/*
 * Binds each CallModel into an item_bed_registered row showing a 1-based row number, bell id, bed,
 * priority as yes or no, and state name. Tapping the check icon flips isSelected on the list's
 * current item, redraws the icon and reports to onItemSelected, while the edit button forwards to
 * onEditClick. Because selection is stored on the models, numberChecked reflects whatever list was
 * last submitted.
 */
package vn.com.rennelor.feature.nurseCall.registration

import android.view.View
import vn.com.braretro.base.BaseListAdapter
import vn.com.braretro.extension.safeClickListener
import vn.com.rennelor.R
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.databinding.ItemBedRegisteredBinding

class BellAdapter(
    private val onEditClick: (data: CallModel,position:Int) -> Unit,
    private val onItemSelected: (data: CallModel,position: Int) -> Unit
) : BaseListAdapter<CallModel>(CallModel.diff, R.layout.item_bed_registered) {

    override fun bindData(view: View, data: CallModel, position: Int) {
        val binding = ItemBedRegisteredBinding.bind(view)
        binding.run {
            // Numbering comes from position, not the model, so position 0 shows "1".
            textNo.text= (position+1).toString()
            textBellId.text= data.bellId
            textBed.text= data.bedNum.toString()
            // A null priority shows the same text as false, since only true picks R.string.yes.
            textPriority.text= stringResource(view, if (data.priority == true) R.string.yes else R.string.no)
            textState.text= data.state.name
            updateRowSelected(binding,data)

            iconCheck.safeClickListener {
                // Selection is stored on the model itself, which is what numberChecked counts
                // later: the list's current item, as a row left unbound by an equal refresh still
                // holds the previous list's object.
                val data = getItem(position)
                data.isSelected =!data.isSelected
                updateRowSelected(binding,data)
                onItemSelected(data,position)
            }

            btnEdit.safeClickListener {
                // Unlike the check icon, this passes the item captured when the row was bound.
                onEditClick(data,position)
            }
        }
    }

    /**
     * Called on every bind so a reused row view never keeps the previous item's icon.
     */
    private fun updateRowSelected(binding: ItemBedRegisteredBinding, data: CallModel) {
        if (data.isSelected){
            binding.iconCheck.setImageResource(R.drawable.ic_checked)
        } else{
            binding.iconCheck.setImageResource(R.drawable.ic_uncheck)
        }
    }

    fun numberChecked() : Int{
        // Counts the whole current list, not just visible rows; an empty list gives 0.
        return currentList.filter { it.isSelected }.size
    }
}
