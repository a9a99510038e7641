/*
 * Tests BeautyGroupSource loading beauty groups from the StubServer. startApp points the app at
 * the server and records privacy consent, and load starts the fetch. awaitGroups polls
 * loadBeautyGroups for up to ten seconds, because the groups arrive asynchronously. tearDown
 * resets the source, so one test's groups never appear in the next.
 */
package app.capa.beauty

import android.provider.Settings
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import redtop.stub.StubServer

/** The permission screen loads the camera's beauty groups for each creation entry. */
@RunWith(RobolectricTestRunner::class)
class BeautyGroupSourceTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        BeautyGroupSource.reset()
        server.stop()
    }

    private fun startApp(): RedTopApplication {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        return app
    }

    private fun awaitGroups(): List<BeautyGroupSource.BeautyGroup> {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls while the list is empty. On timeout it returns whatever is there, so a missing
        // load fails on the assertions instead of hanging.
        while (BeautyGroupSource.loadBeautyGroups().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        return BeautyGroupSource.loadBeautyGroups()
    }

    @Test
    fun anEntryLoadsTheServersGroupsAndTheNextEntryStartsWithout() {
        val app = startApp()
        BeautyGroupSource.load(app)

        val groups = awaitGroups()
        // Groups and items keep the server's order: Skin before Face, and Smooth before Whiten
        // inside Skin.
        assertEquals(listOf("Skin", "Face"), groups.map { it.group_name })
        assertEquals(listOf("Smooth", "Whiten"), groups[0].items.map { it.name })

        // reset clears the loaded groups, so loadBeautyGroups stays empty until the next load.
        BeautyGroupSource.reset()
        assertTrue(BeautyGroupSource.loadBeautyGroups().isEmpty())
    }

    @Test
    fun withTheServerGoneTheGroupsOfTheLastLoadStay() {
        val app = startApp()
        BeautyGroupSource.load(app)
        assertEquals(2, awaitGroups().size)

        BeautyGroupSource.reset()
        // reset has already emptied the list, so groups that return with the server stopped must
        // come from data kept from the first load.
        server.stop()
        BeautyGroupSource.load(app)
        assertEquals(listOf("Skin", "Face"), awaitGroups().map { it.group_name })
    }
}
