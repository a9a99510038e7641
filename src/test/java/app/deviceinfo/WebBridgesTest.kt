package app.deviceinfo

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.lifecycle.AlbumHostActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * What the web pages' permission and location bridges answer: the permission state, and a
 * location after the location service and the permission dialog have had their say.
 */
@RunWith(RobolectricTestRunner::class)
class WebBridgesTest {

    private val app = RuntimeEnvironment.getApplication() as Application
    private val activity = Robolectric.buildActivity(AlbumHostActivity::class.java).setup().get()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val answers = mutableListOf<JsonObject>()
    private val fine = Manifest.permission.ACCESS_FINE_LOCATION

    private fun answerDialog(result: Int) {
        val asked = shadowOf(activity).lastRequestedPermission
        // As the system does when it delivers the answer: the activity may ask again afterwards.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(result))
    }

    private fun JsonObject.summary() = listOf("result", "value", "message", "lat", "lon")
        .filter { has(it) }.joinToString { "$it=${get(it).asString}" }

    @Test
    fun permissionBridgeTellsTheState() {
        val bridge = PermissionBridge()
        bridge.checkPermission(activity, null) { answers += it }
        bridge.checkPermission(activity, Manifest.permission.CAMERA) { answers += it }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        bridge.checkPermission(activity, Manifest.permission.CAMERA) { answers += it }

        assertEquals(
            listOf("result=-1, value=data is null", "result=0, value=denied", "result=0, value=granted"),
            answers.map { it.summary() }
        )
    }

    @Test
    fun locationPermissionStateFollowsTheLocationPermission() {
        val bridge = PermissionBridge()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        bridge.checkLocationPermission(activity) { answers += it }
        shadowOf(app).grantPermissions(fine)
        bridge.checkLocationPermission(activity) { answers += it }

        assertEquals(listOf("result=0, value=denied", "result=0, value=granted"), answers.map { it.summary() })
    }

    // The location service is process-wide, so the location bridge's cases run in one test.
    @Test
    fun locationBridgeAsksForThePermissionThenForAFix() {
        val bridge = LocationBridge()
        for (provider in locationManager.allProviders) {
            shadowOf(locationManager).setProviderEnabled(provider, false)
        }
        bridge.requestLocation(activity) { answers += it }

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // Refused while the system would still explain the permission: denied.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(fine, true)
        bridge.requestLocation(activity) { answers += it }
        answerDialog(PackageManager.PERMISSION_DENIED)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowToast.getLatestToast())
        // Refused for good: never ask again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(fine, false)
        bridge.requestLocation(activity) { answers += it }
        answerDialog(PackageManager.PERMISSION_DENIED)

        // Allowed, with no location known yet: the bridge asks for a fix and answers with it.
        bridge.requestLocation(activity) { answers += it }
        shadowOf(app).grantPermissions(fine)
        answerDialog(PackageManager.PERMISSION_GRANTED)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.5
            longitude = 114.0
            time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()

        // Allowed before: the last location answers at once.
        bridge.requestLocation(activity) { answers += it }

        assertEquals(
            listOf(
                "result=-1",
                "result=-2, message=denied",
                "result=-3, message=never_ask_again",
                "result=0, lat=22.5, lon=114.0",
                "result=0, lat=22.5, lon=114.0"
            ),
            answers.map { it.summary() }
        )
    }
}
