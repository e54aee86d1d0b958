/*
 * A view model that keeps a mutable copy of the repository's room list and publishes the checked
 * room and its bells into RegistrationState. listenRoomDB starts in init and refreshes roomList
 * and state on each emission. The edit methods change or rebuild roomList and then write the whole
 * list back with updateRooms, so the state changes only when the repository emits again. Bell-id
 * checks read the state snapshot, while room edits read roomList.
 */
package vn.com.rennelor.feature.nurseCall.registration

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import vn.com.braretro.base.BaseVM
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.CallNurseState
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.data.source.Repository

@HiltViewModel
class RegistrationVM @Inject constructor(
    private val repository: Repository
) : BaseVM<RegistrationState>(RegistrationState()) {
    /**
     * Null until the first emission. toMutableList copies only the list, so its Room objects are
     * the same ones the state holds, and in-place changes such as isChecked are visible there too.
     */
    private var roomList: MutableList<Room>? = null

    private val _showBellExists = Channel<String>()

    val showBellExists: LiveData<String> = _showBellExists.receiveAsFlow().asLiveData()

    init {
        listenRoomDB()
    }

    private fun listenRoomDB() {
        viewModelScope.launch {
            repository.getRooms().collect {
                roomList = it?.toMutableList()
                // The first checked room becomes roomSelected; if none is checked, roomSelected
                // and bellList are both null.
                val room = roomList?.firstOrNull { it.isChecked }
                println("=============== register listenRoomDB ")
                _state.value = stateValue.copy(
                    roomSelected = room,
                    roomList = it,
                    bellList = room?.bells
                )
            }
        }
    }

    /**
     * An existing number only moves the check; a new one is inserted first and checked. Example:
     * [101✓, 102] with "103" gives [103✓, 101, 102], and with "102" gives [101, 102✓]. Before the
     * first emission it writes a one-room list.
     */
    fun addRoom(numberRoom: String) {
        roomList?.apply {
            // check already setup room
            this.find { it.roomNumber == numberRoom }?.let {
                this.forEach { it.isChecked = it.roomNumber == numberRoom }
                viewModelScope.launch { repository.updateRooms(this@apply) }
                return
            }

            // create new room
            val model = Room(numberRoom, true)
            this.forEach { it.isChecked = false }
            this.add(0, model)
            viewModelScope.launch { repository.updateRooms(this@apply) }
        } ?: run {
            val list = listOf(Room(numberRoom, true))
            viewModelScope.launch { repository.updateRooms(list) }
        }
    }

    /**
     * Matches on the old number, renames the original bell objects in place, then swaps in a
     * renamed copy of the room.
     */
    fun editRoom(originRoom: Room, numberRoom: String) {
        val list = roomList ?: return
        val index = list.indexOfFirst { it.roomNumber == originRoom.roomNumber }
        if (index < 0) return

        originRoom.bells?.forEach { it.roomNum = numberRoom }
        val newRoom = originRoom.copy(roomNumber = numberRoom)
        list[index] = newRoom

        viewModelScope.launch { repository.updateRooms(list) }
    }

    fun isRoomExists(numberRoom: String) = roomList?.any { it.roomNumber == numberRoom } ?: false

    /**
     * The new bell goes first: bells [b1, b2] become [item, b1, b2]. The room written back is
     * built from the state's roomSelected, not from the roomList entry.
     */
    fun addBell(item: CallModel) {
        roomList ?: return
        val roomSelect = stateValue.roomSelected ?: return
        val index = roomList!!.indexOfFirst { it.roomNumber == roomSelect.roomNumber }

        if (index < 0) return

        val bells: List<CallModel> = roomSelect.bells?.let {
            mutableListOf<CallModel>(item).apply {
                this.addAll(it)
            }
        } ?: run {
            listOf(item)
        }

        roomList!![index] = roomSelect.copy(bells = bells)
        viewModelScope.launch { repository.updateRooms(roomList!!) }
    }

    /**
     * A bell matches only when bellId, state, bedNum and priority all equal the original's; only
     * the first match is replaced.
     */
    fun editBellModel(item: CallModel, itemOrigin: CallModel?) {
        itemOrigin ?: return

        roomList ?: return
        val roomSelect = stateValue.roomSelected ?: return
        val index = roomList!!.indexOfFirst { it.roomNumber == roomSelect.roomNumber }

        if (index < 0) return

        roomSelect.bells?.toMutableList()?.let {
            val i = it.indexOfFirst {
                it.bellId == itemOrigin.bellId
                        && it.state == itemOrigin.state
                        && it.bedNum == itemOrigin.bedNum
                        && it.priority == itemOrigin.priority
            }

            if (i < 0) return

            it[i] = item.copy()
            roomList!![index] = roomSelect.copy(bells = it)
            viewModelScope.launch {
                repository.updateRooms(roomList!!)
            }

        }
    }

    /**
     * The checked entry is built from data itself, so any field that differs from the list entry
     * is written too.
     */
    fun updateRoomSelected(data: Room) {
        roomList ?: return
        val index = roomList!!.indexOfFirst { it.roomNumber == data.roomNumber }
        if (index < 0) return
        // Copies are unchecked, so the rooms that the state holds keep their check.
        roomList!!.replaceAll { it.copy(isChecked = false) }
        roomList!![index] = data.copy(isChecked = true)
        viewModelScope.launch { repository.updateRooms(roomList!!) }
    }

    fun getBellSelectInRoom(): List<CallModel>? {
        return stateValue.roomSelected?.bells?.filter { it.isSelected }
    }

    fun deleteBells() {
        roomList ?: return
        val roomSelect = stateValue.roomSelected ?: return
        val index = roomList!!.indexOfFirst { it.roomNumber == roomSelect.roomNumber }

        if (index < 0) return

        // Keeps only unselected bells; if the room has no bell list, it stays null.
        val newList = roomSelect.bells?.filter { !it.isSelected }
        roomList!![index] = roomSelect.copy(bells = newList)
        viewModelScope.launch { repository.updateRooms(roomList!!) }
    }

    fun getRoomSelected(): List<Room>? {
        return roomList?.filter { it.isSelected }
    }

    /**
     * roomList itself is left unchanged; it is replaced when the repository emits the shorter
     * list.
     */
    fun deleteRooms() {
        roomList ?: return
        val newList = roomList!!.filter { !it.isSelected }
        viewModelScope.launch {
            repository.updateRooms(newList)
        }
    }

    /**
     * forEach returns Unit, so finishing the loop reaches let and gives false; the inner return
     * exits early with true on a match. A null roomList gives false.
     */
    fun isBellIdExists(bellId: String, bellType: CallNurseState): Boolean {
        return stateValue.roomList?.forEach { room ->
            room.bells?.forEach {
                if (bellId == it.bellId && it.state == bellType) return true
            }
        }?.let { false } ?: false
    }
    fun isBellIDMCA(bellID: String): Boolean {
        return stateValue.roomList?.forEach { room ->
            room.bells?.forEach {
                if (bellID == it.bellId && it.state == CallNurseState.MCA) return true
            }
        }?.let { false } ?: false
    }

    /**
     * Searches only the selected room's bells, and only Call bells.
     */
    fun findCallModelByBellID(bellID: String): CallModel? {
        return stateValue.bellList?.find { it.bellId == bellID && it.state == CallNurseState.Call}
    }
    fun isCallAndClearExists(bellID: String): Boolean {
        // True only when the id is registered both as a Call and as a Clear bell.
        val bells = stateValue.roomList?.flatMap { it.bells.orEmpty() }?.filter { it.bellId == bellID }.orEmpty()
        return bells.any { it.state == CallNurseState.Call } && bells.any { it.state == CallNurseState.Clear }
    }
}
