/*
 * Maps each timestamp to a one-item Observable of ThumbnailInfo for the retriever's flatMap, with
 * the lookup delayed until subscription.
 */
package video.thumbnail

import com.lorvodex.library.videoedit.thumbnail.ThumbnailInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class ThumbnailInfoMapper(private val retriever: ThumbnailRetriever2,
                          private val requestWidth: Int,
                          private val requestHeight: Int) : Function<Long, Observable<ThumbnailInfo>> {
    override fun apply(it: Long): Observable<ThumbnailInfo> {
        // Each call builds a fresh callable, so every timestamp gets its own lookup.
        return Single.fromCallable(ThumbnailInfoCallable(retriever, requestWidth, requestHeight, it)).toObservable()
    }
}
