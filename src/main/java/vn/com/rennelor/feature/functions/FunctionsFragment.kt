/*
 * Shows a screen with a cancel button and two checkbox-style toggles, one for calling a nurse and
 * one for SOS. The layout binding and the Hilt-provided view model plug into the base fragment.
 * Tapping a toggle's label or its icon swaps the icon image, then writes the negated flag to the
 * view model, whose state keeps the current choice.
 */
package vn.com.rennelor.feature.functions

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.com.braretro.base.BaseFragment
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.viewBinding
import vn.com.rennelor.R
import vn.com.rennelor.databinding.FragmentFunctionBinding
import vn.com.rennelor.feature.main.MainActivity

@AndroidEntryPoint(BaseFragment::class)
class FunctionsFragment : Hilt_FunctionsFragment<FunctionState, FunctionVM, FragmentFunctionBinding>(R.layout.fragment_function) {

    companion object {
        fun newInstance() = FunctionsFragment()
    }

    override val binding by viewBinding(FragmentFunctionBinding::bind)

    override val viewModel by viewModels<FunctionVM>()

    override fun initViews() {
        // The safe cast means that with any other host activity, cancel does nothing.
        binding.btnCancel.safeClickListener {
            (requireActivity() as? MainActivity)?.removeFragment()
        }
        binding.btnConfirm.safeClickListener {

        }
        binding.textCallNurse.safeClickListener {
            // The icon is picked from the old state. If isCallNurse is true now, it shows
            // unchecked, because the update below turns it false.
            if (viewModel.stateValue.isCallNurse) {
                binding.btnCheckCallNurse.setImageResource(R.drawable.ic_uncheck)
            } else {
                binding.btnCheckCallNurse.setImageResource(R.drawable.ic_checked)
            }
            // stateValue still holds the old flag here, so the flag is negated once.
            viewModel.updateCallNurse(isCallNurse = !viewModel.stateValue.isCallNurse)

        }
        binding.textCallSos.safeClickListener {
            if (viewModel.stateValue.isCallSos) {
                binding.btnCheckCallSos.setImageResource(R.drawable.ic_uncheck)
            } else {
                binding.btnCheckCallSos.setImageResource(R.drawable.ic_checked)
            }
            viewModel.updateCallSos(isCallSos = !viewModel.stateValue.isCallSos)
        }

        binding.btnCheckCallSos.safeClickListener {
            // Sends icon taps through the label's listener, so both views share one toggle path.
            binding.textCallSos.performClick()
        }

        binding.btnCheckCallNurse.safeClickListener {
            binding.textCallNurse.performClick()
        }
    }

    override fun observeVM() {

    }

    override fun render(state: FunctionState) {

    }

}
