/*
 * Holds a video script made of ordered fragments, read from JSON through Gson field names and
 * passed between Android components as a Parcelable. The count and duration properties are
 * recomputed from fragmentList on every read. writeToParcel and CREATOR must handle the fields in
 * the same order.
 */
package com.lorvodex.capa.lib.video.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class VideoScriptBean(
    var id: Long = 0,
    @SerializedName(value = "cn_name")
    var scriptName: String = "",
    var description: String = "",
    var video: VideoInfo? = null,
    @SerializedName(value = "theme_fragments")
    var fragmentList: MutableList<FragmentBean> = mutableListOf()
) : Parcelable {

  /**
   * The custom getter never returns the backing field, so this always equals the current fragment
   * count.
   */
  var maxCount = 0
    get() = fragmentList.size

  val minCount = 1
  var sectionSize = 0
    get() = fragmentList.size

  // 每个片段的录制时长
  var durationList: List<Float> = mutableListOf()
    get() = fragmentList.map { it.captureDuration }

  /**
   * Out-of-range indexes yield null here and an empty string in the accessors below.
   */
  fun getScriptSliceByIndex(index: Int): FragmentBean? {
    return fragmentList.getOrNull(index)
  }

  fun getScriptUrlByIndex(index: Int): String {
    return fragmentList.getOrNull(index)?.videoUrl ?: ""
  }

  fun getScriptTitle(index: Int): String {
    return fragmentList.getOrNull(index)?.videoTitle ?: ""
  }

  fun getScriptDesc(index: Int): String {
    return fragmentList.getOrNull(index)?.videoDesc ?: ""
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(id)
    parcel.writeString(scriptName)
    parcel.writeString(description)
    // A flag int comes before the video so the reader knows whether a VideoInfo record follows: 1
    // means present, 0 means absent.
    if (video != null) {
      parcel.writeInt(0x1)
      video!!.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0x0)
    }
    // The size is written before the fragments so the reader can size the list and loop, e.g. 3
    // followed by three fragment records.
    parcel.writeInt(fragmentList.size)
    for (fragment in fragmentList) {
      fragment.writeToParcel(parcel, 0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VideoScriptBean> = object : Parcelable.Creator<VideoScriptBean> {
      override fun createFromParcel(parcel: Parcel): VideoScriptBean {
        val id = parcel.readLong()
        val scriptName = parcel.readString()!!
        val description = parcel.readString()!!
        var video: VideoInfo? = null
        // Any non-zero flag is treated as a present video.
        if (parcel.readInt() != 0x0)
          video = VideoInfo.CREATOR.createFromParcel(parcel)
        val size = parcel.readInt()
        val fragmentList = ArrayList<FragmentBean>(size)
        for (i in 0 until size)
          fragmentList.add(FragmentBean.CREATOR.createFromParcel(parcel))
        // Derived properties are not parcelled; they follow from the restored fragment list.
        return VideoScriptBean(id, scriptName, description, video, fragmentList)
      }

      override fun newArray(size: Int): Array<VideoScriptBean?> = arrayOfNulls(size)
    }
  }
}
