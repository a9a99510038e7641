/*
 * Computes sizing ratios for video display. The device screen shape is read once into mScreenRatio
 * when the object is first used. heightForRatio caps a ratio at 16:9 before dividing. The two band
 * methods map ratio ranges to fixed fractions and return one minus that fraction.
 * getEffectiveRatio chooses between the video ratio and the screen's width over height.
 */
package app.time

import android.graphics.Rect
import android.view.View
import xy.utils.device.DisplayUtils

object ScreenRatioUtils {

    /**
     * Height over width; for example, 2400 / 1080 ≈ 2.22 for a tall phone.
     */
    val mScreenRatio =
        DisplayUtils.getScreenHeight().toFloat() / DisplayUtils.getScreenWidth()

    @JvmStatic
    fun isViewFullyVisible(view: View): Boolean {
        val viewRect = Rect()
        view.getHitRect(viewRect)
        val rect = Rect()
        view.getLocalVisibleRect(rect)
        return viewRect == rect
    }

    @JvmStatic
    fun heightForRatio(targetWidth: Int, videoRatio: Float): Int {
        val newRatio: Float
        // Example: a width of 1080 with a ratio of 2.0 is capped to 1.778, which gives 1080 /
        // 1.778 = 607.
        if (videoRatio > 16f / 9f) {
            newRatio = 16f / 9f
        } else {
            newRatio = videoRatio
        }
        return (targetWidth / newRatio).toInt()
    }

    @JvmStatic
    fun getRatioOffset(videoWHRatio: Float): Float {
        // Bands are checked in order, so an exact boundary takes the first matching branch. For
        // example, 1.2 falls in the 1 to 4/3 band and gives 1 - 0.55 = 0.45, while anything below
        // 9/13 gives 0.
        return when {
            videoWHRatio >= 16f / 9f && videoWHRatio <= Float.MAX_VALUE -> {
                0.56f
            }
            videoWHRatio >= 4f / 3f && videoWHRatio <= 16f / 9f -> {
                0.56f
            }
            videoWHRatio >= 1f && videoWHRatio <= 4f / 3f -> {
                0.55f
            }
            videoWHRatio >= 3f / 4f && videoWHRatio <= 1f -> {
                0.57f
            }
            videoWHRatio >= 9f / 13f && videoWHRatio <= 3f / 4f -> {
                0.51f
            }
            else -> {
                1f
            }
        }.let {
            1 - it
        }
    }

    @JvmStatic
    fun getRatioComplement(videoWHRatio: Float): Float {
        return when {
            videoWHRatio >= 16f / 9f && videoWHRatio <= Float.MAX_VALUE -> {
                0.55f
            }
            videoWHRatio >= 4f / 3f && videoWHRatio <= 16f / 9f -> {
                0.55f
            }
            videoWHRatio >= 1f && videoWHRatio <= 4f / 3f -> {
                0.55f
            }
            videoWHRatio >= 3f / 4f && videoWHRatio <= 1f -> {
                0.55f
            }
            videoWHRatio >= 3f / 5f && videoWHRatio <= 3f / 4f -> {
                0.56f
            }
            else -> {
                1f
            }
        }.let {
            1 - it
        }
    }

    @JvmStatic
    fun getEffectiveRatio(topPercent: Float, videoWHRatio: Float): Float {
        // Only on screens at least 16:9 tall, with topPercent exactly 0, is the screen's own width
        // over height returned.
        return if (mScreenRatio < 16f / 9) {
            videoWHRatio
        } else if (topPercent == 0f) {
            DisplayUtils.getScreenWidth()
                .toFloat() / DisplayUtils.getScreenHeight()
        } else {
            videoWHRatio
        }
    }
}
