/*
 * Stateless entity written as a single int marker. CREATOR turns a nonzero marker into a fresh
 * instance and a zero marker into null.
 */
package entities.placeholder

import android.os.Parcel
import android.os.Parcelable

class EmptyParcelB(
) : ParcelableEntity(
) {
    override fun writeToParcel(parcel: Parcel, flags: Int,
    ) {
        // Presence marker only; the class has no fields to write
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmptyParcelB> {

            override fun createFromParcel(parcel: Parcel): EmptyParcelB? {
                // The marker is always read first, so the parcel moves past this entry whichever
                // result is returned.
                if (parcel.readInt() == 0) return null
                return EmptyParcelB()
            }

            override fun newArray(size: Int): Array<EmptyParcelB?> {
                return arrayOfNulls(size)
            }
        }
    }
}
