package com.lorvodex.capa.videotoolbox.editor.internal

import android.os.Handler
import android.os.Looper
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The editor of a video on the engine's timeline: its slices become clips trimmed to their ranges
 * at their speeds, and the timeline editor's edits reach the clips.
 */
@RunWith(RobolectricTestRunner::class)
class VideoEditorTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun slicesBecomeTrimmedClipsAndEditsReachThem() {
        val video = EditableVideo("album").apply {
            sliceList.add(Slice(CapaVideoSource(folder.newFile("a.mp4").path, 1_000, 4_000)))
            sliceList.add(Slice(CapaVideoSource(folder.newFile("b.mp4").path, 0, 2_000, playbackSpeed = 2f)))
            // A slice whose file is gone is left off the timeline.
            sliceList.add(Slice(CapaVideoSource(folder.root.path + "/gone.mp4", 0, 1_000)))
        }
        val timeline = XavEditTimeline.createTimelineWithRes(720, 1280)
        val editor = VideoEditor(timeline, XavEditWrapper.getInstance(), Handler(Looper.getMainLooper()), video)
        editor.initialize()

        val clips = editor.toTimelineEditor()
        assertEquals(2, clips.getClipCount())
        assertEquals(1_000L to 4_000L, clips.getClipRange(0))
        // The second clip plays its 2 s at double speed, right after the first one's 3 s.
        assertEquals(3_000L to 4_000L, clips.findTimeRange(1))
        assertNull(clips.findTimeRange(2))
        assertEquals(4_000L, timeline.duration)

        val answers = mutableListOf<Any>()
        clips.cropClip(0, 2_000, 3_000) { answers.add(it) }
        clips.removeSliceAt(1) { answers.add(it) }
        clips.removeSliceAt(5) { answers.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Unit, true, false), answers)
        assertEquals(2_000L to 3_000L, clips.getClipRange(0))
        assertEquals(1, clips.getClipCount())
        assertEquals(1_000L, timeline.duration)
    }
}
