/*
 * Screen for changing a password, with three password fields that can each be shown or masked,
 * plus Cancel and Confirm buttons. Confirm checks the fields here and only then passes them to
 * ResetPasswordVM.handleChangePassword. render reacts only when changePasswordStatus changes from
 * the previous state: Success opens a notice dialog, and Error shows the password error. Either
 * way it resets the status to None. Cancel and the dialog's positive button both close the screen
 * through MainActivity.removeFragment.
 */
package vn.com.rennelor.feature.resetPassword

import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import vn.com.braretro.base.BaseFragment
import vn.com.braretro.extension.dialog
import vn.com.braretro.extension.invisible
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.viewBinding
import vn.com.braretro.extension.visible
import vn.com.rennelor.R
import vn.com.rennelor.databinding.FragmentResetPasswordBinding
import vn.com.rennelor.feature.main.MainActivity

@AndroidEntryPoint(BaseFragment::class)
class ResetPasswordFragment :
    Hilt_ResetPasswordFragment<ResetPasswordState, ResetPasswordVM, FragmentResetPasswordBinding>(
        R.layout.fragment_reset_password
    ) {

    /**
     * Each flag flips after every click on its eye button, so it decides which branch the next
     * click takes. They are only in-memory UI state and start false.
     */
    private var isVisiblePassword = false
    private var isVisibleNewPassword = false
    private var isVisibleConfirmPassword = false

    companion object {
        fun newInstance(): ResetPasswordFragment {
            return ResetPasswordFragment()
        }
    }

    override val binding: FragmentResetPasswordBinding by viewBinding(FragmentResetPasswordBinding::bind)
    override val viewModel: ResetPasswordVM by viewModels()

    override fun initViews() {
        binding.btnOldPasswordVisible.safeClickListener {
            // A null transformationMethod shows plain text, and PasswordTransformationMethod masks
            // it again. After each swap the cursor is moved to the end of the current text.
            if (!isVisiblePassword) {
                binding.btnOldPasswordVisible.setImageResource(R.drawable.ic_eye_visible)
                binding.textFieldOldPassword.transformationMethod = null
                binding.textFieldOldPassword.setSelection(binding.textFieldOldPassword.length())
            } else {
                binding.btnOldPasswordVisible.setImageResource(R.drawable.ic_eye)
                binding.textFieldOldPassword.transformationMethod = PasswordTransformationMethod()
                binding.textFieldOldPassword.setSelection(binding.textFieldOldPassword.length())
            }
            isVisiblePassword = !isVisiblePassword
        }

        // Same toggle as the old-password field, driven by its own flag, so the three fields
        // switch independently.
        binding.btnNewPasswordVisible.safeClickListener {
            if (!isVisibleNewPassword) {
                binding.btnNewPasswordVisible.setImageResource(R.drawable.ic_eye_visible)
                binding.textFieldNewPassword.transformationMethod = null
                binding.textFieldNewPassword.setSelection(binding.textFieldNewPassword.length())
            } else {
                binding.btnNewPasswordVisible.setImageResource(R.drawable.ic_eye)
                binding.textFieldNewPassword.transformationMethod = PasswordTransformationMethod()
                binding.textFieldNewPassword.setSelection(binding.textFieldNewPassword.length())
            }
            isVisibleNewPassword = !isVisibleNewPassword
        }

        // Same toggle again, for the confirm field.
        binding.btnConfirmPasswordVisible.safeClickListener {
            if (!isVisibleConfirmPassword) {
                binding.btnConfirmPasswordVisible.setImageResource(R.drawable.ic_eye_visible)
                binding.textFieldConfirmPassword.transformationMethod = null
                binding.textFieldConfirmPassword.setSelection(binding.textFieldConfirmPassword.length())
            } else {
                binding.btnConfirmPasswordVisible.setImageResource(R.drawable.ic_eye)
                binding.textFieldConfirmPassword.transformationMethod =
                    PasswordTransformationMethod()
                binding.textFieldConfirmPassword.setSelection(binding.textFieldConfirmPassword.length())
            }
            isVisibleConfirmPassword = !isVisibleConfirmPassword
        }

        binding.btnCancel.safeClickListener {
            // Only a MainActivity host is handled; under any other activity the button does
            // nothing.
            when (val activity = requireActivity()) {
                is MainActivity -> {
                    activity.removeFragment()
                }
            }
        }

        binding.btnConfirm.safeClickListener {
            eventChangePassword()
        }

        // Any edit to the old password hides textPasswordError. That error is shown both by a
        // blank old password in eventChangePassword and by an Error status in render.
        binding.textFieldOldPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.textPasswordError.visibility == View.VISIBLE) {
                    binding.textPasswordError.invisible()
                }
            }
        })

        // Editing the confirm field clears the mismatch error that eventChangePassword shows.
        binding.textFieldConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.textPasswordConfirmError.visibility == View.VISIBLE) {
                    binding.textPasswordConfirmError.invisible()
                }
            }
        })

        // Consumes clicks on the root so they don't pass through to views underneath
        binding.root.safeClickListener { }
    }

    override fun observeVM() {
        // no-op
    }

    override fun render(state: ResetPasswordState) {
        // Comparing with oldState means the dialog opens once per transition into Success, not on
        // every render. Resetting to None lets a later Success count as a change again. The return
        // skips the Error check for this state.
        if (state.changePasswordStatus == ChangeStatus.Success && state.changePasswordStatus != oldState?.changePasswordStatus) {
            viewModel.updateChangePasswordState(ChangeStatus.None)
            dialog(
                title = R.string.text_dialog_title_notify,
                content = R.string.text_dialog_change_password,
                onPositiveListener = {
                    back()
                }
            )
            return
        }

        // A failed request reuses the old-password error text, which the old-password watcher
        // hides on the next edit.
        if (state.changePasswordStatus == ChangeStatus.Error && state.changePasswordStatus != oldState?.changePasswordStatus) {
            binding.textPasswordError.visible()
            viewModel.updateChangePasswordState(ChangeStatus.None)
        }
    }

    /**
     * Checks run in order and stop at the first failure. Null text returns silently. A blank old
     * password (for example "  ") shows textPasswordError. New and confirm values that differ,
     * such as "abc" and "abd", show textPasswordConfirmError. Only the old password is tested for
     * blankness, so empty but equal new and confirm values still reach the view model.
     */
    private fun eventChangePassword() {
        val oldPassword = binding.textFieldOldPassword.text?.toString() ?: return
        val newPassword = binding.textFieldNewPassword.text?.toString() ?: return
        val confirmPassword = binding.textFieldConfirmPassword.text?.toString() ?: return

        if (oldPassword.isBlank()) {
            binding.textPasswordError.visible()
            return
        }

        if (newPassword != confirmPassword) {
            binding.textPasswordConfirmError.visible()
            return
        }
        viewModel.handleChangePassword(oldPassword, newPassword, confirmPassword)
    }

    /**
     * Called from the Success dialog's positive button. Like Cancel, it removes the fragment only
     * when the host is MainActivity.
     */
    private fun back() {
        when (val activity = requireActivity()) {
            is MainActivity -> {
                activity.removeFragment()
            }
        }
    }
}
