package app.keyboard.image

import android.graphics.Bitmap
import app.fresco.BaseBitmapSubscriber

/**
 * The image pipeline's bitmap subscriber under the names the creation pages use: the loaded
 * bitmap, or the failure.
 */
abstract class BitmapSubscriber : BaseBitmapSubscriber() {

    abstract fun onBitmapLoaded(bitmap: Bitmap)

    abstract fun onLoadFailed(error: Throwable?)

    override fun onNewResult(bitmap: Bitmap) = onBitmapLoaded(bitmap)

    override fun onFailure(throwable: Throwable?) = onLoadFailed(throwable)
}
