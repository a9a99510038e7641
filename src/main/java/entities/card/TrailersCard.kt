/*
 * Stores a nullable list of Trailer items in a Parcel and rebuilds it through CREATOR. The layout
 * is an int marker, then, when the list exists, a count followed by each trailer's encoding, read
 * back in the same order.
 */
package entities.card

import android.os.Parcel
import android.os.Parcelable

class TrailersCard(
        var trailers: List<Trailer>? = null
) : CardEntity(
) {
    override fun writeToParcel(parcel: Parcel, flags: Int,
    ) {
        // Marker 0 alone means null, and 1 followed by 0 means an empty list, so the reader can
        // tell them apart.
        if (trailers != null) {
            parcel.writeInt(1)
            parcel.writeInt(trailers!!.size)
            for (trailer in trailers!!) {
                trailer.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrailersCard> {

            override fun createFromParcel(parcel: Parcel): TrailersCard {
                val trailers: ArrayList<Trailer>?

                if ((parcel.readInt()) == 0) {
                    trailers = null
                } else {
                    var size = parcel.readInt()
                    trailers = ArrayList(size)
                    // Counts down from the stored size. A count of 2 makes two Trailer.CREATOR
                    // reads, which leaves the parcel positioned after the last trailer.
                    while (size != 0) {
                        trailers.add(Trailer.CREATOR.createFromParcel(parcel))
                        size--
                    }
                }
                return TrailersCard(trailers)
            }

            override fun newArray(size: Int): Array<TrailersCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
