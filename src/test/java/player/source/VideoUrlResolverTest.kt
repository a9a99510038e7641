/*
 * Checks that VideoUrlResolver picks the first playable stream with a non-empty URL. Otherwise it
 * falls back to the default URL, with -1 and a downgrade message.
 */
package player.source

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoUrlResolverTest {

    private val defaultUrl = "http://127.0.0.1/default.mp4"

    @Test
    fun playsTheFirstPlayableStream() {
        // hevc is unplayable and empty has no URL, so h264, third in the list, wins. other, though
        // playable, is never reached.
        val streams = listOf(
            StreamItem(Uri.parse("http://127.0.0.1/hevc.mp4"), "h265", "hevc", isPlayable = false),
            StreamItem(Uri.parse(""), "h264", "empty"),
            StreamItem(Uri.parse("http://127.0.0.1/h264.mp4"), "h264", "h264"),
            StreamItem(Uri.parse("http://127.0.0.1/other.mp4"), "", "other")
        )
        val result = VideoUrlResolver(defaultUrl, streams).resolve()
        assertEquals(VideoUrlResult("http://127.0.0.1/h264.mp4", false, 0, "use: h264"), result)
    }

    @Test
    fun fallsBackToTheDefaultUrl() {
        val expected = VideoUrlResult(defaultUrl, false, -1, "Downgrade to default videoUrl")
        assertEquals(expected, VideoUrlResolver(defaultUrl, null).resolve())
        assertEquals(expected, VideoUrlResolver(defaultUrl, emptyList()).resolve())
        // A list whose only stream is unplayable ends the same way as no list at all.
        val unplayable = listOf(StreamItem(Uri.parse("http://127.0.0.1/hevc.mp4"), "h265", "hevc", isPlayable = false))
        assertEquals(expected, VideoUrlResolver(defaultUrl, unplayable).resolve())
    }
}
