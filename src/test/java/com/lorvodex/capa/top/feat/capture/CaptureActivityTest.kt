package com.lorvodex.capa.top.feat.capture

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.provider.MediaStore
import android.view.SurfaceView
import android.net.Uri
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.capture.CaptureFragment
import com.lorvodex.capa.lib.newcapa.capture.ScriptCaptureFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.io.File

/**
 * The camera page as CapaNavigator opens it: the capture fragment the entry asks for, the camera
 * preview, and a photo taken handed back to the opener.
 */
@RunWith(RobolectricTestRunner::class)
class CaptureActivityTest {

    private fun open(vararg extras: Pair<String, String>): CaptureActivity {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val intent = Intent(RuntimeEnvironment.getApplication(), CaptureActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        val activity = Robolectric.buildActivity(CaptureActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun cameraPageShowsPreviewAndHandsBackThePhoto() {
        val activity = open("camera_type" to "0")
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.containerLayout)
        assertEquals(CaptureFragment::class.java, fragment!!.javaClass)
        assertNotNull(fragment.requireView().findViewById<SurfaceView>(R.id.surfaceView))

        activity.findViewById<android.view.View>(R.id.takepicture).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val photo = shadow.resultIntent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertTrue(File(photo.path!!).exists())
    }

    @Test
    fun scriptEntryGetsTheScriptCapturePage() {
        val activity = open("capture_mode" to "script")
        assertEquals(ScriptCaptureFragment::class.java,
                activity.supportFragmentManager.findFragmentById(R.id.containerLayout)!!.javaClass)
    }
}
