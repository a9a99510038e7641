/*
 * Stores a nullable list of Banner images in a Parcel and rebuilds it through CREATOR. Both sides
 * use the same order: an int marker, then, when the list is present, a count and each image's own
 * encoding.
 */
package entities.card

import android.os.Parcel
import android.os.Parcelable

class ImagesCard(
        var images: List<Banner>? = null,
) : CardEntity(
) {
    override fun writeToParcel(parcel: Parcel, flags: Int,
    ) {
        // Null writes just 0, while an empty list writes 1 and 0, so reading gives back an empty
        // list rather than null.
        if (images != null) {
            parcel.writeInt(1)
            parcel.writeInt(images!!.size)
            for (image in images!!) {
                image.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImagesCard> {

            override fun createFromParcel(parcel: Parcel): ImagesCard {
                val images: ArrayList<Banner>?

                if (parcel.readInt() == 0) {
                    images = null
                } else {
                    var size = parcel.readInt()
                    images = ArrayList(size)

                    // Reads exactly the counted number of banners. With size 3, three
                    // Banner.CREATOR calls run before the card is built.
                    while (size != 0) {
                        images.add(Banner.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
                return ImagesCard(images)
            }

            override fun newArray(size: Int): Array<ImagesCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
