package app.core.common.permission

import android.Manifest
import android.app.Application
import app.lifecycle.AlbumHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Runtime permission requests: nothing is asked when all are held, and a request dismissed
 * without an answer denies (the web bridges' tests take the granted and refused answers).
 */
@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    private val camera = Manifest.permission.CAMERA
    private val audio = Manifest.permission.RECORD_AUDIO
    private val activity = Robolectric.buildActivity(AlbumHostActivity::class.java).setup().get()
    private val answers = mutableListOf<String>()

    private fun request(vararg permissions: String) = PermissionHelper.requestPermission(
        activity, arrayOf(*permissions), { answers += "granted" }, { answers += "denied" })

    private fun answer() {
        val asked = shadowOf(activity).lastRequestedPermission
        // As the system does when it delivers the answer; a dismissed request comes back with
        // neither permissions nor results.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        activity.onRequestPermissionsResult(asked.requestCode, emptyArray(), IntArray(0))
    }

    @Test
    fun heldPermissionsAreGrantedWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(camera)
        request(camera)
        assertEquals(listOf("granted"), answers)
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun aDismissedRequestDenies() {
        request(camera, audio)
        assertEquals(listOf(camera, audio), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(emptyList<String>(), answers)
        answer()
        assertEquals(listOf("denied"), answers)
    }
}
