/*
 * Shows a dialog that the user cannot cancel. Its message, button layout and optional pulsing red
 * background come from the arguments set in newInstance. initViews reads those arguments and wires
 * each button to run its listener, dismiss the dialog and post HideNavigationBarEvent. When
 * animated is set, initViews also starts the background animation. onDismiss stops the animators
 * and posts the event again.
 */
package vn.com.rennelor.dialog

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import org.greenrobot.eventbus.EventBus
import vn.com.braretro.base.BaseDialogFragment
import vn.com.braretro.extension.gone
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.viewBinding
import vn.com.braretro.extension.visible
import vn.com.rennelor.R
import vn.com.rennelor.data.model.eventBus.HideNavigationBarEvent
import vn.com.rennelor.databinding.DialogNetworkBinding

class NetworkDialog : BaseDialogFragment<DialogNetworkBinding>(R.layout.dialog_network) {

    companion object {
        private const val BUNDLE_MESSAGE = "message"
        private const val BUNDLE_TYPE = "type"
        private const val BUNDLE_ANIMATED = "animated"

        /**
         * Only TwoConfirm shows the Cancel button; OneConfirm or any other value hides it.
         */
        fun newInstance(message: String? = null, dialogType: Int = DialogType.TwoConfirm, animated: Boolean = false): NetworkDialog {
            return NetworkDialog().apply {
                arguments = bundleOf(
                    BUNDLE_MESSAGE to message,
                    BUNDLE_TYPE to dialogType,
                    BUNDLE_ANIMATED to animated
                )
            }
        }
    }

    override val binding: DialogNetworkBinding by viewBinding(DialogNetworkBinding::bind)

    var callbackListener: (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null

    /**
     * This holds the animated flag read from the arguments, not whether an animation has already
     * run.
     */
    private var hasAnimated = false
    private var colorAnimator: ValueAnimator? = null
    private var textColorAnimator: ValueAnimator? = null

    override fun observeVM() = Unit

    override fun initViews() {
        arguments?.getString(BUNDLE_MESSAGE)?.let {
            binding.textContent.text = it
        }
        // getInt returns 0 for a missing key, which equals OneConfirm. The TwoConfirm fallback
        // therefore applies only when the arguments themselves are null.
        val dialogType = arguments?.getInt(BUNDLE_TYPE) ?: DialogType.TwoConfirm
        if (dialogType == DialogType.TwoConfirm) {
            binding.btnCancel.visible()
        } else {
            binding.btnCancel.gone()
        }
        hasAnimated = arguments?.getBoolean(BUNDLE_ANIMATED) ?: false
        binding.btnCancel.safeClickListener {
            // Unlike ConfirmDialog, the listener runs before dismiss() is called.
            cancelListener?.invoke()
            dismiss()
            EventBus.getDefault().post(HideNavigationBarEvent())
        }
        binding.btnConfirm.safeClickListener {
            callbackListener?.invoke()
            dismiss()
            EventBus.getDefault().post(HideNavigationBarEvent())
        }

        if (hasAnimated) {
            // The text turns white so it stays readable over the red viewBg shown below it.
            binding.textContent.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    vn.com.braretro.R.color.white
                )
            )
            binding.viewBg.visible()
            animationColor()
        } else {
            binding.viewBg.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this set, back presses and taps outside do not close the dialog, so only its
        // buttons dismiss it.
        setCancelable(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // colorAnimator repeats forever, so it has to be cancelled here or it would keep
        // recolouring the drawable after the dialog closes.
        colorAnimator?.cancel()
        textColorAnimator?.cancel()
        EventBus.getDefault().post(HideNavigationBarEvent())
        super.onDismiss(dialog)
    }

    // Pulses the background between two red shades until the dialog is dismissed.
    private fun animationColor() {
        val viewBg = binding.viewBg
        // The cast requires viewBg's background to be a GradientDrawable; any other drawable
        // throws a ClassCastException.
        val gradientDrawable = viewBg.background as GradientDrawable

        colorAnimator =
            ValueAnimator.ofObject(
                ArgbEvaluator(),
                ContextCompat.getColor(requireContext(), vn.com.braretro.R.color.red),
                ContextCompat.getColor(requireContext(), vn.com.braretro.R.color.red_percent70)
            ).apply {
                // Each pass takes 500 ms and REVERSE plays it back the other way, so red goes to
                // red_percent70 and back once every 1000 ms.
                duration = 500L

                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE

                addUpdateListener { animator ->
                    val animatedValue = animator.animatedValue as Int
                    // ArgbEvaluator yields a packed ARGB Int, which is why the value is cast
                    // before it is applied as the fill colour.
                    gradientDrawable.setColor(animatedValue)
                }
            }
        colorAnimator?.start()
    }

}
