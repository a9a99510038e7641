package lib.common.editor.feature.crop.video.widget.timeline

import android.content.Context
import android.graphics.Bitmap

/**
 * A strip that shows a video's thumbnails as a retriever hands them over, in order.
 */
interface TimeLineView2 {
    fun onThumbnailReady(thumbnail: Bitmap, index: Int)

    /** All thumbnails were handed over. */
    fun markRetrieved()

    /** The thumbnails are laid out: the strip may scroll to its start. */
    fun onLayoutReady()

    fun applyRightPadding()

    fun getViewContext(): Context
}
