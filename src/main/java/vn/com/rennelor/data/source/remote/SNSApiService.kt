/*
 * Retrofit contract for a single form-encoded access_token POST whose fields come entirely from
 * the caller's map.
 */
package vn.com.rennelor.data.source.remote

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import vn.com.braretro.source.APIResponse

interface SNSApiService {
    @POST("access_token")
    @FormUrlEncoded
    suspend fun instagram(@FieldMap map: Map<String?, String?>?): APIResponse<String>?
}
