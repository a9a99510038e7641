package lbs.location

import android.app.Application
import lbs.location.model.LocationInfo

/**
 * The app's one way to a location: the last known one, and single requests that can be cancelled
 * by their code. The fixes come from the Tencent location provider.
 */
class LbsManager private constructor(val provider: LocationProvider) {

    /** The mock location if one is set, else the latest fix, else the one stored by an earlier run. */
    val lastLocation: LocationInfo?
        get() = provider.getLastKnownLocation()

    fun cancel(requestCode: Int) {
        provider.stopRequest(requestCode)
    }

    companion object {
        private var instance: LbsManager? = null

        @JvmStatic
        @Synchronized
        fun get(app: Application): LbsManager =
            instance ?: LbsManager(TencentLocationProvider(app)).also { instance = it }
    }
}
