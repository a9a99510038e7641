/*
 * Declares the contract of a timeline editing engine over indexed clips and slices: lookups by
 * index or by time position, and edits such as moving, splitting, cropping, transitions, speed and
 * volume. Most edits take a completion callback that defaults to an empty lambda, so callers may
 * omit it; trimClip, removeClip and replaceSliceList take none. Changes go to the TimelineListener
 * passed to setListener.
 */
package app.capa.videoedit

import androidx.annotation.IntRange
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransition
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import com.lorvodex.library.videoedit.XavEditClip
import com.lorvodex.library.videoedit.XavEditFilter

/**
 * 时间轴编辑引擎
 */
interface TimelineEditor : BackgroundBase {

    fun getClipCount(): Int
    fun getClip(position: Int): XavEditClip?
    fun getFilter(position: Int): XavEditFilter?
    fun getClipDuration(index: Int): Long
    fun getTotalDuration(): Long
    fun getClipRange(index: Int): Pair<Long, Long>
    fun getClipSpeed(index: Int): Float

    /** 查找指定时间位置的视频片段索引 */
    fun findClipIndexAt(position: Long): Int

    /** 检查时间是否在指定视频片段内 */
    fun isPositionInClip(videoIndex: Int, currPosition: Long): Boolean

    /**
     * Pair is immutable, so the adjusted range comes back as a new value; callers must use the
     * return value rather than expect the argument to change.
     */
    fun adjustRangeForTransition(index: Int, range: Pair<Long, Long>): Pair<Long, Long>

    /**
     * 移动素材
     */
    fun move(fromIndex: Int, toIndex: Int, callback: (Boolean) -> Unit = {})

    /**
     * 添加/删除转场
     */
    fun addTransition(index: Int, transition: VideoTransition, callback: (Boolean) -> Unit = {})

    fun removeTransition(index: Int, callback: (Boolean) -> Unit = {})

    /**
     * 修改时间范围/速度/音量
     */
    fun changeClipTimeRange(index: Int, startMs: Long, endMs: Long, callback: (Boolean) -> Unit = {})

    fun updateClipSpeed(index: Int, speed: Float, callback: (Boolean) -> Unit = {})

    /**
     * The 0 to 100 bound is an androidx lint annotation, checked at build time only, so callers
     * can still pass values outside it at runtime.
     */
    fun updateClipVolume(index: Int, @IntRange(from = 0, to = 100) volume: Int, callback: (Boolean) -> Unit = {})

    /**
     * 拆分
     */
    fun splitSlice(position: Long, callback: (Array<CapaVideoSource>?) -> Unit = {})

    /**
     * 裁剪
     */
    fun cropClip(index: Int, start: Long, end: Long, callback: (Any) -> Unit = {})
    fun trimClip(index: Int, startTime: Long, endTime: Long)
    fun getSliceRange(index: Int): Pair<Long, Long>

    /**
     * The nullable result means a lookup can come back empty, and callers must handle null.
     */
    fun findTimeRange(position: Int): Pair<Long, Long>?

    fun replaceSliceList(sliceList: List<Slice>)

    fun updateSlice(index: Int, slice: Slice, callback: (Any) -> Unit = {})

    fun appendSlice(slice: Slice, callback: (Boolean) -> Unit = {})

    fun removeSliceAt(index: Int, callback: (Boolean) -> Unit = {})

    fun insertSlice(index: Int, slice: Slice, callback: (Boolean) -> Unit = {})

    fun insertSliceList(index: Int, sliceList: List<Slice>, callback: (Boolean) -> Unit = {})

    fun removeClip(index: Int)

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * cares about.
     */
    interface TimelineListener {
        fun onDataChanged() {}

        fun onSliceUpdated(index: Int, slice: Slice) {}

        fun onSliceRemoved(index: Int) {}

        fun onSliceMoved(fromIndex: Int, toIndex: Int) {}

        fun onPositionChanged(position: Long) {}
    }

    fun setListener(listener: TimelineListener)
}
