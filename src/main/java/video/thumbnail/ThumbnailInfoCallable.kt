/*
 * Wraps one thumbnail-info lookup for a fixed timestamp as a Callable, so that Single.fromCallable
 * runs it lazily.
 */
package video.thumbnail

import com.lorvodex.library.videoedit.thumbnail.ThumbnailInfo
import java.util.concurrent.Callable

class ThumbnailInfoCallable(private val retriever: ThumbnailRetriever2,
                            private val requestWidth: Int,
                            private val requestHeight: Int,
                            private val time: Long) : Callable<ThumbnailInfo> {
    /**
     * The lookup may return null, and Single.fromCallable turns a null result into an error.
     */
    override fun call(): ThumbnailInfo? {
        return retriever.getThumbnailInfo(time, requestWidth, requestHeight)
    }
}
