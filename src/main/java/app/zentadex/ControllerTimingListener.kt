package app.zentadex

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import image.log.Logger

/**
 * Ends the timing record of a load that PerformanceManager.loadImage started: the final image (or
 * the failure) is its last node, and the decoded size (4 bytes a pixel) goes into the statistics.
 */
class ControllerTimingListener(private val beginTime: Long, private val isUriReady: Boolean) : BaseControllerListener<ImageInfo>() {

    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        PerformanceManager.recordEndTime(id)
        if (imageInfo != null) {
            PerformanceManager.getBitmapLoadInfo(id)?.bitmapSize = imageInfo.width.toLong() * imageInfo.height * 4
        }
        Logger.logDebug("ControllerTimingListener.onFinalImageSet(), id = $id, isUriReady = $isUriReady, cost = ${System.currentTimeMillis() - beginTime}")
        PerformanceManager.addTimeNode(id, "onFinalImageSet", isLastNode = true)
    }

    override fun onFailure(id: String, throwable: Throwable?) {
        PerformanceManager.addTimeNode(id, "onFailure", isLastNode = true)
    }
}
