/*
 * Describes a profile tag that Gson fills from JSON and that is passed between components in a
 * Parcel. writeToParcel writes the three strings and then the flag as the int 1 or 0. CREATOR
 * reads them back in that order, turns any non-zero int into true, and turns a null string into an
 * empty one.
 */
package app.entities2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A label on a user's profile: its name, icon and type, and whether it opens more on a tap.
 */
data class Tag(
    val type: String = "",
    val name: String = "",
    val icon: String = "",
    @SerializedName("show_arrow")
    val showArrow: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(if (showArrow) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel) =
                Tag(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt() != 0)

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }
}
