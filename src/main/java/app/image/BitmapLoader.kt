/*
 * Loads Android bitmaps either synchronously from a local file or asynchronously through the
 * Fresco image pipeline, and delivers results to a BitmapCallback or a Kotlin lambda. Every string
 * and Uri entry point builds an ImageRequestParams and passes it to loadAsync or loadAsyncFn.
 * Those two call isMemoryCached first, because it may rewrite realUri, and only then call
 * getImageRequest, which reads realUri. A memory hit is served from Fresco's bitmap memory cache
 * by getMemoryCachedBitmap; otherwise the pipeline fetch result is also stored through
 * CacheConfig.putMemoryBitmap.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.Nullable
import app.fresco.decode.BitmapDecoder
import app.fresco.decode.DecodeOptionsProvider
import image.log.Logger
import com.example.bitmap_utils.model.ImageExtensionInfo
import bitmap.request.ImageRequestParams
import bitmap.request.ImageSize
import bitmap.request.ScaleType2
import app.image.result.ImageResultInfo
import app.fresco.cache3.BitmapUtils
import app.fresco.cache3.ImageTypes
import app.fresco.cache3.UriUtils
import com.facebook.cache.common.CacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File
import java.io.FileInputStream
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 基于Fresco的Bitmap加载工具
 */
object BitmapLoader {

    /**
     * Kotlin const vals in an object compile to static final fields, so Java code can read these
     * log tags directly.
     */
    const val TAG = "FasterFresco-Debug"

    const val EXCEPTION_TAG = "FasterFresco-Exception"

    @JvmOverloads
    @JvmStatic
    fun loadLocalImageSync(
        imageFilePath: String?,
        requiredWidth: Int,
        requiredHeight: Int,
        scaleType: ScaleType2 = ScaleType2.CENTER_CROP,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
        needCache: Boolean = true,
        canEnlarge: Boolean = false
    ): Bitmap? {
        Logger.logDebug("loadLocalImageSync()")
        var targetBitmap: Bitmap? = null
        // Because of trim(), a path of only spaces counts as absent, and the method returns the
        // initial null.
        if (imageFilePath != null && imageFilePath.trim().isNotEmpty()) {
            val imageFile = File(imageFilePath)
            if (!imageFile.exists()) {
                Logger.printDebugBanner("XhsBitmapUtils.loadLocalImageSync(), $imageFilePath not exist")
                return null
            }
            // 如果有指定宽高，则进行裁切
            if (requiredWidth > 0 && requiredHeight > 0) {
                // The same params object is used as the key for the cache lookup and for the later
                // save, and it also carries rotationAngle, which is set before saving.
                val requestParams = ImageRequestParams(
                    originUri = UriUtils.fromPath(imageFilePath),
                    requiredWidth = requiredWidth,
                    requiredHeight = requiredHeight,
                    scaleType = scaleType,
                    bitmapConfig = bitmapConfig,
                    extensionInfo = ImageExtensionInfo(canEnlarge = canEnlarge)
                )

                // 从缓存中查找看有没有缓存的Bitmap，如果有的话直接返回
                val cachedBitmap = CacheConfig.getCachedBitmap(requestParams)
                // A hit returns before the file is opened, so the decode, rotation and enlarge
                // steps below are skipped for that call.
                if (cachedBitmap != null) {
                    Logger.logDebug("XhsBitmapUtils.loadLocalImageSync(), 有缓存 ，cachedBitmap is not null, originFilePath = ${requestParams.originFilePath}")
                    // 如果有缓存，则直接返回
                    return cachedBitmap
                }
                var fileInputStream: FileInputStream? = null
                try {
                    fileInputStream = FileInputStream(imageFilePath)
                    // Rotation is read from the path, separately from the open stream. It is
                    // written into requestParams before saveBitmap, so the saved entry carries the
                    // same angle that was passed to decodeImage.
                    val rotationAngle = BitmapDecoder.getRotationFromPath(imageFilePath)
                    requestParams.rotationAngle = rotationAngle
                    val decodeResult = BitmapDecoder.decodeImage(
                        inputStream = fileInputStream,
                        requiredWidth = requiredWidth,
                        requiredHeight = requiredHeight,
                        imageType = ImageTypes.getImageType(imageFilePath),
                        scaleType = scaleType,
                        rotationAngle = rotationAngle,
                        bitmapConfig = bitmapConfig
                    )

                    // decodeImage yields a nullable Pair: second is the bitmap, and first is
                    // passed to saveBitmap alongside it. A null result leaves targetBitmap null,
                    // skips enlarging, and with needCache still reaches saveBitmap with nulls.
                    targetBitmap = decodeResult?.second
                    // Only the width decides enlarging. With requiredWidth 1080 and a decoded
                    // width of 720, the bitmap is scaled to requiredWidth by requiredHeight. A
                    // decoded width of 1080 or more is never scaled, even if its height is smaller
                    // than requiredHeight.
                    if (canEnlarge && targetBitmap != null && requiredWidth > targetBitmap.width) {
                        // 如果可以放大，就根据给定的宽高对Bitmap进行放大
                        targetBitmap = BitmapUtils.scaleBitmap(targetBitmap, requiredWidth, requiredHeight, canEnlarge = true)
                    }

                    // Saving comes after enlarging, so the stored bitmap is the one this call
                    // returns.
                    if (needCache) { // 需要缓存时保存解码结果
                        CacheConfig.saveBitmap(requestParams, decodeResult?.first, targetBitmap)
                    }
                } catch (throwable: Throwable) {
                    // Catching Throwable also covers errors such as OutOfMemoryError. The fallback
                    // result below is not passed to saveBitmap.
                    UriUtils.logThrowable(throwable)
                    Logger.logException("XhsBitmapUtils.loadLocalImageSync()", throwable)
                    // 解码失败时，采用降采样的方法加载
                    targetBitmap = decodeSampledFile(imageFilePath, requiredWidth, requiredHeight)
                } finally {
                    // The finally block closes the stream on both paths. decodeSampledFile reopens
                    // the file by path, so it does not depend on this stream.
                    fileInputStream?.close()
                }
            } else {
                // 如果没有指定宽高，则直接加载
                targetBitmap = BitmapFactory.decodeFile(imageFilePath)
            }
        }

        return targetBitmap
    }

