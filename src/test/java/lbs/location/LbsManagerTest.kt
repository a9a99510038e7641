package lbs.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.core.location.request.requestLocation
import lbs.location.model.ErrorInfo
import lbs.location.model.LocationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Locations through LbsManager: a single request answered by the location service and kept, the
 * kept fix read back by a later run, the mock location first, failures without a provider.
 */
@RunWith(RobolectricTestRunner::class)
class LbsManagerTest {

    private val app = RuntimeEnvironment.getApplication() as Application
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val fixes = mutableListOf<LocationInfo>()
    private val errors = mutableListOf<ErrorInfo>()
    private val callback = object : LocationCallback {
        override fun onSuccess(location: LocationInfo) {
            fixes += location
        }

        override fun onError(error: ErrorInfo) {
            errors += error
        }
    }

    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        altitude = 12.0
        time = System.currentTimeMillis()
    }

    // LbsManager and the location service are process-wide, so the whole story is one test.
    @Test
    fun aFixIsHandedOnOnceAndKeptForTheNextRunAndNoProviderFails() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        for (provider in locationManager.allProviders) {
            shadowOf(locationManager).setProviderEnabled(provider, false)
        }
        val lbs = LbsManager.get(app)

        lbs.requestLocation(0, callback = callback)
        assertEquals(listOf(1), errors.map { it.code })
        // Nothing was stored yet: the last location is the empty one.
        assertEquals(0.0 to 0.0, lbs.lastLocation!!.let { it.latitude to it.longitude })

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lbs.requestLocation(0, callback = callback)
        shadowOf(locationManager).simulateLocation(fix(31.23, 121.47))
        shadowOf(Looper.getMainLooper()).idle()
        // A single request ends with its first fix.
        shadowOf(locationManager).simulateLocation(fix(40.0, 116.0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(31.23 to 121.47), fixes.map { it.latitude to it.longitude })
        assertEquals(31.23, lbs.lastLocation!!.latitude, 0.0)

        // A later run has no fix yet: it reads the one the store kept.
        val restored = TencentLocationProvider(app).getLastKnownLocation()!!
        assertEquals(31.23 to 121.47, restored.latitude to restored.longitude)
        assertNotEquals(0L, restored.updateTime)

        // A mock location comes before any fix.
        lbs.provider.setMockLocation(1.5, 2.5)
        assertEquals(1.5 to 2.5, lbs.lastLocation!!.let { it.latitude to it.longitude })
    }
}
