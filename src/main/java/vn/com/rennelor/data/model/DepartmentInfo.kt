/*
 * Holds a department record that kotlinx.serialization maps from the departmentId and hospitalId
 * keys and that Android can pass as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the four fields in the same order with the same presence flags, or values land in the
 * wrong fields.
 */
package vn.com.rennelor.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepartmentInfo(
    @SerialName("departmentId") val departmentID: Long? = null,
    val name: String? = null,
    @SerialName("hospitalId") val hospitalID: Long? = null,
    val inCharge: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable longs are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (departmentID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(departmentID)
        }
        parcel.writeString(name)
        if (hospitalID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(hospitalID)
        }
        parcel.writeString(inCharge)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepartmentInfo> = Creator()
    }

    class Creator : Parcelable.Creator<DepartmentInfo> {
        override fun createFromParcel(parcel: Parcel): DepartmentInfo {
            // Arguments run top to bottom, so each readInt flag is read just before its optional
            // long, matching the write order.
            return DepartmentInfo(
                departmentID = if (parcel.readInt() == 0) { null } else parcel.readLong(),
                name = parcel.readString(),
                hospitalID = if (parcel.readInt() == 0) { null } else parcel.readLong(),
                inCharge = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DepartmentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
