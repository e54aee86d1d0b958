/*
 * Hosts the main screen: a tab bar that switches between an SOS case page and a nurse-call page, a
 * content container that stacks screens over a base SosCaseFragment, a settings menu and a logout
 * action. Input arrives by several paths that all end in MainVM or SosCaseVM calls: USB bell
 * presses from UsbConnectManager, SOS confirmation requests from intents and RenneLorEvent,
 * network and navigation-bar events from the default EventBus, and taps on the views. MainVM state
 * comes back through render and the LiveData observers, which style the tabs and open and close
 * the single CallSosConfirmDialog held in confirmDialog. EventBus subscriptions are live between
 * onStart and onStop, while the USB receiver lives from onCreate to onDestroy.
 */
package vn.com.rennelor.feature.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.hoho.android.usbserial.UsbConnectManager
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vn.com.braretro.extension.colorFromRes
import vn.com.braretro.extension.TAG
import vn.com.braretro.extension.invisible
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.visible
import vn.com.rennelor.R
import vn.com.rennelor.data.model.eventBus.HideNavigationBarEvent
import vn.com.rennelor.data.model.eventBus.NetworkState
import vn.com.rennelor.data.model.eventBus.RenneLorEvent
import vn.com.rennelor.databinding.ActivityMainBinding
import vn.com.rennelor.dialog.CallSosConfirmDialog
import vn.com.rennelor.dialog.DialogType
import vn.com.rennelor.dialog.NetworkDialog
import vn.com.rennelor.dialog.NotifyDialog
import vn.com.rennelor.feature.doctorSchedule.DoctorScheduleFragment
import vn.com.rennelor.feature.doctors.DoctorsFragment
import vn.com.rennelor.feature.language.LanguageSettingFragment
import vn.com.rennelor.feature.login.LoginActivity
import vn.com.rennelor.feature.nurseCall.NurseCallFragment
import vn.com.rennelor.feature.resetPassword.ResetPasswordFragment
import vn.com.rennelor.feature.sosCase.SosCaseFragment
import vn.com.rennelor.feature.sosCase.SosCaseVM
import vn.com.rennelor.ultility.Variables

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainState, MainVM, ActivityMainBinding>() {
    /**
     * Inflated on first access; NONE skips locking because this class touches the binding only
     * from the main thread.
     */
    override val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(
            layoutInflater
        )
    }
    override val viewModel: MainVM by viewModels()
    /**
     * Activity-scoped like viewModel, so it outlives the fragment swaps in viewContent and
     * configuration changes.
     */
    private val sosCaseVM: SosCaseVM by viewModels()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts; the grant result is not acted on here.
     */
    private val requestStorePermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ ->
    }

    /**
     * Custom broadcast action handed to UsbConnectManager and used for the receiver filter in
     * onCreate, so both uses must carry the same string.
     */
    private val INTENT_ACTION_GRANT_USB = "vn.com.rennelor.GRANT_USB"
    /**
     * Created in onCreate and kept until onDestroy, where its receiver is unregistered and the
     * connection closed.
     */
    private var usbConnectManager: UsbConnectManager? = null

    /**
     * The SOS confirmation dialog currently up, or null. handDataMakeCall reads it to decide
     * whether to start the confirm queue, and the observers clear it when the dialog is confirmed,
     * times out or is hidden.
     */
    var confirmDialog: CallSosConfirmDialog? = null
    /**
     * One slot shared by onNetworkState and showCheckNetworkConnect, so a second network loss
     * while the dialog is showing does not stack another copy.
     */
    private var networkDialog: NetworkDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            // Keeps the display awake whenever this window is visible.
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Shows the disconnect dialog straight away if Variables already reports no network.
        showCheckNetworkConnect()
        addNurseFragment()

        // The job that writes call-nurse history starts only if the permission is already granted
        // at this point; otherwise the system prompt is shown.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.createJobWriteCallNurseHistoryFile()
        } else {
            requestStorePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // The callback gets a bell id and button for each USB input. It acts only while
        // isNurseSosEnable is true: the id is posted to MainVM, and when MainVM knows the bell id,
        // the nurse page is brought forward with updateCurrentPage(false), the same call the nurse
        // tab uses.
        usbConnectManager = UsbConnectManager(this, INTENT_ACTION_GRANT_USB) { bellId, button ->
            if (viewModel.stateValue.isNurseSosEnable) {
                viewModel.postBellIdReceive(bellId, button)
                if (viewModel.isBellIdExists(bellId)) {
                    viewModel.updateCurrentPage(false)
                }
            }
        }

        // Passes the currently attached USB devices to MainVM; a null manager passes null.
        viewModel.updateUsbDevices(usbConnectManager?.loadUsbDevice())

        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver;
        // ContextCompat applies the flag where the API level needs it.
        ContextCompat.registerReceiver(
            this,
            usbConnectManager?.getUsbBroadcastReceiver(),
            IntentFilter(INTENT_ACTION_GRANT_USB),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStart() {
        super.onStart()

        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        // Paired with the unregister in onStop, so the @Subscribe methods below get events only
        // while the activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes SOS case data each time the activity comes back to the foreground.
        sosCaseVM.reloadData()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) return

        // Intents that reach an existing instance get the same extras handling as the launch
        // intent in initViews.
        handleDataFromIntent(intent)
    }

    override fun initViews() {
        // The popup is anchored on btnSetting even though the larger background view takes the
        // click.
        binding.viewBgSetting.safeClickListener {
            showMenu(
                binding.btnSetting,
                R.menu.menu_setting,
            )
        }

        binding.viewBgLogout.safeClickListener {
            // TwoConfirm dialog whose callback logs out through MainVM; the logoutStatus observer
            // then finishes this activity.
            val dialog = NotifyDialog.newInstance(
                getString(R.string.text_dialog_content_logout),
                dialogType = DialogType.TwoConfirm
            )
            dialog.callbackListener = {
                viewModel.logout()
            }
            dialog.dialog?.setOnDismissListener {
                hideSystemUI()
            }
            dialog.show(supportFragmentManager, dialog.tag)
        }

        // The content container always ends up with one SosCaseFragment: a fresh one, or the one a
        // recreated activity restored. Any other fragment that is currently shown is removed
        // first, which also triggers a reload of the SOS case data.
        var fragment: Fragment = SosCaseFragment.newInstance()
        var fragmentCurrent = supportFragmentManager.findFragmentById(R.id.viewContent)
        var tag = fragment.TAG
        val restored = supportFragmentManager.findFragmentByTag(tag) != null
        if (fragmentCurrent == null || fragmentCurrent is SosCaseFragment) {
            if (!restored) supportFragmentManager
                .beginTransaction()
                .add(R.id.viewContent, fragment, tag)
                .commitAllowingStateLoss()
        } else {
            removeFragment(fragmentCurrent)
            if (!restored) supportFragmentManager
                .beginTransaction()
                .add(R.id.viewContent, fragment, tag)
                .commitAllowingStateLoss()
        }

        // Pads the root by the status bar insets only, so content starts below the status bar.
        // Example: a top status inset of 63 px gives 63 px of top padding, and the other sides
        // take the status bar's left, right and bottom values. Returning CONSUMED stops the insets
        // from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // Switches pages only while nurse SOS is enabled; render also disables this view when it
        // is not.
        binding.textCallNurse.safeClickListener {
            if(viewModel.stateValue.isNurseSosEnable)
                viewModel.updateCurrentPage(false)
        }

        // The SOS tab always switches, then rechecks the network because the disconnect dialog
        // appears only on the SOS page.
        binding.textCallSos.safeClickListener {
            viewModel.updateCurrentPage(true)
            showCheckNetworkConnect()
        }

        // Handles the SOS extras of the launching intent; later intents come through onNewIntent.
        intent?.let {
            handleDataFromIntent(it)
        }
    }

    /**
     * Both renneLorId and docId must be present as strings; if the bundle or either key is
     * missing, nothing happens.
     */
    private fun handleDataFromIntent(intent: Intent) {
        val bundle = intent.extras ?: return
        val renneLorId = bundle.getString("renneLorId") ?: return
        val docId = bundle.getString("docId") ?: return

        handDataMakeCall(renneLorId, docId)
    }

    /**
     * Records the detail in MainVM first, then starts the confirm queue only if no confirm dialog
     * is up. Trace: a null confirmDialog fails the first test, so the queue starts. A dialog whose
     * inner Dialog is showing returns. An inner Dialog that is null makes isShowing null, and null
     * != false is true, so that also returns. A dismissed dialog with isShowing false lets the
     * queue start.
     */
    private fun handDataMakeCall(renneLorId: String, docId: String) {
        viewModel.handleWhenReceiveSosConfirmDetail(renneLorId, docId)
        if (confirmDialog != null && confirmDialog?.dialog?.isShowing != false) return
        viewModel.makeConfirmSosCaseQueue()
    }

    override fun observeVM() {
        viewModel.gotoSetupDutyScreen.observe(this) {}

        // On a true status the activity finishes and opens LoginActivity; startActivity still
        // works after finish because the activity is not destroyed yet.
        viewModel.logoutStatus.observe(this) {
            if (it) {
                finish()
                Intent(this, LoginActivity::class.java).apply {
                    startActivity(this)
                }
            }
        }

        // A true value builds and shows the confirm dialog from makeCallDetail, and a false value
        // dismisses it. Nothing happens if makeCallDetail is null, and missing time fields become
        // 0.
        viewModel.showNotifyAlertDialog.observe(this) { isShow ->
            if (isShow) {
                val confirmSosDetail = viewModel.stateValue.makeCallDetail ?: return@observe
                val confirmSosUser = confirmSosDetail.sourceInfo?.name
                val confirmSosType = confirmSosDetail.sosTypeInfo?.name
                val confirmSosNumberRoom = confirmSosDetail.sosCaseInfo?.description
                val confirmSosTimerCountDown = confirmSosDetail.time?.timeSeconds ?: 0
                val confirmSosTimerTimeOut = confirmSosDetail.time?.startTimeSeconds ?: 0
                val roomId = confirmSosDetail.roomId

                // Returns while a dialog is showing, so a repeated true value does not open a
                // duplicate.
                if (confirmDialog?.dialog?.isShowing == true) return@observe

                confirmDialog = null
                confirmDialog = CallSosConfirmDialog.newInstance(
                    confirmSosDetail.sosCaseInfo?.sosCaseID,
                    confirmSosUser,
                    confirmSosType,
                    confirmSosNumberRoom.let {
                        // The room label prefers roomId. A null or blank roomId keeps the case
                        // description; otherwise, for example with roomId "12", the description is
                        // dropped and "12" is shown after a fixed prefix word.
                        if (roomId.isNullOrBlank()) confirmSosNumberRoom
                        else "Ph\u00f2ng $roomId"
                    },
                    confirmSosTimerCountDown,
                    confirmSosTimerTimeOut
                )
                // Confirming starts the call and then advances the queue, while a timeout only
                // advances it. Both paths clear confirmDialog, so handDataMakeCall no longer sees
                // a dialog.
                confirmDialog?.confirmCallbackListener = {
                    viewModel.confirmMakeCall()
                    viewModel.deleteCurrentAndMakeConfirmSosCaseQueue()
                    confirmDialog = null
                }
                confirmDialog?.timeOutCallbackListener = {
                    viewModel.deleteCurrentAndMakeConfirmSosCaseQueue()
                    confirmDialog = null
                }
                confirmDialog?.show(supportFragmentManager, confirmDialog?.tag)
            } else {
                // Hides the dialog and forgets it, so the next true value builds a fresh one.
                confirmDialog?.dismiss()
                confirmDialog = null
            }
        }

        // isFirstListen stays true through false values and flips to false at the first true; this
        // observer does not set it back.
        viewModel.nurseCallEnable.observe(this) {
            if (viewModel.isFirstListen) {
                if (it)
                    viewModel.isFirstListen = false
            }
        }
    }

    /**
     * Compares with the previous state so that each view is touched only when its field changed.
     * On the first render oldState is null, so both flag blocks run, and the name block runs
     * unless the name is null.
     */
    override fun render(state: MainState) {
        val oldState = oldState

        if (state.userName != oldState?.userName) {
            // A null name shows as empty text.
            binding.textUserName.text = state.userName ?: ""
        }

        if (oldState == null || state.isNurseSosEnable != oldState.isNurseSosEnable) {
            binding.textCallNurse.isEnabled = state.isNurseSosEnable
        }
        
        // true selects the SOS tab and hides the nurse container; false does the reverse. The
        // selected tab gets the highlight background and light blue text, and the other loses its
        // background and turns grey.
        if (oldState == null || state.isRenneLorPage != oldState.isRenneLorPage) {
            if (state.isRenneLorPage) {
                binding.viewNurseContainer.invisible()

                binding.textCallSos.setBackgroundResource(R.drawable.bg_title_action_selected)
                binding.textCallSos.setTextColor(colorFromRes(vn.com.braretro.R.color.light_blue_a200))

                binding.textCallNurse.background = null
                binding.textCallNurse.setTextColor(colorFromRes(vn.com.braretro.R.color.grey_500))
            } else {
                binding.viewNurseContainer.visible()

                binding.textCallNurse.setBackgroundResource(R.drawable.bg_title_action_selected)
                binding.textCallNurse.setTextColor(colorFromRes(vn.com.braretro.R.color.light_blue_a200))

                binding.textCallSos.background = null
                binding.textCallSos.setTextColor(colorFromRes(vn.com.braretro.R.color.grey_500))
            }
        }
    }

    /**
     * ContextThemeWrapper applies the CustomPopupMenu style to the popup. Each item first moves to
     * the SOS page with updateCurrentPage(true), then puts its screen in viewContent. The screen
     * is added over the base SosCaseFragment when the container is empty or shows it, and left
     * alone when it is already on top. Otherwise the current screen is removed through
     * removeFragment, which reloads SOS data, and the new one is added.
     */
    private fun showMenu(v: View, @MenuRes menuRes: Int) {
        val wrapper = ContextThemeWrapper(
            this,
            vn.com.braretro.R.style.CustomPopupMenu
        )
        val popup = PopupMenu(
            wrapper, v
        )

        popup.menuInflater.inflate(menuRes, popup.menu)
        
        popup.setOnMenuItemClickListener { menuItem ->
            var fragment: Fragment
            var fragmentCurrent: Fragment?
            var tag: String
            when (menuItem.itemId) {
                R.id.menuDoctorSchedule -> {
                    viewModel.updateCurrentPage(true)
                    fragment = DoctorScheduleFragment.newInstance()
                    fragmentCurrent = supportFragmentManager.findFragmentById(R.id.viewContent)
                    tag = fragment.TAG
                    // Screens are added, not replaced, so SosCaseFragment stays in the container
                    // underneath and findFragmentById returns the most recently added one.
                    if (fragmentCurrent == null || fragmentCurrent is SosCaseFragment) {
                        supportFragmentManager
                            .beginTransaction()
                            .add(R.id.viewContent, fragment, tag)
                            .commitAllowingStateLoss()
                        
                        return@setOnMenuItemClickListener true
                    }
                    
                    if (fragmentCurrent is DoctorScheduleFragment) return@setOnMenuItemClickListener true
                    removeFragment(fragmentCurrent)
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.viewContent, fragment, tag)
                        .commitAllowingStateLoss()
                }

                R.id.menuResetPassword -> {
                    viewModel.updateCurrentPage(true)
                    fragment = ResetPasswordFragment.newInstance()
                    fragmentCurrent = supportFragmentManager.findFragmentById(R.id.viewContent)
                    tag = fragment.TAG
                    if (fragmentCurrent == null || fragmentCurrent is SosCaseFragment) {
                        supportFragmentManager
                            .beginTransaction()
                            .add(R.id.viewContent, fragment, tag)
                            .commitAllowingStateLoss()
                        
                        return@setOnMenuItemClickListener true
                    }
                    
                    if (fragmentCurrent is ResetPasswordFragment) return@setOnMenuItemClickListener true
                    removeFragment(fragmentCurrent)
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.viewContent, fragment, tag)
                        .commitAllowingStateLoss()
                }

                R.id.menuLanguage -> {
                    viewModel.updateCurrentPage(true)
                    fragment = LanguageSettingFragment.newInstance()
                    fragmentCurrent = supportFragmentManager.findFragmentById(R.id.viewContent)
                    tag = fragment.TAG
                    if (fragmentCurrent == null || fragmentCurrent is SosCaseFragment) {
                        supportFragmentManager
                            .beginTransaction()
                            .add(R.id.viewContent, fragment, tag)
                            .commitAllowingStateLoss()

                        return@setOnMenuItemClickListener true
                    }

                    if (fragmentCurrent is LanguageSettingFragment) return@setOnMenuItemClickListener true
                    removeFragment(fragmentCurrent)
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.viewContent, fragment, tag)
                        .commitAllowingStateLoss()
                }
            }
            // Ids not matched above are also reported as consumed.
            true
        }
        // Re-hides the system bars once the popup closes.
        popup.setOnDismissListener {
            hideSystemUI()
        }
        popup.show()
    }

    /**
     * Adds NurseCallFragment to its container once; after recreation, the restored fragment is
     * found by id and nothing is added. The method returns whenever a fragment exists, so tag is
     * null at the add and the new fragment carries no tag.
     */
    private fun addNurseFragment() {
        val fragmentCurrent = supportFragmentManager.findFragmentById(R.id.viewNurseContainer)
        val tag = fragmentCurrent?.TAG
        if (fragmentCurrent != null) return
        val fragmentNew = NurseCallFragment.newInstance()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.viewNurseContainer, fragmentNew, tag)
            .commitAllowingStateLoss()
    }

    private inline fun <reified T> addFragment(fragment: Fragment) {
        val fragmentCurrent = supportFragmentManager.findFragmentById(R.id.viewContent)
        val tag = fragment.TAG
        if (fragmentCurrent == null || fragmentCurrent is SosCaseFragment) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.viewContent, fragment, tag)
                .commitAllowingStateLoss()
        } else {
            if (fragmentCurrent is T) return

            removeFragment(fragmentCurrent)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.viewContent, fragment, tag)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Removes the given fragment, or whatever is on top of viewContent when none is passed; an
     * empty container returns without action.
     */
    fun removeFragment(fragmentOrigin: Fragment? = null) {
        val fragment =
            fragmentOrigin ?: supportFragmentManager.findFragmentById(R.id.viewContent) ?: return
        // if page SosCaseFragment is not show then reset data
        if(fragment !is SosCaseFragment) {
            sosCaseVM.reloadData()
        }
        supportFragmentManager
            .beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Public entry for DoctorsFragment, following the same add-over-base rule as the menu items
     * but without changing the current page in MainVM.
     */
    fun addDoctorsScreen() {
        val fragment = DoctorsFragment.newInstance()
        val fragmentCurrent = supportFragmentManager.findFragmentById(R.id.viewContent)
        val tag = fragment.TAG
        if (fragmentCurrent == null || fragmentCurrent is SosCaseFragment) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.viewContent, fragment, tag)
                .commitAllowingStateLoss()
        } else {
            if (fragmentCurrent is DoctorsFragment) return

            removeFragment(fragmentCurrent)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.viewContent, fragment, tag)
                .commitAllowingStateLoss()
        }
    }

    /**
     * super is not called, so back never finishes the activity: it removes a screen stacked over
     * SosCaseFragment and does nothing on the base screen.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.viewContent)
        if(fragment != null && fragment !is SosCaseFragment) {
            removeFragment(fragment)
        }
    }

    /**
     * Delivered on the main thread. On connect it reloads SOS data and drops the network dialog.
     * On loss it shows the dialog only while the SOS page is current and no copy is showing, the
     * same checks as showCheckNetworkConnect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkState(state: NetworkState) {
        if (state.isConnected) {
            sosCaseVM.reloadData()

            networkDialog?.dismiss()
            networkDialog = null
        } else {
            if (!viewModel.stateValue.isRenneLorPage) return
            if (networkDialog?.dialog?.isShowing == true) return

            networkDialog?.dismiss()
            networkDialog = NetworkDialog.newInstance(
                getString(R.string.text_network_disconnect),
                dialogType = DialogType.OneConfirm,
                animated = true
            )
            networkDialog?.callbackListener = {
            }
            networkDialog?.show(supportFragmentManager, networkDialog!!.tag)
        }
    }

    /**
     * The default EventBus mode runs this on the poster's thread; it joins the same path as the
     * intent extras.
     */
    @Subscribe
    fun onRenneLorEvent(data: RenneLorEvent) {
        handDataMakeCall(
            data.renneLorId,
            data.docId,
        )
    }

    @Subscribe
    fun onHideNavigationBarEvent(hideNavigationBar: HideNavigationBarEvent) {
        // Only a true value hides the bars; false leaves them as they are.
        if (hideNavigationBar.isHide) {
            hideSystemUI()
        }
    }

    /**
     * EventBus matches events by class, so every kotlin.Pair posted to the default bus is
     * delivered here. BACKGROUND mode moves delivery off the main thread when the event is posted
     * from it. A true second value calls makeCallViolent with the constant 3 and the string, and
     * false clears by that string.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun listenMakeCallViolent(makeCallOrClear: Pair<String, Boolean>) {
        if (makeCallOrClear.second) {
            sosCaseVM.makeCallViolent(3, makeCallOrClear.first)
        } else {
            sosCaseVM.clearMakeCallViolentByRoomId(makeCallOrClear.first)
        }
    }

    /**
     * Releases what onCreate set up: the confirm dialog, the USB grant receiver and the USB
     * connection.
     */
    override fun onDestroy() {
        super.onDestroy()
        confirmDialog?.dismiss()
        unregisterReceiver(usbConnectManager?.getUsbBroadcastReceiver())
        EventBus.getDefault().unregister(this)
        usbConnectManager?.disconnect()
    }

    /**
     * Public hook that forwards a code string to the USB manager; it does nothing before onCreate
     * creates the manager.
     */
    fun receive(code: String) {
        usbConnectManager?.receive(code)
    }

    private fun showBellId(bell: String) {
        val dialog = NotifyDialog.newInstance(bell, dialogType = DialogType.TwoConfirm)
        dialog.show(supportFragmentManager, dialog.TAG)
    }

    /**
     * Reads the connection flag kept in Variables instead of waiting for an event. Unlike
     * onNetworkState, a connected network only drops the dialog and does not reload SOS data.
     */
    private fun showCheckNetworkConnect() {
        if (!Variables.isNetworkConnected) {
            if (!viewModel.stateValue.isRenneLorPage) return
            if (networkDialog?.dialog?.isShowing == true) return

            networkDialog?.dismiss()
            networkDialog = NetworkDialog.newInstance(
                getString(R.string.text_network_disconnect),
                dialogType = DialogType.OneConfirm,
                animated = true
            )
            networkDialog?.callbackListener = {
            }
            networkDialog?.show(supportFragmentManager, networkDialog!!.tag)
        } else {
            networkDialog?.dismiss()
            networkDialog = null
        }
    }

    private fun showNotDeviceConnected() {
        val dialog = NotifyDialog.newInstance(getString(R.string.text_device_not_connected))
        dialog.show(supportFragmentManager, dialog.TAG)
    }

    /**
     * Hides the status and navigation bars; with this behavior an edge swipe shows them briefly,
     * after which they hide again on their own.
     */
    private fun hideSystemUI() {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    companion object {
        /**
         * Held in the companion, so the flag is shared by every instance and kept across activity
         * recreation within the same process.
         */
        var changeLanguage = false
    }
}
