/*
 * Holds shared pixel and timing constants for the timeline and converts between milliseconds and
 * pixels, where one SLICE_MIN_DURATION maps to one thumbnail width times the zoom scale. It also
 * formats durations, picks a TimeScaleLevel for a scale, and hit-tests screen points against
 * views.
 */
package app.capa.timeline.layout

import android.view.View
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.base.CapaApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import xy.utils.device.DisplayUtils

object TimelineLayoutConfig {
    val PER_THUMB_WIDTH = DisplayUtils.dp2px(48f)  // 视频缩略图宽度，基准宽度
    val PER_THUMB_HEIGHT = DisplayUtils.dp2px(48f) // 视频缩略图高度

    const val DEFAULT_FRAME_COUNT = 30

    val THUMB_MARGIN_TOP = DisplayUtils.dp2px(10f) // 距顶端间距
    val THUMB_MARGIN_BOTTOM = DisplayUtils.dp2px(10f) // 距底端间距
    val SLICE_ROUND_RADIUS = DisplayUtils.dp2px(8f) // 图片外边框的圆角
    val FRAME_LAYOUT_WIDTH = DisplayUtils.getScreenWidth() // 视频缩略图及刻度容器宽度 == 屏幕宽度
    val SLICE_SPLIT_DISTANCE = DisplayUtils.dp2px(0f) // 滑块外边框的分割距离
    val SELECT_THUMB_STATUS_MIN_WIDTH = 0

    val BOUNDRAY_OFFSET = DisplayUtils.getDimensionPixelSize(CapaApplication.app, R.dimen.xhs_theme_dimension_56) // 滑块边界响应增量
    const val BOUNDARY_DISTANCE = 50 // 滑块边界响应
    const val SLICE_MIN_DURATION = 1000L // 滑块最短时长
    const val MAX_SCALE_FACTOR = 30.0f // 最大缩放倍数

    // 最小缩放倍数
    var MIN_SCALE_FACTOR = 0.1f

    var frameRateDuration = 0L

    // 缩略图区域总高度
    val thumbSlotHeight: Int
        get() = (THUMB_MARGIN_TOP + PER_THUMB_HEIGHT + THUMB_MARGIN_BOTTOM)

    fun formatDuration(duration: Long): String {
        // Formatted in UTC so the local time zone offset cannot shift the value; hours are
        // dropped, so 3,725,000 ms prints 02:05.
        val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = Date()
        date.time = duration
        return dateFormat.format(date)
    }

    /**
     * Example: time 2000 at scale 1.5 gives 2 × PER_THUMB_WIDTH × 1.5, three thumbnail widths;
     * pxToTime below is the exact inverse.
     */
    fun timeToPx(time: Float, scale: Float): Float = time * 1.0f / SLICE_MIN_DURATION * PER_THUMB_WIDTH * scale

    fun pxToTime(px: Float, scale: Float): Float = px * SLICE_MIN_DURATION / (PER_THUMB_WIDTH * scale)

    fun getTimeScaleLevel(scale: Float): TimeScaleLevel {
        if (scale < 0.02f) { return TimeScaleLevel.SIXTY_SECOND }
        // Returns the first level whose half-open range [minScale, maxScale) holds the scale, and
        // ONE_SECOND if none does.
        TimeScaleLevel.values().forEach { scaleLevel ->
            if (scale >= scaleLevel.minScale && scale < scaleLevel.maxScale) {
                return scaleLevel
            }
        }
        return TimeScaleLevel.ONE_SECOND
    }

    fun isPointInView(view: View?, rawX: Float, rawY: Float): Boolean {
        view ?: return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        // Both edges count as inside; bounds come from on-screen position plus measured size, so
        // rawX and rawY must be screen coordinates.
        return rawY in top..bottom && rawX in left.toFloat()..right.toFloat()
    }

}
