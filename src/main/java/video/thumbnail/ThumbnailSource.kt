package video.thumbnail

import android.graphics.Bitmap

/**
 * What the Rx helpers of ThumbnailRxKt read frames from: a frame as decoded, a frame with the
 * timeline's effects, or a frame written to a file.
 */
interface ThumbnailSource {
    fun retrieveBitmap(timestampMs: Long, requestWidth: Int, requestHeight: Int, accurate: Boolean = false): Bitmap?
    fun getFrameBitmap(timestampMs: Long, requestWidth: Int, requestHeight: Int, accurate: Boolean = false): Bitmap?
    fun saveFrame(timestampMs: Long, output: String, requestWidth: Int, requestHeight: Int): Boolean
}
