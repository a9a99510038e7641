/*
 * Wraps a non-null AggregateCard and writes it with no marker, so the holder's parcel form is
 * exactly the card's. Reading hands straight off to AggregateCard.CREATOR.
 */
package entities.card

import android.os.Parcel
import android.os.Parcelable

class PolyCardHolder(
        var polyCard: AggregateCard = AggregateCard(),
) : CardEntity(
) {
    override fun writeToParcel(parcel: Parcel, flags: Int,
    ) {
        polyCard.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PolyCardHolder> {

            override fun createFromParcel(parcel: Parcel): PolyCardHolder {
                return PolyCardHolder(AggregateCard.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PolyCardHolder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
