/*
 * Drives the creation entry from a plain activity with a deep-link bundle and follows each
 * hand-off by reading the intents every screen starts. The app is started first, then
 * CapaEntrance.jump runs; the permission screen may be started after jump returns, so the test
 * polls for it. The shared session is then checked for the link's flags. Last, the permission
 * screen is built from the captured intent to see it start the entrance and finish.
 */
package app.capa.launcher

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.permission.GrantPermissionActivity
import com.lorvodex.capa.top.feat.entrance.CapaEntranceActivity
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer

/**
 * After the start, the new-note link on the album page runs the deep link's steps on a new session
 * (its config among them), then passes the permission screen, which hands on to the entrance with
 * the album camera type.
 */
@RunWith(RobolectricTestRunner::class)
class CapaEntranceTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun newNoteLinkOnTheAlbumPageReachesTheEntranceThroughThePermissionScreen() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        // Seeds the store with what server.start(0) returns, before the app's start runs in
        // onPrivacyAgreed.
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        // A fixed ANDROID_ID keeps the device id the same on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        // The agreement is recorded before onPrivacyAgreed is called, so the app is already in the
        // agreed state when that call runs.
        app.onPrivacyAgreed()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A bare Activity taken through its lifecycle is the screen the link starts from; its
        // shadow records each activity it starts.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val link = Bundle().apply {
            putString("key_raw_url", "xhsdiscover://post_new_note")
            putString("page", """{"page_type":"albums"}""")
            putString("config", """{"is_post_jump":1}""")
        }

        CapaEntrance.jump(from, link, -1)
        // Loops for up to 10 000 ms, sleeping 10 ms and running the main looper each round; on
        // timeout permission stays null and the !! below fails the test.
        val deadline = System.currentTimeMillis() + 10_000
        var permission = shadowOf(from).nextStartedActivity
        while (permission == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            permission = shadowOf(from).nextStartedActivity
        }
        assertEquals(GrantPermissionActivity::class.java.name, permission!!.component!!.className)
        // The link's steps filled the new session before the permission screen opened.
        val session = CapaSessionManager.getOrStartSession()
        assertTrue(session.jumpByDeepLink)
        assertTrue(session.postModel.autoJump)

        // Taking the permission screen through setup with the captured intent is what makes it
        // start the next screen, read right after from its shadow.
        val screen = Robolectric.buildActivity(GrantPermissionActivity::class.java, permission).setup().get()
        val entrance = shadowOf(screen).nextStartedActivity
        assertEquals(CapaEntranceActivity::class.java.name, entrance.component!!.className)
        assertEquals("0", entrance.getStringExtra("camera_type"))
        // The permission screen finishes itself once it has handed on.
        assertTrue(screen.isFinishing)
    }
}
