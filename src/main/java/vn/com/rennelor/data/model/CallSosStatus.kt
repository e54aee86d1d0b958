/*
 * Describes an SOS call's status: its source, type, time, callees, departments and room, with each
 * field optional.
 */
package vn.com.rennelor.data.model

import kotlinx.serialization.Serializable

/**
 * When decoding, any missing key takes the default value shown here.
 */
@Serializable
data class CallSosStatus(
    val source : String? = null,
    val source_id : Int? = null,
    val sos_type : Int? = null,
    val date : String? = null,
    val timestamp : Long? = null,
    val callees : List<UserFirebase>? = null,
    val departments : List<DepartmentFirebase>? = null,
    val room_id : String? = ""
)
