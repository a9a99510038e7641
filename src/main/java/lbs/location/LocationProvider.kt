/*
 * Declares the location source that LbsManager delegates to. Request methods return a code that
 * stopRequest cancels, and the mock and last-known getters give fixes without a request.
 */
package lbs.location

import android.content.Context
import com.tencent.map.geolocation.TencentLocation
import lbs.location.model.ErrorInfo
import lbs.location.model.LocationInfo

/**
 * Where locations come from. A request answers with a request code, which stopRequest takes.
 */
interface LocationProvider {

    fun updateLatestLocation(tencentLocation: TencentLocation?)

    /**
     * Inside this interface the callback type resolves to the nested LocationCallback, which
     * reports failures through onFailure.
     */
    fun requestSingleLocation(level: Int, interval: Long, callback: LocationCallback, retryTimes: Int): Int

    fun requestContinuousLocation(level: Int, interval: Long, callback: LocationCallback, retryTimes: Int): Int

    fun stopRequest(reqCode: Int)

    fun getMockLocation(): LocationInfo?

    fun updateMockLocation(latitude: Double, longtitude: Double): Boolean

    fun setMockLocation(latitude: Double, longtitude: Double)

    fun isLocationProviderEnabled(context: Context): Boolean

    fun hasLocationPermission(context: Context): Boolean

    fun getLastKnownLocation(): LocationInfo?

    interface LocationCallback {
        fun onSuccess(location: LocationInfo)

        fun onFailure(error: ErrorInfo)
    }
}
