/*
 * Shows a notice dialog that cannot be cancelled, with its message, button layout and flashing
 * mode read from the arguments that newInstance sets. initViews reads those arguments and wires
 * the confirm and cancel buttons to the optional callbacks. In animated mode it hides the confirm
 * button and starts a red background that pulses without end. Each button click runs its callback
 * before dismissing, and onDismiss cancels the animators and posts a HideNavigationBarEvent on the
 * default EventBus.
 */
package vn.com.rennelor.dialog

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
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
import vn.com.rennelor.databinding.DialogNotifyBinding

class NotifyDialog : BaseDialogFragment<DialogNotifyBinding>(R.layout.dialog_notify) {
    override val binding by viewBinding(DialogNotifyBinding::bind)

    /**
     * Both callbacks live only on this instance, not in the arguments; a null callback means the
     * matching button just dismisses the dialog and posts the event.
     */
    var callbackListener: (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null
    private var colorAnimator: ValueAnimator? = null
    private var textColorAnimator: ValueAnimator? = null
    /**
     * Copied from the animated argument in initViews; it chooses between the flashing background
     * layout and the plain one.
     */
    private var hasAnimated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, back presses and outside touches do not close the dialog, so it closes
        // only through the buttons or a direct dismiss call.
        isCancelable = false
    }

    override fun observeVM() = Unit

    companion object {
        private const val BUNDLE_MESSAGE = "message"
        private const val BUNDLE_TYPE = "type"
        private const val BUNDLE_ANIMATED = "animated"

        fun newInstance(
            message: String? = null,
            dialogType: Int = DialogType.OneConfirm,
            animated: Boolean = false
        ): NotifyDialog {
            return NotifyDialog().apply {
                // Options travel in the arguments bundle so initViews can read them once the view
                // exists; a null message is stored and later skipped.
                arguments = bundleOf(
                    BUNDLE_MESSAGE to message,
                    BUNDLE_TYPE to dialogType,
                    BUNDLE_ANIMATED to animated
                )
            }
        }
    }

    override fun initViews() {
        // A null message leaves the text view with whatever text the layout gives it.
        arguments?.getString(BUNDLE_MESSAGE)?.let { message ->
            binding.textContent.text = message
        }

        // The elvis fallback applies only when there are no arguments at all; a bundle without the
        // type key makes getInt return 0.
        val type = arguments?.getInt(BUNDLE_TYPE) ?: DialogType.OneConfirm
        // Only TwoConfirm shows the cancel button; every other type hides it.
        if (type == DialogType.TwoConfirm) {
            binding.btnCancel.visible()
        } else {
            binding.btnCancel.gone()
        }

        hasAnimated = arguments?.getBoolean(BUNDLE_ANIMATED) ?: false

        // The order is callback, then dismiss, then the navigation-bar event; onDismiss also posts
        // that same event.
        binding.btnConfirm.safeClickListener {
            callbackListener?.invoke()
            dismiss()
            EventBus.getDefault().post(HideNavigationBarEvent())
        }
        binding.btnCancel.safeClickListener {
            cancelListener?.invoke()
            dismiss()
            EventBus.getDefault().post(HideNavigationBarEvent())
        }
        // Animated mode turns the text white, shows the coloured background view and removes the
        // confirm button, leaving the cancel button only when the type shows it.
        if (hasAnimated) {
            binding.textContent.setTextColor(ContextCompat.getColor(requireContext(), vn.com.braretro.R.color.white))
            binding.viewBg.visible()
            binding.btnConfirm.gone()
            animationColor()
        } else {
            binding.viewBg.gone()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cancelling the infinite animators stops them from writing colours into the background
        // after the dialog goes away.
        colorAnimator?.cancel()
        textColorAnimator?.cancel()
        super.onDismiss(dialog)
        EventBus.getDefault().post(HideNavigationBarEvent())
    }

    /**
     * Needs the viewBg background to be a GradientDrawable, because the cast throws otherwise;
     * that one drawable instance is recoloured on every frame.
     */
    private fun animationColor() {
        // animation background
        val background = binding.viewBg.background as GradientDrawable
        val firstColor = ContextCompat.getColor(requireContext(), vn.com.braretro.R.color.red)
        val lastColor = ContextCompat.getColor(requireContext(), vn.com.braretro.R.color.red_percent70)

        val colorEvaluator = ArgbEvaluator()
        // ArgbEvaluator blends each colour channel: each 500 ms pass goes from red to
        // red_percent70, REVERSE runs it back, and INFINITE repeats this until onDismiss cancels
        // it.
        colorAnimator = ValueAnimator.ofObject(colorEvaluator, firstColor, lastColor)
        colorAnimator?.duration = 500
        colorAnimator?.repeatMode = ValueAnimator.REVERSE
        colorAnimator?.repeatCount = ValueAnimator.INFINITE
        // animatedValue is the Int colour that ArgbEvaluator gives for the current frame.
        colorAnimator?.addUpdateListener { animator ->
            background.setColor(animator.animatedValue as Int)
        }
        colorAnimator?.start()
    }
}
