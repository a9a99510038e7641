/*
 * Describes a note's video, filled from JSON by Gson and passed between components in a Parcel.
 * Its width and height come from Size, and they are set after construction because the constructor
 * does not take them. getUrlInfoList gives an empty list in place of null, so writeToParcel and
 * other callers need no null check. The parcel holds the url, the duration, the frame image, the
 * width, the height, a stream count, and then each stream's url and description. CREATOR reads
 * them back in that order.
 */
package app.entities2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A note's video: its address, length in seconds, first frame and the streams it is served in.
 */
class VideoInfo(
    val url: String = "",
    var duration: Int = 0,
    val image: ImageBean = ImageBean(),
    @SerializedName("url_info_list")
    private val urlInfoList: List<UrlInfo>? = null
) : Size(), Parcelable {

    fun getUrlInfoList(): List<UrlInfo> = urlInfoList ?: emptyList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(duration)
        image.writeToParcel(parcel, flags)
        parcel.writeInt(width)
        parcel.writeInt(height)
        // The count comes first so CREATOR knows how many url and description pairs follow. For
        // example, two streams write 2 and then four strings.
        parcel.writeInt(getUrlInfoList().size)
        getUrlInfoList().forEach {
            parcel.writeString(it.url)
            parcel.writeString(it.desc)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * One stream of the video, with the description of its quality.
     */
    class UrlInfo(val url: String = "", val desc: String = "")

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoInfo> {
            override fun createFromParcel(parcel: Parcel): VideoInfo {
                val url = parcel.readString() ?: ""
                val duration = parcel.readInt()
                val image = ImageBean.CREATOR.createFromParcel(parcel)
                val width = parcel.readInt()
                val height = parcel.readInt()
                // List(n) runs the lambda n times in order, and each run reads one url and one
                // description. A count of 0 gives an empty list, not null.
                val streams = List(parcel.readInt()) { UrlInfo(parcel.readString() ?: "", parcel.readString() ?: "") }
                // Size's constructor runs here without values, so the width and height read
                // earlier are set on the new object afterwards.
                return VideoInfo(url, duration, image, streams).also {
                    it.width = width
                    it.height = height
                }
            }

            override fun newArray(size: Int): Array<VideoInfo?> = arrayOfNulls(size)
        }
    }
}
