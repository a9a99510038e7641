/*
 * Builds a three-slice video whose slices carry a MIXES transition, a NONE transition and no
 * transition, then compares the sources from getVideoPathList with the slices' own sources and mix
 * times.
 */
package app.capa.videoedit.player

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransition
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransitionType
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.videotoolbox.data.SimpleVideoMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * A transition between two slices overlaps them for the engine's transition length: the next
 * slice's source starts that much later, and only the next one; a plain cut moves nothing.
 */
class TransitionOffsetTest {

    /**
     * Each slice's source and metadata span 0 to end at 720x1280; a non-null type is wrapped in a
     * VideoTransition named after the type, and null leaves the slice without one.
     */
    private fun slice(path: String, end: Long, transition: VideoTransitionType?) =
        Slice(CapaVideoSource(path, 0L, end), SimpleVideoMetadata(720, 1280, 0, end)).apply {
            this.transition = transition?.let { VideoTransition(it, it.name) }
        }

    @Test
    fun aTransitionDelaysOnlyTheNextSlicesStart() {
        val video = EditableVideo("album")
        video.sliceList.addAll(listOf(
            slice("a.mp4", 3000, VideoTransitionType.MIXES),
            slice("b.mp4", 2000, VideoTransitionType.NONE),
            slice("c.mp4", 4000, null)))

        val sources = video.getVideoPathList()

        // Only slice b, which follows the MIXES transition, starts at 600, the same value as that
        // transition's getMixTime below; slice c follows NONE and stays at 0.
        assertEquals(listOf(0L, 600L, 0L), sources.map { it.startTime })
        // The slice itself still starts at 0 while sources[1] starts at 600, so the returned list
        // holds a different object for the shifted slice, whereas the unshifted c comes back as
        // the very same instance.
        assertEquals(0L, video.sliceList[1].videoSource.startTime)
        assertSame(video.sliceList[2].videoSource, sources[2])
        assertEquals(600L, video.sliceList[0].transition!!.getMixTime())
        assertEquals(0L, video.sliceList[1].transition!!.getMixTime())
    }
}
