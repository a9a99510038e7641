package app.entities2

import android.os.Parcel
import android.os.Parcelable

/**
 * The mini program a share may open; the app reads none of its details, it only carries it along.
 */
class MiniProgramInfo2 : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MiniProgramInfo2> {
            override fun createFromParcel(parcel: Parcel) = MiniProgramInfo2()

            override fun newArray(size: Int): Array<MiniProgramInfo2?> = arrayOfNulls(size)
        }
    }
}
