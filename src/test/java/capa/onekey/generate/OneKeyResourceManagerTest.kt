/*
 * Runs OneKeyResourceManager against a stub server and records what it reports through a listener:
 * whether it finished, the style it made ready, and every progress value. setUp stores the result
 * of server.start in the default key-value store, sets a device id and agrees to privacy before
 * calling the app's privacy callback. load then starts a manager and pumps the main looper until
 * the listener hears of a style or a finish, or until ten seconds pass. The tests cover a fetched
 * and unzipped style, the fallback for an unknown id, and a style whose package cannot be fetched.
 */
package capa.onekey.generate

import android.os.Looper
import android.provider.Settings
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.data.StyleModel
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redtop.stub.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OneKeyResourceManagerTest {

    private val server = StubServer()

    /**
     * Listener that only records. progress keeps every value in arrival order so the last one can
     * be checked.
     */
    private class Outcome : OneKeyResourceManager.RequestResourceListener {
        var finished = false
        var ready: StyleModel? = null
        val progress = mutableListOf<Int>()
        override fun onFinished() { finished = true }
        override fun onProgress(progress: Int) { this.progress += progress }
        override fun onStyleReady(style: StyleModel?) { ready = style }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()
    }

    @After
    fun tearDown() {
        // release is called on a new manager built with a null style id, because the managers made
        // in load are not kept.
        OneKeyResourceManager(null).release()
        server.stop()
    }

    private fun load(styleId: String?): Outcome {
        val outcome = Outcome()
        OneKeyResourceManager(styleId).apply { requestResourceListener = outcome }.start()
        val until = System.currentTimeMillis() + 10_000
        // The loop stops at the first ready style or finish. The ten-second limit bounds the wait,
        // and the returned Outcome holds whatever had arrived by then.
        while (outcome.ready == null && !outcome.finished && System.currentTimeMillis() < until) {
            // Idling the main looper runs the callbacks posted to it, so listener calls made
            // through it arrive; the short sleep gives other threads time to post.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return outcome
    }

    @Test
    fun theChosenStyleIsFetchedFromTheServerAndUnzippedBeforeItIsReady() {
        val style = load("film").ready!!
        assertEquals("film", style.id)
        assertTrue(style.isSelect)
        assertEquals("{\"filter\": \"film\", \"transition\": \"slide\"}",
            File(style.resourceLocalPath!!, "style.json").readText())

        // an unknown style falls back to the first one of the list
        assertEquals("warm", load("none").ready!!.id)
    }

    @Test
    fun aStyleWhosePackageCannotBeFetchedEndsFinishedWithNoStyle() {
        val outcome = load("retro")
        assertTrue(outcome.finished)
        assertNull(outcome.ready)
        // Even when the package fails, the last progress reported is 100.
        assertEquals(100, outcome.progress.last())
    }
}
