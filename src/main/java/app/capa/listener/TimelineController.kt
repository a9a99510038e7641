/*
 * Declares what a timeline offers its callers: reading position, duration and thumb count,
 * seeking, setting time ranges, and starting, pausing, resuming, cancelling or ending a scroll
 * whose state implementers keep.
 */
package app.capa.listener

/**
 * Timeline 控制接口
 */
interface TimelineController {

    fun getCurrentPosition(): Long

    fun resetScroll()

    fun getDuration(): Int

    /**
     * seek 到指定时间
     */
    fun seekTo(timeMs: Int)

    /**
     * 判断是否正在滚动
     */
    fun isScrolling(): Boolean

    fun onScrollStart()

    fun onScrollEnd()

    /**
     * 更新时间范围
     */
    fun updateRange(
        startTime: Int,
        endTime: Int,
        timeLineOffset: Long,
        endThumbEndOffset: Long,
        scrollThumbIndex: Int,
        isThumbScroll: Boolean
    )

    fun cancelScroll()

    fun setTimeRange(start: Long, end: Long)

    fun getThumbCount(): Int

    fun pauseScroll()

    fun resumeScroll()
}
