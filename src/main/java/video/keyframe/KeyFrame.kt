package video.keyframe

import android.graphics.Bitmap

/**
 * One frame of the video bar's strip, as its thumbnail (null until it is read).
 */
data class KeyFrame(val bitmap: Bitmap?)
