/*
 * Holds a title's id and name, read from JSON through kotlinx.serialization (id under key
 * "titleId") and passed between Android components as a Parcelable. writeToParcel writes a
 * presence flag, then the id only when present, then the name; Creator.createFromParcel reads in
 * that same order, so both must change together.
 */
package vn.com.rennelor.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TitleInfo(
    @SerialName("titleId")
    val titleID: Long? = null,
    val name: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether titleID is present
        titleID?.let {
            dest.writeInt(1)
            dest.writeLong(titleID)
        }?: dest.writeInt(0)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleInfo> = Creator()
    }

    class Creator : Parcelable.Creator<TitleInfo> {
        override fun createFromParcel(parcel: Parcel): TitleInfo {
            return TitleInfo(
                titleID = when (parcel.readInt()) {
                    // A flag of 0 restores a null id; any other flag means a Long follows and is
                    // read next.
                    0 -> null
                    else -> parcel.readLong()
                },
                name = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TitleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
