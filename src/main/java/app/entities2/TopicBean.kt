package app.entities2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A topic a note is posted under: its id, its name, how many notes discuss it and its page's link.
 */
data class TopicBean(
    val id: String = "",
    val name: String = "",
    @SerializedName("discuss_num") val discussNum: String = "",
    val link: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(discussNum)
        parcel.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TopicBean> {
            override fun createFromParcel(parcel: Parcel) = TopicBean(parcel.readString() ?: "",
                parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "")

            override fun newArray(size: Int): Array<TopicBean?> = arrayOfNulls(size)
        }
    }
}
