package vn.com.rennelor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx under the keys hospitalId and adminId; a missing enableNurse becomes 1,
 * and every other missing field becomes null.
 */
@Serializable
@Parcelize
data class HospitalInfo (
    // Default values to handle missing fields during deserialization
    @SerialName("hospitalId")
    val hospitalID: Long? = null,
    val name: String? = null,
    val address: String? = null,
    val city: String? = null,
    val managedBy: Long? = null,
    @SerialName("adminId")
    val adminID: Long? = null,
    val durationSos: Int? = null,
    val enableSOS: Int? = null,
    val enableNurse: Int? = 1,

    // Stores the document ID of the record
    var docId: String? = null
): Parcelable
