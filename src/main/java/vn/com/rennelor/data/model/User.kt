/*
 * Holds one employee record that kotlinx.serialization decodes from JSON, that Android passes
 * between components as a Parcelable, and that RecyclerView lists compare through a DiffUtil
 * callback. writeToParcel and createFromParcel must handle the eleven fields in the same order and
 * encoding. If one side changes without the other, every later read shifts.
 */
package vn.com.rennelor.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @SerialName("employeeId")
    val employeeID: Long? = null,
    val name: String? = null,
    val email: String? = null,
    @SerialName("departmentId")
    val departmentID: Long? = null,
    @SerialName("titleId")
    val titleID: String? = null,
    var onDuty: Long? = null,
    val inCharge: String? = null,
    val phoneNumber: String? = null,
    val departmentName: String? = null,
    val received: Boolean = false,
    val token: String? = null
) : Parcelable {
    companion object {
        val diff = object : DiffUtil.ItemCallback<User>() {
            override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
                // Identity rests on name alone, so two users with the same name, or both with null
                // names, count as one row and are updated in place.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
                // Data-class equality compares all eleven constructor fields, including the
                // mutable onDuty.
                return oldItem == newItem
            }
        }


        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                // Nullable longs are preceded by an int presence flag
                return User(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val employeeID = employeeID
        if (employeeID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(employeeID)
        }
        parcel.writeString(name)
        parcel.writeString(email)
        val departmentID = departmentID
        if (departmentID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(departmentID)
        }
        parcel.writeString(titleID)
        // Copied to a local because onDuty is a var, so a null check on the property could not
        // smart-cast it to Long.
        val onDuty = onDuty
        if (onDuty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(onDuty)
        }
        parcel.writeString(inCharge)
        parcel.writeString(phoneNumber)
        parcel.writeString(departmentName)
        // Read back as true for any nonzero int.
        parcel.writeInt(if (received) 1 else 0)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

}
