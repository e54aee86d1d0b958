package vn.com.braretro.base

import android.os.Bundle
import vn.com.braretro.R
import vn.com.braretro.databinding.DialogLoadingBinding
import vn.com.braretro.extension.viewBinding

/**
 * Progress dialog that BaseActivity shows while a request is running. It cannot be cancelled by
 * the user; only hideLoading dismisses it.
 */
class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>(R.layout.dialog_loading) {
    override val binding by viewBinding(DialogLoadingBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun initViews() = Unit

    override fun observeVM() = Unit

    companion object {
        fun newInstance() = LoadingDialog()
    }
}
