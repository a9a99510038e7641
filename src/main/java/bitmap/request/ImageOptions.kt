package bitmap.request

import com.example.bitmap_utils.model.ImageExtensionInfo
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo

/**
 * What a load by uri string asks beyond its size: the listener told when the image is set or
 * fails. The loader hands it on as the extension info's controller listener.
 */
class ImageOptions(val requestListener: ControllerListener<ImageInfo>? = null) {

    fun toExtensionInfo(): ImageExtensionInfo = ImageExtensionInfo(controllerListener = requestListener)
}
