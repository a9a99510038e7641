/*
 * Stores a nullable list of Banner items in a Parcel and rebuilds it. writeToParcel and CREATOR
 * share one positional layout: an int marker, then, only when the list exists, a count followed by
 * each banner's own encoding.
 */
package entities.card

import android.os.Parcel
import android.os.Parcelable

class BannersCard(
        var banners: List<Banner>? = null
) : CardEntity(
) {
    override fun writeToParcel(parcel: Parcel, flags: Int,
    ) {
        // A null list writes only marker 0, while an empty list writes 1 then 0, so the two come
        // back distinct.
        if (banners != null) {
            parcel.writeInt(1)
            parcel.writeInt(banners!!.size)
            for (banner in banners!!) {
                banner.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannersCard> {

            override fun createFromParcel(parcel: Parcel): BannersCard {
                val banners: ArrayList<Banner>?

                if ((parcel.readInt()) == 0) {
                    banners = null
                } else {
                    var size = parcel.readInt()
                    banners = ArrayList(size)
                    // The loop counts down from the stored size, so a count of 2 reads exactly two
                    // banners and leaves the parcel after them.
                    while (size != 0) {
                        banners.add(Banner.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
                return BannersCard(banners)
            }

            override fun newArray(size: Int): Array<BannersCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
