/*
 * Mirrors an EditableVideo's slice list onto the timeline's main track and offers editing
 * operations on it: trim, move, insert, remove, split, speed, volume and transitions. Most
 * mutating calls run their work inside actionExecutor.executeAndCallback together with the
 * caller's callback, while read-only queries go straight to the main track. applyEditableVideo
 * must run before any method that reads editableVideo, because that field is lateinit. After a
 * change succeeds, the registered listeners are notified. The transitions map records the
 * transitions added through addTransitionInternal, keyed by index, so that doMoveClip can strip
 * and restore them around a move.
 */
package app.capa.videoedit.music

import androidx.collection.SparseArrayCompat
import app.capa.videoedit.TimelineEditor
import app.videoedit.presenter.VideoTimelineConfig
import capa.editor.process.CropFilterHelper
import capa.editor.process.MediaCacheManager
import capa.session.CapaSessionManager
import capa.videoedit.timeline.addTransition
import capa.videoedit.timeline.toCapaVideoSource
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransition
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransitionType
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.capa.videotoolbox.editor.EditorActionExecutor
import com.lorvodex.library.videoedit.XavEditClip
import com.lorvodex.library.videoedit.XavEditFilter
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditTrack
import com.lorvodex.library.videoedit.XavEditTransition
import com.lorvodex.library.videoedit.XavFilterOperations
import java.io.File
import kotlin.math.roundToLong

