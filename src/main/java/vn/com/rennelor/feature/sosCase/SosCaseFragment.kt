/*
 * Drives an SOS screen where the user picks an SOS type, then a case of that type, then swipes
 * through pages of doctors before placing a call. Taps on the lists and buttons go to a view model
 * scoped to the host activity. `render` compares each new state with `oldState` and updates only
 * the views whose fields changed. The call state of the last render is also copied into a
 * companion field that any code can read.
 */
package vn.com.rennelor.feature.sosCase

import vn.com.braretro.base.BaseFragment
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import vn.com.braretro.R as CoreR
import vn.com.braretro.extension.gone
import vn.com.braretro.extension.invisible
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.viewBinding
import vn.com.braretro.extension.visible
import vn.com.rennelor.R
import vn.com.rennelor.data.model.SosTypeEnum
import vn.com.rennelor.databinding.FragmentSosCaseBinding
import vn.com.rennelor.dialog.ConfirmDialog
import vn.com.rennelor.feature.main.MainActivity

@AndroidEntryPoint(BaseFragment::class)
class SosCaseFragment : Hilt_SosCaseFragment<SosCaseState, SosCaseVM, FragmentSosCaseBinding>(R.layout.fragment_sos_case) {

    override val binding by viewBinding(FragmentSosCaseBinding::bind)
    /**
     * The view model is owned by the activity, so its state outlives this fragment's view and is
     * shared with any other fragment that requests it the same way.
     */
    override val viewModel: SosCaseVM by viewModels({ requireActivity() })

    companion object {
        // A single companion-level value shared by every instance, overwritten in render each time
        // the call state changes.
        var callState: CallState = CallState.None

        fun newInstance() = SosCaseFragment()
    }

    /**
     * Built lazily because requireContext only works once the fragment is attached; initViews is
     * the first access.
     */
    private val sosTypeAdapter by lazy {
        SosTypeAdapter(requireContext()) { data, _ ->
            viewModel.resetStateNoEmergency()
            binding.viewPager.setCurrentItem(0)
            viewModel.updateSosTypeSelected(data)
        }
    }

    private val sosCaseAdapter by lazy {
        // Choosing a case resets the pager and asks for that case's doctor pages with AllowCall,
        // which render turns into an enabled call button.
        SosCaseAdapter { data, _ ->
            binding.viewPager.setCurrentItem(0)
            viewModel.showDoctorPagers(data, CallState.AllowCall)
        }
    }

    private val doctorViewPagerAdapter by lazy {
        DoctorViewPagerAdapter(requireContext())
    }

