/*
 * Declares the Retrofit contract for the app's backend, and Retrofit generates its implementation:
 * each suspend method is one HTTP call whose relative path is resolved against the base URL of the
 * Retrofit instance that builds it. Responses arrive wrapped in APIResponse, and lists come back
 * either as DataListResponse or as a bare List, depending on the route. Many return types are
 * nullable, so callers must handle a null result, and every call has to run inside a coroutine.
 */
package vn.com.rennelor.data.source.remote

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import vn.com.braretro.source.APIResponse
import vn.com.braretro.source.DataListResponse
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

interface ApiService {


    @FormUrlEncoded
    @POST("employee/login")
    suspend fun authLogin(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("fcmToken") fcmToken: String?
    ): APIResponse<User>?

    @PUT("employee/change-password-auth")
    suspend fun changePasswordAfterLogin(@Body body: ChangePasswordRQ?): APIResponse<User>?

    @GET("employee/info")
    suspend fun getProfile(): APIResponse<Profile>?

    @GET("schedule")
    suspend fun getSchedule(): APIResponse<DataListResponse<Schedule>>

    /**
     * The response payload is typed as the same ScheduleRQ that was sent, not as Schedule.
     */
    @POST("schedule/create-one")
    suspend fun updateSchedule(@Body body: ScheduleRQ?): APIResponse<ScheduleRQ>?

    @POST("employee/logout")
    suspend fun logout(): APIResponse<String>?


    @GET("department")
    suspend fun getDepartments(): APIResponse<DataListResponse<Department>>

    /**
     * The employee route is read as a list of Profile objects.
     */
    @GET("employee")
    suspend fun getDoctors(): APIResponse<DataListResponse<Profile>>

    /**
     * The setting id is fixed at 1 in the path, so only that one setting record is fetched.
     */
    @GET("setting/1")
    suspend fun getTimeRefreshSetting(): APIResponse<TimeRefresh>

    @FormUrlEncoded
    @POST("employee/forgot-password")
    suspend fun forgetPassword(@Field("email") email: String?): APIResponse<String>

    @FormUrlEncoded
    @POST("checkPassword")
    suspend fun checkPassword(
        @Field("doctorId") doctorId: Long?,
        @Field("password") password: String?
    ): APIResponse<Boolean>?

    @GET("getSosCase")
    suspend fun getSosCase(@Query("departmentId") departmentId: Long?): APIResponse<List<SosCase>>?

    @GET("sos-case")
    suspend fun getSosCaseBySosType(@Query("sosTypeId") sosType: Int?): APIResponse<DataListResponse<SosCase>>?

    @GET("sos-type")
    suspend fun getSosType(): APIResponse<DataListResponse<SosType>>

    /**
     * Unlike department or sos-type, this route returns a bare List rather than a
     * DataListResponse.
     */
    @GET("getDoctorInDepartment")
    suspend fun getDoctorInDepartment(@Query("departmentId") departmentId: Long?): APIResponse<List<User>>

    @GET("getDoctorInDepartmentOnDuty")
    suspend fun getDoctorInDepartmentOnDuty(@Query("departmentId") departmentId: Long?): APIResponse<List<User>>

    /**
     * All doctors go in one string field, so the caller must serialise the list before calling.
     */
    @FormUrlEncoded
    @POST("setupDoctorsDuty")
    suspend fun setupDoctorsDuty(@Field("doctors") doctors: String?): APIResponse<String>

    /**
     * The target department ids are sent as one string, while the source is a single id.
     */
    @FormUrlEncoded
    @POST("sos-call/make-custom-call")
    suspend fun makeCallProActive(
        @Field("source") sourceDepartmentId: Long?,
        @Field("targets") targetsDepartmentIds: String?,
        @Field("description") description: String?
    ): APIResponse<MakeCall>?

    @GET("getDoctorsBySosCaseId")
    suspend fun getDoctorsBySosCase(
        @Query("sosCaseId") sosCaseId: Long
    ): APIResponse<List<User>>


    /**
     * When roomId keeps its null default, the field is left out of the body and only sosCaseId is
     * sent.
     */
    @FormUrlEncoded
    @POST("sos-call/make-call")
    suspend fun makeCall(
        @Field("sosCaseId") sosCaseId: Long?,
        @Field("roomId") roomId: String? = null
    ): APIResponse<MakeCall>?

    @GET("sos-call/make-call/{sosCaseId}")
    suspend fun getMakeCall(
        @Path("sosCaseId") sosCaseId: Long?
    ): APIResponse<MakeCallDetail>?

    @FormUrlEncoded
    @PUT("sos-call/make-call/{sosCaseId}")
    suspend fun confirmMakeCall(
        @Path("sosCaseId") sosCaseId: Long?,
        @Field("docId") docId: String?
    ): APIResponse<String>?

    @FormUrlEncoded
    @POST("callSos")
    suspend fun callSosCase(
        @Field("sosCaseId") sosCaseId: Long?
    ): APIResponse<String>?

    companion object {
        // Constant of 20, reachable as ApiService.LIMIT without an instance.
        const val LIMIT = 20
    }
}
