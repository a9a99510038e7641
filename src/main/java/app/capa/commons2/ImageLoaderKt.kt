/*
 * Starts a Fresco load of a URI into an XYImageView. One callback reports image info for both
 * intermediate and final images, so it can run more than once per load.
 */
package app.capa.commons2

import android.graphics.drawable.Animatable
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.lorvodex.widgets.XYImageView

fun loadImage(imageView: XYImageView?, uri: String?, callBack: (ImageInfo?) -> Unit) {
    // A null or empty URI returns before any controller is built, so the callback never fires.
    if (uri.isNullOrEmpty()) return

    val controllerListener = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            super.onFinalImageSet(id, imageInfo, animatable)
            callBack(imageInfo)
        }

        override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
            super.onIntermediateImageSet(id, imageInfo)
            callBack(imageInfo)
        }
    }

    val controller = Fresco.newDraweeControllerBuilder().apply {
        setUri(uri)
        setControllerListener(controllerListener)
    }.build()

    // A null view means the controller is built but never attached.
    imageView?.setController(controller)
}