    override fun initViews() {
        binding.listSosType.adapter = sosTypeAdapter
        binding.btnDoctors.safeClickListener {
            (requireActivity() as? MainActivity)?.addDoctorsScreen()
        }
        binding.listSosCaseByType.adapter = sosCaseAdapter
        binding.viewPager.adapter = doctorViewPagerAdapter
        // Keeps the dot indicator pointing at whichever doctor page is swiped into view.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.pageIndicatorView.setSelected(position)
            }
        })
        events()
    }

    private fun events() {
        binding.btnBackSosCase.safeClickListener {
            // During a call, back only ends the call after the user confirms. Otherwise it clears
            // the type selection in the Enable and AllowEndCall back states, and does nothing in
            // Disable or Calling.
            if (viewModel.stateValue.callState == CallState.Calling) {
                val dialog =
                    ConfirmDialog.newInstance(getString(R.string.text_exit_calling))
                dialog.confirmCallbackListener = {
                    viewModel.endCall(CallState.EndCall)
                }
                dialog.show(requireActivity().supportFragmentManager, dialog.tag)
            } else if (viewModel.stateValue.backInSosCaseState == BackState.Enable
                || viewModel.stateValue.backInSosCaseState == BackState.AllowEndCall
            ) {
                viewModel.updateSosTypeSelected(null)
            }
        }
        binding.btnCallSos.safeClickListener {
            // The confirmation dialog is shown only when the view model allows a call, and
            // makeCall runs only after the user confirms.
            if (!viewModel.checkAllowCall()) return@safeClickListener
            val dialog =
                ConfirmDialog.newInstance()
            dialog.confirmCallbackListener = {
                viewModel.makeCall()
            }
            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
        }
    }

    override fun render(state: SosCaseState) {
        // oldState is null on the first render, so every diffed field is applied then.
        if (state.hospitalName != oldState?.hospitalName) binding.textHospitalName.text =
            state.hospitalName
        if (state.departmentName != oldState?.departmentName) binding.textDepartmentName.text =
            state.departmentName.orEmpty()
        if (state.sosCaseName != oldState?.sosCaseName) binding.textSosTypeName.text =
            state.sosCaseName.orEmpty()
        if (state.sosTypes != oldState?.sosTypes) {
            sosTypeAdapter.submitList(state.sosTypes)
        }
        if (state.backInSosCaseState != oldState?.backInSosCaseState) {
            // Disable shows the type list and hides the case view and call button, while Enable
            // does the reverse. Calling and AllowEndCall change only the back icon and its enabled
            // flag, so the visibility set by the previous state remains.
            when (state.backInSosCaseState) {
                BackState.Disable -> {
                    binding.btnBackSosCase.setImageResource(R.drawable.ic_back_sos_case)
                    binding.viewSosCase.invisible()
                    binding.listSosType.visible()
                    binding.btnCallSos.gone()
                    binding.btnBackSosCase.isEnabled = false
                }
                BackState.Enable -> {
                    binding.btnBackSosCase.setImageResource(R.drawable.ic_back_sos_case_enable)
                    binding.viewSosCase.visible()
                    binding.btnCallSos.visible()
                    binding.listSosType.invisible()
                    binding.btnBackSosCase.isEnabled = true
                }
                BackState.Calling -> {
                    binding.btnBackSosCase.setImageResource(R.drawable.ic_back_sos_case)
                    binding.btnBackSosCase.isEnabled = false
                }
                BackState.AllowEndCall -> {
                    binding.btnBackSosCase.setImageResource(R.drawable.ic_back_sos_case_enable)
                    binding.btnBackSosCase.isEnabled = true
                }
                else -> {

                }
            }
        }
        if (state.supportPhone != oldState?.supportPhone) binding.textPhoneSupport.text =
            getString(R.string.text_phone_help, state.supportPhone)
        if (state.sosCases != oldState?.sosCases) {
            sosCaseAdapter.submitList(state.sosCases)
        }
        if (state.doctorsPages != oldState?.doctorsPages) {
            doctorViewPagerAdapter.submitList(state.doctorsPages)
            // A null page list gives the indicator a count of 0.
            val sizeIndicator = state.doctorsPages?.size ?: 0
            binding.pageIndicatorView.setCount(sizeIndicator)
        }
        if (state.callState != oldState?.callState) {
            // Both None and Calling grey out and disable the call button. Every other call state
            // enables it with the action background.
            if (state.callState == CallState.None || state.callState == CallState.Calling) {
                binding.btnCallSos.isEnabled = false
                binding.btnCallSos.setBackgroundResource(R.drawable.bg_solid_blue50_corner50)
                binding.btnCallSos.setTextColor(ContextCompat.getColor(requireContext(), CoreR.color.grey_500))
            } else {
                binding.btnCallSos.isEnabled = true
                binding.btnCallSos.setBackgroundResource(R.drawable.button_action_event)
                binding.btnCallSos.setTextColor(ContextCompat.getColor(requireContext(), CoreR.color.white))
            }
            callState = state.callState
        }
        // The department label shows only when the selected type is Proactive. A null selection
        // hides it.
        if (state.sosTypeSelected != oldState?.sosTypeSelected) if (state.sosTypeSelected?.sosTypeEnum == SosTypeEnum.Proactive) binding.textDepartmentSosCase.visible() else binding.textDepartmentSosCase.invisible()
        // This block is not diffed and runs on every render. For example, isShowSosCaseEmpty false
        // with showTextNoEmergency true still shows the empty group, and the no-emergency text
        // takes precedence over the select-scenario prompt.
        if (!state.isShowSosCaseEmpty && !state.showTextNoEmergency){
            binding.groupEmptyContentSos.invisible()
            binding.viewPager.visible()
            binding.pageIndicatorView.visible()
        }else {
            binding.groupEmptyContentSos.visible()
            binding.viewPager.invisible()
            binding.pageIndicatorView.invisible()
            if (state.showTextNoEmergency) binding.textView11.setText(R.string.text_no_emergency)
            else binding.textView11.setText(R.string.text_select_scenario)
        }
    }

    /**
     * Applies the same visibility as render's non-empty branch: empty group hidden, pager and
     * indicator shown.
     */
    private fun hideViewNoContent() {
        binding.groupEmptyContentSos.invisible()
        binding.viewPager.visible()
        binding.pageIndicatorView.visible()
    }

    override fun observeVM() {
    }

}
