package app.entities2

import android.os.Parcel
import android.os.Parcelable

/**
 * A user mentioned with "@" in a text: the name shown in the text and the user's id.
 */
data class AtUser(val userid: String = "", val nickname: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userid)
        parcel.writeString(nickname)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AtUser> {
            override fun createFromParcel(parcel: Parcel) = AtUser(parcel.readString() ?: "", parcel.readString() ?: "")

            override fun newArray(size: Int): Array<AtUser?> = arrayOfNulls(size)
        }
    }
}
