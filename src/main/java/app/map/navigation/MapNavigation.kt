/*
 * Opens a map app at a place or starts navigation to it. openMapLocation defers the work through
 * DisplayUtils.post to a NavigateRunnable, which hands the GeoUri's name and coordinate to
 * MapAppLauncher. launchMapApp builds a geo: URI string whose form depends on whether the point
 * has a location, whether a name is given, and whether the target is Google Maps. buildUri then
 * adds a zoom for Google Maps or Earth, and the intent is tied to that package. If no activity
 * resolves, a toast is shown instead of launching.
 */
package app.map.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.geo.uri.GeoUri
import app.geo.uri.GpsPoint
import com.lorvodex.android.norviren.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmStatic
import ui.toast.ToastUtils
import xy.utils.device.DisplayUtils

object MapNavigation {
    @Retention(AnnotationRetention.SOURCE)
    annotation class MapTypeDef

    const val PACKAGE_GAODE: String = "com.autonavi.minimap"
    const val PACKAGE_BAIDU: String = "com.baidu.BaiduMap"
    const val PACKAGE_TENCENT: String = "com.tencent.map"
    const val PACKAGE_GOOGLE_MAP: String = "com.google.android.apps.maps"
    const val PACKAGE_GOOGLE_EARTH: String = "com.google.earth"

    const val MAP_TYPE_GOOGLE: String = "google"
    const val MAP_TYPE_GAODE: String = "amap"
    const val MAP_TYPE_BAIDU: String = "baidu"
    const val MAP_TYPE_TENCENT: String = "tencent"
    const val MAP_TYPE_OTHER: String = "other"

    const val DEF_NAME: String = "目标地址"

    const val APP_NAME: String = "示例应用"

    val ENCODED_APP_NAME: String = Uri.encode(APP_NAME)!!

    const val COORDINATE_ORIGIN: String = "wgs84"
    /**
     * buildUri appends this only for Google Maps or Earth, so "geo:1.0,2.0?q=x" becomes
     * "geo:1.0,2.0?q=x&z=18".
     */
    private const val ZOOM = "&z=18"


    fun openMapLocation(context: Context, mapLocationInfo: GeoUri, mapType: String) {
        // The runnable holds the context in a field until it runs.
        DisplayUtils.post(MapNavigation.NavigateRunnable(mapLocationInfo, context, mapType))
    }

    @JvmStatic
    fun mapTypeFor(packageName: String): String {
        // Google Earth and every unlisted package fall to MAP_TYPE_OTHER.
        when (packageName) {
            MapNavigation.PACKAGE_TENCENT -> {
                return MapNavigation.MAP_TYPE_TENCENT
            }
            MapNavigation.PACKAGE_GOOGLE_MAP -> {
                return MapNavigation.MAP_TYPE_GOOGLE
            }
            MapNavigation.PACKAGE_BAIDU -> {
                return MapNavigation.MAP_TYPE_BAIDU
            }
            MapNavigation.PACKAGE_GAODE -> {
                return MapNavigation.MAP_TYPE_GAODE
            }
            else -> {
                return MapNavigation.MAP_TYPE_OTHER
            }
        }
    }


    @JvmStatic
    fun launchMapApp(context: Context, packageName: String, destinationName: String?, gps: GpsPoint) {
        // Example at 31.2,121.5: name "Park" gives "geo:31.2,121.5?q=Park". A blank name for
        // Google Maps gives "geo:0,0?q=31.2,121.5(label)", with the default label encoded. With no
        // location and a null name, the URI is "geo:0,0?q=" plus DEF_NAME. A blank but non-null
        // name is kept as it is in that first case.
        val uriStringLocation: String = when {
            !gps.hasLocation() -> "geo:0,0?q=" + encodeQuery(packageName, destinationName ?: DEF_NAME)
            isNotBlank(destinationName) -> "geo:" + gps.latitude + "," + gps.longitude +
                "?q=" + encodeQuery(packageName, destinationName!!)
            packageName == MapNavigation.PACKAGE_GOOGLE_MAP ->
                "geo:0,0?q=" + gps.latitude + "," + gps.longitude + "(" + encodeQuery(packageName, DEF_NAME) + ")"
            else -> "geo:" + gps.latitude + "," + gps.longitude + "?q=" + encodeQuery(packageName, DEF_NAME)
        }
        val uri = buildUri(packageName, uriStringLocation)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage(packageName)
        // Resolution is checked before a category is added, so only the action, data and package
        // take part in it.
        if (intent.resolveActivity(context.packageManager) == null) {
            ToastUtils.showNormalCenterRes(R.string.ru_update_support_maps)
            return
        }
        // Baidu and Gaode get the DEFAULT category; every other package gets BROWSABLE.
        if (packageName in listOf(MapNavigation.PACKAGE_BAIDU, MapNavigation.PACKAGE_GAODE)) {
            intent.addCategory("android.intent.category.DEFAULT")
        } else {
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
        }

        // With component and selector cleared, only action, data, package and categories pick the
        // target.
        intent.setComponent(null)
        intent.setSelector(null)
        if (context is Activity) {
            // A negative request code means no result is delivered back.
            context.startActivityIfNeeded(intent, -1)
        } else {
            // Assignment replaces any flags already on the intent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun encodeQuery(packageName: String, name: String): String {
        return when (packageName) {
            PACKAGE_GOOGLE_MAP, PACKAGE_GAODE -> Uri.encode(name)
            else -> name
        }
    }

    @JvmStatic
    fun launchIntentSafely(context: Context, intent: Intent) {
        if (intent.resolveActivity(context.packageManager) == null) {
            ToastUtils.showNormalCenterRes(R.string.ru_update_support_maps)
            return
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.setComponent(null)
        intent.setSelector(null)
        if (context is Activity) {
            context.startActivityIfNeeded(intent, -1)
        } else {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK; it is added to any flags
            // already set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    @JvmStatic
    private fun isGoogleMapOrEarth(packageName: String): Boolean {
        return packageName == PACKAGE_GOOGLE_MAP || packageName == PACKAGE_GOOGLE_EARTH
    }

    @JvmStatic
    fun buildUri(packageName: String, uriStringLocation: String): Uri {
        // Google Earth also receives the zoom suffix.
        return if (isGoogleMapOrEarth(packageName)) {
            Uri.parse(uriStringLocation + ZOOM)
        } else {
            Uri.parse(uriStringLocation)
        }
    }

    private class NavigateRunnable (
        private val mapLocationInfo: GeoUri,
        private val context: Context,
        private val mapType: String
    ) : Runnable {

        override fun run() {
            // Both branches build the launcher from the same arguments; only the method called
            // differs.
            if (!mapLocationInfo.direction) {
                MapAppLauncher(context,mapLocationInfo.name, mapLocationInfo.coordinate,
                    mapType).startNavigation()
            } else {
                MapAppLauncher(context,mapLocationInfo.name, mapLocationInfo.coordinate,
                    mapType).openRoutePlan()
            }
        }
    }

    /**
     * Null or unparsable input gives false; "1e3" gives true.
     */
    fun isNumeric(value: String?): Boolean = value?.toDoubleOrNull() != null

    /**
     * Null, empty and whitespace-only strings give false.
     */
    fun isNotBlank(value: String?): Boolean = value?.isNotBlank() == true


    // 解析为 double，不是数字时返回 0.0
    fun parseCoordinate(ds: String): Double {
        // A failed parse and the input "0" both yield 0.0.
        return try {
            ds.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
    }
}
