/*
 * Asks Fresco's image pipeline to prefetch the image at the given URL into its disk cache, with
 * call as caller context.
 */
package app.keyboard

import android.net.Uri

object UrlOpener {
    /**
     * @param url 目标URL地址
     */
    fun openUrl(url: String, call: Any? = null) {
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(com.facebook.imagepipeline.request.ImageRequest.fromUri(Uri.parse(url)), call)
    }
}
