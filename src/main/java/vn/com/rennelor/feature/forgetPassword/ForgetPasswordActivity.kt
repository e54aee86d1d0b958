/*
 * Screen for requesting a password reset. Send hands the field's non-blank text to
 * ForgetPasswordVM. render mirrors ForgetPasswordState.isLoading onto the button and loading
 * indicator. A true status opens a NotifyDialog whose callback closes the screen.
 */
package vn.com.rennelor.feature.forgetPassword

import vn.com.braretro.base.BaseActivity
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import vn.com.braretro.extension.hideKeyboard
import vn.com.braretro.extension.safeClickListener
import vn.com.rennelor.databinding.ActivityForgetPasswordBinding
import vn.com.rennelor.dialog.NotifyDialog

@AndroidEntryPoint(BaseActivity::class)
class ForgetPasswordActivity :
    Hilt_ForgetPasswordActivity<ForgetPasswordState, ForgetPasswordVM, ActivityForgetPasswordBinding>() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread.
     */
    override val binding: ActivityForgetPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityForgetPasswordBinding.inflate(
            layoutInflater
        )
    }
    override val viewModel: ForgetPasswordVM by viewModels()

    override fun initViews() = with(binding) {
        btnBack.safeClickListener {
            finish()
        }
        textBack.safeClickListener {
            finish()
        }
        btnSend.safeClickListener {
            // Null text or whitespace-only input returns early; otherwise the text is passed
            // untrimmed, so " a@b " is sent with its spaces.
            textFieldPhoneNumber.text?.toString()?.let { email ->
                if (email.isBlank()) return@let
                viewModel.sendForgetPassword(email)
            }
        }
        root.setOnClickListener {
            this@ForgetPasswordActivity.hideKeyboard()
        }

    }

    override fun observeVM() {
        // flowWithLifecycle collects only while the activity is at least STARTED. A false status
        // is ignored, and only true shows the dialog.
        viewModel.forgetPasswordStatus.flowWithLifecycle(lifecycle).onEach { status ->
            if (status) {
                NotifyDialog.newInstance().apply {
                    callbackListener = {
                        finish()
                    }
                }.also {
                    it.show(supportFragmentManager, it.tag)
                }
            }
        }.launchIn(lifecycleScope)
        viewModel.message.observe(this) { message ->
        }
    }

    override fun render(state: ForgetPasswordState) {
        // While isLoading is true, the send button stays disabled, so no further request can start
        // until the state clears it.
        if (state.isLoading) {
            binding.btnSend.isEnabled = false
            showLoading()
        } else {
            binding.btnSend.isEnabled = true
            hideLoading()
        }
    }

}
