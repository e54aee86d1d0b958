/*
 * Shows a confirmation dialog whose message comes from its arguments. Cancel and Confirm both
 * dismiss it and post HideNavigationBarEvent, and Confirm then also runs confirmCallbackListener.
 * onDismiss posts the same event again, so any way the dialog closes leads to that event.
 */
package vn.com.rennelor.dialog

import android.content.DialogInterface
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.viewBinding
import vn.com.rennelor.R
import vn.com.rennelor.data.model.eventBus.HideNavigationBarEvent
import vn.com.rennelor.databinding.DialogConfirmBinding

@AndroidEntryPoint
class ConfirmDialog :
    Hilt_ConfirmDialog<DialogConfirmBinding>(R.layout.dialog_confirm) {

    companion object {
        private const val BUNDLE_MESSAGE = "message"

        /**
         * A null message is still put in the bundle, and initViews then skips it, so the layout's
         * default text stays.
         */
        fun newInstance(message: String? = null): ConfirmDialog {
            return ConfirmDialog().apply {
                arguments = bundleOf(BUNDLE_MESSAGE to message)
            }
        }
    }

    override val binding: DialogConfirmBinding by viewBinding(DialogConfirmBinding::bind)

    /**
     * Set this on the instance after newInstance. It is a plain field rather than a bundle entry,
     * so it is not kept in the arguments.
     */
    var confirmCallbackListener: (() -> Unit)? = null

    override fun observeVM() = Unit

    override fun initViews() {
        arguments?.getString(BUNDLE_MESSAGE)?.let {
            binding.textContent.text = it
        }
        binding.btnCancel.safeClickListener {
            dismiss()
            EventBus.getDefault().post(HideNavigationBarEvent())
        }
        binding.btnConfirm.safeClickListener {
            dismiss()
            EventBus.getDefault().post(HideNavigationBarEvent())
            // The callback runs after dismiss() has already been called, so it must not expect the
            // dialog to still be showing.
            confirmCallbackListener?.invoke()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().post(HideNavigationBarEvent())
    }

}
