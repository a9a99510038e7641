/*
 * Holds four tag counts, all fixed at 0, and parcels only a presence marker instead of the counts.
 */
package app.sticker

import android.os.Parcel
import android.os.Parcelable

open class TagCounts : Parcelable {
    val topics: Int = 0
    val locations: Int = 0
    val brands: Int = 0
    val goods: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the marker 1 is written, so reading back what this writes yields a new instance
        // with zero counts.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagCounts> =
            object : Parcelable.Creator<TagCounts> {
                override fun createFromParcel(source: Parcel): TagCounts? {
                    val marker: Int = source.readInt()
                    // A zero marker gives null; any other value gives a new instance whose counts
                    // are all zero.
                    return if (marker != 0) TagCounts() else null
                }

                override fun newArray(size: Int): Array<TagCounts?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
