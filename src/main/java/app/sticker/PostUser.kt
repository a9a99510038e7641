package app.sticker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A place of a post's geo info, in degrees; 0, 0 stands for none. */
@Parcelize
class PostUser(var latitude: Float = 0f, var longitude: Float = 0f) : Parcelable {
    fun isValid(): Boolean = latitude != 0f || longitude != 0f
}

/** The user's place as the location helpers name it. */
typealias UserGeoInfo = PostUser
