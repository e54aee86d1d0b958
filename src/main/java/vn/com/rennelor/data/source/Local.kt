/*
 * Defines local storage for the signed-in profile, the refresh interval, the SOS confirm queue,
 * saved email and password, call settings, call history and rooms. Reads are exposed as Flow, so
 * callers observe stored values over time. Writes are suspend functions, and every write that
 * takes a value also accepts null.
 */
package vn.com.rennelor.data.source

import kotlinx.coroutines.flow.Flow
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.Profile
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.data.model.Setting
import vn.com.rennelor.data.model.SosCaseConfirmQueue

interface Local {
    fun getUser(): Flow<Profile?>
    suspend fun saveUser(user: Profile?)
    suspend fun deleteUser()

    fun getTimeRefresh(): Flow<Int?>
    suspend fun updateTimeRefresh(time: Int?)

    fun getSosCaseConfirmQueue(): Flow<List<SosCaseConfirmQueue>?>
    suspend fun updateSosCaseConfirmQueue(sosCaseConfirmQueues: List<SosCaseConfirmQueue>?)

    fun getEmail(): Flow<String?>
    suspend fun saveEmail(email: String?)
    fun getPassword(): Flow<String?>
    suspend fun savePassword(password: String?)

    fun getCallPreferences(): Flow<Setting?>
    suspend fun saveCallPreferences(callPrefs: Setting?)

    fun getNurseCall(): Flow<List<CallModel>?>
    /**
     * Elements may be null here, yet getNurseCall emits a list of non-null CallModel, so the
     * implementation decides what a null entry means.
     */
    suspend fun updateCallModel(data: List<CallModel?>?)
    suspend fun removeNurseCallHistory()

    fun getRooms(): Flow<List<Room>?>
    suspend fun updateRooms(data: List<Room?>?)
}
