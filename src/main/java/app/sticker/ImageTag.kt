/*
 * Carries one image tag's URL, ratio, sketch area, text height, anchor offset, margin and present
 * flag, and moves them across Android parcels. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, and CREATOR hands each parcel to that constructor, so these
 * two lists must change together.
 */
package app.sticker

import android.os.Parcel
import android.os.Parcelable

open class ImageTag : Parcelable {
    var anchor_offset_y: Int = 0
    val image_ratio: ImageRatioBean
    var present_enable: Int = 0
    val sketch_area: SketchArea
    var text_height: Int = 0
    var text_margin: Logger

    val image_url: String

    // The names the tag views and the popup loader read.
    val imageUrl: String get() = image_url
    val imageRatio: ImageRatioBean get() = image_ratio
    val sketchArea: SketchArea get() = sketch_area
    val textMargin: Logger get() = text_margin
    val textHeight: Int get() = text_height
    val anchorOffsetY: Int get() = anchor_offset_y
    val presentEnable: Int get() = present_enable

    /**
     * present_enable defaults to 0 when callers leave it out; the other six values must be given.
     */
    constructor(
        image_url: String,
        image_ratio: ImageRatioBean,
        text_height: Int,
        sketch_area: SketchArea,
        anchor_offset_y: Int,
        text_margin: Logger,
        present_enable: Int = 0
    ) {
        this.image_url = image_url
        this.image_ratio = image_ratio
        this.text_height = text_height
        this.sketch_area = sketch_area
        this.anchor_offset_y = anchor_offset_y
        this.text_margin = text_margin
        this.present_enable = present_enable
    }

    /**
     * Rebuilds a tag from a parcel written by writeToParcel. A null string becomes an empty URL,
     * while a missing nested parcelable throws at the !! instead of yielding a partial tag.
     */
    constructor(parcel: Parcel) {
        image_url = parcel.readString() ?: ""
        image_ratio = parcel.readParcelable(ImageRatioBean::class.java.classLoader)!!
        text_height = parcel.readInt()
        sketch_area = parcel.readParcelable(SketchArea::class.java.classLoader)!!
        anchor_offset_y = parcel.readInt()
        text_margin = parcel.readParcelable(Logger::class.java.classLoader)!!
        present_enable = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format: string, ratio, int, sketch area, int, margin, int.
     * Reordering it without changing the parcel constructor the same way makes every later field
     * read wrong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_url)
        parcel.writeParcelable(image_ratio, flags)
        parcel.writeInt(text_height)
        parcel.writeParcelable(sketch_area, flags)
        parcel.writeInt(anchor_offset_y)
        parcel.writeParcelable(text_margin, flags)
        parcel.writeInt(present_enable)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's parcel machinery looks up by
         * reflection.
         */
        @JvmField
        val CREATOR = ImageTagCreator
    }

    object ImageTagCreator :
        Parcelable.Creator<ImageTag> {
        override fun createFromParcel(source: Parcel): ImageTag {
            return ImageTag(source)
        }

        override fun newArray(size: Int): Array<ImageTag?> {
            return arrayOfNulls(size)
        }
    }
}
