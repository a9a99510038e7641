/*
 * Holds image metadata that Gson fills from JSON, with SerializedName mapping snake_case keys, and
 * that Android passes between components as a Parcelable. The parcel constructor must read fields
 * in exactly the order writeToParcel writes them. url_anim, traceId, filterId, isShowNNS,
 * longitude and latitude are not parceled, so they come back as their defaults. calculateHeight
 * and realUrl derive a layout height and the URL to load from the stored fields.
 */
package app.entities2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ImageBean() : BaseType(), Parcelable {
    var url: String = ""
    var url_anim: String = ""
    var url_size_large: String = ""
    var text: String = ""
    var title: String = ""
    var image: String = ""
    var time: String = ""
    var id: String = ""
    var original: String = ""
    var fileid: String = ""
    @SerializedName("trace_id")
    var traceId: String = ""
    @SerializedName("filter_id")
    var filterId: String = ""
    var isShowNNS = false
    @SerializedName("bg_color")
    var bgColor: String = ""
    var height: Int = 0
    var width: Int = 0
    var imageCount: Int = 0
    val longitude = 0.0
    val latitude = 0.0
    var firstImageRation: Float = 0f
    var filter: ImageFilter? = null
    @SerializedName("url_multi_level")
    var multiLevelImageUrls: MultiLevelUrls? = null

    /**
     * A null string read back becomes empty, so the non-null fields stay non-null.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString() ?: ""
        text = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        image = parcel.readString() ?: ""
        time = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        height = parcel.readInt()
        width = parcel.readInt()
        original = parcel.readString() ?: ""
        fileid = parcel.readString() ?: ""
        url_size_large = parcel.readString() ?: ""
        imageCount = parcel.readInt()
        firstImageRation = parcel.readFloat()
        bgColor = parcel.readString() ?: ""
        // readParcelable gives null when writeParcelable wrote null, so filter may stay null.
        filter = parcel.readParcelable(ImageFilter::class.java.classLoader)
        multiLevelImageUrls = parcel.readParcelable(MultiLevelUrls::class.java.classLoader)
    }

    /**
     * Example: targetWidth 300 with a 400x1000 image gives 300*1000/400 = 750, which is above 399,
     * so the result is 399.
     */
    fun calculateHeight(targetWidth: Int): Int {
        // Unknown height or width returns a square box of targetWidth.
        val aHeight = height.takeIf { it > 0 } ?: return targetWidth
        val aWidth = width.takeIf { it > 0 } ?: return targetWidth
        // Integer math multiplies before dividing, so the result truncates only once.
        val targetHeight = targetWidth * aHeight / aWidth
        return when {
            // The height is clamped between 0.75 and 1.33 times the width, and each bound is
            // truncated to Int.
            targetHeight > targetWidth * 1.33f -> {
                (targetWidth * 1.33f).toInt()
            }
            targetHeight < targetWidth * 0.75f -> {
                (targetWidth * 0.75f).toInt()
            }
            else -> {
                targetHeight
            }
        }
    }

    /**
     * Uses url_size_large when it is not empty; otherwise falls back to url.
     */
    val realUrl get() = url_size_large.takeIf { it.isNotEmpty() } ?: url

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(url)
            writeString(text)
            writeString(title)
            writeString(image)
            writeString(time)
            writeString(id)
            writeInt(height)
            writeInt(width)
            writeString(original)
            writeString(fileid)
            writeString(url_size_large)
            writeInt(imageCount)
            writeFloat(firstImageRation)
            writeString(bgColor)
            writeParcelable(filter, flags)
            writeParcelable(multiLevelImageUrls, flags)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(parcel: Parcel): ImageBean {
            return ImageBean(parcel)
        }

        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
