/*
 * Tracks timing for each image loaded into a Fresco drawee view. loadImage builds the request and
 * controller, registers a BitmapLoadInfo keyed by the controller id and records a first time node.
 * Later calls such as addTimeNode and recordEndTime find that record by the same id; the last node
 * logs it and unlinks the controller id from its request id. Every registration pushes a
 * statistics runnable 2 s into the future, which copies the records, evicts finished or stale ones
 * and recomputes totals and averages from the copy.
 */
package app.zentadex

import android.net.Uri
import app.image.OptimizeHelper
import app.cache3.LimitedCache
import app.fresco.decode.DecodeOptionsProvider
import app.fresco.decode.ImageDecodeConfig
import image.log.Logger
import bitmap.request.ImageRequestParams
import bitmap.request.ScaleType2
import app.image.CacheConfig
import app.fresco.cache3.UriUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.util.concurrent.ConcurrentHashMap

object PerformanceManager {
    /**
     * Keyed by controller id. It is a concurrent map, so the unlocked getters can read it while
     * the runnable iterates it under the object lock.
     */
    val bitmapLoadInfoMap = ConcurrentHashMap<String, BitmapLoadInfo>()

    /**
     * Uri-to-controller-id and controller-id-to-uri lookups, each built with a limit of 100.
     */
    val uriControllerIdMap = LimitedCache<String, String>(100)
    val controllerIdUriMap = LimitedCache<String, String>(100)
    /**
     * Kept as a mirrored pair; removeControllerId always deletes both directions together.
     */
    val requestIdControllerIdMap = mutableMapOf<String, String>()
    val controllerIdRequestIdMap = mutableMapOf<String, String>()

    // 总耗时
    var totalTime: Int = 0
    // 总体积
    var totalSize: Long = 0
    // 平均耗时
    var avgTime: Float = 0f
    // 平均体积
    var avgSize: Float = 0f
    // 总数
    var totalNum: Int = 0

    // 排队总耗时
    var totalQueuedTime = 0

    /**
     * Recomputed on each statistics pass, like avgTime.
     */
    var avgQueuedTime = 0f

    // 是否强制使用经过优化的 fresco
    var forceUseFasterFresco: Boolean = false

    /**
     * 添加 BitmapLoadInfo
     */
    @Synchronized
    fun addBitmapLoadInfo(bitmapLoadInfo: BitmapLoadInfo) {
        // 往 map 里放 key-value
        bitmapLoadInfoMap[bitmapLoadInfo.controllerId] = bitmapLoadInfo

        // Removing before posting debounces the pass: loads arriving less than 2000 ms apart keep
        // postponing it until they stop.
        OptimizeHelper.handler.removeCallbacks(runnable)
        OptimizeHelper.handler.postDelayed(runnable, 2000)
    }

    /**
     * With justRecordTime set, only lastRecordTime is stamped and no node is added. With
     * isLastNode set, the record is logged and its request-id link removed, but it stays in
     * bitmapLoadInfoMap until the runnable evicts it.
     */
    @Synchronized
    fun addTimeNode(controllerId: String?, eventName: String?, isLastNode: Boolean = false, justRecordTime: Boolean = false) {
        if (controllerId == null) return
        // 获得 BitmapLoadInfo
        val bitmapLoadInfo = bitmapLoadInfoMap[controllerId]

        // The id was never registered or was already evicted by the runnable, so nothing is
        // recorded.
        if (bitmapLoadInfo == null) {
            val msg = "++++++++++++++++++++++ PerformanceManager.addTimeNode(), bitmapLoadInfo is null, id = $controllerId, eventName = $eventName ++++++++++++++++++++++"
            Logger.logDebug(msg)
            return
        }

        // 记录我的位图加载信息节点
        if (!justRecordTime) {
            bitmapLoadInfo.addTimeNode(eventName ?: "null_eventName", isLastNode)
        } else {
            bitmapLoadInfo.lastRecordTime = System.currentTimeMillis()
        }

        // 最后一个节点，输出 BitmapLoadInfo
        if (isLastNode) {
            Logger.logDebug(bitmapLoadInfo.toString())

            removeControllerId(bitmapLoadInfo.controllerId)
        }
    }

     /**
      * Looks up the request id by controller id and removes both map entries. If the controller id
      * has no request id, nothing changes.
      */
     fun removeControllerId(controllerId: String) {
         controllerIdRequestIdMap[controllerId]?.let {
             controllerIdRequestIdMap.remove(controllerId)
             requestIdControllerIdMap.remove(it)
        }
    }

