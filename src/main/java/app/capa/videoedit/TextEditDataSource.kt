package app.capa.videoedit

import app.capa.model.Resolution

/**
 * The clips of the video being edited as the text and sticker panels see them: how many, where
 * each lies on the timeline and in its file (ms), and the ranges to play around them.
 */
interface TextEditDataSource {
    val clipCount: Int
    val totalDuration: Long
    val totalDurationForPlayback: Long
    val currentClipIndex: Int
    val timelineResolution: Resolution

    fun getClipStartTime(index: Int): Long

    /** In and out point of a clip on the timeline. */
    fun getClipBounds(index: Int): Pair<Long, Long>

    /** The part of its file a clip plays. */
    fun getClipSourceBounds(index: Int): Pair<Long, Long>

    fun getClipPath(index: Int): String?

    fun getClipSpeed(index: Int): Float

    fun getClipIndexAtPosition(position: Long): Int

    /** The range around a clip's cut, to preview it. */
    fun getTrimRange(index: Int): StickerPresenter.Range

    fun getLoopedClipRange(index: Int, loop: Boolean): StickerPresenter.Range
}
