/*
 * Shows an SOS confirmation dialog that loops an alarm sound, pulses its background between two
 * reds and counts down a timeout while showing elapsed time as mm:ss. newInstance packs the case
 * data into arguments, and initViews reads them back, fills the texts, then starts the alarm, the
 * color animation and a coroutine that ticks once a second. The dialog ends either by the confirm
 * button or when the countdown reaches zero. Both paths stop the animation, release the player,
 * post HideNavigationBarEvent and call their own listener. The case id, the countdown job and both
 * time values live in the companion object, so every instance shares them.
 */
package vn.com.rennelor.dialog

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import vn.com.braretro.base.BaseDialogFragment
import vn.com.braretro.extension.viewBinding
import vn.com.rennelor.R
import vn.com.rennelor.data.model.eventBus.HideNavigationBarEvent
import vn.com.rennelor.databinding.DialogCallSosConfirmBinding

class CallSosConfirmDialog :
    BaseDialogFragment<DialogCallSosConfirmBinding>(R.layout.dialog_call_sos_confirm) {

    companion object {


        /**
         * time is the countdown length in seconds, and timeCounter is the elapsed seconds the
         * clock starts from. A time of 0 or less shows the dialog with no timeout.
         */
        fun newInstance(
            sosCaseId: Long? = null,
            departmentName: String? = null,
            sosTypeName: String? = null,
            sosCaseName: String? = null,
            time: Int = 0,
            timeCounter: Int = 0
        ): CallSosConfirmDialog {
            return CallSosConfirmDialog()
                .apply {
                    arguments = bundleOf(
                        SOS_CASE_ID to sosCaseId,
                        DEPARTMENT_NAME to departmentName,
                        SOS_TYPE_NAME to sosTypeName,
                        SOS_CASE_NAME to sosCaseName,
                        TIME to time,
                        TIME_COUNTER to timeCounter,
                    )
                }
        }

        private const val SOS_CASE_ID = "sosCaseId"
        private const val DEPARTMENT_NAME = "departmentName"
        private const val SOS_TYPE_NAME = "sosTypeName"
        private const val SOS_CASE_NAME = "sosCaseName"
        private const val TIME = "time"
        private const val TIME_COUNTER = "timeCounter"

        /**
         * These are companion fields, so a newly initialized dialog overwrites the values of any
         * earlier one, and currentSosCaseId reports the last id read.
         */
        private var sosCaseId: Long? = null
        /**
         * It is public and shared, so initViews cancels whatever countdown an earlier dialog left
         * running before it launches its own.
         */
        var jobCountDown: Job? = null
        private var timeDuration: Long = 0
        private var timeCounter: Long = 0
    }

    private lateinit var sosAlarmPlayer: ExoPlayer
    private var colorAnimator: ValueAnimator? = null

    var timeOutCallbackListener: (() -> Unit)? = null
    var confirmCallbackListener: (() -> Unit)? = null

    override val binding: DialogCallSosConfirmBinding by viewBinding(DialogCallSosConfirmBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The player is built here because initViews starts playback on it. It is released on
        // confirm, on timeout and on dismiss.
        sosAlarmPlayer = ExoPlayer.Builder(requireContext()).build()
        // Back presses and outside touches cannot close the dialog, which leaves confirm and
        // timeout as the only ways out.
        isCancelable = false
    }

    override fun initViews() {
        if (arguments != null) {
            // Bundle.getLong returns 0 for a key stored with a null value, so a null id passed to
            // newInstance is read here as 0.
            arguments?.getLong(SOS_CASE_ID).apply {
                sosCaseId = this
            }
            val departmentName = arguments?.getString(DEPARTMENT_NAME)
            val sosTypeName = arguments?.getString(SOS_TYPE_NAME)
            val sosCaseName = arguments?.getString(SOS_CASE_NAME)
            arguments?.getInt(TIME).apply {
                timeDuration = this?.toLong() ?: 0
            }
            arguments?.getInt(TIME_COUNTER).apply {
                timeCounter = this?.toLong() ?: 0
            }
            binding.apply {
                textTitle.text = departmentName ?: ""
                textContent.text =
                    sosTypeName?.let { getString(R.string.text_dialog_make_call_notify, it) } ?: getString(R.string.text_content_proactive)
                textContentAlert.text = sosCaseName ?: "_ _ _"
            }
            setUpTime()
            playSosAlarm()
            animationColor()
            jobCountDown?.cancel()
            // Counts down once per second; on timeout stops the alarm and closes the dialog
            jobCountDown = lifecycleScope.launch {
                // The catch also takes the CancellationException that delay throws when the job is
                // cancelled, so a cancelled countdown ends quietly.
                try {
                    // A non-positive duration means no timeout: the job ends at once, and only the
                    // confirm button closes the dialog.
                    if (timeDuration <= 0) {
                        return@launch
                    }
                    delay(1000L)
                    // For example, with time 3 and counter 0 the clock shows 00:00, then 00:01,
                    // 00:02 and 00:03 one second apart. At the third tick the duration reaches 0,
                    // the teardown runs and the loop exits.
                    while (true) {
                        --timeDuration
                        ++timeCounter
                        setUpTime()
                        if (timeDuration <= 0) {
                            colorAnimator?.cancel()
                            sosAlarmPlayer.release()
                            dismiss()
                            EventBus.getDefault().post(HideNavigationBarEvent())
                            timeOutCallbackListener?.invoke()
                        }
                        // This check is separate from the teardown so the coroutine stops right
                        // after closing instead of waiting another second.
                        if (timeDuration <= 0) {
                            return@launch
                        }
                        delay(1000L)
                    }
                } catch (ignore: Exception) {
                }
            }
        }
        binding.btnConfirm.setOnClickListener {
            try {
                // Cancelling first sets the listener's canceled flag, so the end callback does not
                // reverse the animation again.
                colorAnimator?.cancel()
                sosAlarmPlayer.release()
                EventBus.getDefault().post(HideNavigationBarEvent())
                dismiss()
                confirmCallbackListener?.invoke()
            } catch (ignore: Exception) {
            }
        }
    }

    override fun observeVM() {

    }

    /**
     * This runs on any dismissal, including those started by confirm and timeout, so the teardown
     * is repeated here inside a try that drops any error.
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            colorAnimator?.cancel()
            sosAlarmPlayer.release()
            dismiss()
        } catch (ignore: Exception) {
        }
        super.onDismiss(dialog)
    }

    /**
     * It splits timeCounter into whole minutes and leftover seconds and pads each value below 10
     * with a zero. For example, 75 becomes 01:15 and 600 becomes 10:00, while minutes past 99
     * print with three digits.
     */
    private fun setUpTime() {
        val minute = TimeUnit.SECONDS.toMinutes(timeCounter)
        val second = timeCounter - TimeUnit.MINUTES.toSeconds(minute)
        binding.textTime.text = "${if (minute >= 10) minute else "0$minute"}:${if (second >= 10) second else "0$second"}"
    }

    private fun playSosAlarm() {
        val mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.sos_alarm))
        sosAlarmPlayer.setMediaItem(mediaItem)
        // REPEAT_MODE_ALL loops the raw sos_alarm resource until the player is released.
        sosAlarmPlayer.repeatMode = Player.REPEAT_MODE_ALL
        sosAlarmPlayer.prepare()
        sosAlarmPlayer.play()
    }

        private fun animationColor() {
        // The cast needs viewBg's background to be a GradientDrawable; any other drawable throws a
        // ClassCastException here.
        val background = binding.viewBg.background as GradientDrawable
        val arrayColor = arrayOf(
            ContextCompat.getColor(requireContext(), vn.com.braretro.R.color.red),
            ContextCompat.getColor(requireContext(), vn.com.braretro.R.color.red_percent70)
        )
        // ArgbEvaluator blends each color channel between the two colors, so values midway through
        // are shades between red and red_percent70.
        colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), *arrayColor)
        colorAnimator?.duration = 500
        colorAnimator?.addUpdateListener { animation ->
            val color = animation.animatedValue as Int
            background.setColor(color)
        }
        colorAnimator?.addListener(object : Animator.AnimatorListener {
            private var canceled = false

            override fun onAnimationStart(animation: Animator) {
            }

            // Reversing on each end plays red to red_percent70 and back in a loop, each leg 500
            // ms. A cancel also ends the animation, and that end must not start it again.
            override fun onAnimationEnd(animation: Animator) {
                if (!canceled) colorAnimator?.reverse()
            }

            override fun onAnimationCancel(animation: Animator) {
                canceled = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        colorAnimator?.start()
    }

    /**
     * It returns the shared companion id as text, or null while no dialog has read its arguments.
     */
    fun currentSosCaseId(): String? {
        return sosCaseId?.toString()
    }

}
