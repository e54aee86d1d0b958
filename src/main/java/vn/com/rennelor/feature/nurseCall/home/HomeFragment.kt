/*
 * Shows a nurse-call dashboard: one large top-priority call card and a page of up to six call
 * slots, all driven by HomeState from the activity-scoped HomeVM. Bell ids arriving through
 * MainVM.bellIdReceive are passed to HomeVM.callInComing. HomeVM's playSoundLive and pauseSound
 * then drive two ExoPlayer instances, one looping the sos34 alarm and one playing other sounds
 * once. render compares each state with oldState, and when the page list or current page changes
 * it rebinds the slots and restarts a coroutine that refreshes the elapsed-time texts every second
 * while a main call exists. Tapping a slot or the top card pauses the alarm and asks HomeVM to
 * confirm that call.
 */
package vn.com.rennelor.feature.nurseCall.home

import vn.com.braretro.base.BaseFragment
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vn.com.braretro.extension.gone
import vn.com.braretro.extension.invisible
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.viewBinding
import vn.com.braretro.extension.visible
import vn.com.rennelor.R
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.CallModelPage
import vn.com.rennelor.data.model.CallNurseState
import vn.com.rennelor.databinding.FragmentCallHomeBinding
import vn.com.rennelor.databinding.ItemNurseHomeBinding
import vn.com.rennelor.feature.main.MainActivity
import vn.com.rennelor.feature.main.MainVM
import vn.com.rennelor.feature.nurseCall.NurseTab

/**
 * Hilt injects into this fragment with BaseFragment named as its base, and the type arguments tie
 * it to HomeState, HomeVM and the call-home layout binding.
 */
