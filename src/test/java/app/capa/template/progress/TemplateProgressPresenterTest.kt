/*
 * Serves a small template zip from a local HTTP server and watches TemplateProgressPresenter
 * download it, reporting progress and completion through its callbacks. setUp builds the zip in
 * memory and registers two paths: one that counts its hits and one that always answers 404. Tests
 * bind a template whose source_url points at one of these paths, then run the main looper until
 * the presenter reports the outcome. The hit count shows that a second bind of a finished template
 * does not download again.
 */
package app.capa.template.progress

import android.app.Application
import android.os.Looper
import capa.template.download.TemplateDownloader
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.utils.XYUtilsCenter
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateProgressPresenterTest {

    private val hits = AtomicInteger()
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun setUp() {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        // The zip holds one entry, template/config.json, containing {}.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use {
                it.putNextEntry(ZipEntry("template/config.json"))
                it.write("{}".toByteArray())
                it.closeEntry()
            }
        }.toByteArray()
        // Port 0 lets the system pick a free loopback port; base reads the real port back after
        // start.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/template.zip") { exchange ->
            hits.incrementAndGet()
            // The exact content length is sent, so the client gets a fixed-length body.
            exchange.sendResponseHeaders(200, zip.size.toLong())
            exchange.responseBody.use { it.write(zip) }
        }
        server.createContext("/missing.zip") { exchange ->
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
        base = "http://localhost:${server.address.port}"
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Unlike waitFor, this does not assert: it returns on timeout, and the caller's asserts report
     * the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun downloadsTheTemplateWithItsProgressThenFindsItOnDisk() {
        val template = VideoTemplate(id = 7, source_url = "$base/template.zip")
        val presenter = TemplateProgressPresenter()
        var completed = 0
        var lastProgress = -1
        presenter.onProgress = { lastProgress = it }
        presenter.onComplete = { completed++ }

        presenter.bind(template)
        idleUntil { completed > 0 }
        assertEquals(1, completed)
        // The last progress value reported before completion is 100.
        assertEquals(100, lastProgress)
        assertFalse(presenter.downloading)
        assertTrue(TemplateDownloader.isReadyOffline(template))

        // A template already on disk completes at once, with no second request.
        presenter.bind(template)
        assertEquals(2, completed)
        assertEquals(1, hits.get())
    }

    @Test
    fun aFailedDownloadClearsTheDownloadingStateWithoutCompleting() {
        val presenter = TemplateProgressPresenter()
        var completed = false
        presenter.onComplete = { completed = true }

        presenter.bind(VideoTemplate(id = 8, source_url = "$base/missing.zip"))
        // downloading is already true when bind returns, before any looper run.
        assertTrue(presenter.downloading)
        // The 404 ends the download; onComplete must not be called for it.
        idleUntil { !presenter.downloading }
        assertFalse(presenter.downloading)
        assertFalse(completed)
    }
}
