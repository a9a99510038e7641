/*
 * Answers a location request from an activity by passing one JsonObject to a callback: result 0
 * with lon and lat, -1 when both the GPS and network providers are off or a fresh request fails,
 * and -2 or -3 when fine-location permission is denied. The provider check runs first. Then
 * permission decides the path: without it, PermissionHelper receives a LocationCacheTask and a
 * PermissionDeniedTask as handlers; with it, the last known location is returned directly. When
 * there is no usable cached location, LocationCacheTask issues a fresh LbsManager request. Both
 * tasks write into the same resultJson and report through the same callback.
 */
package app.deviceinfo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import app.core.base.web.log.Logger
import app.core.common.permission.PermissionHelper
import lbs.location.LbsManager
import lbs.location.model.ErrorInfo
import lbs.location.model.LocationInfo
import lbs.location.LocationCallback
import app.core.location.request.requestLocation
import app.log2.AppLog
import app.log2.LogChannel
import ui.toast.ToastUtils
import com.google.gson.JsonObject
import com.lorvodex.top.R
import kotlin.jvm.internal.Ref

class LocationBridge {
    fun requestLocation(activity: Activity, callback: (JsonObject) -> Unit) {
        val resultJson = JsonObject()
        try {
            // The cast and the isProviderEnabled calls can throw; the catches below only log, so
            // control falls through to the permission check instead of ending the request.
            val locationManager: LocationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val netProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // The request stops only when both providers are off; one enabled provider is enough
            // to go on.
            if (!gpsProvider && !netProvider) {
                resultJson.addProperty("result", -1)
                AppLog.infoBiz(LogChannel.GROWTH_LOG,"LocationBridge","GPS OFF，resultJson = "+resultJson)
                callback.invoke(resultJson)
                return
            }
        } catch (e: SecurityException) {
            Logger.e(e)
        } catch (e: IllegalArgumentException) {
            Logger.e(e)
        }

        // Both tasks are handed to PermissionHelper as handlers, so the result is only sent once
        // the permission request has been answered.
        if (!PermissionHelper.isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Id of the pending location request, -1 until one is issued
            val locationCache = LocationCacheTask(activity, requestId = Ref.IntRef().apply { this.element = -1 }, resultJson, callback)
            val permissionDenied = PermissionDeniedTask(activity, resultJson, callback)
            PermissionHelper.requestPermission(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationCache, permissionDenied)
        } else {
            // Unlike loadLocation, this path does not reject a zero coordinate: a cached fix of
            // lat 0.0, lon 0.0 is reported here as result 0.
            val cLocation = LbsManager.get(activity.application).lastLocation
            if (cLocation == null) {
                // With no cache, loadLocation reads lastLocation again and then falls back to a
                // fresh request.
                LocationCacheTask(activity, requestId = Ref.IntRef().apply { this.element = -1 }, resultJson, callback).loadLocation()
                return
            }
            resultJson.addProperty("lon", cLocation?.longitude)
            resultJson.addProperty("lat", cLocation?.latitude)
            resultJson.addProperty("result", 0)
            callback.invoke(resultJson)
            AppLog.infoBiz(LogChannel.GROWTH_LOG,"LocationBridge","granted permission，resultJson = "+resultJson)
        }
    }

    /**
     * Implements () -> Unit so PermissionHelper can call it like a plain function; it builds the
     * denial result.
     */
    private class PermissionDeniedTask(
        private val activity: Activity,
        private val resultJson: JsonObject,
        private val callback: (JsonObject) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            denyLocationPermission()
        }

        fun denyLocationPermission() {
            // False maps to result -3 with "never_ask_again", and true maps to -2 with "denied".
            val isPermitted = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)

            // No rationale to show means the user chose not to be asked again
            if (!isPermitted) {
                resultJson.addProperty("result", -3)
                resultJson.addProperty("message", "never_ask_again")
            } else {
                resultJson.addProperty("result", -2)
                resultJson.addProperty("message", "denied")
            }

            // The toast is shown in both denial cases, before the callback runs.
            ToastUtils.showNormalCenter(activity.getString(R.string.xhswebview_open_location_permission))
            callback.invoke(resultJson)
            AppLog.infoBiz(LogChannel.GROWTH_LOG,"LocationBridge","deny permission，resultJson = "+resultJson)
        }
    }

    /**
     * Implements () -> Unit so it can serve as a permission handler, and loadLocation can also be
     * called directly. requestId is a shared IntRef so the anonymous callback below can read the
     * id that is stored after requestLocation returns.
     */
    private class LocationCacheTask(
        private val activity: Activity,
        private val requestId: Ref.IntRef,
        private val resultJson: JsonObject,
        private val callback: (JsonObject) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            loadLocation()
        }

        fun loadLocation() {
            val cLocation = LbsManager.get(activity.application).lastLocation

            // A zero in either coordinate counts as no fix. For example, lat 31.2 with lon 0.0
            // skips the cache and starts a fresh request.
            if (cLocation != null && cLocation.latitude != 0.0 && cLocation.longitude != 0.0) {
                resultJson.addProperty("lon", cLocation.longitude)
                resultJson.addProperty("lat", cLocation.latitude)
                resultJson.addProperty("result", 0)
                callback.invoke(resultJson)
                AppLog.infoBiz(LogChannel.GROWTH_LOG,"LocationBridge","cache location，resultJson = "+resultJson.toString())
            } else {
                // The callbacks read requestId.element when they run, not when they are created,
                // so they cancel with whatever id has been stored by then.
                requestId.element =
                    LbsManager.get(activity.application).requestLocation(
                        0,
                        callback = object : LocationCallback {
                            override fun onSuccess(location: LocationInfo) {
                                resultJson.addProperty("lon", location.longitude)
                                resultJson.addProperty("lat", location.latitude)
                                resultJson.addProperty("result", 0)

                                // The request is cancelled on its first result, so the caller's
                                // callback fires once per request.
                                LbsManager.get(activity.application).cancel(requestId.element)
                                callback.invoke(resultJson)
                                AppLog.infoBiz(LogChannel.GROWTH_LOG,"LocationBridge","request location success，resultJson = "+resultJson.toString())
                            }

                            override fun onError(error: ErrorInfo) {
                                // The ErrorInfo details are not copied into the result. A failure
                                // reads the same as "providers off", since both give result -1.
                                resultJson.addProperty("result", -1)
                                LbsManager.get(activity.application).cancel(requestId.element)
                                callback.invoke(resultJson)
                                AppLog.infoBiz(LogChannel.GROWTH_LOG,"LocationBridge","request location fail，resultJson = "+resultJson.toString())
                            }
                        }
                    )
            }
        }
    }
}
