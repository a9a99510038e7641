package app.sticker

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The places of a post's media: the one being edited and those of all its clips. */
@Parcelize
class PostMedia(var editing: PostUser? = null, var all: MutableList<PostUser> = mutableListOf()) : Parcelable {
    fun getGeoInfoList(): MutableList<PostUser> = all

    fun setUserGeoInfo(info: PostUser) {
        editing = info
    }
}

/** The media's places as the location helpers name them. */
typealias MediaGeoInfo = PostMedia