    /**
     * BitmapDecoder works out the options for the target size. BitmapFactory.decodeFile returns
     * null when the file cannot be decoded, and with null options it decodes at full size.
     */
    @JvmStatic
    fun decodeSampledFile(filePath: String, requiredWidth: Int, requiredHeight: Int): Bitmap? {
        val options: BitmapFactory.Options? = BitmapDecoder.getDecodeOptionsForFile(filePath, requiredWidth, requiredHeight)

        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * 异步加载图片：
     * 1. 判断是否命中内存缓存，并更新realUri；
     * 2. 根据参数生成Fresco的ImageRequest；
     * 3. 命中内存缓存则直接从内存中取图回调，否则交给Fresco加载后回调。
     */
    @JvmStatic
    fun loadAsync(requiredParams: ImageRequestParams, callback: BitmapCallback) {
        // 1. 判断是否命中内存中间缓存
        val isMemoryCached: Boolean = isMemoryCached(requiredParams)

        // 2. 获取ImageRequest
        val imageRequest: ImageRequest? = getImageRequest(requiredParams)
        // When no request can be built, neither onSuccess nor onFailure is called.
        if (imageRequest == null) {
            return
        }

        // 3. 如果已经命中了内存中间缓存，则只要从内存中取图就可以了
        if (isMemoryCached) {
            // The hit check above looked up originUri, but this lookup uses the key of the built
            // request. A null here falls through to a normal pipeline fetch.
            val memoryCachedBitmap: Bitmap? = getMemoryCachedBitmap(imageRequest)
            Logger.logDebug("robin, XhsBitmapUtils.loadImageAsync(), memoryCachedBitmap = $memoryCachedBitmap")
            // 3.1 已经命中了内存中间缓存，回调
            if (memoryCachedBitmap != null) {
                callback.onSuccess(memoryCachedBitmap)
                return
            }
        }
        // 4. 未命中缓存时，通过Fresco加载图片
        val dataSource: DataSource<CloseableReference<CloseableImage>> = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null)
        // With UiThreadImmediateExecutorService, the subscriber runs on the main thread,
        // immediately if it is already there. BaseBitmapDataSubscriber passes null when the image
        // is not a CloseableBitmap.
        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(@Nullable bitmap: Bitmap?) {
                if (bitmap == null) {
                    callback.onFailure()
                    return
                }
                // 缓存加载到的Bitmap
                CacheConfig.putMemoryBitmap(requiredParams, bitmap)
                // 成功回调
                callback.onSuccess(bitmap)
                // 释放此次加载的DataSource
                dataSource?.close()
            }

            // The source is closed before onFailure, so the callback cannot observe an open
            // request.
            override fun onFailureImpl(source: DataSource<CloseableReference<CloseableImage>>) {
                Logger.printDebugBanner(
                    "XhsBitmapUtils.onFailureImpl()" +
                            ", originUri = " + requiredParams.originUri +
                            ", realUri = " + requiredParams.realUri
                )
                source.close()
                // 失败回调
                callback.onFailure()
            }

        }, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance())
    }

    /**
     * Works like loadAsync but takes a lambda, which is invoked only with a non-null bitmap. A
     * null result or a failed fetch only logs or returns, so the lambda is never told about a
     * failure.
     */
    @JvmStatic
    fun loadAsyncFn(requiredParams: ImageRequestParams, callback: (Bitmap) -> Unit) {
        // 1. 判断是否命中内存中间缓存
        val isMemoryCached: Boolean = isMemoryCached(requiredParams)

        // 2. 获取ImageRequest
        val imageRequest: ImageRequest? = getImageRequest(requiredParams)
        if (imageRequest == null) {
            return
        }

        if (isMemoryCached) {
            val memoryCachedBitmap: Bitmap? = getMemoryCachedBitmap(imageRequest)
            // 如果命中内存缓存中间缓存，那么就直接返回内存中的Bitmap
            if (memoryCachedBitmap != null) {
                Logger.logDebug("memoryCachedBitmap is not null, realUri = " + requiredParams.realUri)
                callback.invoke(memoryCachedBitmap)
                return
            }
        }
        val dataSource: DataSource<CloseableReference<CloseableImage>> = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null)
        try {
            dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(@Nullable bitmap: Bitmap?) {
                    if (bitmap == null) {
                        // 结果为空时不回调
                        return
                    }

                    // This runs on the UI executor given to subscribe, not on the thread that
                    // called loadAsyncFn.
                    Logger.logDebug("XhsBitmapUtils.onNewResultImpl(), bitmap.width = " + bitmap.width + ", bitmap.height = " + bitmap.height)
                    CacheConfig.putMemoryBitmap(requiredParams, bitmap)

                    callback.invoke(bitmap)

                    // 释放此次加载的DataSource
                    dataSource?.close()
                }

                override fun onFailureImpl(source: DataSource<CloseableReference<CloseableImage>>) {
                    Logger.printDebugBanner(
                        "XhsBitmapUtils.onFailureImpl()" +
                                ", originUri = " + requiredParams.originUri +
                                ", realUri = " + requiredParams.realUri
                    )
                    source.close()
                }

            }, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance())
        } catch (ex: Exception) {
            // Only exceptions thrown synchronously by subscribe are caught here. Exceptions thrown
            // later inside the subscriber methods run on the executor and are not caught.
            Logger.logThrowable(ex)
        }
    }

    @JvmStatic
    fun loadStringAsync(
        uriString: String?,
        requireWidth: Int,
        requireHeight: Int,
        scaleType: ScaleType2 = ScaleType2.CENTER_CROP,
        callback: BitmapCallback
    ) {
        if (uriString == null) return
        // Uri.parse does not validate the string; the result is passed on as it is.
        val uri = Uri.parse(uriString)
        loadUriAsync(uri, requireWidth, requireHeight, scaleType, callback = callback)
    }

    @JvmOverloads
    @JvmStatic
    fun loadStringAsyncFn(
        uriString: String?,
        requireWidth: Int,
        requireHeight: Int,
        scaleType: ScaleType2 = ScaleType2.CENTER_CROP,
        callback: (Bitmap) -> Unit
    ) {
        if (uriString == null) return
        val uri = Uri.parse(uriString)
        loadUriAsyncFn(uri, requireWidth, requireHeight, scaleType, callback = callback)
    }

    // region loadStringAsyncCached
    @JvmStatic
    fun loadStringAsyncCached(
        uriString: String?,
        requiredWidth: Int = 0,
        requiredHeight: Int = 0,
        scaleType: ScaleType2 = ScaleType2.CENTER_CROP,
        canEnlarge: Boolean = false,
        callback: BitmapCallback
    ) {
        // With the default dimensions of 0, getImageRequest attaches no custom decoder, so the
        // image is requested at its natural size.
        if (uriString == null) return
        val uri = Uri.parse(uriString)
        loadUriAsync(uri, requiredWidth, requiredHeight, scaleType, canEnlarge, callback)
    }
    @JvmStatic
    fun loadStringAsyncCachedFn(
        uriString: String?,
        requiredWidth: Int = 0,
        requiredHeight: Int = 0,
        scaleType: ScaleType2 = ScaleType2.CENTER_CROP,
        canEnlarge: Boolean = false,
        callback: (Bitmap) -> Unit
    ) {
        if (uriString == null) return
        val uri = Uri.parse(uriString)
        loadUriAsyncFn(uri, requiredWidth, requiredHeight, scaleType, canEnlarge, callback)
    }
    // endregion loadStringAsyncCached
    @JvmStatic
    fun loadUriDefault(uri: Uri, callback: BitmapCallback) {
        // All options take their defaults: 0 by 0, CENTER_CROP and no enlarging.
        loadUriAsync(uri, callback = callback)
    }
    @JvmStatic
    fun loadUriDefaultFn(uri: Uri, callback: (Bitmap) -> Unit) {
        loadUriAsyncFn(uri, callback = callback)
    }

    @JvmStatic
    fun loadUriAsync(
        uri: Uri,
        requiredWidth: Int = 0,
        requiredHeight: Int = 0,
        scaleType: ScaleType2 = ScaleType2.CENTER_CROP,
        canEnlarge: Boolean = false,
        callback: BitmapCallback
    ) {
        // A fresh params object is built for each call, so the realUri set by isMemoryCached
        // applies only to this load.
        loadAsync(
            requiredParams = ImageRequestParams(
                originUri = uri,
                requiredWidth = requiredWidth,
                requiredHeight = requiredHeight,
                scaleType = scaleType,
                extensionInfo = ImageExtensionInfo(canEnlarge = canEnlarge)
            ), callback = callback
        )
    }

    /**
     * Unlike loadStringAsync, this takes a non-null string and has no null guard.
     */
    @JvmStatic
    fun loadUriStringAsync(uriString: String, callback: BitmapCallback) {
        val uri = Uri.parse(uriString)
        loadUriAsync(uri, callback = callback)
    }

    @JvmStatic
    fun loadUriStringAsyncFn(uriString: String, callback: (Bitmap) -> Unit) {
        val uri = Uri.parse(uriString)
        loadUriAsyncFn(uri, callback = callback)
    }

    @JvmStatic
    fun loadUriAsyncFn(
        uri: Uri,
        requiredWidth: Int = 0,
        requiredHeight: Int = 0,
        scaleType: ScaleType2 = ScaleType2.CENTER_CROP,
        canEnlarge: Boolean = false,
        callback: (Bitmap) -> Unit
    ) {
        loadAsyncFn(
            requiredParams = ImageRequestParams(
                originUri = uri,
                requiredWidth = requiredWidth,
                requiredHeight = requiredHeight,
                scaleType = scaleType,
                extensionInfo = ImageExtensionInfo(canEnlarge = canEnlarge)
            ), callback = callback
        )
    }

    /**
     * Mutates its argument, so it must run before getImageRequest. If realUri equals originUri, a
     * cached originUri returns true and leaves realUri unchanged; a miss sets realUri from
     * CacheConfig.createRealUri and returns false. If the two already differ, for example when the
     * same params object is reused after a miss, only originUri is checked and realUri is left as
     * it is.
     */
    fun isMemoryCached(requiredParams: ImageRequestParams): Boolean {
        var isCached = false
        if (requiredParams.originUri == requiredParams.realUri) {
            if (requiredParams.originUri?.let { Fresco.getImagePipeline().isInBitmapMemoryCache(it) } == true) { // 原始Uri已在Fresco缓存中，则直接使用
                // 如果命中缓存，则realUri不变，依旧指向originUri
                requiredParams.realUri = requiredParams.originUri
                isCached = true
            } else { // 如果没命中原始Uri的缓存，则需要生成裁切缓存key，即realUri
                requiredParams.realUri = CacheConfig.createRealUri(requiredParams)
            }
        } else {
            if (requiredParams.originUri?.let { Fresco.getImagePipeline().isInBitmapMemoryCache(it) } == true) { // 原始Uri已在Fresco缓存中，则直接使用
                isCached = true
            }
        }

        return isCached
    }

    /**
     * getBitmapCacheKey builds the key from the request's URI and its options, such as the decode
     * and rotation options set in getImageRequest. A hit therefore needs a cached entry that was
     * built from a matching request. get returns a new reference or null.
     */
    fun getMemoryCachedBitmap(request: ImageRequest): Bitmap? {
        val cacheKey: CacheKey = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getBitmapCacheKey(request, null)
        val bitmapCacheLocal = Fresco.getImagePipeline().bitmapMemoryCache
        // 用此请求的CacheKey从Fresco的Bitmap内存缓存中取图，取出的是CloseableReference<CloseableImage>
        val result = bitmapCacheLocal.get(cacheKey)
        if (result == null) {
            return null
        }

        // 只有CloseableBitmap才能取出Bitmap
        val capturedImage: CloseableImage = result.get()
        // The cache keeps its own reference, so closing this one leaves the entry cached but no
        // longer pinned, as a Fresco load leaves it once its data source is closed.
        result.close()
        if (capturedImage is CloseableBitmap) {
            // The bitmap is handed out without keeping a reference, so the cache may release it
            // while the caller still uses it.
            val bitmap = capturedImage.underlyingBitmap

            return bitmap
        }

        // Non-bitmap images, such as animated results, give null here, so loadAsync then falls
        // through to a pipeline fetch.
        return null
    }

    /**
     * 获取ImageRequest：参数中已指定的则复用，否则新建
     */
    fun getImageRequest(requiredParams: ImageRequestParams): ImageRequest? {
        // 指定了ImageRequest，则复用
        var request = requiredParams.imageRequestRef?.get()
        // 如果没指定复用的[ImageRequest]，则生成新的
        if (request == null) {
            // 指定了宽高且不是gif时，使用自定义解码器
            if (requiredParams.requiredWidth > 0 && requiredParams.requiredHeight > 0 && !requiredParams.originUri.toString().endsWith("gif")) {
                // The gif test is a case-sensitive suffix match on the originUri string: "a.gif"
                // skips the custom decoder, while "a.GIF" does not.
                val imageDecodeOptions: ImageDecodeOptions = ImageDecodeOptions.newBuilder().setCustomImageDecoder(DecodeOptionsProvider(requiredParams)).build()
                // The request uses realUri, not originUri, so both the fetch and its cache key
                // follow the URI that isMemoryCached may have rewritten.
                request = ImageRequestBuilder.newBuilderWithSource(requiredParams.realUri).setRotationOptions(com.facebook.imagepipeline.common.RotationOptions.autoRotateAtRenderTime()).setImageDecodeOptions(imageDecodeOptions).build()
            } else {
                // ImageRequest.fromUri returns null for a null Uri, which is the case where the
                // loaders return without a callback.
                request = ImageRequest.fromUri(requiredParams.realUri)
            }
        }
        // A request reused from imageRequestRef is returned unchanged, whatever the dimensions or
        // realUri are.
        return request
    }

    /**
     * 根据原始图片的路径，返回对应的尺寸
     */
    fun getImageSize(imageFilePath: String, processRotate: Boolean = true): ImageSize {
        var imagePath = imageFilePath
        if (imagePath.startsWith("file://")) {
            imagePath = imagePath.substring(imagePath.indexOf("file://") + 7)
        }

        val options = BitmapFactory.Options()
        // With inJustDecodeBounds, only the header is read and no bitmap is allocated. If decoding
        // fails, outWidth and outHeight stay at -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        if (!processRotate) {
            // Skipping rotation reports the raw stored size and an angle of 0.
            return ImageSize(options.outWidth, options.outHeight, 0)
        }
        val rotationAngle = BitmapDecoder.getRotationFromPath(imagePath)

        // 因为图片可能有旋转的属性，所以根据旋转的角度来确定图片原始的宽高属性
        val rotate: Boolean = (rotationAngle == 90 || rotationAngle == 270)
        // Width and height are swapped only for 90 and 270. A 4000×3000 file with 90° is reported
        // as 3000×4000, while 180° keeps 4000×3000.
        val rotatedWidth = if (rotate) options.outHeight else options.outWidth
        val rotatedHeight = if (rotate) options.outWidth else options.outHeight

        return ImageSize(rotatedWidth, rotatedHeight, rotationAngle)
    }

    // region bitmap callback
    interface BitmapCallback {
        /**
         * loadAsync calls onSuccess on the caller's thread for a memory hit, and on the UI
         * executor for a pipeline result. It calls onFailure for a null bitmap or a failed fetch.
         */
        fun onSuccess(bitmap: Bitmap)
        fun onFailure()
    }
    // endregion bitmap callback

    // region result callback
    interface ResultCallback {
        fun onSuccess(imageResultInfo: ImageResultInfo)
        fun onFailure(id: String, throwable: Throwable?)
    }
    // endregion result callback

    enum class BitmapSource {
        ORIGIN_FILE,
        CACHED_FILE,
        MEMORY
    }
}
