/*
 * Carries one script fragment's capture length and its video URL, title and description through a
 * Parcel, writing and reading the four fields in one fixed order; the SerializedName keys map them
 * from JSON.
 */
package com.lorvodex.capa.lib.video.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One slice of a video script: what to film and for how long (seconds). */
class FragmentBean(
    @SerializedName("capture_duration")
    var captureDuration: Float = 0f,
    @SerializedName("video_url")
    var videoUrl: String = "",
    @SerializedName("title")
    var videoTitle: String = "",
    @SerializedName("desc")
    var videoDesc: String = ""
) : Parcelable {

    /**
     * The order (float, url, title, desc) must match createFromParcel exactly, or every later
     * field is read into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(captureDuration)
        parcel.writeString(videoUrl)
        parcel.writeString(videoTitle)
        parcel.writeString(videoDesc)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FragmentBean> = object : Parcelable.Creator<FragmentBean> {
            // Reads in the order written; each !! throws if a string comes back null.
            override fun createFromParcel(parcel: Parcel) =
                FragmentBean(parcel.readFloat(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<FragmentBean?> = arrayOfNulls(size)
        }
    }
}
