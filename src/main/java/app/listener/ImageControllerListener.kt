/*
 * Fresco controller listener for one image request that records timing and forwards results.
 * onSubmit registers a BitmapLoadInfo in PerformanceManager, and onFinalImageSet reads it back. It
 * then reports the elapsed time to the caller's ResultCallback, records the controller id's URI,
 * and passes the event to an optional external listener. onFailure logs the error, records the URI
 * and notifies the callback. Both callback and delegate are read through nullable references in
 * requiredParams.extensionInfo and may be absent.
 */
package app.listener

import android.graphics.drawable.Animatable
import app.image.BitmapLoader.BitmapSource
import app.image.result.ImageResultInfo
import app.image.BitmapLoader.ResultCallback
import app.zentadex.BitmapLoadInfo
import app.zentadex.PerformanceManager
import bitmap.request.ImageRequestParams
import image.log.Logger
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo

/**
 * 图片状态监听，
 */
class ImageControllerListener constructor(
    val requiredParams: ImageRequestParams,
    val imageSrc: BitmapSource
) : BaseControllerListener<ImageInfo>() {

    override fun onFailure(id: String, throwable: Throwable?) {
        super.onFailure(id, throwable)
        Logger.logThrowable(throwable);
        PerformanceManager.controllerIdUriMap.put(id, requiredParams.realUri.toString());
        val callback = getListener()
        if (callback != null) {
            callback.onFailure(id, throwable)
        }
    }

    /**
     * Registers load info for this id; onFinalImageSet later reads its createTime and queuedTime.
     */
    override fun onSubmit(id: String, callerContext: Any?) {
        super.onSubmit(id, callerContext)
        PerformanceManager.addBitmapLoadInfo(BitmapLoadInfo(id));
    }

    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        super.onFinalImageSet(id, imageInfo, animatable)
        Logger.logDebug("LoadTimeManager.onFinalImageSet(), id = " + id
                + ", requestId = " + PerformanceManager.controllerIdRequestIdMap.get(id))
        val bitmapLoadInfo:BitmapLoadInfo? = PerformanceManager.bitmapLoadInfoMap
                        .get(id)
        // Total time excludes time spent queued. For example, created at 1000 ms with 300 ms
        // queued and finished at 2000 ms gives 700. The value is -1 when no load info was
        // registered for this id.
        val totalTime = if (bitmapLoadInfo == null) {
            -1
        } else {
            (System.currentTimeMillis() - bitmapLoadInfo.createTime -
                    bitmapLoadInfo.queuedTime).toInt()
        }
        val callback = getListener()
        callback?.onSuccess(ImageResultInfo(
                id, imageInfo, totalTime, imageSrc
        ))
        // 对应的 uri
        PerformanceManager.controllerIdUriMap.put(id, requiredParams.realUri.toString())

        // 转发给外部设置的 controller 监听
        val delegate = getDelegate()
        delegate?.onFinalImageSet(id, imageInfo, animatable)
    }

    /**
     * Returns null when no extension info is set or the referenced callback is gone.
     */
    private fun getListener(): ResultCallback? {
        return requiredParams.extensionInfo?.callbackRef?.get()
    }

    private fun getDelegate(): ControllerListener<ImageInfo>? {
        return requiredParams.extensionInfo?.controllerListenerRef?.get()
    }
}
