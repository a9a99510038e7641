package app.entities2

import android.os.Parcel
import android.os.Parcelable

/**
 * One choice of a share panel: its [type] ("wechat", "qq_friends", "report", "cancel"...), the name
 * shown, and an icon from the server ([icon]) or from the app ([localShareIcon]).
 */
data class ShareEntry(
    var type: String = "",
    var name: String = "",
    val icon: String = "",
    val localShareIcon: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeInt(localShareIcon)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareEntry> {
            override fun createFromParcel(parcel: Parcel) =
                ShareEntry(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt())

            override fun newArray(size: Int): Array<ShareEntry?> = arrayOfNulls(size)
        }
    }
}
