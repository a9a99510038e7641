package capa.editor.process

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.library.videoedit.XavEditTimeline
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The editor of one EditableVideo: its slices, each trimmed to its source range, on a timeline of
 * their own. Every editor that [create] builds stays in [session] until the session is released.
 */
class VideoEditor2 private constructor(val editableVideo: EditableVideo) {

    private var timeline: XavEditTimeline? = createTimeline(editableVideo)

    private val player = Player()

    fun player(): Player = player

    /**
     * Destroys the timeline; the editor plays nothing afterwards.
     */
    fun release() {
        timeline?.destroy()
        timeline = null
    }

    inner class Player {
        /**
         * The length of the timeline in ms; 0 once the editor is released or had no timeline.
         */
        fun duration(): Long = timeline?.duration ?: 0L
    }

    /**
     * The editors created and not yet released.
     */
    class Session {
        private val editors = CopyOnWriteArrayList<VideoEditor2>()

        fun add(editor: VideoEditor2) {
            editors.add(editor)
        }

        /**
         * Releases every editor of the session and forgets them.
         */
        fun release() {
            editors.forEach { it.release() }
            editors.clear()
        }
    }

    companion object {
        val session = Session()

        fun create(editableVideo: EditableVideo): VideoEditor2 = VideoEditor2(editableVideo).also { session.add(it) }

        private fun createTimeline(video: EditableVideo): XavEditTimeline? {
            // The resolution falls back to 1280x1280 when either side is unknown, as the editor
            // factory does.
            val valid = video.videoWidth > 0 && video.videoHeight > 0
            val timeline = XavEditTimeline.createTimelineWithRes(
                if (valid) video.videoWidth else 1280, if (valid) video.videoHeight else 1280) ?: return null
            val track = timeline.mainTrack
            video.sliceList.forEach {
                val source = it.videoSource
                track?.insertClipInRange(source.videoPath, source.startTime, source.endTime)
            }
            return timeline
        }
    }
}
