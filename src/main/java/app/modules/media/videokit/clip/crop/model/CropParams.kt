package app.modules.media.videokit.clip.crop.model

import android.graphics.RectF

/**
 * How a clip is cropped: the frame kept (pixels of the source; null keeps the whole frame) and the
 * source time range in ms (0 or less leaves that bound as it is).
 */
data class CropParams(
    val cropRect: RectF? = null,
    val startTime: Long = 0L,
    val endTime: Long = 0L
)
