/*
 * Backs the nurse-call home screen by keeping the latest call settings, registered rooms and
 * stored call list from the repository, and by turning bell presses into new, answered or cleared
 * call records that it writes back. Each list the nurse-call flow emits is stored and passed to
 * calculateDataAgain, which filters the showing calls, sorts them and publishes the top call plus
 * pages of the rest into HomeState. callInComing branches on the registered bell's state: violent,
 * clear button, present, MCA or a normal call. Sound starts and pauses go through two channels
 * that the screen observes as LiveData.
 */
package vn.com.rennelor.feature.nurseCall.home

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.hoho.android.usbserial.utility.UsbConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import vn.com.braretro.base.BaseVM
import vn.com.rennelor.R
import vn.com.rennelor.data.model.BellReceiver
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.CallModelPage
import vn.com.rennelor.data.model.CallNurseState
import vn.com.rennelor.data.model.CompareCallModel
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.data.model.Setting
import vn.com.rennelor.data.source.Repository
import vn.com.rennelor.feature.nurseCall.NurseTab

/**
 * Publishes HomeState through BaseVM, while playSoundLive and pauseSound carry sound commands
 * beside it.
 */
@HiltViewModel
class HomeVM @Inject constructor(
    private val repository: Repository
) : BaseVM<HomeState>(HomeState()) {

    /**
     * Window passed to isTimeWaiting and isAllowShowing to decide whether a call still counts as
     * showing. Settings set it to displayTime plus responseTimeLimit, so 30 and 60 give 90, and
     * WAITING_TIME holds until the setting arrives.
     */
    var timeWaiting = WAITING_TIME
    var timeDisplay = WAITING_TIME
    var timeResponse = 0
    /**
     * These are rendezvous channels, so send suspends until the LiveData side collects. That is
     * why every send in this class runs in its own launched coroutine instead of in the caller. A
     * null sound is sent as it is.
     */
    private val _playSound = Channel<Int?>()
    var playSoundLive: LiveData<Int?> = _playSound.receiveAsFlow().asLiveData()
    private val _pauseSound = Channel<Boolean>()
    var pauseSound: LiveData<Boolean> = _pauseSound.receiveAsFlow().asLiveData()

    // Violent ---------------------------
    private val timeSpaceViolent = 120 * 1000
    /**
     * Keyed by room number, each value is the time in milliseconds of the last violent alert
     * posted for that room. Further alerts for the same room within timeSpaceViolent, which is two
     * minutes, are dropped.
     */
    private var lastTimeViolent = HashMap<String, Long>() // roomNum, time

    companion object {
        // Number of calls per page, not counting the main call; see createNursePages.
        private const val MAX_ITEM_IN_SCREEN = 6
        const val WAITING_TIME = 30
    }

    /**
     * Registered rooms from the room flow. Each room's bells carry the bell id, state, room number
     * and priority used to classify a press. The list is null until the first emission, and
     * callInComing ignores input while it is null.
     */
    private var roomsRegisters: List<Room>? = null
    /**
     * Latest call list. Each repository emission replaces it, and callInComing also sets it
     * directly. The confirm and clear paths change its items in place.
     */
    private var nurseCallList: List<CallModel>? = null
    /**
     * Raw sound resources that soundFile picks from the setting indexes. A value is null when its
     * index is outside 1 to 5, and that null is then what gets sent to playSoundLive.
     */
    var callAlarm: Int? = null
    var clearAlarm: Int? = null
    var presentAlarm: Int? = null
    var priorityAlarm: Int? = null
    private var setting = Setting()

    /**
     * Each listener launches its own coroutine, so the three flows run independently and their
     * first emissions can arrive in any order.
     */
    init {
        listenSetting()
        listenNurseCall()
        listenRoomDB()
    }

    // State management functions
    fun updateTabState(tab: NurseTab) {
        _state.value = stateValue.copy(tabController = tab)
    }


    // Data Listeners ----------------------------------
    private fun listenSetting() {
        viewModelScope.launch {
            repository.getCallPreferences().collect { settingNew ->
                settingNew ?: return@collect
                // Null emissions are skipped and the earlier values stay. The waiting window is
                // the display time plus the response limit.
                timeWaiting = settingNew.displayTime + settingNew.responseTimeLimit
                timeDisplay = settingNew.displayTime
                timeResponse = settingNew.responseTimeLimit
                setting = settingNew
                callAlarm = soundFile(settingNew.callSoundIndex)
                clearAlarm = soundFile(settingNew.clearSoundIndex)
                presentAlarm = soundFile(settingNew.presentSoundIndex)
                priorityAlarm = soundFile(settingNew.priorityIndex)
            }
        }
    }

    private fun listenNurseCall() {
        viewModelScope.launch {
            // Reads the current setting once before collecting calls, so the first
            // calculateDataAgain uses the stored window instead of WAITING_TIME. With no stored
            // setting it falls back to a default Setting.
            val setting = withContext(Dispatchers.Default) {
                repository.getCallPreferences().first() ?: Setting()
            }
            timeWaiting = setting.displayTime + setting.responseTimeLimit
            timeDisplay = setting.displayTime
            repository.getNurseCall().collect { list ->
                nurseCallList = list
                calculateDataAgain()
            }
        }
    }

    private fun listenRoomDB() {
        viewModelScope.launch {
            repository.getRooms().collect { rooms ->
                roomsRegisters = rooms?.toMutableList()
                println("============== listenRoomDB")
            }
        }
    }
    fun updateDataByItem(position: Int) {
        val nurseCallSize = nurseCallList?.size ?: return
        if (nurseCallSize == 0) return
    }

    // Bell ---------------------------
    fun callInComing(bell: BellReceiver) {
        // Input is ignored until rooms are loaded, and also when the bell id is missing or not
        // registered.
        roomsRegisters ?: return
        val bellId = bell.bellID ?: return

        val callIncoming = findBellFromId(bellId) ?: return

        updateTabState(NurseTab.Home)
        val roomNum = callIncoming.roomNum
        // Violent bells only post a room and flag pair on EventBus. The clear button posts false
        // at once. Any other button posts true, unless this room already posted within the last
        // two minutes.
        if (callIncoming.state == CallNurseState.VIOLENT &&
            roomNum != null) {
            if (bell.button == UsbConstant.USB_CLEAR) {
                EventBus.getDefault()
                        .post(Pair(roomNum, false))
                return
            }

            val lastTime = lastTimeViolent[roomNum]
            if (lastTime != null) {
                var diff = System.currentTimeMillis() - lastTime
                if (diff < timeSpaceViolent) return
            }

            EventBus.getDefault()
                    .post(Pair(roomNum, true))
            lastTimeViolent[roomNum] = System.currentTimeMillis()
            return
        }


        // inComing
        if (bell.button == UsbConstant.USB_CLEAR) {
            // clear bell
            val clearBell = getBellShowing(bellId) ?: return
            // The clear alarm plays only when this bell has an unanswered call still inside its
            // window; otherwise the press is ignored.
            viewModelScope.launch {
                _playSound.send(clearAlarm)
            }

            // When a different bell still has a showing call, playback is left alone and only the
            // record is cleared. Otherwise a normal clear pauses playback, unless a priority call
            // remains and priorityAlarm is the index-5 resource. A priority clear likewise pauses,
            // unless a normal call remains and callAlarm is that resource.
            val isMore = hasMoreBellShowingByBellID(bellId)
            val isPriority = hasBellPriorityCall()
            val isNormal = hasBellCall()
            if (!isMore) { // 1 bellID
                if (clearBell.priority == null || clearBell.priority == false) {
                    if (!isPriority) { // end Bell Priority
                        viewModelScope.launch {
                            _pauseSound.send(true)
                        }
                    } else { // still have Priority Bell
                        if (priorityAlarm == null) { // stop
                            viewModelScope.launch {
                                _pauseSound.send(true)
                            }
                        } else if (priorityAlarm != R.raw.sos34) { // stop
                            viewModelScope.launch {
                                _pauseSound.send(true)
                            }
                        }
                    }
                } else if (clearBell.priority == true){
                    if (!isNormal) {
                        viewModelScope.launch {
                            _pauseSound.send(true)
                        }
                    } else {
                        if (callAlarm == null) {
                            viewModelScope.launch {
                                _pauseSound.send(true)
                            }
                        } else if (callAlarm != R.raw.sos34) {
                            viewModelScope.launch {
                                _pauseSound.send(true)
                            }
                        }
                    }
                }
            }
            // Marks this bell's showing call as answered and writes the list.
            clearBellID(bellId, clearBell)
            return
        }

        // Bell Present -----
        if (callIncoming.state == CallNurseState.Present) {
            // A present press needs the id registered as a Present bell and an unanswered showing
            // call in that room. The present alarm then plays. Playback pauses when no other room
            // still has such a call, and that room's calls become Present.
            val present = getPresentRegisterFromBellId(bellId) ?: return
            if (!presentHasRoom(bellId)) return
            viewModelScope.launch {
                _playSound.send(presentAlarm)
            }

            if(!presentCheckOtherRoom(bellId)) {
                viewModelScope.launch {
                    _pauseSound.send(true)
                }
            }
            clearBellInRoom(bellId, callIncoming.roomNum, present)
            return
        }

        // Bell MCA -----
        if (callIncoming.state == CallNurseState.MCA) {
            // MCA clears every showing call, and does so only when at least one exists. The clear
            // alarm and the pause are sent in that order from a single coroutine.
            if (!isHasCall()) return // return because don't have bell
            viewModelScope.launch {
                _playSound.send(clearAlarm)
                _pauseSound.send(true)
            }
            clearAllBell(callIncoming)

            return
        }

        val list = nurseCallList?.toMutableList()
        // Remaining presses are normal calls. The id must also be registered with state Call, or
        // nothing happens.
        val callLast = findBellCallFromId(bellId)
        if (callLast == null) {
            return
        }


        // Each press makes a fresh record stamped with the current waiting window and the time it
        // was received.
        val call = callLast.copy(
            waitingTime = timeWaiting,
            timeReceipt = System.currentTimeMillis()
        )

        // update local
        val existingCall = list?.find {
            it.bellId == bellId && call.state == CallNurseState.Call
        }
        // A repeat press is dropped while an earlier record of this bell is still inside its
        // window and unanswered. An answered or expired record lets a new one through.
        if (existingCall != null) {
            if (existingCall.isTimeWaiting(timeWaiting)) {
                if (existingCall.timeResponse == null) {
                    return
                }
            }
        }

        // The new record goes first, ahead of the older ones.
        val updatedCalls = if (list == null) {
            listOf(call)
        } else {
            mutableListOf(call).apply { addAll(list) }
        }
        // Kept current at once, so a call that arrives before the written list flows back is
        // added to this one, not to the older list.
        nurseCallList = updatedCalls


        // Priority calls play priorityAlarm and all others play callAlarm.
        viewModelScope.launch {
            if (call.priority == true) {
                _playSound.send(priorityAlarm)
            } else {
                _playSound.send(callAlarm)
            }
        }

        // update db
        viewModelScope.launch {
            // callInComing never calls calculateDataAgain itself, so the screen state changes only
            // when the nurse-call flow next emits.
            repository.updateCallModel(updatedCalls)
        }
    }



    /**
     * Pages the sorted calls after the first one, which is shown alone as the main call. With 14
     * calls, 13 remain; 13/6 is about 2.17 and the quotient is 2, giving pages [0,6) and [6,12)
     * plus a remainder page [12,13). Seven calls leave 6 and give one page, and one call gives
     * none.
     */
    private fun createNursePages(data: List<CallModel>): List<CallModelPage> {
        val nSize = data.size - 1 // skip one call show
        if (nSize == 0) {
            return listOf()
        }
        val list = data.subList(1, nSize + 1)
        if(nSize <= MAX_ITEM_IN_SCREEN) {
            return listOf(CallModelPage(list))
        }

        val pages = ArrayList<CallModelPage>()
        val result = nSize.toFloat() / MAX_ITEM_IN_SCREEN
        val quotient= result.toInt()

        for (i in 1..quotient) {
            // First iteration `from` startIndex to endIndex
            val startIndex = (i - 1) * MAX_ITEM_IN_SCREEN
            val endIndex = i * MAX_ITEM_IN_SCREEN
            val sub = list.subList(startIndex, endIndex)
            pages.add(CallModelPage(sub))
        }
        if(result > quotient) {
            val sub = list.subList(quotient * MAX_ITEM_IN_SCREEN, nSize)
            pages.add(CallModelPage(sub))
        }
        return pages
    }

    /**
     * Needs a nonempty list, which calculateDataAgain ensures. maxPage is the page count, so it is
     * zero when only one call shows.
     */
    private fun createDataShowing(data: List<CallModel>) {
        val currentCall = data[0]
        val nursePages = createNursePages(data)
        _state.value = stateValue.copy(
            mainNurseCall = currentCall,
            nursePage = nursePages,
            maxPage = nursePages.size
        )
    }

    fun updateCurrentPage(currentPage: Int) {
        _state.value = stateValue.copy(currentPage = currentPage)
    }

    /**
     * Matches on bell id, state and receipt time, so only the record from that one press is
     * answered even if the same bell has older records. The items are changed in place and then
     * the whole list is written.
     */
    fun confirmNurseCall(callModel: CallModel?) {
        val list = nurseCallList
        list ?: return
        callModel ?: return
        list.forEach {
            if (it.bellId == callModel.bellId &&
                it.state == callModel.state &&
                it.timeReceipt == callModel.timeReceipt
            ) {
                it.timeResponse = System.currentTimeMillis()
            }
        }
        viewModelScope.launch {
            repository.updateCallModel(list)
        }
    }

    /**
     * Rebuilds the screen state from nurseCallList. It keeps only Call-state records that pass
     * isAllowShowing with the current window and sorts them by CompareCallModel. A null list, or
     * no showing calls, clears the main call and the pages.
     */
    fun calculateDataAgain() {
        val calls = nurseCallList
        if (calls == null) { // check null Root
            _state.value = stateValue.copy(
                mainNurseCall = null,
                nursePage = null,
                maxPage = 0
            )
            return
        }
        val showingCallList = calls.filter {
            it.state == CallNurseState.Call &&
            it.isAllowShowing(timeWaiting)
        }

        val sortCall = showingCallList.sortedWith(CompareCallModel)
        if (sortCall.isNotEmpty()) {
            createDataShowing(sortCall)
        } else {
            _state.value = stateValue.copy(
                mainNurseCall = null,
                nursePage = null,
                maxPage = 0
            )
        }
    }

    /**
     * Scans the bells of every registered room for the id, skipping rooms that have no bells.
     */
    fun isBellIdExists(bellId: String): Boolean {
        val roomsRegister = roomsRegisters ?: return false // no bell
        roomsRegister.forEach { room ->
            when (val bells = room.bells) {
                null -> return@forEach
                else -> bells.forEach { bell ->
                    if (bellId == bell.bellId) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns the first registered bell with this id whatever its state, so that state decides the
     * branch taken in callInComing.
     */
    private fun findBellFromId(bellId: String): CallModel? {
        val roomsRegister = roomsRegisters ?: return null // no bell
        roomsRegister.forEach { room ->
            when (val bells = room.bells) {
                null -> return@forEach
                else -> bells.forEach { bell ->
                    if (bellId == bell.bellId) {
                        return bell
                    }
                }
            }
        }
        return null
    }

    private fun checkHasBellShowing(bellId: String): Boolean {
        nurseCallList?.forEach { call ->
            if (call.bellId == bellId &&
                call.timeResponse == null &&
                call.isTimeWaiting(timeWaiting)
            ) {
                return true
            }
        }
        return false;
    }

    /**
     * A call counts as showing when it is a Call-state record with no response that isTimeWaiting
     * still accepts. The helpers below apply the same test, adding filters on bell id, priority or
     * room.
     */
    private fun getBellShowing(bellID: String): CallModel? {
        nurseCallList?.forEach { call ->
            if (call.bellId == bellID &&
                call.state == CallNurseState.Call &&
                call.timeResponse == null &&
                call.isTimeWaiting(timeWaiting)
            ) {
                return call
            }
        }
        return null;
    }

    /**
     * True when any bell other than bellID still has a showing call.
     */
    private fun hasMoreBellShowingByBellID(bellID: String): Boolean {
        nurseCallList?.forEach { call ->
            if (call.bellId != bellID &&
                call.state == CallNurseState.Call &&
                call.timeResponse == null &&
                call.isTimeWaiting(timeWaiting)
            ) {
                return true
            }
        }
        return false;
    }

    /**
     * A null priority counts as a normal call here.
     */
    private fun hasBellCall(): Boolean {
        nurseCallList?.forEach { call ->
            if (call.state == CallNurseState.Call &&
                (call.priority == null || call.priority == false) &&
                call.timeResponse == null &&
                call.isTimeWaiting(timeWaiting)
            ) {
                return true
            }
        }
        return false;
    }

    private fun isHasCall(): Boolean {
        nurseCallList?.forEach { call ->
            if (call.state == CallNurseState.Call &&
                call.timeResponse == null &&
                call.isTimeWaiting(timeWaiting)
            ) {
                return true
            }
        }
        return false;
    }

    private fun hasBellPriorityCall(): Boolean {
        nurseCallList?.forEach { call ->
            if (call.state == CallNurseState.Call &&
                call.priority == true &&
                call.timeResponse == null &&
                call.isTimeWaiting(timeWaiting)
            ) {
                return true
            }
        }
        return false;
    }

    private fun presentCheckRoom(bellID: String): Boolean {
        val showingData = getBellShowing(bellID) ?: return false // not find bellID has showing
        val roomNum = showingData.roomNum ?: return false

        nurseCallList?.forEach { call ->
            if (call.roomNum != roomNum &&
                call.state == CallNurseState.Call &&
                call.timeResponse == null &&
                call.isTimeWaiting(timeWaiting)
            ) {
                return true
            }
        }
        return false;
    }

    /**
     * Works like findBellFromId, but only a registration in Present state matches.
     */
    private fun getPresentRegisterFromBellId(bellID: String): CallModel? {
        val roomsRegister = roomsRegisters ?: return null // no bell
        roomsRegister.forEach { room ->
            when (val bells = room.bells) {
                null -> return@forEach
                else -> bells.forEach { bell ->
                    if (bellID == bell.bellId && bell.state == CallNurseState.Present) {
                        return bell
                    }
                }
            }
        }
        return null
    }

    private fun presentHasRoom(bellID: String): Boolean {
        val bellRegister = getPresentRegisterFromBellId(bellID) ?: return false
        val roomNum = bellRegister.roomNum ?: return false
        nurseCallList?.forEach { call ->
            if (call.roomNum == roomNum &&
                call.state == CallNurseState.Call &&
                call.timeResponse == null &&
                call.isTimeWaiting(timeWaiting)
            ) {
                return true
            }
        }
        return false;
    }

    /**
     * True when a room other than the present bell's room has a showing call. It is also false
     * when the bell or its room number is missing.
     */
    private fun presentCheckOtherRoom(bellID: String): Boolean {
        val bellRegister = getPresentRegisterFromBellId(bellID) ?: return false
        val roomNum = bellRegister.roomNum ?: return false
        nurseCallList?.forEach { call ->
            if (call.roomNum != roomNum &&
                call.state == CallNurseState.Call &&
                call.timeResponse == null &&
                call.isTimeWaiting(timeWaiting)
            ) {
                return true
            }
        }
        return false;
    }

    private fun findClearFromId(bellId: String): CallModel? {
        val roomsRegister = roomsRegisters ?: return null // no bell
        roomsRegister.forEach { room ->
            when (val bells = room.bells) {
                null -> return@forEach
                else -> bells.forEach { bell ->
                    if (bellId == bell.bellId &&
                        bell.state == CallNurseState.Clear
                    ) {
                        return bell
                    }
                }
            }
        }
        return null
    }

    /**
     * Only a registration in Call state matches, and it serves as the template copied for a new
     * call.
     */
    private fun findBellCallFromId(bellId: String): CallModel? {
        val roomsRegister = roomsRegisters ?: return null // no bell
        roomsRegister.forEach { room ->
            when (val bells = room.bells) {
                null -> return@forEach
                else -> bells.forEach { bell ->
                    if (bellId == bell.bellId &&
                        bell.state == CallNurseState.Call
                    ) {
                        return bell
                    }
                }
            }
        }
        return null
    }

    /**
     * Gives every showing call the same response time by stamping timeResponse in place, then
     * writes the list.
     */
    fun confirmAll() {
        val list = nurseCallList
        list ?: return
        list.forEach { call ->
            if (nurseCallInShowing(call)) {
                call.timeResponse = System.currentTimeMillis()
            }
        }
        viewModelScope.launch {
            repository.updateCallModel(list)
        }
    }

    private fun nurseCallInShowing(data: CallModel): Boolean {
        if (data.state == CallNurseState.Call &&
            data.isTimeWaiting(timeWaiting)
        ) {
            if (data.timeResponse == null) {
                return true
            }
        }
        return false
    }

    /**
     * Setting indexes 1 to 5 each pick a sound resource; any other index gives null.
     */
    private fun soundFile(index: Int): Int? {
        return when (index) {
            1 -> R.raw.sos30
            2 -> R.raw.sos31
            3 -> R.raw.sos32
            4 -> R.raw.sos33
            5 -> R.raw.sos34
            else -> null
        }
    }

    /**
     * The list copy is shallow, and filter and sortedWith keep the same items. Stamping the sorted
     * items therefore changes the objects that updateCallModel writes, which are also the items in
     * nurseCallList.
     */
    private fun clearBellID(bellID: String, clearBell: CallModel) {
        val list = nurseCallList?.toMutableList()
        if (list == null) return

        val filteredList = list.filter { call ->
            call.state == CallNurseState.Call &&
                    call.isAllowShowing(timeWaiting)
        }
        // sort call showing
        val sortCall = filteredList.sortedWith(CompareCallModel)

        // Every record of this bell that is still allowed to show gets a response time, unless it
        // already has one.
        sortCall.forEach {
            if (it.bellId == bellID) {
                if (it.timeResponse == null) {
                    it.timeResponse = System.currentTimeMillis()
                }
                return@forEach
            }
        }

        viewModelScope.launch {
            repository.updateCallModel(list)
        }
    }

    /**
     * Makes the same in-place update as clearBellID, but by room. Every unanswered showing call in
     * roomNum gets a response time and is set to Present.
     */
    private fun clearBellInRoom(bellID: String, roomNum: String?, present: CallModel) {
        val list = nurseCallList?.toMutableList()
        if (list == null) return

        val filteredList = list.filter { call ->
            call.state == CallNurseState.Call &&
                    call.isAllowShowing(timeWaiting)
        }
        // sort call showing
        val sortCall = filteredList.sortedWith(CompareCallModel)

        sortCall.forEach {
            if (it.timeResponse == null &&
                it.roomNum == roomNum) {
                it.timeResponse = System.currentTimeMillis()
                it.state = CallNurseState.Present
            }
        }
        viewModelScope.launch {
            repository.updateCallModel(list)
        }
    }

    /**
     * Stamps every showing call with a response time and moves it to MCA in place, then writes the
     * list.
     */
    private fun clearAllBell(callModel: CallModel) {
        val list = nurseCallList ?: return
        list.forEach { call ->
            if (nurseCallInShowing(call)) {
                call.timeResponse = System.currentTimeMillis()
                call.state = CallNurseState.MCA
            }
        }
        viewModelScope.launch {
            repository.updateCallModel(list)
        }
    }

    private fun _clearUsbViolent() {}

}