    /**
     * 记录图片加载的结束时间
     */
    @Synchronized
    fun recordEndTime(id: String?) {
        if (id == null) {
            return
        }

        // 处理 bitmapLoadInfo
        bitmapLoadInfoMap[id]?.let {
            // Ids without a record are silently ignored.
            it.endTime = System.currentTimeMillis()
        }
    }

    /**
     * 获取 BitmapLoadInfo
     */
    fun getBitmapLoadInfo(controllerId: String?): BitmapLoadInfo? {
        if (controllerId == null) return null
        return bitmapLoadInfoMap[controllerId]
    }

    /**
     * 获取 BitmapLoadInfo(通过 uri)
     */
    fun getBitmapLoadInfoByUri(uriStr: String?): BitmapLoadInfo? {
        if (uriStr == null) return null
        val controllerId = getControllerIdByUri(uriStr)
        // At this point controllerId is null, so this returns null.
        if (controllerId == null) return controllerId
        return bitmapLoadInfoMap[controllerId]
    }

    /**
     * 获得 controllerId（通过 requestId）
     */
    fun getControllerIdByRequestId(requestId: String?): String? {
        if (requestId == null) return null
        return requestIdControllerIdMap[requestId]
    }

    /**
     * 获得 controllerId（通过 uri）
     */
    fun getControllerIdByUri(uriStr: String?): String? {
        if (uriStr == null) return null
        return uriControllerIdMap.get(uriStr)
    }

    fun loadImage(simpleDraweeView: SimpleDraweeView, uri: Uri, requiredWidth: Int = 0, requiredHeight: Int = 0, useFasterFresco: Boolean = false) {
        val beginTime = System.currentTimeMillis()

        // Taken before the request is built, so it reflects whether the uri was already in the
        // bitmap memory cache at the moment the load started. It goes to both the listener and the
        // record.
        val isUriReady = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInBitmapMemoryCache(uri)

        // Resizing needs both sizes. For example, 300×0 gives null, and the image decodes at full
        // size.
        val resizeOptions = when {
            (requiredWidth != 0 && requiredHeight != 0) -> com.facebook.imagepipeline.common.ResizeOptions(requiredWidth, requiredHeight)
            else -> null
        }

        // 定义request
        val request: com.facebook.imagepipeline.request.ImageRequest
        // The plain pipeline is used unless either the call or the global flag asks for the custom
        // decoder path.
        if (!useFasterFresco && !forceUseFasterFresco) {
            val decodeOptions = com.facebook.imagepipeline.common.ImageDecodeOptions.newBuilder().setUseLastFrameForPreview(true).setForceStaticImage(true).build()
            request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setImageDecodeOptions(decodeOptions).setLocalThumbnailPreviewsEnabled(true).setRequestListener(FrescoConfig).setResizeOptions(resizeOptions)
                    .build()
        } else {
            val isReady = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInBitmapMemoryCache(uri)
            val params = ImageRequestParams(uri, requiredWidth, requiredHeight, ScaleType2.CENTER_CROP)
            // 未就绪时改用转换后的 uri 发起请求
            var requestUri = uri
            if (!isReady) {
                // On a cache miss the request goes to the uri produced by
                // CacheConfig.createRealUri, so request.sourceUri can differ from uri.
                requestUri = CacheConfig.createRealUri(params)
            }
            // The decoder provider receives params holding whichever uri was actually requested.
            params.realUri = requestUri
            val imageDecodeOptionsBuilder = com.facebook.imagepipeline.common.ImageDecodeOptions.newBuilder().setCustomImageDecoder(DecodeOptionsProvider(params)).setUseLastFrameForPreview(true).setForceStaticImage(true)
            val imageDecodeOptions = ImageDecodeConfig(imageDecodeOptionsBuilder)
            request = ImageRequestBuilder.newBuilderWithSource(requestUri)
                    .setRotationOptions(com.facebook.imagepipeline.common.RotationOptions.autoRotateAtRenderTime()).setImageDecodeOptions(imageDecodeOptions).setRequestListener(FrescoConfig).setLocalThumbnailPreviewsEnabled(true).setResizeOptions(resizeOptions)
                    .build()
        }

        // 定义 controller
        val controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(uri)
                .setAutoPlayAnimations(true)
                .setImageRequest(request)
                .setControllerListener(ControllerTimingListener(beginTime, isUriReady))
                .build()

        Logger.logDebug("setController, controllerId = ${controller.getId()}, uri = $uri")

        // 保存 uri -> controllerId 映射
        uriControllerIdMap.put(uri.toString(), controller.getId())
        // Registers the requested uri too, so a lookup by either uri finds the controller. When
        // the two are equal, this put repeats the previous one.
        uriControllerIdMap.put(request.sourceUri.toString(), controller.getId())
        controllerIdUriMap.put(controller.getId(), uri.toString())

        // 存放 BitmapLoadInfo
        val loadInfo = BitmapLoadInfo(beginTime, controller.getId(), isUriReady).apply {
            uriStr = uri.toString()
        }
        loadInfo.let {
            // Registration also reschedules the statistics runnable.
            addBitmapLoadInfo(it)
        }

        // 记录时间节点
        addTimeNode(controller.getId(), "setController")

        // 设置 controller
        simpleDraweeView.setController(controller)

        ImageSaver.getInstance().onRequestSubmitted()
    }