@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment<HomeState, HomeVM, FragmentCallHomeBinding>(R.layout.fragment_call_home) {
    companion object {
        /**
         * Takes no arguments because the fragment reads all its data from the activity-scoped view
         * models, not from a bundle.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override val binding by viewBinding(FragmentCallHomeBinding::bind)
    /**
     * Scoped to the activity, so this is the same MainVM instance the host activity holds; here it
     * is only the source of incoming bell ids.
     */
    private val mainVM by viewModels<MainVM>({ requireActivity() })
    /**
     * Also activity-scoped, so HomeState (pages, current page, main call) outlives this fragment's
     * view and survives view recreation.
     */
    override val viewModel by viewModels<HomeVM>({ requireActivity() })

    /**
     * Looping player used only for the sos34 resource; it exists from onCreate until onDestroy
     * releases it, and must not be touched outside that span.
     */
    private lateinit var sosAlarmPlayer: ExoPlayer
    /**
     * Plays every non-sos34 alarm once; each playAlarm call replaces whatever item it held.
     */
    private lateinit var beepAlarmPlayer: ExoPlayer

    /**
     * Players are built here rather than with the view, so an alarm keeps playing across view
     * recreation and lives as long as the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sosAlarmPlayer = ExoPlayer.Builder(requireContext()).build()
        beepAlarmPlayer = ExoPlayer.Builder(requireContext()).build()
    }

    /**
     * Both players are released before the base class tears down, and neither can be used again
     * after this.
     */
    override fun onDestroy() {
        releaseSosAlarm()
        beepAlarmPlayer.release()
        super.onDestroy()
    }

    override fun initViews() {
        // Confirm-all pauses the loop, confirms through HomeVM and disables the button; isEnabled
        // is set back to true only by enableConfirmAll, which render calls while a main call
        // exists.
        binding.btnConfirmAll.safeClickListener {
            pauseSosAlarm()
            viewModel.confirmAll()
            binding.btnConfirmAll.isEnabled = false
        }

        // Passes a fixed hex string to MainActivity.receive; the type check makes the tap do
        // nothing under any other host activity.
        binding.btnTest.safeClickListener {
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).receive("02010014A50500CCA1023FA17B170F010000004F")
            }
        }

        // Same as btnTest with a different fixed string.
        binding.btnTest1.safeClickListener {
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).receive("02010014A50500CCA1023FA17B1707010000004F")
            }
        }

        // Pages are zero-based and moving up stops at page 0; for example, on page 2 a tap
        // requests page 1.
        binding.btnScrollUp.safeClickListener {
            var currentPage = viewModel.stateValue.currentPage
            if (currentPage > 0) {
                viewModel.updateCurrentPage(--currentPage)
            }
        }

        // Stops at maxPage - 1, the last zero-based page; with maxPage 3, taps from page 0 go to
        // 1, then 2, then do nothing.
        binding.btnScrollDown.safeClickListener {
            var currentPage = viewModel.stateValue.currentPage
            if (currentPage < viewModel.stateValue.maxPage - 1) {
                viewModel.updateCurrentPage(++currentPage)
            }
        }

        // The six slot views map to indexes 0..5 of the current page's data list, in the same
        // order bindValue fills them.
        binding.widgetNurseHome.viewCall1.safeClickListener {
            handleTapViewCall(0)
        }

        binding.widgetNurseHome.viewCall2.safeClickListener {
            handleTapViewCall(1)
        }

        binding.widgetNurseHome.viewCall3.safeClickListener {
            handleTapViewCall(2)
        }

        binding.widgetNurseHome.viewCall4.safeClickListener {
            handleTapViewCall(3)
        }

        binding.widgetNurseHome.viewCall5.safeClickListener {
            handleTapViewCall(4)
        }

        binding.widgetNurseHome.viewCall6.safeClickListener {
            handleTapViewCall(5)
        }

        binding.topPriority.safeClickListener {
            handleTapTopPriority()
        }

        // The button starts unselected until render sees a main call.
        disableConfirmAll()
    }

    override fun observeVM() {
        // Each bell id from MainVM is handed to HomeVM, which updates HomeState; render then
        // reacts to the new state.
        mainVM.bellIdReceive.observe(viewLifecycleOwner) {
            viewModel.callInComing(it)
        }
        viewModel.playSoundLive.observe(viewLifecycleOwner) {
            // A null sound id is ignored; any other raw resource id goes to playAlarm.
            playAlarm(it ?: return@observe)
        }
        // Only the looping sos player is paused, and only while it is playing; a beep started on
        // the other player runs to its end.
        viewModel.pauseSound.observe(viewLifecycleOwner) { stop ->
            if (stop && sosAlarmPlayer.isPlaying) {
                println("================ pauseSound")
                pauseSosAlarm()
            }
        }
    }

    /**
     * Runs for each state emission; each comparison with an oldState field decides whether that
     * part of the view is redrawn, and oldState is null on the first call.
     */
    override fun render(state: HomeState) {
        // Every tab branch is empty, so a tab change redraws nothing here.
        if (state.tab != oldState?.tab) {
            when (state.tab) {
                NurseTab.Home -> {}
                NurseTab.MissCall -> {}
                NurseTab.History -> {}
                NurseTab.Register -> {}
                NurseTab.Setting -> {}
            }
        }
        if (state.currentPage != oldState?.currentPage) {
            // The up arrow shows on any page after the first; invisible keeps its layout space.
            if (state.currentPage > 0) {
                binding.btnScrollUp.visible()
            } else {
                binding.btnScrollUp.invisible()
            }
        }

        val nursePage = state.nursePage
        // With no pages the view model is pushed back to page 0, which may emit another state and
        // run render again.
        if (nursePage.isNullOrEmpty()) {
            viewModel.updateCurrentPage(0)
        }

        // nursePage or currentPage changed
        if (nursePage != oldState?.nursePage || state.currentPage != oldState?.currentPage) {
            // The down arrow shows whenever there are at least two pages, whatever the current
            // page.
            if (!nursePage.isNullOrEmpty() && nursePage.size >= 2) {
                binding.btnScrollDown.visible()
            } else {
                binding.btnScrollDown.invisible()
            }

            // The refresh job is cancelled before rebinding so it cannot draw between the old and
            // new page; createJobNurseCallSchedule then starts a fresh one.
            jobNurseCall?.cancel()
            jobNurseCall = null
            // An exception from binding is caught here, so the schedule below is still restarted.
            try {
                bindValue(binding.widgetNurseHome, state.nursePage, state.currentPage)
            } catch (e: Exception) {

            }
            createJobNurseCallSchedule()
        }

        // The top card and confirm-all follow mainNurseCall on every render, not only when it
        // changes.
        if (state.mainNurseCall != null) {
            binding.topPriority.visible()
            binding.iconRoomBigTemp.invisible()
            enableConfirmAll()
        } else {
            binding.topPriority.invisible()
            binding.iconRoomBigTemp.visible()
            disableConfirmAll()
        }

        // Only a new or changed main call rebinds the card and reconsiders the alarm. A call no
        // longer in the Call state pauses the loop, and so does a Call whose priority maps to an
        // alarm other than sos34 (priorityAlarm when true, callAlarm when false). A null priority
        // leaves the loop as it is.
        if (state.mainNurseCall != null && state.mainNurseCall != oldState?.mainNurseCall) {
            val mainNurseCall = state.mainNurseCall
            bindMainNurseCall()

            if (mainNurseCall.state != CallNurseState.Call) {
                pauseSosAlarm()
            } else {
                if (mainNurseCall.priority == true && viewModel.priorityAlarm != R.raw.sos34) {
                    pauseSosAlarm()
                }
                if (mainNurseCall.priority == false && viewModel.callAlarm != R.raw.sos34) {
                    pauseSosAlarm()
                }
            }
        }

        // With no main call, the loop, the slot animations and both scroll arrows are cleared;
        // this runs after the arrow checks above, so gone wins over their visible within the same
        // render.
        if (state.mainNurseCall == null) {
            pauseSosAlarm()
            stopAnimation()

            binding.btnScrollUp.gone()
            binding.btnScrollDown.gone()
        }
    }

    private fun playAlarm(soundFile: Int) {
        // sos34 loops on its own player and is not restarted while already playing. Any other id
        // replaces the beep player's item and plays it once, so two quick beeps cut the first one
        // short.
        if (soundFile == R.raw.sos34) {
            if (!sosAlarmPlayer.isPlaying) playSosAlarm()
        } else {
            val mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(soundFile))
            beepAlarmPlayer.setMediaItem(mediaItem)
            beepAlarmPlayer.repeatMode = Player.REPEAT_MODE_OFF
            beepAlarmPlayer.prepare()
            beepAlarmPlayer.play()
        }
    }

    private fun playSosAlarm() {
        val mediaItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.sos34))
        sosAlarmPlayer.setMediaItem(mediaItem)
        // REPEAT_MODE_ALL with a single item loops it until pauseSosAlarm; prepare has to follow
        // setMediaItem before play produces sound.
        sosAlarmPlayer.repeatMode = Player.REPEAT_MODE_ALL
        sosAlarmPlayer.prepare()
        sosAlarmPlayer.play()
    }

    private fun pauseSosAlarm() {
        // Pausing keeps the player prepared, and the next playSosAlarm sets the item again before
        // playing.
        sosAlarmPlayer.pause()
    }

    private fun releaseSosAlarm() {
        // Called only from onDestroy; after release the player cannot be reused.
        sosAlarmPlayer.release()
    }

    private fun disableConfirmAll() {
        // Clears only the selected look and leaves isEnabled as it is.
        binding.btnConfirmAll.isSelected = false
    }

    private fun enableConfirmAll() {
        binding.btnConfirmAll.isEnabled = true
        binding.btnConfirmAll.isSelected = true
    }

    /**
     * Pauses the alarm first, even when the tap then does nothing. number is the slot index on the
     * current page, and calls already answered (timeResponse set) are not confirmed again; tapping
     * viewCall3 on page 1 confirms nursePage[1].data[2].
     */
    private fun handleTapViewCall(number: Int) {
        pauseSosAlarm()
        val nursePage = viewModel.stateValue.nursePage ?: return
        val currentPage = viewModel.stateValue.currentPage
        if (currentPage >= nursePage.size) {
            return
        }

        val data = nursePage[currentPage].data ?: return
        val target = data[number]
        if (target.timeResponse != null) return
        viewModel.confirmNurseCall(target)
    }

    /**
     * Same rule for the top card: only an unanswered main call is confirmed.
     */
    private fun handleTapTopPriority() {
        pauseSosAlarm()
        val mainNurseCall = viewModel.stateValue.mainNurseCall ?: return
        if (mainNurseCall.timeResponse != null) return
        viewModel.confirmNurseCall(mainNurseCall)
    }

    /**
     * One instance is shared by every animated view; it fades from 0.3 to full alpha in 500 ms,
     * and fillAfter holds the final alpha once it ends.
     */
    private val alphaAnimation = AlphaAnimation(0.3f, 1f).apply {
        duration = 500
        fillAfter = true
        repeatMode = Animation.REVERSE
    }
    /**
     * Fills the slots from list[page].data, so slots 1..n get data[0..n-1] and the rest become
     * invisible. A null or empty list hides all slots and shows all six placeholder icons, which
     * this method only ever makes visible. A page past the end or a page with null data returns
     * and leaves the slots as they were, and more than six entries fall into the empty else
     * branch.
     */
    private fun bindValue(binding: ItemNurseHomeBinding, list: List<CallModelPage>?, page: Int) {
        if (list.isNullOrEmpty()) {
            binding.viewCall1.invisible()
            binding.viewCall2.invisible()
            binding.viewCall3.invisible()
            binding.viewCall4.invisible()
            binding.viewCall5.invisible()
            binding.viewCall6.invisible()

            binding.iconTemp1.visible()
            binding.iconTemp2.visible()
            binding.iconTemp3.visible()
            binding.iconTemp4.visible()
            binding.iconTemp5.visible()
            binding.iconTemp6.visible()
            return
        }

        if (page >= list.size) return
        val data = list[page].data ?: return

        // For example, data of size 3 binds data[0..2] into slots 1..3, shows them, and hides
        // slots 4..6.
        when (data.size) {
            0 -> {
                binding.viewCall1.invisible()
                binding.viewCall2.invisible()
                binding.viewCall3.invisible()
                binding.viewCall4.invisible()
                binding.viewCall5.invisible()
                binding.viewCall6.invisible()
            }
            1 -> {
                bindDataForItem(
                    binding.viewCall1,
                    binding.textRoomNumber1,
                    binding.textBedNumber1,
                    binding.textCallingTime1,
                    data[0]
                )
                binding.viewCall1.visible()

                binding.viewCall2.invisible()
                binding.viewCall3.invisible()
                binding.viewCall4.invisible()
                binding.viewCall5.invisible()
                binding.viewCall6.invisible()
            }
            2 -> {
                bindDataForItem(
                    binding.viewCall1,
                    binding.textRoomNumber1,
                    binding.textBedNumber1,
                    binding.textCallingTime1,
                    data[0]
                )

                bindDataForItem(
                    binding.viewCall2,
                    binding.textRoomNumber2,
                    binding.textBedNumber2,
                    binding.textCallingTime2,
                    data[1]
                )

                binding.viewCall1.visible()
                binding.viewCall2.visible()

                binding.viewCall3.invisible()
                binding.viewCall4.invisible()
                binding.viewCall5.invisible()
                binding.viewCall6.invisible()
            }
            3 -> {
                bindDataForItem(
                    binding.viewCall1,
                    binding.textRoomNumber1,
                    binding.textBedNumber1,
                    binding.textCallingTime1,
                    data[0]
                )

                bindDataForItem(
                    binding.viewCall2,
                    binding.textRoomNumber2,
                    binding.textBedNumber2,
                    binding.textCallingTime2,
                    data[1]
                )

                bindDataForItem(
                    binding.viewCall3,
                    binding.textRoomNumber3,
                    binding.textBedNumber3,
                    binding.textCallingTime3,
                    data[2]
                )

                binding.viewCall1.visible()
                binding.viewCall2.visible()
                binding.viewCall3.visible()

                binding.viewCall4.invisible()
                binding.viewCall5.invisible()
                binding.viewCall6.invisible()
            }
            4 -> {
                bindDataForItem(
                    binding.viewCall1,
                    binding.textRoomNumber1,
                    binding.textBedNumber1,
                    binding.textCallingTime1,
                    data[0]
                )

                bindDataForItem(
                    binding.viewCall2,
                    binding.textRoomNumber2,
                    binding.textBedNumber2,
                    binding.textCallingTime2,
                    data[1]
                )

                bindDataForItem(
                    binding.viewCall3,
                    binding.textRoomNumber3,
                    binding.textBedNumber3,
                    binding.textCallingTime3,
                    data[2]
                )

                bindDataForItem(
                    binding.viewCall4,
                    binding.textRoomNumber4,
                    binding.textBedNumber4,
                    binding.textCallingTime4,
                    data[3]
                )

                binding.viewCall1.visible()
                binding.viewCall2.visible()
                binding.viewCall3.visible()
                binding.viewCall4.visible()

                binding.viewCall5.invisible()
                binding.viewCall6.invisible()
            }
            5 -> {
                bindDataForItem(
                    binding.viewCall1,
                    binding.textRoomNumber1,
                    binding.textBedNumber1,
                    binding.textCallingTime1,
                    data[0]
                )

                bindDataForItem(
                    binding.viewCall2,
                    binding.textRoomNumber2,
                    binding.textBedNumber2,
                    binding.textCallingTime2,
                    data[1]
                )

                bindDataForItem(
                    binding.viewCall3,
                    binding.textRoomNumber3,
                    binding.textBedNumber3,
                    binding.textCallingTime3,
                    data[2]
                )

                bindDataForItem(
                    binding.viewCall4,
                    binding.textRoomNumber4,
                    binding.textBedNumber4,
                    binding.textCallingTime4,
                    data[3]
                )

                bindDataForItem(
                    binding.viewCall5,
                    binding.textRoomNumber5,
                    binding.textBedNumber5,
                    binding.textCallingTime5,
                    data[4]
                )

                binding.viewCall1.visible()
                binding.viewCall2.visible()
                binding.viewCall3.visible()
                binding.viewCall4.visible()
                binding.viewCall5.visible()

                binding.viewCall6.invisible()
            }
            6 -> {
                bindDataForItem(
                    binding.viewCall1,
                    binding.textRoomNumber1,
                    binding.textBedNumber1,
                    binding.textCallingTime1,
                    data[0]
                )

                bindDataForItem(
                    binding.viewCall2,
                    binding.textRoomNumber2,
                    binding.textBedNumber2,
                    binding.textCallingTime2,
                    data[1]
                )

                bindDataForItem(
                    binding.viewCall3,
                    binding.textRoomNumber3,
                    binding.textBedNumber3,
                    binding.textCallingTime3,
                    data[2]
                )

                bindDataForItem(
                    binding.viewCall4,
                    binding.textRoomNumber4,
                    binding.textBedNumber4,
                    binding.textCallingTime4,
                    data[3]
                )

                bindDataForItem(
                    binding.viewCall5,
                    binding.textRoomNumber5,
                    binding.textBedNumber5,
                    binding.textCallingTime5,
                    data[4]
                )

                bindDataForItem(
                    binding.viewCall6,
                    binding.textRoomNumber6,
                    binding.textBedNumber6,
                    binding.textCallingTime6,
                    data[5]
                )

                binding.viewCall1.visible()
                binding.viewCall2.visible()
                binding.viewCall3.visible()
                binding.viewCall4.visible()
                binding.viewCall5.visible()
                binding.viewCall6.visible()
            }
            else -> {
            }
        }
    }

    /**
     * The background comes from the call model. Answered calls show the seconds since
     * confirmation, and unanswered ones show the waiting time computed with HomeVM.timeWaiting,
     * each followed by s.
     */
    private fun bindDataForItem(
        container: View,
        textRoom: TextView,
        textBed: TextView,
        textTime: TextView,
        data: CallModel
    ) {
        container.setBackgroundResource(data.background())
        textRoom.text = data.roomNum
        textBed.text = data.bedNum
        if (data.timeResponse != null) {
            textTime.text = "${data.timeAfterConfirm()}s"
        } else {
            textTime.text = "${data.timeWaiting(viewModel.timeWaiting)}s"
        }
    }

    /**
     * Reads the current state instead of taking a parameter, so the refresh job always shows the
     * latest main call. Both timers are capped at HomeVM.timeDisplay; with timeDisplay 30 and 45 s
     * elapsed, the card shows 30s.
     */
    private fun bindMainNurseCall() {
        val mainNurseCall = viewModel.stateValue.mainNurseCall ?: return
        binding.topPriority.setBackgroundResource(mainNurseCall.background())
        binding.roomNumber.text = mainNurseCall.roomNum
        binding.bedNumber.text = mainNurseCall.bedNum
        if (mainNurseCall.isAfterConfirm()) {
            val time = min(mainNurseCall.timeAfterConfirm(), viewModel.timeDisplay)
            binding.callingTime.text = "${time}s"
        } else {
            val time = min(mainNurseCall.timeWaiting(viewModel.timeWaiting), viewModel.timeDisplay)
            binding.callingTime.text = "${time}s"
        }
    }

    /**
     * Holds the one-second refresh coroutine; at most one runs, because each start cancels the
     * previous one.
     */
    private var jobNurseCall: Job? = null
    private fun createJobNurseCallSchedule() {
        jobNurseCall?.cancel()
        jobNurseCall = null
        // Runs in lifecycleScope, so it is tied to the fragment and not to its view. It exits at
        // once with no main call; otherwise it waits a second, then on each tick recalculates if
        // needed, rebinds the card and page, and stops once mainNurseCall becomes null.
        jobNurseCall = lifecycleScope.launch {
            if (viewModel.stateValue.mainNurseCall == null) return@launch
            delay(1000)
            do {
                // Recalculation comes before binding so the tick draws the updated state.
                if (isCalculateAgain()) {
                    viewModel.calculateDataAgain()
                }

                bindMainNurseCall()
                bindValue(binding.widgetNurseHome, viewModel.stateValue.nursePage, viewModel.stateValue.currentPage)

                if (viewModel.stateValue.mainNurseCall == null) break
                delay(1000)
            } while (true)
        }
    }

    private var jobAnimation: Job? = null
    private fun createJobAnimation() {
        // Returns early while a previous animation job is still active, so at most one animation
        // loop runs.
        if (jobAnimation?.isActive == true) return
        println("=============== createJobAnimation")
        // Each second, while HomeVM.timeResponse is not negative, recomputes animationFlags and
        // restarts the shared alpha animation on every flagged view; the loop ends when the main
        // call clears.
        jobAnimation = lifecycleScope.launch {
            if (viewModel.stateValue.mainNurseCall == null) return@launch
            println("=============== createJobAnimation")
            delay(1000)
            do {
                if (viewModel.timeResponse >= 0) {
                    checkAnimation()

                    for (i in animatedViews.indices) {
                        if (animationFlags[i]) {
                            animatedViews[i].animate().cancel()
                            animatedViews[i].startAnimation(alphaAnimation)
                        }
                    }
                }

                if (viewModel.stateValue.mainNurseCall == null) break
                println("=============== createJobAnimation")
                delay(1000)
            } while (true)
        }
    }

    private fun cancelJobAnimation() {
        jobAnimation?.cancel()
        jobAnimation = null
    }

    /**
     * Returns true when a shown call has left its current timing phase: an answered call whose
     * isAfterConfirm is false, or an unanswered one whose isTimeWaiting is false. The main call is
     * checked first, then only the current page's calls; with no main call it returns false
     * without looking at the page.
     */
    private fun isCalculateAgain(): Boolean {
        val state = viewModel.stateValue
        // mainNurseCall
        val mainNurseCall = state.mainNurseCall ?: return false
        // after confirm
        if (mainNurseCall.timeResponse != null && !mainNurseCall.isAfterConfirm()) {
            return true
        }

        // not waiting
        if (mainNurseCall.timeResponse == null && !mainNurseCall.isTimeWaiting(viewModel.timeWaiting)) {
            return true
        }

        val currentPage = state.currentPage
        val nursePage = state.nursePage ?: return false
        if (currentPage >= nursePage.size) return false

        val data = nursePage[currentPage].data
        data ?: return false
        for (model in data) {
            if (model.timeResponse != null && !model.isAfterConfirm()) {
                return true
            }

            if (model.timeResponse == null && !model.isTimeWaiting(viewModel.timeWaiting)) {
                return true
            }
        }

        return false
    }

    /**
     * Index 0 is the top priority view and indexes 1..6 are the six slots, in the same order as
     * animatedViews.
     */
    private val animationFlags = mutableListOf(false, false, false, false, false, false, false)

    /**
     * Flag 0 follows the main call, and flags 1..n follow data[0..n-1] of the current page. A call
     * is flagged when it is unanswered and its seconds since timeReceipt, minus timeDisplay, fall
     * in 0..timeResponse; with timeDisplay 30 and timeResponse 10, a call received 35 s ago gives
     * 5 and is flagged, while one received 45 s ago gives 15 and is not.
     */
    private fun checkAnimation() {
        val state = viewModel.stateValue
        val mainNurseCall = state.mainNurseCall
        if (mainNurseCall == null) {
            for (i in animationFlags.indices) {
                animationFlags[i] = false
            }
            stopAnimation()
            return
        }

        // One timestamp is used for the main card; slot checks read the clock again in
        // checkTimeAnimation.
        val instant = System.currentTimeMillis()

        // top priority
        if (mainNurseCall.timeResponse != null) {
            animationFlags[0] = false
        } else {
            val result = TimeUnit.MILLISECONDS.toSeconds(instant - mainNurseCall.timeReceipt) - viewModel.timeDisplay
            animationFlags[0] = result in 0..viewModel.timeResponse
        }

        // nursePage
        val nursePage = state.nursePage
        if (nursePage.isNullOrEmpty()) {
            for (i in 1 until animationFlags.size) {
                animationFlags[i] = false
            }
            return
        }

        val data = nursePage[state.currentPage].data
        if (data.isNullOrEmpty()) {
            for (i in 1 until animationFlags.size) {
                animationFlags[i] = false
            }
            return
        }

        // All slot flags are cleared first, so a page with fewer calls than before leaves no stale
        // flags for the empty slots.
        for (i in 1 until animationFlags.size) {
            animationFlags[i] = false
        }

        for (i in data.indices) {
            animationFlags[i + 1] = checkTimeAnimation(data[i])
        }
    }

    private fun checkTimeAnimation(data: CallModel) : Boolean {
        // Same window as flag 0, and answered calls are never flagged; a call received 5 s ago
        // with timeDisplay 30 gives -25, which is before the window.
        if (data.timeResponse != null) return false
        val result = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - data.timeReceipt) - viewModel.timeDisplay
        return result in 0..viewModel.timeResponse
    }

    private fun stopAnimation() {
        // Cancels any running property animation on the top card and all six slots.
        for (view in animatedViews) {
            view.animate().cancel()
        }
    }

    /**
     * Read from the current binding on each use, so a recreated view's slots are the ones
     * animated. The order must stay aligned with animationFlags.
     */
    private val animatedViews
        get() = createAnimatedViews()

    /**
     * Builds a fresh list from the current binding on each call, so it must only be used while the
     * view exists.
     */
    private fun createAnimatedViews() : List<View> {
        return mutableListOf<View>(
            binding.topPriority,
            binding.widgetNurseHome.viewCall1,
            binding.widgetNurseHome.viewCall2,
            binding.widgetNurseHome.viewCall3,
            binding.widgetNurseHome.viewCall4,
            binding.widgetNurseHome.viewCall5,
            binding.widgetNurseHome.viewCall6
        )
    }
}
