/*
 * Declares the contract for a scrollable video timeline: converting between time and pixel
 * position, seeking, tracking clips by id, and reporting scale, scroll offsets and edit level.
 */
package capa.edit.thumb.timeline

import app.capa.videoedit.preview.overlay.ThumbHitTester

/**
 * 타임라인 스크롤과 시간/위치 변환을 다루는 인터페이스.
 */
interface TimelineScroller {

    val scale: Float
    val pageScrollRange: Int

    /**
     * The edit level is one of ThumbHitTester.EditLevel's values: THUMB, FLOAT or
     * VIDEO_TEMPLATE_MODEL.
     */
    val timeLineEditLevel: ThumbHitTester.EditLevel

    val videoDuration: Long
    val currentTime: Long

    fun isScrolling(): Boolean

    fun refreshTimeLine()


    /**
     * PageScrollX를 강제로 X로 이동.
     */
    fun setPageScrollX(x: Int)

    val pageScrollX: Int

    val scrollStartX: Int

    fun setDuration(duration: Long)

    /**
     * 시간에 해당하는 위치 반환.
     */
    fun timeToPosition(time: Long): Int

    fun positionToTime(width: Int): Long

    /**
     * Callers that omit smooth get true by default.
     */
    fun seekTo(position: Long, smooth: Boolean = true)

    fun mapThumbPos(thumbPos: Float): Float

    /**
     * [startTime, endTime] by [clipId]
     */
    fun updateClip(clipId: Int, startTime: Long, endTime: Long, clipFloor: Int)

    fun removeClip(clipId: Int)

    fun selectClip(clipId: Int)

    fun resetScroll()

    /**
     * formatScroll receives a Float and returns the Float to use in its place.
     */
    fun dispatchScroll(
        orientation: Int,
        formatScroll: (Float) -> Float,
    ): Boolean
}
