/*
 * Checks how TemplateRepo falls back to its stored template list when the stub server is gone.
 * load subscribes a TestObserver to loadTemplates and pumps the main looper until the stream
 * completes or errors. One test runs three loads in turn: with the server and an empty store, with
 * the store filled and the server stopped, and with neither.
 */
package capa.top.feat.template.di

import android.os.Looper
import android.provider.Settings
import app.capa.file.ResourceStores
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.top.application.RedTopApplication
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer

@RunWith(RobolectricTestRunner::class)
class TemplateRepoTest {

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    private fun load(): TestObserver<List<VideoTemplate>> {
        val observer = TemplateRepo().loadTemplates().test()
        // isTerminated becomes true on either complete or error. Each pass sleeps, then idles the
        // main looper so that results posted to it are delivered.
        while (!observer.isTerminated) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return observer
    }

    @Test
    fun theTemplatesComeFromTheServerAndStayWhenItFailsLater() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
        // The store is cleared first, so the first list has to come from the server.
        ResourceStores.videoTemplateDataStore.clear()

        val first = load()
        first.assertNoErrors()
        // Only the last list emitted by the first load is checked, and its ids are 1 and 2.
        assertEquals(listOf(1, 2), first.values().last().map { it.id })

        // the server gone: the kept list shows, the failed fetch is no error
        server.stop()
        val kept = load()
        kept.assertNoErrors()
        // With the server stopped, the load emits exactly one list, the stored one, and no error.
        assertEquals(listOf(listOf(1, 2)), kept.values().map { list -> list.map { it.id } })

        // nothing kept and no server: the page hears of the failure
        ResourceStores.videoTemplateDataStore.clear()
        val failed = load()
        assertTrue(failed.values().isEmpty())
        // The error is the only signal here, since no list is emitted.
        assertEquals(1, failed.errorCount())
    }
}
