/*
 * Lets a user register rooms and the bells assigned to them. Typed room names and bell forms are
 * checked here and then passed to RegistrationVM, whose state comes back through render to refill
 * both lists. Local fields hold the form's pending bell type, its priority, and the room or bell
 * being edited. Adapter callbacks, popup menus and bell IDs pushed from the activity-scoped MainVM
 * set these fields, and a successful submit clears them. Delete confirmations share one
 * NotifyDialog slot, which is dismissed and replaced before each new dialog is shown.
 */
package vn.com.rennelor.feature.nurseCall.registration

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.hoho.android.usbserial.utility.UsbConstant
import dagger.hilt.android.AndroidEntryPoint
import vn.com.braretro.extension.colorFromRes
import vn.com.braretro.extension.TAG
import vn.com.braretro.extension.hideKeyboard
import vn.com.braretro.extension.safeClickListener
import vn.com.braretro.extension.viewBinding
import vn.com.rennelor.R
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.CallNurseState
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.databinding.FragmentCallRegistrationBinding
import vn.com.rennelor.dialog.DialogType
import vn.com.rennelor.dialog.NotifyDialog
import vn.com.rennelor.feature.main.MainVM
import vn.com.braretro.R as CoreR

@AndroidEntryPoint
class RegistrationFragment :
    Hilt_RegistrationFragment<RegistrationState, RegistrationVM, FragmentCallRegistrationBinding>(R.layout.fragment_call_registration) {

    /**
     * Scoped to the activity, so this fragment sees the same MainVM instance as the activity and
     * receives the bell IDs it publishes.
     */
    private val mainVM: MainVM by viewModels({ requireActivity() })

    override val viewModel: RegistrationVM by viewModels()
    override val binding: FragmentCallRegistrationBinding by viewBinding(FragmentCallRegistrationBinding::bind)

    companion object {
        fun newInstance() = RegistrationFragment()
    }

    /**
     * Built on first use in initViews. Tapping a room greys the bell delete button and asks the VM
     * to select that room. Edit loads the room name into the input with the cursor at the end.
     * Selection flips room.isSelected on the listed object itself, so no new list is submitted:
     * notifyItemChanged redraws only that row, and the room delete button is recoloured from
     * currentList.
     */
    private val adapter: RoomAdapter by lazy {
        RoomAdapter(onTapItemListener = { room, _ ->
            binding.deleteBtn.setTextColor(colorFromRes(CoreR.color.grey_500))
            binding.deleteBtn.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), CoreR.color.grey_200)
            viewModel.updateRoomSelected(room)
        }, onEditListener = { room, _ ->
            roomModelEdit = room
            binding.inputRoomEdit.setText(room.roomNumber)
            binding.inputRoomEdit.setSelection(binding.inputRoomEdit.length())

        }, onItemSelected = { room, pos ->
            room.isSelected = !room.isSelected
            adapter.notifyItemChanged(pos)
            updateBtnDeleteRoomState(adapter.currentList)
        })
    }
    /**
     * Edit click copies the bell into the form fields and into bellType and priority, so the next
     * register press edits this bell instead of adding one. A null priority is shown and stored as
     * no.
     */
    private val bellAdapter: BellAdapter by lazy {
        BellAdapter(onEditClick = { bellModel, _ ->
            bellModelEdit = bellModel
            binding.edtBellId.setText(bellModel.bellId)
            binding.edtBedNo.setText(bellModel.bedNum)
            bellType = bellModel.state
            binding.btnBellType.setText(bellModel.textState())
            priority = bellModel.priority == true
            if (bellModel.priority == true) {
                binding.btnPriority.setText(R.string.yes)
            } else binding.btnPriority.setText(R.string.no)

        }, onItemSelected = { _, _ ->
            updateBtnDeleteState(bellAdapter.currentList)
        })
    }


    /**
     * Pending form values; registerBtn resets them to these same defaults after each submit.
     */
    private var priority = false
    private var bellType: CallNurseState = CallNurseState.Call

    /**
     * Shared by the delete-bell, delete-room and showBellExists dialogs, so opening one replaces
     * another.
     */
    private var notifyDialog: NotifyDialog? = null
    /**
     * When non-null, the next add-room press renames this room instead of adding a new one.
     */
    private var roomModelEdit: Room? = null
    /**
     * When non-null, registerBtn edits this bell and skips the ID existence and MCA checks.
     */
    private var bellModelEdit: CallModel? = null

    override fun initViews() {
        binding.listRooms.adapter = adapter
        // Tapping the empty background hides the keyboard.
        binding.root.safeClickListener {
            hideKeyboard()
        }
        binding.listBell.adapter = bellAdapter
        binding.btnBellType.safeClickListener { btn ->
            showPopupMenu(btn, R.menu.menu_bell_type)

        }
        binding.btnPriority.safeClickListener { btn ->
            showPopupMenu(btn, R.menu.menu_yes_no)
        }
        binding.addRoomBtn.safeClickListener {
            // Null or blank input ends the handler with no message.
            val roomInfo = binding.inputRoomEdit.text?.toString() ?: return@safeClickListener
            if (roomInfo.isNotBlank()) {
                hideKeyboard()
                // Both the duplicate check and the saved name use the trimmed text, so " 101 " is
                // compared and stored as "101".
                val newRoomInfo = roomInfo.trim()
                // Re-submitting an unchanged name while editing only ends the edit and clears the
                // input. This runs before the duplicate check, so the room's own name is not
                // reported as already existing.
                if (roomModelEdit?.roomNumber == newRoomInfo) {
                    roomModelEdit = null
                    binding.inputRoomEdit.text?.clear()
                    return@safeClickListener
                }
                // On a duplicate, roomModelEdit and the input are kept, so the user can correct
                // the name and press again.
                if (viewModel.isRoomExists(newRoomInfo)) {
                    showDialogNotification()
                    return@safeClickListener
                }
                // Edits the pending room if one is set, otherwise adds a new room with the trimmed
                // name.
                roomModelEdit?.let { room ->
                    viewModel.editRoom(room, newRoomInfo)
                } ?: viewModel.addRoom(newRoomInfo)

                roomModelEdit = null
                binding.inputRoomEdit.text?.clear()
            }
        }

        binding.registerBtn.safeClickListener {
            val bellID = binding.edtBellId.text?.toString()
            // Bell ID and bed number are both required; if either is blank the press does nothing.
            if (bellID.isNullOrBlank()) return@safeClickListener
            val bedNum = binding.edtBedNo.text?.toString()
            if (bedNum.isNullOrBlank()) return@safeClickListener
            // Only new bells are checked, so an edited bell that keeps its own ID is not reported
            // as existing.
            if (bellModelEdit == null) {
                if (viewModel.isBellIdExists(bellID, bellType)) {
                    showBellIdExistsNotification()
                    return@safeClickListener
                }
                if (viewModel.isBellIDMCA(bellID)) {
                    showBellIdExistsNotification()
                    return@safeClickListener
                }
            }
            hideKeyboard()
            // copy keeps the edited bell's other fields and moves it to the currently selected
            // room. The original is passed as well so the VM can find what to replace.
            bellModelEdit?.let { bellModel: CallModel ->
                val model = bellModel.copy(
                    roomNum = viewModel.stateValue.roomSelected?.roomNumber,
                    bedNum = bedNum,
                    bellId = bellID,
                    priority = priority,
                    state = bellType
                )
                viewModel.editBellModel(model, bellModel)
            } ?: run {
                // roomNum is null when no room is selected.
                val model = CallModel(
                    roomNum = viewModel.stateValue.roomSelected?.roomNumber,
                    bedNum = bedNum,
                    bellId = bellID,
                    priority = priority,
                    state = bellType
                )
                viewModel.addBell(model)
            }
            // Restores the form to the field defaults (Call, priority no, empty inputs, no edit)
            // so the next bell starts clean.
            bellType = CallNurseState.Call
            binding.btnBellType.setText(R.string.text_call)
            binding.btnPriority.setText(R.string.no)
            priority = false
            binding.edtBellId.text?.clear()
            binding.edtBedNo.text?.clear()
            bellModelEdit = null
        }

        binding.deleteBtn.safeClickListener {
            // With no selected bell in the current room, no confirmation is shown.
            if (viewModel.getBellSelectInRoom().isNullOrEmpty()) return@safeClickListener
            // Dismisses any earlier dialog first, so the field never holds two open dialogs.
            notifyDialog?.let { dialog ->
                dialog.dismiss()
                notifyDialog = null
            }
            notifyDialog = NotifyDialog.newInstance(getString(R.string.text_delete_bell), DialogType.TwoConfirm)
            notifyDialog?.dialog?.setCancelable(false)
            // Bells are deleted only when the dialog's callback fires.
            notifyDialog?.callbackListener = {
                viewModel.deleteBells()

            }
            notifyDialog?.show(childFragmentManager, notifyDialog?.TAG)

        }
        binding.btnDeleteRoom.safeClickListener {
            // Same flow as deleteBtn, but for selected rooms, and it calls deleteRooms on confirm.
            if (viewModel.getRoomSelected().isNullOrEmpty()) return@safeClickListener
            notifyDialog?.let { dialog ->
                dialog.dismiss()
                notifyDialog = null
            }
            notifyDialog = NotifyDialog.newInstance(getString(R.string.text_delete_room), DialogType.TwoConfirm)
            notifyDialog?.dialog?.setCancelable(false)
            notifyDialog?.callbackListener = {
                viewModel.deleteRooms()

            }
            notifyDialog?.show(childFragmentManager, notifyDialog?.TAG)
        }
    }

    override fun observeVM() {
        // The VM decides when this dialog appears. Any open dialog in the shared slot is dismissed
        // first.
        viewModel.showBellExists.observe(viewLifecycleOwner) { type ->
            notifyDialog?.let {
                if (it.dialog?.isShowing == true) {
                    it.dismiss()
                }
            }
            notifyDialog = NotifyDialog.newInstance(type)
            notifyDialog?.show(childFragmentManager, notifyDialog?.TAG)
        }

        // A received bell ID fills the form, unless the VM reports it as a call-and-clear bell or
        // an MCA ID.
        mainVM.bellIdReceive.observe(viewLifecycleOwner) { rxModel ->
            val bellID = rxModel.bellID ?: return@observe
            if (viewModel.isCallAndClearExists(bellID)) return@observe
            if (viewModel.isBellIDMCA(bellID)) return@observe
            binding.edtBellId.setText(bellID)
            // Button code "07" registers the bell as a clear bell
            if (rxModel.button == UsbConstant.USB_CLEAR) {
                bellType = CallNurseState.Clear
                binding.btnBellType.setText(R.string.text_clear)
                // If the VM finds a model with this ID, its bed number is copied in, so the clear
                // bell can be registered to the same bed.
                val model = viewModel.findCallModelByBellID(bellID)
                if (model != null) {
                    binding.edtBedNo.setText(model.bedNum)
                }
            } else {
                bellType = CallNurseState.Call
                binding.btnBellType.setText(R.string.text_call)
            }
        }

    }

    /**
     * Each list is pushed to its adapter only when it differs from the previous state, and the
     * matching delete button is recoloured at the same time.
     */
    override fun render(state: RegistrationState) {
        if (state.roomList != oldState?.roomList) {
            adapter.submitList(state.roomList)
            updateBtnDeleteRoomState(state.roomList)
        }
        if (state.bellList != oldState?.bellList) {
            bellAdapter.submitList(state.bellList)
            updateBtnDeleteState(state.bellList)
        }
    }

    /**
     * Counts the selected bells; a null list counts as 0 and gives the grey style. The colour is
     * only a hint, since deleteBtn checks the selection itself.
     */
    private fun updateBtnDeleteState(bells: List<CallModel>?) {
        val selectedCount = bells?.count { it.isSelected } ?: 0
        if (selectedCount > 0) {
            binding.deleteBtn.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), CoreR.color.light_blue_a200)
            binding.deleteBtn.setTextColor(colorFromRes(CoreR.color.white))
        } else {
            binding.deleteBtn.setTextColor(colorFromRes(CoreR.color.grey_500))
            binding.deleteBtn.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), CoreR.color.grey_200)
        }

    }

    /**
     * Same rule as updateBtnDeleteState, applied to rooms and btnDeleteRoom.
     */
    private fun updateBtnDeleteRoomState(rooms: List<Room>?) {
        val selectedCount = rooms?.count { it.isSelected } ?: 0
        if (selectedCount > 0) {
            binding.btnDeleteRoom.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), CoreR.color.light_blue_a200)
            binding.btnDeleteRoom.setTextColor(colorFromRes(CoreR.color.white))
        } else {
            binding.btnDeleteRoom.setTextColor(colorFromRes(CoreR.color.grey_500))
            binding.btnDeleteRoom.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), CoreR.color.grey_200)
        }
    }

    /**
     * One listener handles the item IDs of both menus, so adding an item to either menu needs a
     * branch here. Returning true consumes every click, including IDs with no branch.
     */
    private fun showPopupMenu(view: View, menu: Int) {
        PopupMenu(requireContext(), view).apply {
            menuInflater.inflate(menu, this.menu)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menuCall -> {
                        bellType = CallNurseState.Call
                        binding.btnBellType.setText(R.string.text_call)
                    }
                    R.id.menuClear -> {
                        bellType = CallNurseState.Clear
                        binding.btnBellType.setText(R.string.text_clear)
                    }
                    R.id.menuPresent -> {
                        bellType = CallNurseState.Present
                        binding.btnBellType.setText(R.string.text_present)
                    }
                    R.id.menuMCA -> {
                        bellType = CallNurseState.MCA
                        binding.btnBellType.setText(R.string.text_mca)
                    }
                    R.id.menuViolent -> {
                        bellType = CallNurseState.VIOLENT
                        binding.btnBellType.setText(R.string.text_violent)
                    }
                    R.id.menuYes -> {
                        priority = true
                        binding.btnPriority.setText(R.string.yes)
                    }
                    R.id.menuNo -> {
                        priority = false
                        binding.btnPriority.setText(R.string.no)
                    }
                }
                true
            }
            show()
        }
    }


    /**
     * Creates a new dialog on each call and does not store it in notifyDialog, so other dialogs
     * never dismiss it.
     */
    private fun showDialogNotification() {
        val dialog = NotifyDialog.newInstance(getString(R.string.text_room_exists))
        dialog.show(childFragmentManager, dialog.TAG)
    }

    /**
     * Used both for a bell ID that already exists and for an MCA ID, so both show the same
     * message.
     */
    private fun showBellIdExistsNotification() {
        val dialog = NotifyDialog.newInstance(getString(R.string.text_bell_exists))
        dialog.show(childFragmentManager, dialog.TAG)
    }

}
