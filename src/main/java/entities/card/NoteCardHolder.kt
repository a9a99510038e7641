/*
 * Stores an optional NoteCard in a Parcel behind an int presence marker and reads it back through
 * CREATOR, so a null card comes back as null.
 */
package entities.card

import android.os.Parcel
import android.os.Parcelable

class NoteCardHolder(
        var noteCard: NoteCard? = null,
) : CardEntity(
) {
    override fun writeToParcel(parcel: Parcel, flags: Int,
    ) {
        if (noteCard != null) {
            parcel.writeInt(1)
            noteCard!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoteCardHolder> {

            override fun createFromParcel(parcel: Parcel): NoteCardHolder {
                // Any nonzero marker counts as present, and the card's own data follows right
                // after the marker that this writer emits.
                return NoteCardHolder(if (parcel.readInt() != 0) {
                    NoteCard.CREATOR.createFromParcel(parcel)
                } else {
                    null
                })
            }

            override fun newArray(size: Int): Array<NoteCardHolder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
