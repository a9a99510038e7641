package capa.audio.publish

import com.google.common.collect.ImmutableList
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice

/**
 * The clips of the video a note session edits, kept for that session: prepare(sessionId) gives
 * each session its own repository, instance() the current one.
 */
class VideoEditorRepository private constructor(val sessionId: String) {

    var slices: ImmutableList<Slice> = ImmutableList.of()
        private set

    /** The file the first clip came from, before any conversion for editing. */
    var originTrueVideoPath: String = ""
        private set

    fun updateSlices(slices: ImmutableList<Slice>, originTrueVideoPath: String) {
        this.slices = slices
        this.originTrueVideoPath = originTrueVideoPath
    }

    companion object {
        @Volatile
        private var current = VideoEditorRepository("")

        /** Starts a repository for the session unless the current one already is its own. */
        @JvmStatic
        @Synchronized
        fun prepare(sessionId: String) {
            if (current.sessionId != sessionId) {
                current = VideoEditorRepository(sessionId)
            }
        }

        @JvmStatic
        fun instance(): VideoEditorRepository = current
    }
}
