/*
 * Implements Repository by forwarding each call unchanged to one of two collaborators: storage
 * methods go to local and network methods go to remote. No method transforms arguments, caches,
 * merges results or catches errors, so every Flow, value and exception comes straight from the
 * delegate. Any step that writes a remote result into storage, such as saving a fetched profile
 * with saveUser, has to happen outside this class.
 */
package vn.com.rennelor.data.source

import kotlinx.coroutines.flow.Flow
import vn.com.braretro.source.DataListResponse
import vn.com.braretro.source.Resource
import vn.com.rennelor.data.model.CallModel
import vn.com.rennelor.data.model.Department
import vn.com.rennelor.data.model.MakeCall
import vn.com.rennelor.data.model.MakeCallDetail
import vn.com.rennelor.data.model.Profile
import vn.com.rennelor.data.model.Room
import vn.com.rennelor.data.model.Schedule
import vn.com.rennelor.data.model.Setting
import vn.com.rennelor.data.model.SosCase
import vn.com.rennelor.data.model.SosCaseConfirmQueue
import vn.com.rennelor.data.model.SosType
import vn.com.rennelor.data.model.TimeRefresh
import vn.com.rennelor.data.model.User
import vn.com.rennelor.data.model.request.ChangePasswordRQ
import vn.com.rennelor.data.model.request.ScheduleRQ

/**
 * The class holds no state besides these two references, so two instances built on the same
 * delegates behave the same way.
 */
