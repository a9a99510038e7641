package app.core.location.request

import lbs.location.LbsManager
import lbs.location.LocationCallback
import lbs.location.LocationProvider
import lbs.location.model.ErrorInfo
import lbs.location.model.LocationInfo

/**
 * Asks once for a fix at [level] (0 coordinates only, 1 with a name, 3 down to the district, 4
 * with nearby places). Returns the request's code for LbsManager.cancel.
 */
fun LbsManager.requestLocation(
    level: Int,
    interval: Long = 1000L,
    retryTimes: Int = 0,
    callback: LocationCallback
): Int = provider.requestSingleLocation(level, interval, object : LocationProvider.LocationCallback {
    override fun onSuccess(location: LocationInfo) = callback.onSuccess(location)

    override fun onFailure(error: ErrorInfo) = callback.onError(error)
}, retryTimes)
