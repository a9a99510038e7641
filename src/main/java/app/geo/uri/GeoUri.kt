/*
 * Builds a geo: URI string from an optional place name and a coordinate, caching the first result,
 * and reports whether either part gives a usable location.
 */
package app.geo.uri

import android.net.Uri
import app.map.navigation.MapNavigation

class GeoUri (val direction: Boolean, val name: String?, val coordinate: GeoCoordinate) {
    private var uriString : String? = null

    //支持三种格式
    //geo:GPS点?q=地址名称
    //geo:GPS点
    //geo:0,0?q=地址名称
    fun buildUri() : String {
        // The string is cached on the first call, so later changes to the coordinate or name do
        // not affect the returned value.
        uriString?.let {
            return it
        }
        var str : String
        //geo:GPS点?q=地址名称
        if (coordinate.gpsPoint.valid && MapNavigation.isNotBlank(name)) {
            str = "geo:${coordinate.gpsPoint.latitude},${coordinate.gpsPoint.longitude}?q=${Uri.encode(name)}"
        }
        else if (coordinate.gpsPoint.valid) { // geo:GPS点
            str = "geo:${coordinate.gpsPoint.latitude},${coordinate.gpsPoint.longitude}"
        }
        else {  // geo:0,0?q=地址名称
            // With no valid point the name is the only content; a null name is still passed to
            // Uri.encode.
            str = "geo:0,0?q=${Uri.encode(name)}"
        }
        uriString = str;
        return str;
    }
    fun hasLocation(): Boolean = coordinate.gpsPoint.valid || MapNavigation.isNotBlank(name)
}
