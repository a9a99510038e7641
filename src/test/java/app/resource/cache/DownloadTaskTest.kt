/*
 * Runs DownloadTask against a local JDK HttpServer that serves a 40 000-byte body at /filter.zip
 * and a 404 at /missing.zip, counting hits on the body. A download with an md5 is stored in the
 * resource cache under a file name derived from the URL, and it is reused while the file there
 * matches. A wrong md5 or an HTTP error reports an error and leaves no file, and a local path is
 * handed back with its size. Each test waits for its listener's outcome by running the main looper
 * between short sleeps, for up to ten seconds.
 */
package app.resource.cache

import android.app.Application
import android.os.Looper
import app.download.DownloadListener
import com.sun.net.httpserver.HttpServer
import com.lorvodex.utils.XYUtilsCenter
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.UrlResourceRequest
import xy.utils.device.HashUtils
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadTaskTest {

    /**
     * Byte i is i mod 251, so for example byte 251 is 0 again; this gives known content to compare
     * byte for byte.
     */
    private val body = ByteArray(40_000) { (it % 251).toByte() }
    /**
     * Counts requests for the body, so a reused file can be told apart from a second download.
     */
    private val hits = AtomicInteger()
    private lateinit var server: HttpServer
    private lateinit var base: String

    /**
     * Records what the task reports. done turns true on either success or error, and that flag is
     * what await waits for.
     */
    private class Outcome : DownloadListener {
        var path: String? = null
        var error: String? = null
        var lastPercent = -1
        var done = false

        override fun onPercent(percent: Int) {
            lastPercent = percent
        }

        override fun onSuccess(path: String?) {
            this.path = path
            done = true
        }

        override fun onError(msg: String?) {
            error = msg
            done = true
        }
    }

    @Before
    fun setUp() {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        // Binds to loopback on port 0 so the system picks a free port, which is read back into
        // base.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/filter.zip") { exchange ->
            hits.incrementAndGet()
            // Sends a Content-Length equal to the body size, and the test expects progress to end
            // at 100.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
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

    private fun await(outcome: Outcome): Outcome {
        val deadline = System.currentTimeMillis() + 10_000
        while (!outcome.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Fails the test if neither callback came within ten seconds.
        assertTrue(outcome.done)
        return outcome
    }

    @Test
    fun downloadsIntoTheResourceCacheUnderTheUrlsNameAndReusesTheFile() {
        val app = RuntimeEnvironment.getApplication()
        val url = "$base/filter.zip"
        // The md5 is taken from a scratch file holding the same bytes, so it matches what the
        // server sends.
        val md5 = HashUtils.md5OfFile(File(app.cacheDir, "x").apply { writeBytes(body) })

        val first = await(Outcome().also { DownloadTask(app, url, md5).download(it) })
        val expected = File(ResourceCache.DEFAULT_RES_CACHE_PATH, UrlResourceRequest.toFileName(url))
        assertEquals(expected.path, first.path)
        assertArrayEquals(body, expected.readBytes())
        assertEquals(100, first.lastPercent)

        // The file in place with the right md5 is handed back without a second request.
        val second = await(Outcome().also { DownloadTask(app, url, md5).download(it) })
        assertEquals(expected.path, second.path)
        // One hit across both downloads shows the second download used the cached file.
        assertEquals(1, hits.get())
    }

    @Test
    fun aWrongMd5OrAnHttpErrorFailsAndLeavesNoFile() {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(app.cacheDir, "audio").path

        // "0123" cannot match the body's md5, so the download is rejected and the cache holds no
        // file afterwards.
        val wrong = await(Outcome().also { DownloadTask(app, "$base/filter.zip", "0123").download(it) })
        assertNull(wrong.path)
        assertNotNull(wrong.error)
        assertFalse(File(ResourceCache.DEFAULT_RES_CACHE_PATH, UrlResourceRequest.toFileName("$base/filter.zip")).exists())

        // This form takes a file name and a folder, and the 404 must leave no song.mp3 in that
        // folder.
        val missing = await(Outcome().also { DownloadTask(app, "$base/missing.zip", "song.mp3", dir).start(it) })
        assertNull(missing.path)
        assertFalse(File(dir, "song.mp3").exists())
    }

    @Test
    fun aLocalPathIsHandedBackAndTheCallbackGetsTheFileSize() {
        val app = RuntimeEnvironment.getApplication()
        val local = File(app.cacheDir, "local.mp4").apply { writeBytes(body) }
        var result: Pair<String, Long>? = null
        var failed = false
        // A file path given in place of a URL is answered through DownloadCallback rather than
        // DownloadListener.
        DownloadTask(app, local.path, "").start(object : DownloadCallback {
            override fun onSuccess(path: String, size: Long) {
                result = path to size
            }

            override fun onFailure() {
                failed = true
            }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && !failed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The reported size is the file's length, 40 000 here.
        assertEquals(local.path to body.size.toLong(), result)
    }
}
