/*
 * Holds an optional phone number and email, both null by default, as Parcelable and serializable.
 */
package vn.com.rennelor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AdminHospitalInfo(
    val phoneNumber: String? = null,
    val email: String? = null,

    ) : Parcelable
