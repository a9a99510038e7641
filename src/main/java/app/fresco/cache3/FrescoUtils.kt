/*
 * Helpers around Fresco drawee controllers: one attaches a listener that logs the requested size
 * and scale type beside the decoded size, one logs the time from submit to final image, and one
 * subscribes to a controller's data source so the decoded bitmap can be saved to a local cache
 * file. The data source is reached by calling the controller's getDataSource method reflectively.
 * The Method found is kept in OptimizeHelper.dataSourceMethod and in a field of this object, and
 * is reused for later controllers.
 */
package app.fresco.cache3

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.SystemClock
import app.image.OptimizeHelper
import app.faster.fresco.local.LocalImageCache
import image.log.Logger
import bitmap.request.ImageRequestParams
import bitmap.request.ScaleType2
import app.faster.fresco.task.BitmapSaveTask
import app.faster.fresco.task.TaskManager
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import java.lang.reflect.Method

object FrescoUtils {

    fun createImageListener(
        uri: Uri,
        requireWidth: Int,
        requireHeight: Int,
        scaleType: ScaleType2 = ScaleType2.CENTER_CROP
    ): BaseControllerListener<ImageInfo> {
        return FinalImageListener(
            uri,
            requireWidth,
            requireHeight,
            scaleType
        )
    }

    /**
     * 通过 requiredParams，缓存加载好的 bitmap
     */
    fun addDataSubscriber(
        draweeController: DraweeController,
        requiredParams: ImageRequestParams
    ) {
        // Returns without subscribing when caching is not wanted, the destination file is already
        // ready, the origin URI has no file path, or no data source can be obtained; only in the
        // remaining case is a BitmapSubscriber attached.
        Logger.logDebug("FrescoUtils.addDataSubscriber()")

        if (!requiredParams.needCache()) {
            Logger.logDebug(
                "addDataSubscriber(), requiredParams = $requiredParams, 不需要缓存图片"
            )
            return
        }

        if (requiredParams.isDestCacheFileReady()) {
            return
        }

        val originFilePath: String? = UriUtils.getFilePath(requiredParams.originUri)
        originFilePath ?: return

        val dataSource: DataSource<CloseableReference<CloseableImage>>? =
            invokeDataSource(draweeController)

        dataSource ?: return

        // UiThreadImmediateExecutorService runs the callback at once when already on the main
        // thread and otherwise posts it there.
        dataSource.subscribe(
            BitmapSubscriber(requiredParams),
            UiThreadImmediateExecutorService.getInstance() // 监听回调线程
        )
    }

