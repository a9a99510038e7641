package app.lib.capa.videoedit.model

import kotlin.math.abs

/**
 * The canvas ratios of the video editor; [typeValue] is the engine's ratio code
 * (XavEditTimeline.changeVideoAspectRatio), -1 keeps the video's own size. [ratio] is width over
 * height; [cropName] tags a composed filter's layer image made for that shape (FilterResources).
 */
enum class AspectRatio(val typeValue: Int, val ratio: Float, val cropName: String) {
    ASPECT_RATIO_ORIGINAL(-1, 0f, ""),
    ASPECT_RATIO_1_1(1, 1f, "1x1"),
    ASPECT_RATIO_4_3(2, 4f / 3, "4x3"),
    ASPECT_RATIO_3_4(3, 3f / 4, "3x4"),
    ASPECT_RATIO_16_9(4, 16f / 9, "16x9"),
    ASPECT_RATIO_9_16(5, 9f / 16, "9x16");

    companion object {
        /** The fixed ratio nearest to [ratio] (width over height); never the original size. */
        fun fromRatio(ratio: Float): AspectRatio =
            entries.filter { it != ASPECT_RATIO_ORIGINAL }.minBy { abs(it.ratio - ratio) }
    }
}
