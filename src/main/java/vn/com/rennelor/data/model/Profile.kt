/*
 * Holds one employee's profile, decoded from JSON and passed between Android components as a
 * Parcelable written by hand. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order and format, so adding, removing or reordering a field means changing both
 * together. The companion's DiffUtil callback lets list adapters match and compare profiles.
 */
package vn.com.rennelor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    @SerialName("employeeId")
    val employeeID: Long? = null,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val departmentInfo: DepartmentInfo? = null,
    val hospitalInfo: HospitalInfo? = null,
    var adminHospitalInfo: AdminHospitalInfo? = null,
    val titleInfo: TitleInfo? = null,
    val onDuty: String? = null,
    val inCharge: Long? = null,
    val mainOnDuty: String? = null,
    val startOnDuty: String? = null,
    val endOnDuty: String? = null,
    val confirm: Int? = null,
    var titleDisplay: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()

        val diff = object : DiffUtil.ItemCallback<Profile>() {
            // Items match on employeeID alone, so two profiles that both have a null ID count as
            // the same item.
            override fun areItemsTheSame(oldItem: Profile, newItem: Profile) =
                oldItem.employeeID == newItem.employeeID

            // Data class equality compares every constructor property, so a change to any field
            // makes the contents differ.
            override fun areContentsTheSame(oldItem: Profile, newItem: Profile) =
                oldItem == newItem
        }
    }

    class Creator : Parcelable.Creator<Profile> {
        /**
         * Before each nullable non-string value there is an int flag, where 0 means null. For
         * example, a null employeeID writes only 0, so the next read is name.
         */
        override fun createFromParcel(parcel: Parcel) = Profile(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else DepartmentInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<HospitalInfo>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<AdminHospitalInfo>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else TitleInfo.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (employeeID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(employeeID)
        }
        // writeString accepts null, so string fields need no presence flag.
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        if (departmentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            departmentInfo.writeToParcel(parcel, flags)
        }
        if (hospitalInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hospitalInfo.writeToParcel(parcel, flags)
        }
        // The local copy is needed because adminHospitalInfo is a var, and Kotlin cannot
        // smart-cast a mutable property after a null check.
        val adminHospitalInfo = this.adminHospitalInfo
        if (adminHospitalInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            adminHospitalInfo.writeToParcel(parcel, flags)
        }
        if (titleInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            titleInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(onDuty)
        if (inCharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(inCharge)
        }
        parcel.writeString(mainOnDuty)
        parcel.writeString(startOnDuty)
        parcel.writeString(endOnDuty)
        if (confirm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(confirm)
        }
        parcel.writeString(titleDisplay)
    }
}