class RepositoryImpl(
    private val remote: Remote,
    private val local: Local,
) : Repository {
    /**
     * Returns local's Flow as is, so nullable Profile emissions reach collectors unfiltered.
     */
    override fun getUser(): Flow<Profile?> = local.getUser()

    override suspend fun saveUser(user: Profile?) {
        local.saveUser(user)
    }

    /**
     * Forwards only to local.deleteUser; it neither calls logout nor clears the saved email or
     * password, so a sign-out flow must invoke those separately.
     */
    override suspend fun deleteUser() {
        local.deleteUser()
    }

    override fun getTimeRefresh(): Flow<Int?> = local.getTimeRefresh()

    /**
     * Writes straight to local storage; getTimeRefreshSetting fetches the server value, and
     * nothing here copies one into the other.
     */
    override suspend fun updateTimeRefresh(time: Int?) {
        local.updateTimeRefresh(time)
    }

    override fun getSosCaseConfirmQueue(): Flow<List<SosCaseConfirmQueue>?> = local.getSosCaseConfirmQueue()

    override suspend fun updateSosCaseConfirmQueue(sosCaseConfirmQueues: List<SosCaseConfirmQueue>?) {
        local.updateSosCaseConfirmQueue(sosCaseConfirmQueues)
    }

    override fun getEmail(): Flow<String?> = local.getEmail()

    override suspend fun saveEmail(email: String?) {
        local.saveEmail(email)
    }

    override fun getPassword(): Flow<String?> = local.getPassword()

    override suspend fun savePassword(password: String?) {
        local.savePassword(password)
    }

    override fun getCallPreferences(): Flow<Setting?> = local.getCallPreferences()

    override suspend fun saveCallPreferences(callPrefs: Setting?) {
        local.saveCallPreferences(callPrefs)
    }

    override fun getNurseCall(): Flow<List<CallModel>?> = local.getNurseCall()

    /**
     * The list, with any null elements, goes to local untouched; any filtering happens there.
     */
    override suspend fun updateCallModel(data: List<CallModel?>?) {
        local.updateCallModel(data)
    }

    /**
     * Clears the history that getNurseCall reads, through local only.
     */
    override suspend fun removeNurseCallHistory() {
        local.removeNurseCallHistory()
    }

    override fun getRooms(): Flow<List<Room>?> = local.getRooms()

    override suspend fun updateRooms(data: List<Room?>?) {
        local.updateRooms(data)
    }

    /**
     * Returns remote's Flow directly; the email and password are not stored here, so saveEmail and
     * savePassword must be called separately if they should persist.
     */
    override fun authLogin(
        email: String?,
        password: String?,
        fcmToken: String?,
    ): Flow<Resource<User?>> = remote.authLogin(email, password, fcmToken)

    override fun getProfile(): Flow<Resource<Profile?>> = remote.getProfile()

    override fun changePasswordAfterLogin(body: ChangePasswordRQ?): Flow<Resource<User?>> =
        remote.changePasswordAfterLogin(body)

    override fun forgetPassword(email: String?): Flow<Resource<String?>> =
        remote.forgetPassword(email)

    override fun checkPassword(doctorId: Long?, password: String?): Flow<Resource<Boolean?>> =
        remote.checkPassword(doctorId, password)

    /**
     * Only the remote call; local user data stays, so pair it with deleteUser when both should be
     * cleared.
     */
    override fun logout(): Flow<Resource<String?>> = remote.logout()

    override fun getSosCase(departmentId: Long?): Flow<Resource<List<SosCase?>?>> = remote.getSosCase(departmentId)

    override fun getDoctorInDepartmentOnDuty(departmentId: Long?): Flow<Resource<List<User?>?>> =
        remote.getDoctorInDepartmentOnDuty(departmentId)

    override fun getDoctorInDepartment(departmentId: Long?): Flow<Resource<List<User?>?>> =
        remote.getDoctorInDepartment(
            departmentId
        )

    override fun callSosCase(sosCaseId: Long?): Flow<Resource<String?>> = remote.callSosCase(sosCaseId)
    override fun setupDoctorsDuty(doctors: String?): Flow<Resource<String?>> = remote.setupDoctorsDuty(doctors)
    /**
     * sosCaseId is non-null here, matching Remote, unlike the nullable ids in the other calls.
     */
    override fun getDoctorsBySosCase(sosCaseId: Long): Flow<Resource<List<User?>?>> =
        remote.getDoctorsBySosCase(sosCaseId)
    override fun getSosType(): Flow<Resource<DataListResponse<SosType?>?>> = remote.getSosType()
    override fun getSosCaseBySosType(sosType: Int?): Flow<Resource<DataListResponse<SosCase?>?>> =
        remote.getSosCaseBySosType(sosType)

    override fun getSchedule(): Flow<Resource<DataListResponse<Schedule?>?>> = remote.getSchedule()
    override fun updateSchedule(body: ScheduleRQ): Flow<Resource<ScheduleRQ?>> = remote.updateSchedule(body)
    override fun getDepartments(): Flow<Resource<DataListResponse<Department?>?>> = remote.getDepartments()
    /**
     * The roomId default of null is declared on Remote.makeCall, and an override inherits it, so
     * callers going through this class may omit roomId too.
     */
    override fun makeCall(sosCaseId: Long?, roomId: String?): Flow<Resource<MakeCall?>> =
        remote.makeCall(sosCaseId, roomId)

    override fun makeCallProActive(
        sourceDepartmentId: Long?, targetsDepartmentIds: String?, description: String?
    ): Flow<Resource<MakeCall?>> =
        remote.makeCallProActive(sourceDepartmentId, targetsDepartmentIds, description)

    override fun getMakeCall(sosCaseId: Long?): Flow<Resource<MakeCallDetail?>> = remote.getMakeCall(sosCaseId)
    override fun confirmMakeCall(sosCaseId: Long?, docId: String?): Flow<Resource<String?>> =
        remote.confirmMakeCall(sosCaseId, docId)

    override fun getDoctors(): Flow<Resource<DataListResponse<Profile?>?>> = remote.getDoctors()
    /**
     * Fetches the server refresh setting; updateTimeRefresh is the separate step that stores a
     * value locally.
     */
    override fun getTimeRefreshSetting(): Flow<Resource<TimeRefresh?>> = remote.getTimeRefreshSetting()
}
