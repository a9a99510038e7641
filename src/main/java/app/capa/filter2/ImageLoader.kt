/*
 * Loads a remote image into an ImageView through the Fresco pipeline, decoding it to a bitmap that
 * is resized to the view's layout size when that size is positive. A null view is ignored, and an
 * empty url clears the view's image. Fetching happens only for XYImageView instances, and is
 * skipped when the view already reports the same uri.
 */
package app.capa.filter2

import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import app.capa.commons.image.ImageOptions
import app.keyboard.ActivityUtil
import app.keyboard.image.BitmapSubscriber
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorvodex.widgets.XYImageView
import android.graphics.Bitmap

object ImageLoader {
    @JvmStatic
    fun loadImage(url: String, view: ImageView?) {
        if (view == null) return
        if (TextUtils.isEmpty(url)) {
            view.setImageURI(null)
            return
        }
        // Without layout params the size stays 0 by 0, and the request is then not resized.
        val lp = view.layoutParams
        val width: Int
        val height: Int
        if (lp != null) {
            width = lp.width
            height = lp.height
        } else {
            width = 0
            height = 0
        }
        if (view is XYImageView) {
            val nativeImageUri = view.getImageUri()
            val uri = Uri.parse(url)
            // Skip reloading when the view already shows this image
            if (uri != null && uri == nativeImageUri) {
                return
            }
            // Layout sizes of MATCH_PARENT (-1) or WRAP_CONTENT (-2) are negative, so 200 by 120
            // gives a resize while -1 by 120 decodes at full size.
            val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(if (width > 0 && height > 0) com.facebook.imagepipeline.common.ResizeOptions(width, height) else null)
                .build()
            val dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, ImageOptions.callerContext())

            ActivityUtil.setCornerRadius(view, 16f)
            // Callbacks run on the UI-thread immediate executor, so the bitmap can be set on the
            // view directly.
            dataSource.subscribe(object : BitmapSubscriber() {
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    view.scaleType = ImageView.ScaleType.CENTER_CROP
                    view.setImageBitmap(bitmap)
                }

                override fun onLoadFailed(error: Throwable?) {}
            }, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance())
        }
    }
}
