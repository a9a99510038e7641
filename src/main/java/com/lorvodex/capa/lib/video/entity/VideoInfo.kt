/*
 * Carries one sample-video URL through a Parcel as a single string.
 */
package com.lorvodex.capa.lib.video.entity

import android.os.Parcel
import android.os.Parcelable

/** A script's sample video. */
class VideoInfo(var url: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoInfo> = object : Parcelable.Creator<VideoInfo> {
            // Reads back the one string writeToParcel wrote; the !! throws if it is null.
            override fun createFromParcel(parcel: Parcel) = VideoInfo(parcel.readString()!!)

            override fun newArray(size: Int): Array<VideoInfo?> = arrayOfNulls(size)
        }
    }
}
