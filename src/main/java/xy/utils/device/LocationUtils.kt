/*
 * Returns the cached last fix for one provider from the system location service, or null if either
 * is absent.
 */
package xy.utils.device

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

object LocationUtils {
    /**
     * The lint check is suppressed; without location permission the platform call throws
     * SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(context: Context, provider: String): Location? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return locationManager?.getLastKnownLocation(provider)
    }
}
