package app.capa.launcher

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.provider.Settings
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import capa.session.CapaSessionManager
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.capa.lib.permission.GrantPermissionActivity
import com.lorvodex.capa.top.feat.entrance.CapaEntranceActivity
import com.lorvodex.top.application.RedTopApplication
import lib.core.comm.ipc.ServiceLocator
import moduleloader.capa.CapaModule
import moduleloader.capa.ModuleLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer
import services.capa.CapaService

/**
 * After the start (whose creation module registers itself as the creation service through the
 * capa_init route), redtop://post_new_note runs the creation link's steps on a new session and hands
 * on as home's post button does: the permission screen with the link's extras, then the entrance.
 */
@RunWith(RobolectricTestRunner::class)
class PostNewNoteLinkTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun postNewNoteLinkOpensTheEntranceThroughThePermissionScreen() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // The module's factory result and the service the locator hands out must be the same
        // object, which shows that the start registered the module.
        assertSame(ModuleLoader.get(CapaModule::class.java).factory(), ServiceLocator.getService(CapaService::class.java))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()

        Routers.build("redtop://post_new_note?source=web").open(from)

        // The router's hand-off may come after open returns, so this polls for up to 10 000 ms,
        // idling the main looper every 10 ms.
        val deadline = System.currentTimeMillis() + 10_000
        var permission = shadowOf(from).nextStartedActivity
        while (permission == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            permission = shadowOf(from).nextStartedActivity
        }
        assertEquals(GrantPermissionActivity::class.java.name, permission!!.component!!.className)
        assertEquals("web", permission.getStringExtra("source"))
        // getOrStartSession returns the session the link filled; "web" comes from the link's
        // source query value.
        assertEquals("web", CapaSessionManager.getOrStartSession().source)
        assertTrue(CapaSessionManager.getOrStartSession().jumpByDeepLink)
        // Taking the permission screen through setup makes it start the entrance, which carries
        // source web and camera_type 0 in turn.
        val screen = Robolectric.buildActivity(GrantPermissionActivity::class.java, permission).setup().get()
        val entrance = shadowOf(screen).nextStartedActivity
        assertEquals(CapaEntranceActivity::class.java.name, entrance.component!!.className)
        assertEquals("web", entrance.getStringExtra("source"))
        assertEquals("0", entrance.getStringExtra("camera_type"))
    }
}
