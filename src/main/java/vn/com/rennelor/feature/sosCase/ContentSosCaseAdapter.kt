/*
 * Binds each ItemDisplayHome to a row whose height is fixed by the caller, then picks colours,
 * background and tick icons from the item's flags. When isCall is set, the row shows confirmation
 * results. Otherwise it shows a neutral layout, where only Department rows react to taps by
 * flipping isSelected in place. A final check on the doctor name decides whether the doctor icon
 * shows.
 */
package vn.com.rennelor.feature.sosCase

import android.view.View

import vn.com.braretro.base.BaseListAdapter
import vn.com.braretro.extension.invisible
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.visible
import vn.com.rennelor.R
import vn.com.rennelor.data.model.ItemDisplayHome
import vn.com.rennelor.data.model.TypeDisplay
import vn.com.rennelor.databinding.ItemDoctorSosCaseBinding

/**
 * Pixel height forced onto every row; DoctorViewPagerAdapter computes it by dividing a measured
 * page into four rows.
 */
class ContentSosCaseAdapter(
    private val heightWidget: Int
) : BaseListAdapter<ItemDisplayHome>(
    ItemDisplayHome.diff, R.layout.item_doctor_sos_case
) {
    override fun bindData(view: View, data: ItemDisplayHome, position: Int) {
        val binding = ItemDoctorSosCaseBinding.bind(view)

        // Applied on every bind, so a row always gets this height in place of the one from its
        // layout file.
        view.layoutParams = view.layoutParams.apply {
            height = heightWidget
        }
        binding.textDepartmentName.text = data.departmentName.orEmpty()
        binding.textDoctorName.text = data.doctor.orEmpty()
        // During a call, white text is used and the background shows whether the department
        // confirmed: green if it did, red if not. The doctor icon is a tick or a cancel chosen by
        // doctorConfirm.
        if (data.isCall) {
            binding.textDepartmentName.setTextColor(colorResource(view, vn.com.braretro.R.color.white))
            binding.textDoctorName.setTextColor(colorResource(view, vn.com.braretro.R.color.white))
            if (data.departmentConfirm) {
                binding.root.setBackgroundResource(R.drawable.bg_solid_green500_round20)
                binding.iconCheckDepartment.setImageResource(R.drawable.ic_tick_received)
                if (data.doctorConfirm) {
                    binding.iconCheckDoctor.setImageResource(R.drawable.ic_tick_received)
                } else {
                    binding.iconCheckDoctor.setImageResource(R.drawable.ic_cancel_received)
                }
            } else {
                // Example: departmentConfirm false and doctorConfirm true give a red background,
                // ic_cancel_not_received for the department and ic_tick_not_received for the
                // doctor.
                binding.root.setBackgroundResource(R.drawable.bg_solid_red_round20)
                binding.iconCheckDepartment.setImageResource(R.drawable.ic_cancel_not_received)
                if (data.doctorConfirm) {
                    binding.iconCheckDoctor.setImageResource(R.drawable.ic_tick_not_received)
                } else {
                    binding.iconCheckDoctor.setImageResource(R.drawable.ic_cancel_not_received)
                }
            }
        } else {
            binding.textDepartmentName.setTextColor(colorResource(view, vn.com.braretro.R.color.grey_900))
            binding.textDoctorName.setTextColor(colorResource(view, vn.com.braretro.R.color.grey_500))
            binding.root.setBackgroundResource(R.drawable.bg_solid_white_stroke_grey_round20)
            // Department rows get a selectable circle. Hiding the doctor icon here lasts only when
            // the doctor name is blank, because the check at the end runs afterwards.
            if (data.type == TypeDisplay.Department) {
                binding.iconCheckDepartment.setImageResource(R.drawable.ic_circle_uncheck)
                binding.iconCheckDoctor.invisible()
                if (data.isSelected) {
                    binding.iconCheckDepartment.setImageResource(R.drawable.ic_circle_checked)
                } else {
                    binding.iconCheckDepartment.setImageResource(R.drawable.ic_circle_uncheck)
                }
                // Departments can be toggled on and off before a call starts
                binding.root.safeClickListener {
                    // Mutates the shared item directly rather than submitting a new list;
                    // notifyItemChanged rebinds this row so the circle icon updates.
                    data.isSelected = !data.isSelected
                    notifyItemChanged(position)
                }
            } else {
                // Non-department rows outside a call show two plain circles and set no click
                // listener here.
                binding.iconCheckDepartment.setImageResource(R.drawable.ic_circle)
                binding.iconCheckDoctor.setImageResource(R.drawable.ic_circle)
                binding.iconCheckDepartment.visible()
                binding.iconCheckDoctor.visible()
            }

        }
        // Runs last and overrides every visibility set above: a null or blank doctor name always
        // hides the doctor icon.
        if (data.doctor.isNullOrBlank()) {
            binding.iconCheckDoctor.invisible()
        } else {
            binding.iconCheckDoctor.visible()
        }
    }
}
