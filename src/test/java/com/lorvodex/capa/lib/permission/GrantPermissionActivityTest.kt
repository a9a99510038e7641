/*
 * Drives GrantPermissionActivity as CapaNavigator.openWithPermission launches it from the
 * application. During setup the page checks what its mode needs. When all of it is already
 * granted, it starts the mode's screen with the extras it was given and finishes. Otherwise it
 * shows the reason, asks the system once and checks again on resume. Storage is granted before
 * setup in every test; the default mode needs nothing more, while postMode "1" also needs camera
 * and microphone. Each test runs the same app start-up against a StubServer.
 */
package com.lorvodex.capa.lib.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import app.capa.launcher.CapaNavigator
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.capture.CaptureActivity
import com.lorvodex.capa.top.feat.entrance.CapaEntranceActivity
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
import redtop.stub.StubServer

/** The creation entry asks for what its mode needs first; once it is granted, the page hands on to the mode's screen. */
@RunWith(RobolectricTestRunner::class)
class GrantPermissionActivityTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun withStorageGrantedThePermissionPageOpensTheEntranceAndCloses() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // The value server.start(0) returns is stored under a key in the default store, then
        // consent is recorded before onPrivacyAgreed is called.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()

        CapaNavigator.openWithPermission(app, Bundle().apply { putString("source", "home") })
        // Opened from the application, so the application's shadow records the page's intent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GrantPermissionActivity::class.java.name, intent.component!!.className)

        // Granted before setup, so storage is already granted when the page first checks.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = Robolectric.buildActivity(GrantPermissionActivity::class.java, intent).setup().get()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(CapaEntranceActivity::class.java.name, next.component!!.className)
        // The source extra from the opening bundle is passed on to the entrance screen.
        assertEquals("home", next.getStringExtra("source"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun withStorageGrantedAPageOpenedWithoutExtrasOpensTheEntranceToo() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()

        // A null bundle still opens the page, and the page still reaches the entrance.
        CapaNavigator.openWithPermission(app, null)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = Robolectric.buildActivity(GrantPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(CapaEntranceActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun theCameraModeWaitsForCameraAndMicrophoneAndGoesToCaptureOnceTheyAreGranted() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        CapaNavigator.openWithPermission(app, Bundle().apply { putString("postMode", "1") })
        val controller = Robolectric.buildActivity(GrantPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val page = controller.get()
        // The camera mode shows its own explanation text.
        assertEquals(page.getString(R.string.capa_open_camera_permission), page.findViewById<TextView>(R.id.permissionDesc).text.toString())
        // The system is asked once for all the camera mode needs.
        val ask = shadowOf(page).nextStartedActivity
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.action)
        // One request lists camera, microphone and storage in that order, and includes storage
        // even though it is already granted.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        // No answer has come yet, so the page stays open.
        assertFalse(page.isFinishing)

        // Back from the system settings with both granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Resuming makes the page check again; with everything granted it starts CaptureActivity
        // with the original postMode and finishes.
        controller.pause().resume()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(CaptureActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("postMode"))
        assertTrue(page.isFinishing)
    }
}
