/*
 * Backs the main screen. It loads the signed-in user, watches the hospital's enableNurse flag in
 * Firestore, and keeps local copies of the persisted SOS confirm queue, nurse call history and
 * registered rooms, each fed by a repository flow. SOS cases are handled one at a time from the
 * head of the queue. makeConfirmSosCaseQueue reads the head, and checkSosCaseConfirmed looks up
 * this department's confirm state. getMakeCallSosDetail then fetches the call detail and either
 * raises the alert dialog or drops the case through deleteCurrentAndMakeConfirmSosCaseQueue, which
 * starts the loop again. One-shot events reach the screen through Channels exposed as LiveData,
 * while lasting values live in MainState.
 */
package vn.com.rennelor.feature.main

import android.content.Context
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import com.hoho.android.usbserial.UsbDeviceModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import vn.com.braretro.base.BaseVM
import vn.com.braretro.extension.TAG
import vn.com.braretro.extension.appLog
import vn.com.braretro.source.Resource
import vn.com.rennelor.data.model.BellReceiver
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.CallSosStatus
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.data.model.SosCaseConfirmQueue
import vn.com.rennelor.data.source.Repository
import vn.com.rennelor.ultility.FileUtils

@HiltViewModel
class MainVM @Inject constructor(
    private val repository: Repository,
    private val jsonConverter: Json,
    @ApplicationContext private val context: Context
) : BaseVM<MainState>(MainState()) {
    /**
     * Each Channel here is created with default capacity, so send suspends until the LiveData's
     * collector takes the value, and receiveAsFlow hands each value to only one collector.
     */
    private val _gotoSetupDutyScreen = Channel<Boolean>()
    val gotoSetupDutyScreen = _gotoSetupDutyScreen.receiveAsFlow().asLiveData()

    private val _logoutState = Channel<Boolean>()
    val logoutStatus = _logoutState.receiveAsFlow().asLiveData()

    private val _showNotifyAlertDialog = Channel<Boolean>()
    val showNotifyAlertDialog = _showNotifyAlertDialog.receiveAsFlow().asLiveData()

    private val _bellIdReceive = Channel<BellReceiver>()
    val bellIdReceive = _bellIdReceive.receiveAsFlow().asLiveData()

    private val _nurseCallEnable = Channel<Boolean>()
    val nurseCallEnable = _nurseCallEnable.receiveAsFlow().asLiveData()

    /**
     * Stays null until the repository's first emission, and makeConfirmSosCaseQueue and
     * deleteCurrentAndMakeConfirmSosCaseQueue do nothing while it is null. Its first element is
     * the case being handled now.
     */
    var sosCaseConfirmQueues: List<SosCaseConfirmQueue>? = null
    private var jobWriteCallNurseHistoryFile: Job? = null

    private var usbDevices: List<UsbDeviceModel>? = null
    private var callNurseHistory: List<CallModel>? = null
    private var roomsRegisters: List<Room>? = null
    private var jobMakeCall: Job? = null
    private var jobUser: Job? = null
    /**
     * Set to false the first time a snapshot reports nurse calls disabled, and no code in this
     * class sets it back to true.
     */
    var isFirstListen = true
    /**
     * Holds the hospital document the nurse listener is attached to, so a profile re-emitted with
     * the same docId does not attach a second listener.
     */
    private var hospitalDocId: String? = null
    private var nurseEnableListener: ListenerRegistration? = null

    /**
     * Every call below only starts a collector or a timer in viewModelScope.
     * listenerAndCheckRenneLor waits 1500 ms before reading the queue, which gives
     * listenSosCaseConfirmQueue time to fill sosCaseConfirmQueues.
     */
    init {
        getUser()
        getTimeRefreshApi()
        listenSosCaseConfirmQueue()
        listenerAndCheckRenneLor()
        listenCallNurseHistory()
        listenRoomDB()
    }

    companion object {
        const val TimeRefreshDefault = 120
    }

    private fun getUser() {
        jobUser = viewModelScope.launch {
            repository.getUser().collect { profile ->
                val docId = profile?.hospitalInfo?.docId
                // Runs on every emission, a null profile included, so user fields go back to null
                // and the names to "" once the stored user is gone.
                _state.value = stateValue.copy(
                    user = profile,
                    departmentId = profile?.departmentInfo?.departmentID,
                    departmentName = profile?.departmentInfo?.name ?: "",
                    userName = profile?.name ?: ""
                )
                if (profile == null) return@collect

                // For example, docId "A" emitted twice attaches one listener, and a later "B"
                // moves it to B. A null docId leaves any existing listener in place.
                if (hospitalDocId == docId) return@collect
                if (docId != null) {
                    hospitalDocId = docId
                    listenNurseEnable(docId)
                }
            }
        }
    }

    private fun listenNurseEnable(docId: String) {
        // Removing the old registration first keeps at most one snapshot listener alive.
        nurseEnableListener?.remove()
        nurseEnableListener = Firebase.firestore
            .collection("hospitals")
            .document(docId)
            .addSnapshotListener { doc, e ->
                if (e != null) return@addSnapshotListener
                if (doc != null && doc.exists() && doc.data != null) {
                    // Only a numeric value that truncates to 0 disables nurse calls. 0 or 0.5
                    // gives false, while 1, a missing field or a non-numeric value gives true.
                    val isNurseEnable = (doc.get("enableNurse") as? Number)?.toInt() != 0

                    // The listener callback cannot suspend, so the rendezvous send runs in a
                    // coroutine and may finish after the state update below.
                    viewModelScope.launch {
                        if (isFirstListen && !isNurseEnable) {
                            isFirstListen = false
                        }
                        _nurseCallEnable.send(isNurseEnable)
                    }
                    _state.value = stateValue.copy(
                        isRenneLorPage = stateValue.isRenneLorPage,
                        isNurseSosEnable = isNurseEnable
                    )
                }
            }
    }

    private fun getTimeRefreshApi() {
        viewModelScope.launch {
            repository.getTimeRefreshSetting()
                .collect { resourceStatus ->
                    when (resourceStatus) {
                        is Resource.Success -> {
                            // Only a success writes the interval. Errors and loading leave the
                            // stored value as it was.
                            repository.updateTimeRefresh(resourceStatus.data?.timeRefresh)
                        }
                        is Resource.Error -> {
                        }
                        is Resource.Loading -> {

                        }
                    }
                }
        }
    }

    private fun listenSosCaseConfirmQueue() {
        viewModelScope.launch {
            repository.getSosCaseConfirmQueue().collect {
                sosCaseConfirmQueues = it
            }
        }
    }

    private fun listenerAndCheckRenneLor() {
        viewModelScope.launch {
            delay(1500)
            makeConfirmSosCaseQueue()
        }
    }

    fun logout() {
        viewModelScope.launch {
            // On success the stored user and queue are cleared and the logout event is sent.
            // isLoading is reset only after the screen has received that event, because the send
            // suspends until then.
            repository.logout()
                .collect { resourceStatus ->
                    when (resourceStatus) {
                        is Resource.Success -> {
                            repository.deleteUser()
                            repository.updateSosCaseConfirmQueue(null)
                            delay(100)
                            _logoutState.send(true)
                            _state.value = stateValue.copy(isLoading = false)
                        }
                        is Resource.Error -> {
                            _state.value = stateValue.copy(isLoading = false)
                        }
                        is Resource.Loading -> {
                            _state.value = stateValue.copy(isLoading = true)
                        }
                    }
                }

        }
    }

    // ===========SOS========
    fun handleWhenReceiveSosConfirmDetail(sosCaseId: String, docId: String) {
        // A sosCaseId already in the queue is ignored, so the same case arriving twice is queued
        // once.
        val findConfirm =
            sosCaseConfirmQueues?.find { it.sosCaseId == sosCaseId }
        if (findConfirm != null) return

        val listQueue = arrayListOf<SosCaseConfirmQueue>()
        sosCaseConfirmQueues?.let { listQueue.addAll(it) }
        listQueue.add(SosCaseConfirmQueue(sosCaseId, docId))
        // Kept current at once, so a case that arrives before the persisted list flows back is
        // appended to this one, not to the older list.
        sosCaseConfirmQueues = listQueue

        // This only persists the longer list. Processing is started by makeConfirmSosCaseQueue,
        // not here.
        viewModelScope.launch {
            repository.updateSosCaseConfirmQueue(listQueue)
        }
    }

    fun getMakeCallSosDetail(sosCaseId: String, docId: String) {
        // The id must parse as a Long. Any other input is dropped from the queue, which moves on.
        val sosCaseIdLong = sosCaseId.toLongOrNull()
        if (sosCaseIdLong == null) return deleteCurrentAndMakeConfirmSosCaseQueue()

        _state.value =
            stateValue.copy(sosCaseIdNotify = sosCaseIdLong, documentId = docId)
        // Cancelling the earlier job means a newer case replaces an in-flight fetch, so at most
        // one detail request is being collected.
        jobMakeCall?.cancel()
        jobMakeCall = null
        jobMakeCall = viewModelScope.launch {
            // runCatching turns a failed Firestore read into a null document instead of an
            // exception in this coroutine.
            val document = runCatching {
                Firebase.firestore
                    .collection("sos_calls")
                    .document(docId)
                    .get().await()
            }.getOrNull()
            // If the document is missing or cannot be read, status is null and roomId ends up null.
            val status = document?.toObject(CallSosStatus::class.java)
            // The roomId from the sos_calls document replaces whatever roomId the repository's
            // detail carries.
            repository.getMakeCall(sosCaseIdLong)
                .collect { resourceStatus ->
                    when (resourceStatus) {
                        is Resource.Success -> {
                            _state.value =
                                stateValue.copy(
                                    isLoading = false,
                                    makeCallDetail = resourceStatus.data?.copy(roomId = status?.room_id)
                                )
                            // A positive time keeps the case at the head and shows the dialog
                            // until it is confirmed. A null, zero or negative time, or null data,
                            // drops it and moves on. For example, timeSeconds 30 shows the dialog,
                            // and 0 goes to the next case.
                            if (resourceStatus.data?.time?.timeSeconds != null && resourceStatus.data!!.time!!.timeSeconds!! > 0) {
                                _showNotifyAlertDialog.send(true)
                                // This leaves only the handling of this emission, and the flow
                                // keeps being collected.
                                return@collect
                            } else {
                                deleteCurrentAndMakeConfirmSosCaseQueue()
                            }
                        }
                        is Resource.Error -> {
                            // On error the head is not dropped, so the queue stays on this case
                            // until deleteCurrentAndMakeConfirmSosCaseQueue is called.
                            _state.value =
                                stateValue.copy(
                                    isLoading = false
                                )
                        }
                        is Resource.Loading -> {
                            _state.value =
                                stateValue.copy(
                                    isLoading = false
                                )
                        }
                    }
                }
        }
    }

    /**
     * Uses the ids that getMakeCallSosDetail saved into state, and does nothing before a case has
     * been loaded. Every result only clears isLoading. Confirming does not advance the queue.
     */
    fun confirmMakeCall() {
        val sosCaseId =
            stateValue.sosCaseIdNotify
        val documentId = stateValue.documentId
        if (sosCaseId == null || documentId == null) {
            return
        }
        viewModelScope.launch {

            repository.confirmMakeCall(
                sosCaseId,
                documentId
            )
                .collect {
                    when (it) {
                        is Resource.Success -> {
                            _state.value =
                                stateValue.copy(
                                    isLoading = false
                                )
                        }
                        is Resource.Error -> {
                            _state.value =
                                stateValue.copy(
                                    isLoading = false
                                )
                        }
                        is Resource.Loading -> {
                            _state.value =
                                stateValue.copy(
                                    isLoading = false
                                )
                        }
                    }
                }
        }
    }

    fun makeConfirmSosCaseQueue() {
        viewModelScope.launch {
            // This pause runs before each read of the head, whether the call came from the timer
            // in init or from deleteCurrentAndMakeConfirmSosCaseQueue.
            delay(500)
            // A null queue (not yet loaded) does nothing, while an empty one sends false to hide
            // the alert dialog.
            val queues = sosCaseConfirmQueues ?: return@launch
            if (queues.isNotEmpty()) {
                val queue = queues.first()
                // Only the head is checked. The remaining cases wait until it is dropped.
                checkSosCaseConfirmed(queue)

            } else {
                _showNotifyAlertDialog.send(false)
            }
        }
    }

    private fun checkSosCaseConfirmed(
        queue: SosCaseConfirmQueue
    ) {
        Firebase.firestore.collection("sos_calls")
            .document(queue.docId).get().addOnSuccessListener { document ->
                if (document != null) {
                    val sosCaseStatus = document.toObject(CallSosStatus::class.java) ?: return@addOnSuccessListener
                    val departments = sosCaseStatus.departments
                    // Matches this user's department by comparing the state's departmentId, as
                    // text, against each department entry's id.
                    val sosDepartment =
                        departments?.find { department ->
                            department.departmentId == stateValue.departmentId?.toString()
                        }
                    val needConfirm =
                        sosDepartment != null && sosDepartment.isConfirm != null && sosDepartment.isConfirm == 0
                    // A matching department with isConfirm 0 is shown. No matching department, or
                    // isConfirm null, is also shown. Any other isConfirm, such as 1, means the
                    // case was already confirmed, so it is dropped.
                    if (needConfirm || sosDepartment?.isConfirm == null) {
                        getMakeCallSosDetail(
                            queue.sosCaseId,
                            queue.docId
                        )
                    } else {
                        deleteCurrentAndMakeConfirmSosCaseQueue()
                    }
                }
            }
            .addOnFailureListener { exception ->
                appLog(TAG, "get failed with ${exception.localizedMessage}")
                // The status is unknown, so the case is shown as one with no isConfirm value.
                getMakeCallSosDetail(queue.sosCaseId, queue.docId)
            }
    }

    /**
     * Drops the head of the queue and moves on to the next case. The shortened list reaches
     * sosCaseConfirmQueues when the repository flow emits, so the pause lets it arrive before
     * makeConfirmSosCaseQueue reads the new head (300 ms here plus its own 500 ms).
     */
    fun deleteCurrentAndMakeConfirmSosCaseQueue() {
        // Works on a copy, so the field keeps the old head until the repository flow emits the
        // shortened list.
        val listQueue = sosCaseConfirmQueues?.toMutableList() ?: return
        if (listQueue.isEmpty()) {
            viewModelScope.launch {
                _showNotifyAlertDialog.send(false)
            }

            return
        }
        // The repository gets the list without its first case, and the next case becomes the head.
        listQueue.removeFirst()
        viewModelScope.launch {
            repository.updateSosCaseConfirmQueue(listQueue)
            delay(300)
            makeConfirmSosCaseQueue()
        }
    }

    /**
     * Called without an argument, it marks the page as not the call SOS page.
     */
    fun updateCurrentPage(isCallSosPage: Boolean = false) {
        _state.value =
            stateValue.copy(
                isRenneLorPage = isCallSosPage
            )
    }
    private fun listenCallNurseHistory() {
        viewModelScope.launch {
            repository.getNurseCall().collect {
                callNurseHistory = it
            }
        }
    }

    private fun listenRoomDB() {
        viewModelScope.launch {
            repository.getRooms().collect {
                // Stores a mutable copy of the rooms, which isBellIdExists scans.
                roomsRegisters = it?.toMutableList()
            }
        }
    }

    // Waits until the end of the month, then saves the nurse call history to a file and clears it
    fun createJobWriteCallNurseHistoryFile() {
        // Only one month-end write is pending at a time, and it runs once without rescheduling
        // itself.
        jobWriteCallNurseHistoryFile?.cancel()
        jobWriteCallNurseHistoryFile = viewModelScope.launch {
            val currentTime = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            // Moves the calendar to the last day of the current month at 23:59:59, keeping the
            // current milliseconds. For example, a call on 10 March at 09:00 waits until 31 March
            // 23:59:59.
            calendar.set(
                Calendar.DAY_OF_MONTH,
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            )
            calendar.set(Calendar.HOUR_OF_DAY, calendar.getMaximum(Calendar.HOUR_OF_DAY))
            calendar.set(Calendar.MINUTE, calendar.getMaximum(Calendar.MINUTE))
            calendar.set(Calendar.SECOND, calendar.getMaximum(Calendar.SECOND))

            // If that moment has already passed, the difference is zero or negative and delay
            // returns at once.
            delay(calendar.timeInMillis - currentTime)

            // Calendar.MONTH counts from 0, so March gives 3 and the file name
            // nurseCallHistory_3.json.
            val month = calendar.get(Calendar.MONTH) + 1
            val fileName = "nurseCallHistory_${month}.json"
            // Without loaded history, no file is written and nothing is cleared.
            val data = callNurseHistory ?: return@launch
            val outputString = jsonConverter.encodeToString(ListSerializer(CallModel.serializer()), data)
            FileUtils.saveFile(
                context,
                outputString,
                fileName
            )
            // History is cleared only after saveFile has returned.
            repository.removeNurseCallHistory()
        }
    }

    fun updateUsbDevices(devices: List<UsbDeviceModel>?) {
        this.usbDevices = devices
    }

    fun postBellIdReceive(bell: String, code: String?) {
        viewModelScope.launch {
            // Suspends in its own coroutine until an observer takes the bell, so callers never
            // block.
            _bellIdReceive.send(BellReceiver(bell, code))
        }
    }

    /**
     * Walks every bell of every registered room, and returns false while rooms are not yet loaded
     * or have no bells.
     */
    fun isBellIdExists(bellId: String): Boolean {
        roomsRegisters?.forEach { roomsRegister ->
            roomsRegister.bells?.forEach { bell ->
                if (bellId == bell.bellId) {
                    return true
                }
            }
        }
        return false
    }

    override fun onCleared() {
        super.onCleared()
        // The Firestore listener is not tied to viewModelScope, so it is removed here. The
        // launched coroutines are cancelled with the scope.
        nurseEnableListener?.remove()
    }

}
