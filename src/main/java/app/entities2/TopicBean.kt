package app.entities2

import android.os.Parcel
import android.os.Parcelable

/**
 * A topic a note is posted under.
 */
data class TopicBean(val id: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TopicBean> {
            override fun createFromParcel(parcel: Parcel) = TopicBean(parcel.readString() ?: "")

            override fun newArray(size: Int): Array<TopicBean?> = arrayOfNulls(size)
        }
    }
}
