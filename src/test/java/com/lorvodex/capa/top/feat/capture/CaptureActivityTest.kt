/*
 * Builds CaptureActivity under Robolectric in two ways. open registers a back camera with
 * ShadowCamera and puts string extras on a direct intent. openVideoCapture goes through
 * CapaNavigator.openWithPermission and the GrantPermissionActivity it starts, after setting the
 * StubServer address, device id, privacy and permissions. The tests check which fragment fills
 * containerLayout, the photo handed back, clips recorded in video mode and sent to the time crop
 * or back to a caller, and the missing-permission tip. Recording time passes only through the main
 * looper's shadow: idle runs the tasks that are due, and idleFor also moves the clock forward.
 */
package com.lorvodex.capa.top.feat.capture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.provider.MediaStore
import android.view.SurfaceView
import android.net.Uri
import android.provider.Settings
import android.widget.FrameLayout
import app.capa.launcher.CapaNavigator
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.permission.GrantPermissionActivity
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import redtop.stub.StubServer
import java.time.Duration
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.capture.CaptureFragment
import com.lorvodex.capa.lib.newcapa.capture.ScriptCaptureFragment
import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoTimeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * preview, a photo taken handed back to the opener, and recorded clips handed on to the time crop
 * (or back to an opener waiting for them).
 */
@RunWith(RobolectricTestRunner::class)
class CaptureActivityTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Registers camera 0 as back-facing before the page is built; every extra is put on the intent
     * as a String.
     */
    private fun open(vararg extras: Pair<String, String>): CaptureActivity {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val intent = Intent(RuntimeEnvironment.getApplication(), CaptureActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        val activity = Robolectric.buildActivity(CaptureActivity::class.java, intent).setup().get()
        // Runs the tasks the page posted during setup before the test reads its fragment and
        // views.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun cameraPageShowsPreviewAndHandsBackThePhoto() {
        // camera_type "0" is the entry that puts the photo CaptureFragment in the container.
        val activity = open("camera_type" to "0")
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.containerLayout)
        assertEquals(CaptureFragment::class.java, fragment!!.javaClass)
        // The preview is a SurfaceView inside the fragment's own view.
        assertNotNull(fragment.requireView().findViewById<SurfaceView>(R.id.surfaceView))

        activity.findViewById<android.view.View>(R.id.takepicture).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The photo's Uri comes back under MediaStore.EXTRA_OUTPUT, and its path must point to a
        // file that exists.
        val photo = shadow.resultIntent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertTrue(File(photo.path!!).exists())
    }

    @Test
    fun scriptEntryGetsTheScriptCapturePage() {
        // capture_mode "script" puts a ScriptCaptureFragment in the container instead.
        val activity = open("capture_mode" to "script")
        assertEquals(ScriptCaptureFragment::class.java,
                activity.supportFragmentManager.findFragmentById(R.id.containerLayout)!!.javaClass)
    }

    /** The capture page in video mode, as the permission screen opens it once all is granted. */
    private fun openVideoCapture(): CaptureActivity {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // With storage, camera and microphone all granted, GrantPermissionActivity starts the
        // capture page, whose intent is read from that activity's shadow.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // postMode "1" and camera_type "2" are the extras for video capture.
        CapaNavigator.openWithPermission(app, android.os.Bundle().apply { putString("postMode", "1"); putString("camera_type", "2") })
        val page = Robolectric.buildActivity(GrantPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val activity = Robolectric.buildActivity(CaptureActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Requires that the page finished with RESULT_OK and returns the Uri under
     * MediaStore.EXTRA_OUTPUT; the !! fails if that extra is missing.
     */
    private fun handedOnClip(activity: CaptureActivity): Uri {
        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        return shadow.resultIntent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
    }

    @Test
    fun videoModeRecordsClipsAndNextStepHandsThemOnToTheTimeCrop() {
        val activity = openVideoCapture()
        val take = activity.findViewById<android.view.View>(R.id.cameraTakeView)
        // Each round taps to start, lets 2 s of looper time pass, then taps to stop, so two rounds
        // record two clips.
        repeat(2) {
            take.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
            take.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Two clips: a break mark each on the recording bar, and the next-step button.
        assertEquals(2, activity.findViewById<FrameLayout>(R.id.videoBreakLayout).childCount)
        activity.findViewById<android.view.View>(R.id.capaNextStep).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // As the album's videos: the session's video, on the time crop page.
        assertEquals(CropVideoTimeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The session's editable video has one slice per clip; two distinct paths show the clips
        // were saved as separate files.
        val clips = CapaSessionManager.getOrStartSession().postModel.editableVideo!!.sliceList.map { File(it.videoSource.videoPath) }
        assertEquals(2, clips.distinct().size)
        // Every clip is an .mp4 file placed directly in the page's cacheDir/capture folder.
        assertTrue(clips.all { it.parentFile == File(activity.cacheDir, "capture") && it.name.endsWith(".mp4") })
    }

    @Test
    fun aClipStopsAtTheMaximumAndIsHandedBackToAnOpenerWaitingForIt() {
        val activity = openVideoCapture()
        // Giving the page a calling activity makes it act for an opener that waits for a result,
        // so the clip is returned instead of sent to the time crop.
        shadowOf(activity).setCallingActivity(android.content.ComponentName(activity, Activity::class.java))
        activity.findViewById<android.view.View>(R.id.cameraTakeView).performClick()
        // 16 s of looper time pass with no second tap, so recording has to stop at its maximum
        // length within that time for the clip to come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))

        assertTrue(handedOnClip(activity).path!!.endsWith(".mp4"))
    }

    @Test
    fun withoutTheMicrophoneTheVideoPageSaysWhatIsMissingAndRecordsNothing() {
        // Only the camera is granted, not the microphone, and the page is opened directly in video
        // mode.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = open("camera_type" to "2")
        val tip = activity.findViewById<android.widget.TextView>(R.id.permissionDeniedLayout)
        assertEquals(android.view.View.VISIBLE, tip.visibility)
        // The tip shows the capa_record_storage_permission_denied_tip string.
        assertEquals(activity.getString(R.string.capa_record_storage_permission_denied_tip), tip.text.toString())
        // And the take button records nothing.
        val take = activity.findViewById<android.view.View>(R.id.cameraTakeView)
        take.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // After 2 s the take button is still unselected, so no recording started.
        assertFalse(take.isSelected)
        take.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No break marks means no clip was kept.
        assertEquals(0, activity.findViewById<FrameLayout>(R.id.videoBreakLayout).childCount)
    }
}
