/*
 * Declares the network calls: login and account actions, the SOS refresh setting, department
 * dispatch and duty lists, SOS types, cases and schedules, and placing and confirming SOS calls.
 * Each returns a Flow of Resource, so a caller collects it to get the outcome. Types, cases by
 * type, schedules, departments and doctors come wrapped in DataListResponse, while the dispatch
 * lists arrive as plain nullable lists.
 */
package vn.com.rennelor.data.source

import kotlinx.coroutines.flow.Flow
import vn.com.braretro.source.DataListResponse
import vn.com.braretro.source.Resource
import vn.com.rennelor.data.model.Department
import vn.com.rennelor.data.model.MakeCall
import vn.com.rennelor.data.model.MakeCallDetail
import vn.com.rennelor.data.model.Profile
import vn.com.rennelor.data.model.Schedule
import vn.com.rennelor.data.model.SosCase
import vn.com.rennelor.data.model.SosType
import vn.com.rennelor.data.model.TimeRefresh
import vn.com.rennelor.data.model.User
import vn.com.rennelor.data.model.request.ChangePasswordRQ
import vn.com.rennelor.data.model.request.ScheduleRQ

interface Remote {
    //region AUTHENTICATE
    fun authLogin(
        email: String?,
        password: String?,
        fcmToken: String?,
    ): Flow<Resource<User?>>

    fun getProfile(): Flow<Resource<Profile?>>
    fun changePasswordAfterLogin(body: ChangePasswordRQ?): Flow<Resource<User?>>

    fun forgetPassword(email: String?): Flow<Resource<String?>>

    /**
     * Takes a numeric doctor id, while confirmMakeCall identifies a doctor by a String docId.
     */
    fun checkPassword(doctorId: Long?, password: String?): Flow<Resource<Boolean?>>
    fun logout(): Flow<Resource<String?>>
    //end region

    //region SOS SETTING

    fun getTimeRefreshSetting(): Flow<Resource<TimeRefresh?>>
    //end region

    //region SCHOOL
    /**
     * DISPATCH
     * */
    fun getSosCase(departmentId: Long?): Flow<Resource<List<SosCase?>?>>
    fun getDoctorInDepartmentOnDuty(departmentId: Long?): Flow<Resource<List<User?>?>>
    fun getDoctorInDepartment(departmentId: Long?): Flow<Resource<List<User?>?>>
    fun callSosCase(sosCaseId: Long?): Flow<Resource<String?>>
    /**
     * The doctors travel as one String, not a list, so the caller must build it in the form the
     * server expects.
     */
    fun setupDoctorsDuty(doctors: String?): Flow<Resource<String?>>
    /**
     * Unlike the other ids in this interface, sosCaseId is non-null here.
     */
    fun getDoctorsBySosCase(sosCaseId: Long): Flow<Resource<List<User?>?>>

    /**
     * SOS SCHEDULE
     * */
    fun getSosType(): Flow<Resource<DataListResponse<SosType?>?>>
    fun getSosCaseBySosType(sosType: Int?): Flow<Resource<DataListResponse<SosCase?>?>>
    fun getSchedule(): Flow<Resource<DataListResponse<Schedule?>?>>
    /**
     * The body is required, and the result is typed as the same ScheduleRQ.
     */
    fun updateSchedule(body: ScheduleRQ): Flow<Resource<ScheduleRQ?>>
    fun getDepartments(): Flow<Resource<DataListResponse<Department?>?>>

    /**
     * SOS CALL
     * */
    fun makeCall(
        sosCaseId: Long?,
        roomId: String? = null,
    ): Flow<Resource<MakeCall?>>

    /**
     * Target departments are passed as one String rather than a list, alongside a single source
     * department id.
     */
    fun makeCallProActive(
        sourceDepartmentId: Long?,
        targetsDepartmentIds: String?,
        description: String?,
    ): Flow<Resource<MakeCall?>>

    fun getMakeCall(sosCaseId: Long?): Flow<Resource<MakeCallDetail?>>
    fun confirmMakeCall(sosCaseId: Long?, docId: String?): Flow<Resource<String?>>

    fun getDoctors(): Flow<Resource<DataListResponse<Profile?>?>>

    //end region
}
