package lbs.location

import lbs.location.model.ErrorInfo
import lbs.location.model.LocationInfo

/**
 * The answer to one LbsManager location request.
 */
interface LocationCallback {
    fun onSuccess(location: LocationInfo)

    fun onError(error: ErrorInfo)
}
