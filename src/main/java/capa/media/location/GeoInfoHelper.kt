/*
 * Builds the post geo payload: media locations from the session's video slices, plus an optional
 * user location, serialised to JSON, or an empty string when toJson gives null.
 */
package capa.media.location

import app.sticker.CapaPostGeoInfo
import app.sticker.UserGeoInfo

object GeoInfoHelper {
    fun toGeoInfoString(isImage: Boolean, userGeoInfo: UserGeoInfo?): String {
        return buildGeoInfo(isImage, userGeoInfo).toJson() ?: ""
    }

    fun buildGeoInfo(isImage: Boolean, userGeoInfo: UserGeoInfo?): CapaPostGeoInfo {
        val mediaGeo = VideoLocationHelper.buildEditingGeoInfo()
        val postGeo = CapaPostGeoInfo()
        postGeo.media = mediaGeo
        userGeoInfo?.let {
            postGeo.user = it
        }
        return postGeo
    }

}
