/*
 * Builds map-app URIs for a destination given by name, coordinate, or both, making the same
 * three-way choice after converting the coordinate with toWgs84. Coordinates are sent with
 * coord_type=wgs84 to match that conversion, as latitude then longitude separated by a comma. Both
 * URI-building actions parse the string with Intent.parseUri and pass the intent to
 * NavigationUtils.launchIntentSafely.
 */
package app.map.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.geo.uri.GeoCoordinate
import java.net.URISyntaxException

/** 百度地图启动器  */
internal class BaiduNavigator(
    val context: Context,
    private val destinationName: String?,
    private val coordinate: GeoCoordinate
) : Navigator {

    fun getName(): String? {
        return destinationName
    }

    override fun openRoutePlan() {
        val coordinate = coordinate.toWgs84()
        // The destination joins latlng and name with a pipe, and only the name is URI-encoded
        // while the origin and src literals go in raw. A valid coordinate without a name gets a
        // fixed Chinese placeholder label instead.
        val uri = if (coordinate.isValid() && NavigationUtils.isNotBlank(destinationName)) {
            ("baidumap://map/direction?origin=我的位置&src=示例应用&coord_type=wgs84"
                + "&mode=driving&sy=0&destination=latlng:"
                + coordinate.latitude() + "," + coordinate.longitude() + "|name:" + Uri.encode(destinationName))
        } else if (coordinate.isValid()) {
            ("baidumap://map/direction?origin=我的位置&src=示例应用&coord_type=wgs84"
                + "&mode=driving&sy=0&destination=latlng:"
                + coordinate.latitude() + "," + coordinate.longitude() + "|name:目标地址")
        } else {
            ("baidumap://map/direction?origin=我的位置&src=示例应用&coord_type=wgs84"
                + "&mode=driving&sy=0&destination=name:" + Uri.encode(destinationName))
        }
        NavigationUtils.launchIntentSafely(context, Intent.parseUri(uri, 0))
    }

    override fun launchOrDownload() {
        // Passes the package name, the raw name and the converted coordinate to
        // NavigationUtils.launchMapApp.
        NavigationUtils.launchMapApp(context, "com.baidu.BaiduMap", destinationName, coordinate.toWgs84())
    }

    @Throws(URISyntaxException::class)
    override fun startNavigation() {
        val coordinate = coordinate.toWgs84()
        // location carries lat,lon and query carries the encoded name; an invalid coordinate drops
        // location entirely, even when the name is blank.
        val uri = if (coordinate.isValid() && NavigationUtils.isNotBlank(destinationName)) {
            ("baidumap://map/navi?src=示例应用&coord_type=wgs84&location="
                + coordinate.latitude() + "," + coordinate.longitude() + "&query="
                + Uri.encode(destinationName))
        } else if (coordinate.isValid()) {
            ("baidumap://map/navi?src=示例应用&coord_type=wgs84&location="
                + coordinate.latitude() + "," + coordinate.longitude())
        } else {
            ("baidumap://map/navi?src=示例应用&coord_type=wgs84&query="
                + Uri.encode(destinationName))
        }
        NavigationUtils.launchIntentSafely(context, Intent.parseUri(uri, 0))
    }
}
