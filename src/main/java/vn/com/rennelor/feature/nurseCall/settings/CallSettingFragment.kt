/*
 * Shows a call-settings form of five spinners and three number fields, saves it as a Setting
 * through the view model, and writes stored settings back into the form. initViews fills the
 * spinners from string arrays and wires the reset, cancel and save buttons. Save reads the spinner
 * positions and the parsed numbers, passes them to saveCallPreferences, then shows a success
 * dialog. render copies callPrefs into the widgets only when they differ from oldState's
 * callPrefs.
 */
package vn.com.rennelor.feature.nurseCall.settings

import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.com.braretro.base.BaseFragment
import vn.com.braretro.extension.TAG
import vn.com.braretro.extension.hideKeyboard
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.viewBinding
import vn.com.rennelor.R
import vn.com.rennelor.data.model.Setting
import vn.com.rennelor.databinding.FragmentCallSettingBinding
import vn.com.rennelor.dialog.NotifyDialog

@AndroidEntryPoint(BaseFragment::class)
class CallSettingFragment :
    Hilt_CallSettingFragment<CallSettingState, CallSettingVM, FragmentCallSettingBinding>(R.layout.fragment_call_setting) {

    override val binding: FragmentCallSettingBinding by viewBinding(FragmentCallSettingBinding::bind)

    // Sử dụng 'by viewModels()' để lấy ViewModel thông qua Hilt
    override val viewModel: CallSettingVM by viewModels()

    companion object {
        fun newInstance(): CallSettingFragment {
            return CallSettingFragment()
        }
    }

    override fun initViews() {
        binding.root.setOnClickListener { hideKeyboard() }
        // The four sound spinners each get their own adapter over the same sound_spinner array,
        // while the display-number spinner uses display_number_array, so saved indexes point into
        // these arrays.
        val callTypeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            resources.getStringArray(vn.com.braretro.R.array.sound_spinner)
        )
        callTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        val clearAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.spinner_item,
                resources.getStringArray(vn.com.braretro.R.array.sound_spinner)
            )
        clearAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        val presentTypeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            resources.getStringArray(vn.com.braretro.R.array.sound_spinner)
        )
        presentTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        val priorityAdapter =
            ArrayAdapter(
                requireContext(),
                R.layout.spinner_item,
                resources.getStringArray(vn.com.braretro.R.array.sound_spinner)
            )
        priorityAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        val displayNumberAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            resources.getStringArray(vn.com.braretro.R.array.display_number_array)
        )
        displayNumberAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.callTypeSpinner.adapter = callTypeAdapter
        // Only the call-type spinner gets offsets: its dropdown opens size_button lower and
        // size_padding_call_item further left.
        binding.callTypeSpinner.dropDownVerticalOffset =
            resources.getDimensionPixelOffset(R.dimen.size_button)
        binding.callTypeSpinner.dropDownHorizontalOffset = -resources.getDimensionPixelOffset(
            R.dimen.size_padding_call_item
        )
        binding.clearSpinner.adapter = clearAdapter
        binding.presentTypeSpinner.adapter = presentTypeAdapter
        binding.prioritySpinner.adapter = priorityAdapter
        binding.displayNumberSpinner.adapter = displayNumberAdapter
        // Reset saves a default Setting() and renders it at once, as stored settings that already
        // equal the defaults bring no new callPrefs to rewrite the edited fields.
        binding.resetBtn.safeClickListener {
            hideKeyboard()
            // Khôi phục cài đặt mặc định
            viewModel.saveCallPreferences(Setting())
            // With oldState null, render compares against null, so the next render always rewrites
            // every widget.
            oldState = null
            render(CallSettingState(callPrefs = Setting()))
        }
        // Cancel only hides the keyboard: edits stay on screen and nothing is saved or reverted.
        binding.cancelBtn.safeClickListener {
            hideKeyboard()
        }
        binding.saveBtn.safeClickListener {
            hideKeyboard()
            // Positions, not item text, are stored, so the saved value is the item's index in the
            // adapter's array.
            val callType = binding.callTypeSpinner.selectedItemPosition
            val clear = binding.clearSpinner.selectedItemPosition
            val presentType = binding.presentTypeSpinner.selectedItemPosition
            val priority = binding.prioritySpinner.selectedItemPosition
            val displayNumber = binding.displayNumberSpinner.selectedItemPosition
            // Blank or non-numeric text falls back to a default: "abc" here gives 10, display time
            // falls to 30 and response time to 3. Any text that parses, such as "-5", passes
            // through unchanged.
            val callsNumber = binding.displayCallsEdit.text?.toString()?.toIntOrNull() ?: 10
            val displayTime = binding.displayTimeEdit.text?.toString()?.toIntOrNull() ?: 30
            val responseTime = binding.responeTimeEdit.text?.toString()?.toIntOrNull() ?: 3
            // Gọi ViewModel để thực hiện logic lưu
            // Tạo đối tượng dữ liệu để truyền đi
            val setting = Setting(
                callSoundIndex = callType,
                clearSoundIndex = clear,
                presentSoundIndex = presentType,
                priorityIndex = priority,
                displayNumberIndex = displayNumber,
                displayCallsNumber = callsNumber,
                displayTime = displayTime,
                responseTimeLimit = responseTime
            )
            viewModel.saveCallPreferences(
                setting
            )
            // The dialog appears right after the call returns; this code neither waits for nor
            // checks the save result.
            saveSettingNotification()
        }
    }

    override fun observeVM() {}

    override fun render(state: CallSettingState) {
        // A state with null callPrefs leaves every widget as it is.
        state.callPrefs?.let { prefs ->
            if (prefs != oldState?.callPrefs) {
                binding.callTypeSpinner.setSelection(prefs.callSoundIndex)
                binding.clearSpinner.setSelection(prefs.clearSoundIndex)
                binding.presentTypeSpinner.setSelection(prefs.presentSoundIndex)
                binding.prioritySpinner.setSelection(prefs.priorityIndex)
                binding.displayNumberSpinner.setSelection(prefs.displayNumberIndex)
                // Numbers are written as plain decimal text, the same form that save parses back
                // with toIntOrNull.
                binding.displayCallsEdit.setText(prefs.displayCallsNumber.toString())
                binding.displayTimeEdit.setText(prefs.displayTime.toString())
                binding.responeTimeEdit.setText(prefs.responseTimeLimit.toString())
            }
        }
    }

    private fun saveSettingNotification() {
        // The message comes from text_save_setting_success, and the dialog is shown on
        // childFragmentManager under its TAG.
        val dialog = NotifyDialog.newInstance(
            message = getString(R.string.text_save_setting_success)
        )
        dialog.show(
            childFragmentManager,
            dialog.TAG
        )
    }
}
