/*
 * Produces one bitmap for a single timestamp when the Single is subscribed. It tries a frame from
 * the retriever first, then the placeholder, and otherwise signals an IllegalStateException.
 */
package video.thumbnail

import android.graphics.Bitmap
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class BitmapEmitter(private val retriever: ThumbnailRetriever2,
                    private val time: Long,
                    private val requestWidth: Int,
                    private val requestHeight: Int,
                    private val placeHolder: Bitmap?) : SingleOnSubscribe<Bitmap> {
    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        // If the subscriber disposed before this ran, the blocking retrieval is skipped and no
        // event is emitted.
        if (!emitter.isDisposed) {
            val bitmap: Bitmap? = retriever.retrieveBitmap(time, requestWidth, requestHeight)
            // Fall back to the placeholder when no usable frame was retrieved
            ThumbnailHolder(bitmap).bitmap?.let {
                emitter.onSuccess(it)
            } ?: placeHolder?.let {
                emitter.onSuccess(it)
            } ?: emitter.onError(IllegalStateException("bitmap was null"))
        }
    }
}
