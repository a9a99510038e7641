/*
 * Adapts the main track of an editing timeline to the text-edit data source, answering each query
 * by looking up a clip by index or position and reading its timing, path or speed. Nothing is
 * cached, so every call reflects the timeline's current state. When the main track or clip is
 * missing, lookups return defaults instead of failing.
 */
package app.capa.videoedit.music

import app.capa.model.Resolution
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import com.lorvodex.library.videoedit.XavEditTimeline

/**
 * [TextEditDataSource] backed by the main track of a [XavEditTimeline].
 */
class TimelineClipSource(
    private val timeline: XavEditTimeline,
) : TextEditDataSource {
    override val clipCount: Int get() = timeline.mainTrack?.clipCount ?: 0
    override val totalDuration: Long get() = timeline.duration
    override val totalDurationForPlayback: Long get() = timeline.actualDuration

    /**
     * Only the last clip's start is pulled back by the gap between nominal and playable duration.
     * For example, with duration 10000, actual duration 9500 and a last clip at 8000, this returns
     * 7500.
     */
    override fun getClipStartTime(index: Int): Long {
        val track = timeline.mainTrack ?: return 0L
        var startTime = track.getClipByIndex(index)?.sequenceStartPosition ?: return 0L
        val clipCount = track.clipCount
        if (index == clipCount - 1) {
            startTime -= timeline.duration - timeline.actualDuration
        }
        return startTime
    }

    /**
     * Sequence positions place the clip on the timeline, unlike the trim positions returned below.
     */
    override fun getClipBounds(index: Int): Pair<Long, Long> {
        val clip = timeline.mainTrack?.getClipByIndex(index)
        return if (clip != null) Pair(clip.sequenceStartPosition, clip.sequenceEndPosition) else Pair(0L, 0L)
    }

    /**
     * Trim positions mark the used span within the clip's source file.
     */
    override fun getClipSourceBounds(index: Int): Pair<Long, Long> {
        val clip = timeline.mainTrack?.getClipByIndex(index)
        return if (clip != null) Pair(clip.trimStartPosition, clip.trimEndPosition) else Pair(0L, 0L)
    }

    override fun getClipPath(index: Int): String? =
        timeline.mainTrack?.getClipByIndex(index)?.filePath

    override fun getClipSpeed(index: Int): Float =
        timeline.mainTrack?.getClipByIndex(index)?.speed ?: 1.0f

    /**
     * A missing track or a position matching no clip also yields 0, which cannot be told apart
     * from the first clip.
     */
    override fun getClipIndexAtPosition(position: Long): Int =
        timeline.mainTrack?.findClipByPosition(position)?.clipIndex ?: 0

    override fun getTrimRange(index: Int): StickerPresenter.Range {
        val clip = timeline.mainTrack?.getClipByIndex(index)
            ?: return StickerPresenter.Range.empty()
        // One second either side of the clip's out point.
        val margin = 1000L
        // For a clip ending at 5000, the range is 4000 to 6000.
        return StickerPresenter.Range(
            trimStartTime = clip.sequenceEndPosition - margin,
            endTime = clip.sequenceEndPosition + margin,
            loop = false,
        )
    }

    override fun getLoopedClipRange(index: Int, loop: Boolean): StickerPresenter.Range {
        // Both start values are shifted 50 ms past the clip's in point.
        val (clipStart, clipEnd) = getClipBounds(index)
        // For a clip spanning 2000 to 6000, trim start and start are both 2050 and end is 6000.
        val shiftedStart = clipStart + 50
        return StickerPresenter.Range(
            trimStartTime = shiftedStart,
            startTime = shiftedStart,
            endTime = clipEnd,
            loop = loop,
        )
    }

    override val currentClipIndex: Int
        get() {
            val track = timeline.mainTrack ?: return 0
            // Recomputed from the playhead on every read.
            return track.findClipByPosition(timeline.currentPosition)?.clipIndex ?: 0
        }

    override val timelineResolution: Resolution
        get() = Resolution(timeline.resolution.width, timeline.resolution.height)
}
