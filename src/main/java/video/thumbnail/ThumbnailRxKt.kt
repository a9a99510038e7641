/*
 * Wraps ThumbnailSource frame extraction in RxJava Singles, so work happens only when subscribed.
 * The bitmap variants emit the frame, or fail with IllegalStateException when the source returns
 * null. The file variants emit the output path, or fail when saving does not succeed.
 * Template-effect variants read frames through getFrameBitmap.
 */
package video.thumbnail

import android.graphics.Bitmap
import app.capa.commons2.BitmapIo
import io.reactivex.Single

fun ThumbnailSource.thumbnailToBitmap(timestampMs: Long, requestWidth: Int = -1,
    requestHeight: Int = -1, accurate: Boolean = false): Single<Bitmap> = Single
    .create<Bitmap> { emitter ->
      val bitmap = retrieveBitmap(timestampMs, requestWidth, requestHeight, accurate)
      // Once the subscriber has disposed, the retrieved bitmap is dropped without emitting
      // anything.
      if (!emitter.isDisposed) {
        if (bitmap != null) {
          emitter.onSuccess(bitmap)
        } else {
          emitter.onError(IllegalStateException("bitmap was null"))
        }
      }
    }

fun ThumbnailSource.thumbnailToBitmapWithTemplateEffect(timestampMs:Long,requestWidth:Int = -1,
    requestHeight:Int = -1,accurate:Boolean = false):Single<Bitmap> = Single.create<Bitmap> { emitter ->
    val bitmap = getFrameBitmap(timestampMs,requestWidth,requestHeight,accurate)
    if (!emitter.isDisposed) {
        if (bitmap != null) {
            emitter.onSuccess(bitmap)
        } else {
            emitter.onError(IllegalStateException("bitmap was null"))
        }
    }
}

fun ThumbnailSource.thumbnailToFile(timestampMs: Long, output: String, requestWidth: Int = -1,
    requestHeight: Int = -1): Single<String> = Single.fromCallable {
  // fromCallable turns the thrown exception into onError, and the callable runs again on each
  // subscription.
  val thumbnailSaved = saveFrame(timestampMs, output, requestWidth, requestHeight)
  if (!thumbnailSaved) {
    throw IllegalStateException("retrieve thumbnail from $timestampMs ms failed")
  }
  output
}

fun ThumbnailSource.thumbnailToFileWithTemplateEffect(timestampMs: Long, output: String,
    requestWidth: Int = -1, requestHeight: Int = -1,
    accurate:Boolean = false): Single<String> = Single.fromCallable {
    val bitmap = getFrameBitmap(timestampMs, requestWidth, requestHeight,accurate)
    // saveBitmap runs only when a frame was obtained, so a null frame and a failed save end in the
    // same error.
    val thumbnailSaved = bitmap != null && BitmapIo.saveBitmap(output,bitmap)
    if (!thumbnailSaved) {
        throw IllegalStateException("retrieve thumbnail from $timestampMs ms failed")
    }
    output
}