    /**
     * Times the controller's load, from its submit to its final image, in the log; the params are
     * marked so that one request is timed once.
     */
    @Suppress("UNCHECKED_CAST")
    fun monitorLoadTime(draweeController: DraweeController, requiredParams: ImageRequestParams) {
        // Generic arguments are erased, so the cast only checks for AbstractDraweeController; any
        // other controller returns before the params are marked.
        val controller = draweeController as? AbstractDraweeController<*, ImageInfo> ?: return
        requiredParams.monitored = true
        controller.addControllerListener(object : BaseControllerListener<ImageInfo>() {
            // Stays 0 if no onSubmit came first, in which case the logged time is the whole
            // uptime. For a submit at 1000 ms and a final image at 1350 ms it logs 350 ms;
            // failures are not logged.
            private var submitTime = 0L

            override fun onSubmit(id: String?, callerContext: Any?) {
                submitTime = SystemClock.uptimeMillis()
            }

            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                Logger.logDebug("FrescoUtils.monitorLoadTime(), id = $id, uri = ${requiredParams.realUri}, loadTime = ${SystemClock.uptimeMillis() - submitTime} ms")
            }
        })
    }

    /**
     * BaseBitmapDataSubscriber hands over a bitmap that is only valid during onNewResultImpl,
     * because the pipeline releases it afterwards, which is why a copy is made before the save
     * runs later.
     */
    private class BitmapSubscriber(private val requiredParams: ImageRequestParams) :
        BaseBitmapDataSubscriber() {
        override fun onNewResultImpl(bitmap: Bitmap?) {
            Logger.logDebug(
                "XhsBitmapUtils, onNewResultImpl(), bitmapWidth.width = ${bitmap?.width}, " +
                        "bitmapWidth.height = ${bitmap?.height}"
            )

            bitmap ?: return

            // Checked again because the result arrives after subscription, and the file may have
            // been written in between.
            if (requiredParams.isDestCacheFileReady()) {
                return
            }

            // Keeps the source config, falling back to ARGB_8888 when it is null; an immutable
            // copy is enough for writing, and a failed copy (null) skips the save.
            val bitmapCopy = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false) ?: return

            // 异步缓存图片
            TaskManager.executor(1).execute(
                BitmapSaveTask(
                    requiredParams.destCacheFilePath,
                    {
                        Logger.logDebug(
                            "XhsBitmapUtils.onNewResultImpl(), " +
                                    "call LocalImageCache.doSaveBitmap()"
                        )
                        LocalImageCache.doSaveBitmap(bitmapCopy, requiredParams)
                    }
                )
            )
        }

        override fun onFailureImpl(source: DataSource<CloseableReference<CloseableImage>>) {
            Logger.logDebug(
                "XhsBitmapUtils, onNewResultImpl(), FrescoExtension.onFailureImpl(), source = $source"
            )
        }
    }

    private var dataSourceMethod: Method? = null

    fun getDataSourceMethod(): Method? {
        return dataSourceMethod
    }

    fun setDataSourceMethod(method: Method?) {
        dataSourceMethod = method
    }

    fun findDataSourceMethod(draweeController: Any): Method? {
        var method: Method? = dataSourceMethod

        if (method != null) {
            return method
        }

        if (draweeController !is AbstractDraweeController<*, *>) {
            return null
        }

        // A null result is cached too, so the next call looks it up again; a method found for one
        // controller is reused for all later ones, whatever their class.
        method = FileNameUtils.findMethod(draweeController, "getDataSource")
        dataSourceMethod = method
        return method
    }

    fun invokeDataSource(
        draweeController: DraweeController
    ): DataSource<CloseableReference<CloseableImage>>? {
        val config = OptimizeHelper

        // The lookup result is stored in OptimizeHelper, so the reflective search runs only until
        // a method is found.
        if (config.dataSourceMethod == null) {
            config.dataSourceMethod = findDataSourceMethod(draweeController)
        }

        val method = config.dataSourceMethod

        method ?: return null

        // getDataSource is not public on AbstractDraweeController, so access checks are lifted
        // before invoking it.
        method.isAccessible = true
        var dataSource: DataSource<CloseableReference<CloseableImage>>? = null

        // Any exception from the call or from the cast is logged and turns into a null return,
        // which makes addDataSubscriber skip the subscription.
        try {
            dataSource = method.invoke(draweeController) as DataSource<CloseableReference<CloseableImage>>
        } catch (e: Exception) {
            Logger.logException("FasterFresco-Debug", e)
        }

        return dataSource
    }

    inline fun isInDiskCache(
        uri: Uri?
    ): Boolean {
        // A null URI counts as not cached; otherwise the answer comes from the image pipeline's
        // synchronous disk-cache check, which blocks the calling thread.
        uri ?: return false
        return com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInDiskCacheSync(uri)
    }
}

internal class FinalImageListener(
    private val uri: Uri,

    /**
     * 需要的宽度
     * 原始请求的宽度
     */
    private var requireWidth: Int,

    /**
     * 需要的高度
     * 原始请求的高度
     */
    private var requireHeight: Int,

    private val scaleType: ScaleType2
) : BaseControllerListener<ImageInfo>() {

    /**
     * Logs the requested width, height and scale type next to the decoded width and height so the
     * two can be compared; nothing is logged when the image info or the id is null.
     */
    override fun onFinalImageSet(
        id: String?,
        imageInfo: ImageInfo?,
        animatable: Animatable?
    ) {
        super.onFinalImageSet(id, imageInfo, animatable)
        imageInfo ?: return
        id ?: return
        Logger.logDebug(
            "onFinalImageSet(), id = $id, uri = ${uri.toString()}, " +
                    "requireWidth = $requireWidth, requireHeight = $requireHeight, " +
                    "scaleType = ${scaleType.toString()}, " +
                    "width = ${imageInfo.width}, height = ${imageInfo.height}"
        )
    }
}
