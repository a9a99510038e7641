/*
 * Opens the photo capture page through the permission screen and waits until the beauty groups
 * have loaded from the StubServer. It then drives the beauty panel: setWhiten opens the panel,
 * taps the Whiten row and moves its bar to 60. The tests read
 * ShadowXYMobilePipelineNative.latest() for whether beauty group 0 is on and for the value of item
 * 4. The first test checks the listed effects and the value that reaches the engine; the second
 * toggles the beauty switch and then picks the none row. This file's await moves the main looper
 * clock forward 20 ms per round, for up to 10 s.
 */
package com.lorvodex.capa.top.feat.capture

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.capa.beauty.BeautyGroupSource
import app.capa.launcher.CapaNavigator
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.capawidget.WithRecommendValueSeekBar
import com.lorvodex.capa.lib.permission.GrantPermissionActivity
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import redtop.stub.ShadowXYMobilePipelineNative
import redtop.stub.StubServer
import java.time.Duration

/**
 * The capture page's beauty panel: opened from the top bar's beauty button, it lists the stand-in
 * server's beauty effects; a strength set on its seek bar is kept in the page's beauty settings and
 * reaches the render engine (its stand-in keeps the engine's parameters).
 */
@RunWith(RobolectricTestRunner::class)
class CaptureBeautyPanelTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * idleFor also advances the looper clock, so delayed tasks come due while polling; the failure
     * message names what was being awaited.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** The photo capture page as the permission screen opens it, the entry's beauty groups loaded. */
    private fun openCapture(): CaptureActivity {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // camera_type "1" with postMode "1" opens the photo capture page that the panel belongs
        // to.
        CapaNavigator.openWithPermission(app, android.os.Bundle().apply { putString("postMode", "1"); putString("camera_type", "1") })
        val page = Robolectric.buildActivity(GrantPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The beauty groups are polled until loaded before the capture page is built, so the panel
        // has effects to list when it opens.
        await("the beauty groups") { BeautyGroupSource.loadBeautyGroups().isNotEmpty() }
        val activity = Robolectric.buildActivity(CaptureActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        idle()
        return activity
    }

    /**
     * Waits until one of the list's attached children, each cast to TextView, shows the label,
     * then returns that child. A row that is not a TextView makes the cast throw.
     */
    private fun effect(activity: CaptureActivity, name: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.beautifyFilterRecyclerView)
        await("$name in the beauty panel") {
            (0 until list.childCount).any { (list.getChildAt(it) as TextView).text == name }
        }
        // first returns the earliest child with the label.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { (it as TextView).text == name }
    }

    /** Opens the panel, picks Whiten and moves its bar to 60. */
    private fun setWhiten(activity: CaptureActivity) {
        activity.findViewById<View>(R.id.capaCameraBeauty).performClick()
        idle()
        effect(activity, "Whiten").performClick()
        val bar = activity.findViewById<WithRecommendValueSeekBar>(R.id.beautyFilterSeekbar)
        // updateProcess is called only once the bar is visible and has a nonzero width.
        await("the strength bar") { bar.visibility == View.VISIBLE && bar.width > 0 }
        bar.updateProcess(60f)
        idle()
    }

    /**
     * Read again on each call, so every assertion sees the engine that latest() returns at that
     * moment; the !! fails when there is none.
     */
    private fun engine() = ShadowXYMobilePipelineNative.latest()!!

    @Test
    fun aStrengthSetInTheBeautyPanelReachesTheRenderEngine() {
        val activity = openCapture()
        setWhiten(activity)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.capaBeautyPanel).visibility)
        // The first row is the capa_video_transition_none label, followed by the server's effects
        // in order.
        assertEquals(listOf(activity.getString(R.string.capa_video_transition_none), "Smooth", "Whiten", "Slim face"), activity.findViewById<RecyclerView>(R.id.beautifyFilterRecyclerView)
            .let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } })
        // Once a strength is set, beauty group 0 is on in the engine.
        assertTrue(engine().isOn(0))
        // Whiten is the engine's beauty item 4; the bar's 0 to 100 is the engine's 0 to 1.
        assertEquals(0.6f, engine().value(0, 4)!!, 0.01f)
    }

    @Test
    fun theBeautySwitchTakesTheKeptBeautyOffAndBackAndNoneClearsIt() {
        val activity = openCapture()
        setWhiten(activity)
        val switch = activity.findViewById<View>(R.id.capaCameraBeautySwitch)

        // The switch starts unselected: taps turn the beauty on, off, and on again with the kept strength.
        switch.performClick()
        idle()
        switch.performClick()
        idle()
        // After the second tap, the engine has beauty group 0 off.
        assertFalse(engine().isOn(0))
        switch.performClick()
        idle()
        assertTrue(engine().isOn(0))
        // Turning the switch back on restores 0.6 for item 4 without the bar being moved again.
        assertEquals(0.6f, engine().value(0, 4)!!, 0.01f)

        // The none row is found by the same label as the list's first row.
        effect(activity, activity.getString(R.string.capa_video_transition_none)).performClick()
        idle()
        // Picking none sets Whiten's item 4 to 0 in the engine and hides the strength bar.
        assertEquals(0f, engine().value(0, 4)!!, 0.001f)
        assertFalse(activity.findViewById<View>(R.id.beautyFilterSeekbar).visibility == View.VISIBLE)
    }
}
