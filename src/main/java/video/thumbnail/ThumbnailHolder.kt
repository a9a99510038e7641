/*
 * Holds an optional thumbnail bitmap, taken either directly or from a thumbnail info object's
 * bitmap.
 */
package video.thumbnail

import android.graphics.Bitmap
import com.lorvodex.library.videoedit.thumbnail.ThumbnailInfo

class ThumbnailHolder(bitmap: Bitmap?) {

    val bitmap = bitmap

    /**
     * Throws IllegalStateException on every read while bitmap is null.
     */
    val nonNullBitmap: Bitmap
        get() = bitmap ?: throw IllegalStateException("bitmap was null")

    private var thumbnailInfo: ThumbnailInfo? = null

    constructor(info: ThumbnailInfo?) : this(info?.mBitmap) {
        thumbnailInfo = info
    }

}
