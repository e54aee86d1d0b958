/*
 * Binds each doctor Profile to an item_doctor row, and the base adapter's diff decides which rows
 * change when a new list is submitted.
 */
package vn.com.rennelor.feature.doctors

import android.view.View
import vn.com.braretro.base.BaseListAdapter
import vn.com.rennelor.R
import vn.com.rennelor.data.model.Profile
import vn.com.rennelor.databinding.ItemDoctorBinding

class DoctorAdapter(
    val isCallSosStatus: Boolean = false,
) :
    BaseListAdapter<Profile>(diff = Profile.diff, layout = R.layout.item_doctor) {

    /**
     * This runs for every recycled row, so absent department or title info writes an empty string
     * instead of leaving a previous doctor's text in place.
     */
    override fun bindData(view: View, data: Profile, position: Int) {
        val binding = ItemDoctorBinding.bind(view)
        binding.apply {
            textDoctorName.text = data.name.toString()
            textDoctorPhoneNumber.text = data.phoneNumber.toString()
            textDepartmentName.text = data.departmentInfo?.name ?: ""
            textDoctorOffice.text = data.titleInfo?.name ?: ""
        }
    }
}
