/*
 * Defines a success or failure callback for loading a bitmap, plus a companion helper that builds
 * a Fresco request from an ImageTag's imageUrl and fetches the decoded image through the pipeline.
 * The helper then subscribes a BitmapResultSubscriber, which passes the bitmap or the failure on
 * to the callback.
 */
package app.tags.serialize

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.fresco.BaseBitmapSubscriber
import app.sticker.ImageTag
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.drawee.backends.pipeline.Fresco

interface BitmapCallback {
    fun onBitmapLoaded(bitmap: Bitmap?)
    fun onLoadFailed()

    companion object PopziBitmapLoader {
        // Fetches the decoded image of popziBean and reports the outcome to downloader.
        fun loadPopziBitmap(
            popziBean: ImageTag,
            context: Context,
            downloader: BitmapCallback
        ) {
            // Progressive rendering is turned on for this request, and imageUrl is parsed exactly
            // as given.
            val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(popziBean.imageUrl))
                .setProgressiveRenderingEnabled(true)
                .build()
            val dataSource = Fresco
                .getImagePipeline()
                .fetchDecodedImage(imageRequest, "PagesImageDownloader")
            // The immediate UI-thread executor makes both callback methods run on the main thread,
            // so receivers can touch views directly.
            dataSource.subscribe(BitmapResultSubscriber(downloader), UiThreadImmediateExecutorService.getInstance())
        }
    }

    class BitmapResultSubscriber(private val downloader: BitmapCallback) :
        BaseBitmapSubscriber() {
        override fun onNewResult(bitmap: Bitmap) {
            downloader.onBitmapLoaded(bitmap)
        }

        override fun onFailure(throwable: Throwable?) {
            downloader.onLoadFailed()
        }
    }
}
