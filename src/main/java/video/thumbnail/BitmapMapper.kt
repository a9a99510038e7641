/*
 * Maps each timestamp to a one-item Observable backed by a BitmapEmitter, so a flatMap over
 * timestamps can merge the per-frame retrievals.
 */
package video.thumbnail

import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class BitmapMapper(private val retriever: ThumbnailRetriever2,
                   private val requestWidth: Int,
                   private val requestHeight: Int,
                   private val placeHolder: Bitmap?) : Function<Long, Observable<Bitmap>> {
    override fun apply(time: Long): Observable<Bitmap> {
        // Single.create delays the retrieval until subscription, and toObservable adapts the
        // result for flatMap.
        return Single.create(BitmapEmitter(retriever, time, requestWidth, requestHeight, placeHolder)).toObservable()
    }
}