class VideoTimelineEditor(
    private val actionExecutor: EditorActionExecutor,
    private val timeline: XavEditTimeline
) : TimelineEditor {

    /**
     * Read again from the timeline on every access instead of being cached. Every caller treats
     * null as having no track and falls back to 0, null or false.
     */
    private val mainTrack: XavEditTrack?
        get() = timeline.getMainTrack()
    private var templateUserTrack: XavEditTrack? = null
    private lateinit var editableVideo: EditableVideo

    /**
     * Maps a clip index to the object returned when a transition was added at that index.
     * doMoveClip re-adds each entry from its key and effect id, and entries are dropped when a
     * transition at that index is removed.
     */
    private val transitions = SparseArrayCompat<XavEditTransition>()
    /**
     * Copy-on-write: setListener builds a new list under the lock and swaps the reference, so a
     * notify loop walks a snapshot that later additions never touch. Duplicates are not filtered,
     * so a listener added twice is called twice.
     */
    private var listeners: List<TimelineEditor.TimelineListener> = emptyList()

    private var croppingIndex: Int = -1

    override fun setListener(listener: TimelineEditor.TimelineListener) {
        synchronized(this) {
            val newList = listeners.toMutableList()
            newList.add(listener)
            listeners = newList.toList()
        }
    }

    /**
     * Widens the range by half of the left transition (slice index-1) and half of the right one
     * (slice index). A missing slice or transition counts as 0. Example: left duration 500 and
     * right duration 400 give 250 and 200, so (1000, 3000) on a 5000-long clip becomes (750,
     * 3200). A start below 250 is left unchanged, and so is an end whose extension would pass the
     * clip length.
     */
    override fun adjustRangeForTransition(index: Int, range: Pair<Long, Long>): Pair<Long, Long> {
        val leftTransition = editableVideo.sliceList.getOrNull(index - 1)?.transition
        val rightTransition = editableVideo.sliceList.getOrNull(index)?.transition
        val leftMixTime = (leftTransition?.type?.duration ?: 0L) / 2
        val rightMixTime = (rightTransition?.type?.duration ?: 0L) / 2

        var start = range.first
        var end = range.second

        if (start >= leftMixTime) {
            start -= leftMixTime
        }
        if (end + rightMixTime <= (mainTrack?.getClipByIndex(index)?.getClipLength() ?: 0L)) {
            end += rightMixTime
        }

        return Pair(start, end)
    }

    /**
     * The block yields Unit, so unlike changeClipTimeRange it reports nothing about the index. If
     * no clip is at that index, doTrimClip does nothing.
     */
    override fun cropClip(index: Int, start: Long, end: Long, callback: (Any) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            doTrimClip(index, start, end)
        }
    }

    /**
     * Like cropClip, and answers whether a clip stands at the index.
     */
    override fun changeClipTimeRange(index: Int, startMs: Long, endMs: Long, callback: (Boolean) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            (mainTrack?.getClipByIndex(index) != null).also { if (it) doTrimClip(index, startMs, endMs) }
        }
    }

    override fun addTransition(index: Int, transition: VideoTransition, callback: (Boolean) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            addTransitionInternal(index, transition)
        }
    }

    override fun getClip(index: Int): XavEditClip? {
        return if (index >= 0 && index < (mainTrack?.getClipCount() ?: 0)) {
            mainTrack?.getClipByIndex(index)
        } else {
            null
        }
    }

    override fun move(fromIndex: Int, toIndex: Int, callback: (Boolean) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            doMoveClip(fromIndex, toIndex)
        }
    }

    override fun removeSliceAt(index: Int, callback: (Boolean) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            val result = mainTrack?.deleteClip(index) ?: false
            if (result) {
                notifyClipRemoved(index)
                notifyListenersRefresh()
            }
            result
        }
    }

    override fun appendSlice(slice: Slice, callback: (Boolean) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            doInsertSlice(slice)
        }
    }

    /**
     * Any index at or past the clip count appends: index 7 on a 3-clip track goes to the end.
     * Otherwise the slice is placed at the timeline start of the clip currently at that index.
     */
    override fun insertSlice(index: Int, slice: Slice, callback: (Boolean) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            val existingCount = mainTrack?.getClipCount() ?: 0
            if (index >= existingCount) {
                doInsertSlice(slice)
            } else {
                doInsertSliceAt(index, slice)
            }
        }
    }

    override fun insertSliceList(index: Int, sliceList: List<Slice>, callback: (Boolean) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            val existingSliceCount = mainTrack?.getClipCount() ?: 0
            // 追加到末尾（index >= 现有片段数）→ 直接 append
            // 插入到中间（index < 现有片段数）→ 逐个 insertSliceAt(index+pos)
            val appendMode = index >= existingSliceCount
            var result = true
            // Because && short-circuits, once one insert fails the run block is never evaluated
            // again. The remaining slices are skipped and false is returned, while the inserts
            // that already succeeded stay on the track.
            sliceList.withIndex().forEach { (pos, slice) ->
                result = result && run {
                    if (appendMode) {
                        doInsertSlice(slice)
                    } else {
                        // Each slice targets the index right after the previous one, so the batch
                        // keeps its order in front of the clip that was at index.
                        doInsertSliceAt(index + pos, slice)
                    }
                }
            }
            result
        }
    }

    override fun updateSlice(index: Int, slice: Slice, callback: (Any) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            mainTrack?.getClipByIndex(index)?.let { clip ->
                applySliceToClip(clip, slice)
            }
            // Fires even when no clip exists at the index.
            notifyListenersRefresh()
        }
    }

    override fun getClipRange(index: Int): Pair<Long, Long> {
        // These are trim positions within the source media, unlike getSliceRange, which returns
        // positions on the timeline. The result is (0, 0) when there is no clip.
        return mainTrack?.getClipByIndex(index)?.let { Pair(it.getTrimStartPosition(), it.getTrimEndPosition()) } ?: Pair(0L, 0L)
    }

    override fun findTimeRange(index: Int): Pair<Long, Long>? {
        return if (index >= 0 && index < (mainTrack?.getClipCount() ?: 0)) {
            // Built by summing the lengths of the earlier clips, not from sequence positions.
            // Example: lengths 2000, 3000 and 1500 give (5000, 6500) for index 2.
            val start = (0 until index).sumOf { (mainTrack?.getClipByIndex(it)?.getClipLength() ?: 0L) }
            val end = start + (mainTrack?.getClipByIndex(index)?.getClipLength() ?: 0L)
            Pair(start, end)
        } else {
            null
        }
    }

    override fun updateClipVolume(index: Int, volume: Int, callback: (Boolean) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            mainTrack?.getClipByIndex(index)?.setVolume(volume)
            // Reports true even when no clip exists at the index.
            true
        }
    }

    override fun findClipIndexAt(position: Long): Int {
        // Also returns 0 when nothing is found, which cannot be told apart from the first clip.
        return mainTrack?.findClipByPosition(position)?.getClipIndex() ?: 0
    }

    override fun isPositionInClip(index: Int, position: Long): Boolean {
        val range = getSliceRange(index)
        val transitionDuration = VideoTimelineConfig.getTransitionDuration(index)
        // Keeps a margin of transitionDuration from both ends. Example: a range of (1000, 4000)
        // with a margin of 300 accepts 1300 through 3700 and rejects 1299.
        return (position - range.first) >= transitionDuration &&
                (range.second - position) >= transitionDuration
    }

    override fun splitSlice(position: Long, callback: (Array<CapaVideoSource>?) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            doSplitClipAt(position)
        }
    }

    override fun getTotalDuration(): Long {
        // The total length is where the last clip on the main track ends.
        val count = mainTrack?.getClipCount() ?: 0
        return mainTrack?.getClipByIndex(count - 1)?.getSequenceEndPosition() ?: 0L
    }

    override fun trimClip(index: Int, start: Long, end: Long) {
        // Changes only the slice's source times in editableVideo, not the clip on the track. An
        // index outside sliceList throws.
        val videoSource = editableVideo.sliceList[index].videoSource
        videoSource.startTime = start
        videoSource.endTime = end
    }

    override fun getClipSpeed(index: Int): Float {
        return mainTrack?.getClipByIndex(index)?.getSpeed() ?: 1F
    }

    override fun getClipCount(): Int {
        return mainTrack?.getClipCount() ?: 0
    }

    override fun updateClipSpeed(index: Int, speed: Float, callback: (Boolean) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            doSetClipSpeed(index, speed)
        }
    }

    override fun getSliceRange(index: Int): Pair<Long, Long> {
        return mainTrack?.getClipByIndex(index)?.let { Pair(it.getSequenceStartPosition(), it.getSequenceEndPosition()) } ?: Pair(0L, 0L)
    }

    override fun removeTransition(index: Int, callback: (Boolean) -> Unit) {
        actionExecutor.executeAndCallback(callback) {
            removeTransitionInternal(index)
        }
    }

    override fun removeClip(index: Int) {
        // Makes the track's transition at index match the slice there: an absent transition or
        // type NONE removes it, and any other type adds it again. A negative index is ignored, and
        // an index past sliceList throws.
        if (index >= 0) {
            val prevTransition = editableVideo.sliceList[index].transition
            if (prevTransition != null) {
                if (prevTransition.type == VideoTransitionType.NONE) {
                    removeTransition(index)
                } else {
                    addTransition(index, prevTransition)
                }
            } else {
                removeTransition(index)
            }
        }
    }

    override fun getClipDuration(index: Int): Long {
        return mainTrack?.getClipByIndex(index)?.getClipLength() ?: 0L
    }

    override fun replaceSliceList(sliceList: List<Slice>) {
        mainTrack?.clearTrack()
        // Old slices are reported from last to first, each followed by a refresh, so every removed
        // index is still valid for a listener that shrinks its own list.
        editableVideo.sliceList.indices.reversed().forEach { index ->
            notifyClipRemoved(index)
            notifyListenersRefresh()
        }
        editableVideo.sliceList.clear()
        editableVideo.sliceList.addAll(sliceList)
        loadVideoSlices()
    }

    override fun release() {
        transitions.clear()
        croppingIndex = -1
    }

    override fun getFilter(index: Int): XavEditFilter? {
        var cropFilter: XavEditFilter? = null
        // Scans the clip's filters with the true flag and keeps the last crop-frame match. The
        // result is null when the index is out of range or there is no match.
        if (index >= 0 && index < (mainTrack?.getClipCount() ?: 0)) {
            val operations: XavFilterOperations? = mainTrack?.getClipByIndex(index)
            if (operations != null) {
                val filterCount = operations.getFilterCount(true)
                for (i in 0 until filterCount) {
                    val filter = operations.getFilterByIndex(true, i)
                    // the last crop frame filter of the clip wins
                    if (filter != null && filter.getFilterId() == "fx_v_crop_frame") {
                        cropFilter = filter
                    }
                }
            }
        }
        return cropFilter
    }

    override fun applyEditableVideo(editableVideo: EditableVideo) {
        this.editableVideo = editableVideo
        // The cache manager is moved to the current session before loadVideoSlices caches the
        // slice paths.
        MediaCacheManager.onSessionChanged(
            CapaSessionManager.getOrStartSession().sessionId
        )
        editableVideo.videoTemplate
        templateUserTrack = mainTrack
        loadVideoSlices()
    }

    private fun doTrimClip(index: Int, start: Long, end: Long) {
        val clip = mainTrack?.getClipByIndex(index) ?: return
        // A missing clip is ignored. The start is set before the end.
        clip.setTrimStartPosition(start)
        clip.setTrimEndPosition(end)
    }


    private fun doMoveClip(fromIndex: Int, toIndex: Int): Boolean {
        if (fromIndex == toIndex) return true
        // The destination clip's timeline start is read before the move and becomes the target
        // position. If there is no clip at toIndex, the method returns false before any transition
        // is touched.
        val clip = mainTrack?.getClipByIndex(toIndex) ?: return false
        val transitionCount = transitions.size()
        // All recorded transitions are removed first and then re-added at the same indices with
        // their effect ids, so they stay at positions rather than following clips. The map keys
        // are not shifted. Listeners get only onSliceMoved, with no refresh.
        for (i in 0 until transitionCount) {
            mainTrack?.removeTransition(transitions.keyAt(i))
        }
        mainTrack?.moveClip(fromIndex, clip.getSequenceStartPosition())
        for (i in 0 until transitionCount) {
            mainTrack?.addTransition(transitions.keyAt(i), transitions.valueAt(i).getTransFxId())
        }
        notifyClipMoved(fromIndex, toIndex)
        return true
    }

    private fun doSetClipSpeed(index: Int, speed: Float): Boolean {
        mainTrack?.getClipByIndex(index)?.setSpeed(speed)
        notifyListenersRefresh()
        // Returns true even when no clip exists at the index.
        return true
    }

    private fun doSplitClipAt(position: Long): Array<CapaVideoSource>? {
        // Found before splitting. After a successful split the result pairs this clip with the one
        // now at its index + 1, or is null if either is missing. The seek notification is sent
        // even when null is then returned.
        val currentClip = mainTrack?.findClipByPosition(position)
        if (mainTrack?.splitClip(position) != true) return null
        notifyPositionSeeked(position)
        currentClip?.let {
            val newClip = mainTrack?.getClipByIndex(it.getClipIndex() + 1)
            if (newClip != null) {
                return arrayOf(it.toCapaVideoSource(), newClip.toCapaVideoSource())
            }
        }
        return null
    }

    private fun doInsertSlice(slice: Slice): Boolean {
        val videoClip = slice.videoSource
        // The crop filter is added only on this append path. doInsertSliceAt does not add it.
        val clip = mainTrack?.insertClipInRange(videoClip.videoPath, videoClip.startTime, videoClip.endTime)
        if (clip != null) {
            applySliceToClip(clip, slice)
            slice.cropParams?.let { with(CropFilterHelper) { clip.addCropFilter(it) } }
            notifyClipInserted(clip.getClipIndex(), slice)
            notifyListenersRefresh()
            return true
        }
        return false
    }

    private fun doInsertSliceAt(index: Int, slice: Slice): Boolean {
        // Falls back to 0 when there is no clip at index. insertClip receives a length rather than
        // an end: a source range of 2000..5000 passes 3000.
        val startTime = mainTrack?.getClipByIndex(index)?.getSequenceStartPosition() ?: 0L
        val videoClip = slice.videoSource
        val clip = mainTrack?.insertClip(
            videoClip.videoPath, videoClip.startTime, videoClip.endTime - videoClip.startTime, startTime
        )
        if (clip != null) {
            applySliceToClip(clip, slice)
            notifyClipInserted(clip.getClipIndex(), slice)
            notifyListenersRefresh()
            return true
        }
        return false
    }

    private fun addTransitionInternal(index: Int, transition: VideoTransition): Boolean {
        // The map is updated only when addTransition returns a value, but listeners are refreshed
        // and true is returned either way.
        mainTrack?.addTransition(index, transition)?.let { mixFilter ->
            transitions.put(index, mixFilter)
        }
        notifyListenersRefresh()
        return true
    }

    private fun removeTransitionInternal(index: Int): Boolean {
        // Returns false when there is no track. The map entry and the refresh depend on the track
        // reporting a removal.
        return mainTrack?.removeTransition(index)?.also {
            if (it) {
                transitions.remove(index)
                notifyListenersRefresh()
            }
        } ?: false
    }

    private fun notifyClipMoved(fromIndex: Int, toIndex: Int) {
        for (listener in listeners) {
            listener.onSliceMoved(fromIndex, toIndex)
        }
    }

    private fun notifyClipInserted(index: Int, slice: Slice) {
        for (listener in listeners) {
            // Insertions reach listeners through onSliceUpdated.
            listener.onSliceUpdated(index, slice)
        }
    }

    private fun notifyClipRemoved(index: Int) {
        for (listener in listeners) {
            listener.onSliceRemoved(index)
        }
    }

    private fun notifyPositionSeeked(position: Long) {
        for (listener in listeners) {
            listener.onPositionChanged(position)
        }
    }

    private fun notifyListenersRefresh() {
        for (listener in listeners) {
            listener.onDataChanged()
        }
    }

    private fun applySliceToClip(clip: XavEditClip, slice: Slice) {
        clip.setSpeed(slice.videoSource.playbackSpeed)
        // Mute maps to volume 0 and anything else to 100, replacing any earlier updateClipVolume
        // value. A slice without a transition removes the track's transition at this clip, while a
        // slice with one adds nothing here.
        clip.setVolume(if (slice.videoSource.isMute) 0 else 100)
        clip.setTrimStartPosition(slice.videoSource.startTime)
        clip.setTrimEndPosition(slice.videoSource.endTime)
        if (slice.transition == null) {
            mainTrack?.removeTransition(clip.getClipIndex())?.let { removed ->
                if (removed) {
                    transitions.remove(clip.getClipIndex())
                }
            }
        }
    }

    private fun loadVideoSlices() {
        val mediaCache = MediaCacheManager.getInstance()
        val loadedSlices = mutableListOf<Slice>()
        // Slices whose file does not exist are skipped. The path is cached whenever the file
        // exists, even if its insert failed. Clips are appended to whatever the track already
        // holds.
        for (slice in editableVideo.sliceList) {
            if (File(slice.videoSource.videoPath).exists()) {
                if (doInsertSlice(slice)) loadedSlices.add(slice)
                mediaCache?.cache(slice.videoSource.videoPath)
            }
        }
        // Transitions are added only after every clip is in place. They are indexed by position
        // among the loaded slices, so a skipped file moves later transitions down one index. These
        // transitions are not recorded in the transitions map.
        for ((index, slice) in loadedSlices.withIndex()) {
            val transition = slice.transition
            if (transition != null && transition.type != VideoTransitionType.NONE) {
                mainTrack?.addTransition(index, transition)
            }
        }
    }
}