    // 统计并输出加载信息
    val runnable = object: Runnable {
        // Locking on the object uses the same monitor as the @Synchronized methods, so no record
        // is added or updated while the map is copied and pruned.
        override fun run() {
            // 拷贝map
            val copyMap = ConcurrentHashMap<String, BitmapLoadInfo>(bitmapLoadInfoMap.size)
            synchronized(PerformanceManager) {
                copyMap.putAll(bitmapLoadInfoMap)

                // 清掉 bitmapLoadInfoMap 中已完成或已检查 3 次的 BitmapLoadInfo
                val it = bitmapLoadInfoMap.iterator()
                while (it.hasNext()) {
                    val entry = it.next()
                    // checkCount rises by one on each pass. An unfinished record is dropped on the
                    // pass where it already reads 3, which is the fourth pass that sees it.
                    if (entry.value.isFinished || entry.value.checkCount >= 3) {
                        it.remove()
                        removeControllerId(entry.value.controllerId)
                    } else {
                        entry.value.checkCount = entry.value.checkCount + 1
                    }
                }
            }

            // 累计耗时和平均耗时
            totalTime = 0
            totalSize = 0
            totalNum = 0
            totalQueuedTime = 0

            var cachedNum = 0

            // The copy was taken before pruning, so records evicted in this pass are still
            // counted. Only finished records with a nonzero finishTime contribute.
            copyMap.values.asSequence().filter {
                it.finishTime != 0L && it.isFinished
            }.forEach {
                totalNum++

                totalTime += it.costTime
                totalSize += it.bitmapSize

                totalQueuedTime += it.queuedTime
                if (it.isHitCache) {
                    cachedNum++
                }
            }

            // Multiplying by 1f forces float division; for example, totalTime 250 over totalNum 4
            // gives 62.5, not 62. With totalNum 0 the float result is NaN.
            avgTime = 1f * totalTime / totalNum
            avgQueuedTime = 1f * totalQueuedTime / totalNum
            avgSize = 1f * totalSize / totalNum

            // 缓存的数量占比
            val cachedNumRatio = 1f * cachedNum / totalNum

            Logger.logDebug("------------------------ FrescoUtils:  avgTime = $avgTime, avgQueuedTime = $avgQueuedTime" +
                    ", avgSize = ${UriUtils.formatSize(avgSize.toInt())}, hitCacheNumRatio = $cachedNumRatio, totalNum = ${totalNum}")
            // Logs the sizes of the lookup maps after pruning, showing how many entries remain.
            Logger.logDebug("bitmapLoadInfoMap.size = ${bitmapLoadInfoMap.size}, uri_controllerId_map.size = ${uriControllerIdMap.size}" +
                    ", uri_controllerId_map.size = ${uriControllerIdMap.size}" +
                    ", requestId_controllerId_map.size = ${requestIdControllerIdMap.size}" +
                    ", controllerId_requestId_map.size = ${controllerIdRequestIdMap.size}")

            ImageSaver.getInstance().onStatisticsUpdated()
        }
    }

    /**
     * Logs every controller id still held in bitmapLoadInfoMap.
     */
    fun printBitmapLoadInfoMap() {
        Logger.logDebug("PerformanceManager.printBitmapLoadInfoMap()-----------------------------")
        val str = StringBuilder("bitmapLoadInfoMap 包含的所有 controllerId = [ ")
        bitmapLoadInfoMap.forEach {
            str.append(it.key).append(", ")
        }
        str.append(" ]")

        Logger.logDebug(str.toString())
    }
}
