/*
 * Holds the user and media parts of a post. At construction it fills the user's coordinates from
 * the last location saved in GuideConfig, and it serializes only the parts that are valid into
 * JSON.
 */
package app.sticker

import android.os.Parcelable
import app.guide.GuideConfig
import com.google.gson.Gson
import kotlinx.android.parcel.Parcelize

@Parcelize
class CapaPostGeoInfo(
    /**
     * Contains location of the user
     */
    var user: PostUser = PostUser(),
    var media: PostMedia = PostMedia(),
) : Parcelable {
    /**
     * Runs after the primary constructor, so any latitude or longitude already in the supplied
     * user is always replaced, including when the object is rebuilt from a parcel.
     */
    init {
        user.apply {
            latitude = GuideConfig.lastTimeLocationLatitude
            longitude = GuideConfig.lastTimeLocationLongitude
        }
    }

    fun hasContent() = user.isValid() || media.editing?.isValid() == true || media.all.any { it.isValid() }

    /**
     * Serializes only the parts that are valid; returns null when serialization fails or yields nothing.
     */
    fun toJson(): String? = run {
        val userMap = HashMap<String, Any>()
        if (user.isValid()) {
            userMap["user"] = user
        }
        val mediaMap = HashMap<String, Any>()
        media.editing?.run {
            if (isValid()) {
                mediaMap["editing"] = this
            }
        }
        val list = media.all.filter { it.isValid() }
        if (list.isNotEmpty()) {
            mediaMap["all"] = list
        }

        // Media is nested under "media" only when at least one of its parts passed validation;
        // otherwise the output carries just the user entry, or an empty object if both are
        // invalid.
        if (mediaMap["editing"] != null || mediaMap["all"] != null) {
            userMap["media"] = mediaMap
        }

        try {
            Gson().toJson(userMap)
        } catch (e: Exception) {
            null
        }
    }?.takeIf { it.isNotEmpty() }

    override fun toString() = "CapaPostGeoInfo(user=$user, media=$media)"
}
