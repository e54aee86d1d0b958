/*
 * Adapts each Remote call to a coroutine Flow by wrapping the matching apiService request in
 * safeApiResult. safeApiResult turns a request into Loading followed by exactly one Success or
 * Error. HTTP and network exceptions are mapped to Error values instead of being thrown to
 * collectors. When an HTTP error arrives as an exception, convertErrorBody decodes its error body
 * with the injected Json so the server's message can still be reported. Each returned flow is
 * cold, so the request runs again every time it is collected.
 */
package vn.com.rennelor.data.source.remote

import android.content.Context
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import vn.com.braretro.source.APIResponse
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
import vn.com.rennelor.data.source.Remote
import vn.com.braretro.source.DataListResponse

/**
 * Every override delegates to apiService alone and passes its arguments through without checking
 * them, so null arguments reach the request unchanged.
 */
class RemoteImpl(
    private val apiService: ApiService,
    private val snsApiService: SNSApiService,
    private val jsonConverter: Json,
    private val context: Context
) : Remote {
    /**
     * Credentials and the FCM token may each be null; the server's answer, not this code, decides
     * whether a login with missing values succeeds.
     */
    override fun authLogin(
        email: String?,
        password: String?,
        fcmToken: String?
    ): Flow<Resource<User>> {
        return safeApiResult {
            apiService.authLogin(email, password, fcmToken)
        }
    }

    override fun getProfile(): Flow<Resource<Profile>> {
        return safeApiResult {
            apiService.getProfile()
        }
    }

    override fun changePasswordAfterLogin(body: ChangePasswordRQ?): Flow<Resource<User>> {
        return safeApiResult {
            apiService.changePasswordAfterLogin(body)
        }
    }

    override fun forgetPassword(email: String?): Flow<Resource<String>> {
        return safeApiResult { apiService.forgetPassword(email) }
    }

    override fun checkPassword(doctorId: Long?, password: String?): Flow<Resource<Boolean>> {
        return safeApiResult { apiService.checkPassword(doctorId, password) }
    }

    override fun logout(): Flow<Resource<String>> {
        return safeApiResult { apiService.logout() }
    }

    override fun getSosCase(
        departmentId: Long?
    ): Flow<Resource<List<SosCase>>> {
        return safeApiResult {
            apiService.getSosCase(departmentId)
        }
    }


    override fun getDoctorInDepartmentOnDuty(
        departmentId: Long?
    ): Flow<Resource<List<User>>> {
        return safeApiResult {
            apiService.getDoctorInDepartmentOnDuty(departmentId)
        }
    }

    override fun getDoctorInDepartment(
        departmentId: Long?
    ): Flow<Resource<List<User>>> {
        return safeApiResult {
            apiService.getDoctorInDepartment(departmentId)
        }
    }

    override fun callSosCase(sosCaseId: Long?): Flow<Resource<String>> {
        return safeApiResult {
            apiService.callSosCase(sosCaseId)
        }
    }

    /**
     * The doctors are sent as one string, so the caller must build whatever joined format the
     * endpoint expects.
     */
    override fun setupDoctorsDuty(doctors: String?): Flow<Resource<String>> {
        return safeApiResult {
            apiService.setupDoctorsDuty(doctors)
        }
    }

    override fun getDoctorsBySosCase(sosCaseId: Long): Flow<Resource<List<User>>> {
        return safeApiResult {
            apiService.getDoctorsBySosCase(sosCaseId)
        }
    }

    /**
     * List endpoints such as this one return a DataListResponse wrapper as the data, not a plain
     * List like getSosCase does.
     */
    override fun getSosType(): Flow<Resource<DataListResponse<SosType>>> {
        return safeApiResult {
            apiService.getSosType()
        }
    }

    override fun getSosCaseBySosType(sosType: Int?): Flow<Resource<DataListResponse<SosCase>>> {
        return safeApiResult {
            apiService.getSosCaseBySosType(sosType)
        }
    }

    override fun getSchedule(): Flow<Resource<DataListResponse<Schedule>>> {
        return safeApiResult {
            apiService.getSchedule()
        }
    }

    override fun updateSchedule(body: ScheduleRQ): Flow<Resource<ScheduleRQ>> {
        return safeApiResult {
            apiService.updateSchedule(body)
        }
    }

    override fun getDepartments(): Flow<Resource<DataListResponse<Department>>> {
        return safeApiResult {
            apiService.getDepartments()
        }
    }

    override fun makeCall(
        sosCaseId: Long?,
        roomId: String?
    ): Flow<Resource<MakeCall>> {
        return safeApiResult {
            apiService.makeCall(sosCaseId, roomId)
        }
    }

    /**
     * Target department ids travel as a single string, while the source department is a numeric
     * id.
     */
    override fun makeCallProActive(
        sourceDepartmentId: Long?,
        targetsDepartmentIds: String?,
        description: String?
    ): Flow<Resource<MakeCall>> {
        return safeApiResult {
            apiService.makeCallProActive(
                sourceDepartmentId,
                targetsDepartmentIds,
                description
            )
        }
    }


    override fun getMakeCall(sosCaseId: Long?): Flow<Resource<MakeCallDetail>> {
        return safeApiResult {
            apiService.getMakeCall(sosCaseId)
        }
    }

    override fun confirmMakeCall(sosCaseId: Long?, docId: String?): Flow<Resource<String>> {
        return safeApiResult {
            apiService.confirmMakeCall(sosCaseId, docId)
        }
    }

    override fun getDoctors(): Flow<Resource<DataListResponse<Profile>>> {
        return safeApiResult {
            apiService.getDoctors()
        }
    }

    override fun getTimeRefreshSetting(): Flow<Resource<TimeRefresh>> {
        return safeApiResult {
            apiService.getTimeRefreshSetting()
        }
    }


    companion object {
    }

    /**
     * The call is a suspend lambda so it runs only when the returned flow is collected. It may
     * yield a null response, which is reported as an Error with a null message.
     */
    private fun <T> safeApiResult(
        apiCall: suspend () -> APIResponse<T>?
    ): Flow<Resource<T>> {
        // flowOn moves the request and every emit in this block to Dispatchers.IO, while
        // collectors keep their own dispatcher.
        return flow {
            try {
                // Loading is emitted before the call, so collectors can show progress even when
                // the call fails at once.
                emit(Resource.Loading)
                val response = apiCall()
                val statusCode = response?.status
                // Success depends on the status field in the response body, not on a null check of
                // data. For example, status 200 or 299 gives Success, even with null data. Status
                // 300, 404 or a missing status gives Error.
                if (statusCode != null && statusCode in 200..299) {
                    emit(Resource.Success(response?.data, response?.message))
                } else {
                    // For a non-2xx body, the message comes from the nested error object rather
                    // than the top-level message used on success.
                    emit(Resource.Error(response?.error?.message))
                }
            } catch (throwable: Throwable) {
                // Each exception is turned into a single Error value, so the flow completes
                // normally instead of failing the collector.
                when (throwable) {
                    is IOException -> emit(Resource.Error("エラー"))
                    is HttpException -> {
                        // The error body is parsed to recover the server's message. If parsing
                        // fails, the Error carries null.
                        val response = convertErrorBody(throwable)
                        emit(Resource.Error(response?.message))
                    }
                    else -> {
                        emit(Resource.Error(throwable.message))
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Decodes the error body as an APIResponse of Boolean, which only needs to supply message.
     * Returns null if the response or body is missing.
     */
    fun convertErrorBody(throwable: HttpException): APIResponse<Boolean>? {
        return try {
            throwable.response()?.errorBody()?.string()?.let {
                jsonConverter.decodeFromString(
                    APIResponse.serializer(Boolean.serializer()),
                    it
                )
            }
        } catch (exception: Exception) {
            // Any malformed or unexpected error body becomes null instead of an exception inside
            // the catch block.
            null
        }
    }
}
