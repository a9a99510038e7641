/*
 * Drives a link whose attach extra names a video_resources URL through DeepLinkExecutor with only
 * VideoDownloadInterceptor, then checks what the session's post model and the editor repository
 * hold. A local HTTP server serves clip.mp4 and answers 404 for every other path. runLink pumps
 * the main looper until the executor reports it has finished. The first test expects the
 * downloaded file, one segment and the repository pointed at the session; the second expects no
 * video after a 404 and after a path in the app's data directory.
 */
package app.deeplink.handlers

import android.app.Application
import android.os.Bundle
import android.os.Looper
import app.deeplink.DeepLinkExecutor
import capa.audio.publish.VideoEditorRepository
import capa.session.CapaNoteType
import capa.session.CapaSession
import com.lorvodex.utils.XYUtilsCenter
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress

/**
 * A link's "video_resources" video is fetched (or taken from the device) and becomes the
 * session's video, its clips handed to the editor's repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoDownloadInterceptorTest {

    private val session = CapaSession("s-video", CapaNoteType.CAPA_NOTE_VIDEO)

    /**
     * Runs before the server property below is built, because Kotlin runs property initializers
     * and init blocks in declaration order.
     */
    init {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
    }

    // The link's video host: clip.mp4 is there, anything else is not.
    private val host = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = if (exchange.requestURI.path == "/clip.mp4") ByteArray(2048) { it.toByte() } else null
            // A length of -1 sends no body, so any path other than /clip.mp4 gets a bare 404.
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }

    @After
    fun tearDown() = host.stop(0)

    private fun runLink(videoUrl: String): Boolean {
        val extras = Bundle().apply { putString("attach", """{"video_resources":{"video_url":"$videoUrl"}}""") }
        var done = false
        DeepLinkExecutor(RuntimeEnvironment.getApplication(), extras, session, listOf(VideoDownloadInterceptor()), 0)
            .onFinished { done = true }
        // The loop idles the main looper every 20 ms, letting posted work run, until onFinished
        // fires or ten seconds pass; a false result means it timed out.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done
    }

    @Test
    fun aLinksVideoIsDownloadedAndItsClipsHandedOn() {
        assertTrue(runLink("http://127.0.0.1:${host.address.port}/clip.mp4"))

        val video = session.postModel.videoInfo!!
        // 2048 is the size of the body the server sends for clip.mp4.
        assertEquals(2048L, File(video.videoPath).length())
        assertEquals(false, video.clientEncode)
        assertEquals(1, video.segments!!.items.size)
        assertEquals("s-video", VideoEditorRepository.instance().sessionId)
        assertEquals(session.postModel.editableVideo!!.sliceList, VideoEditorRepository.instance().slices)
    }

    @Test
    fun aFailedDownloadOrAVideoInsideTheAppLeavesTheSessionWithoutAVideo() {
        assertTrue(runLink("http://127.0.0.1:${host.address.port}/missing.mp4"))
        assertNull(session.postModel.editableVideo)

        // Both links run on the same session, so the checks after this one cover both runs.
        val inside = File(RuntimeEnvironment.getApplication().applicationInfo.dataDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        assertTrue(runLink(inside.path))
        assertNull(session.postModel.editableVideo)
        assertNull(session.postModel.videoInfo)
    }
}
