/*
 * Builds custom-scheme URIs that open an external map app for a destination given by a name, a
 * coordinate, or both. Each action first converts the coordinate with toWgs84, then picks one of
 * three query forms: coordinate plus encoded name, coordinate alone, or name alone. Route planning
 * and navigation use different schemes and parameter names, but both parse the string with
 * Intent.parseUri and hand the intent to NavigationUtils.launchIntentSafely.
 */
package app.map.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.geo.uri.GeoCoordinate
import java.net.URISyntaxException

/** 高德地图启动器  */
internal class AmapNavigator(
    val context: Context,
    private val destinationName: String?,
    private val coordinate: GeoCoordinate
) : Navigator {

    fun getName(): String? {
        return destinationName
    }

    override fun openRoutePlan() {
        // Shadows the stored coordinate, so the validity check and the dlat/dlon values below all
        // use the converted one.
        val coordinate = coordinate.toWgs84()
        // An invalid coordinate always falls to the name-only form, even when the name is blank.
        val uri = if (coordinate.isValid() && NavigationUtils.isNotBlank(destinationName)) {
            ("amapuri://route/plan/?sourceApplication=" + NavigationUtils.getEncodedAppName() +
                "&sid=BGVIS1&did=BGVIS2&dev=1&t=0&dlat=" + coordinate.latitude() +
                "&dlon=" + coordinate.longitude() + "&dname=" + Uri.encode(destinationName))
        } else if (coordinate.isValid()) {
            ("amapuri://route/plan/?sourceApplication=" + NavigationUtils.getEncodedAppName() +
                "&sid=BGVIS1&did=BGVIS2&dev=1&t=0&dlat=" + coordinate.latitude() +
                "&dlon=" + coordinate.longitude())
        } else {
            ("amapuri://route/plan/?sourceApplication=" + NavigationUtils.getEncodedAppName() +
                "&sid=BGVIS1&did=BGVIS2&dev=1&t=0&dname=" + Uri.encode(destinationName))
        }
        NavigationUtils.launchIntentSafely(context, Intent.parseUri(uri, 0))
    }

    override fun launchOrDownload() {
        // Builds no URI; hands the package name, the raw name and the converted coordinate to
        // NavigationUtils.launchMapApp.
        NavigationUtils.launchMapApp(context, "com.autonavi.minimap", destinationName, coordinate.toWgs84())
    }

    @Throws(URISyntaxException::class)
    override fun startNavigation() {
        val coordinate = coordinate.toWgs84()
        // Same three-way choice as openRoutePlan, but with poiname, lat and lon as parameters; for
        // example, a valid coordinate with a blank name yields only lat and lon.
        val uri = if (coordinate.isValid() && NavigationUtils.isNotBlank(destinationName)) {
            ("androidamap://navi?sourceApplication=" + NavigationUtils.getEncodedAppName() + "&dev=1&style=0"
                + "&poiname=" + Uri.encode(destinationName) + "&lat=" + coordinate.latitude()
                + "&lon=" + coordinate.longitude())
        } else if (coordinate.isValid()) {
            ("androidamap://navi?sourceApplication=" + NavigationUtils.getEncodedAppName() +
                "&dev=1&style=0&lat=" + coordinate.latitude() +
                "&lon=" + coordinate.longitude())
        } else {
            ("androidamap://navi?sourceApplication=" + NavigationUtils.getEncodedAppName() +
                "&dev=1&style=0&poiname=" + Uri.encode(destinationName))
        }
        NavigationUtils.launchIntentSafely(context, Intent.parseUri(uri, 0))
    }
}
