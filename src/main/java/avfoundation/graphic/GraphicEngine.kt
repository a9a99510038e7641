/*
 * Wraps one native graphics engine behind the FilterEngine interface. Almost every method forwards
 * its arguments to the single XHSMobileStreamGraphicNative instance, turning booleans into 1 or 0
 * and returning the native result. Shared state lives here: a lock used by engine creation,
 * destroy, filter-path updates, reset and processTexture; a readiness flag; the current filter
 * path; and a weak per-path cache of RGBA filter bytes. Frame processors are attached through
 * setProcessors, get reset on prepare and reset, and are told about each frame before some
 * processing calls. initialize must succeed before isReady reports true, and destroy clears both
 * readiness and the cache.
 */
package avfoundation.graphic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.filter.FilterResources
import app.filter.Logger
import app.filter.TaskRunner
import video.processing.filter.FrameProcessor
import com.lorvodex.android.avfoundation.entity.ComposeFilterModel
import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.android.avfoundation.entity.FilterType
import com.lorvodex.graphic.XHSMobileStreamGraphicNative
import com.lorvodex.graphic.model.AIFaceInfo
import com.lorvodex.graphic.model.STMobile106
import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import kotlin.concurrent.thread
import xy.utils.thread.task.PriorityRunnable

class GraphicEngine : FilterEngine {

    @Volatile
    private var isXhsBeautyOn = false
    /**
     * Sole native handle; every forwarding method and both create paths act on this one object for
     * the engine's whole life.
     */
    private val nativeGraphicEngine = XHSMobileStreamGraphicNative()
    /**
     * Set to true only by createEngine on a non-negative native result and back to false only by
     * destroy; isReady reads it without taking the lock.
     */
    private var isReadyToProcessing = false
    /**
     * Monitor shared by asynchronous initialization, destroy, applyFilterModel, reset and
     * processTexture, so these never overlap with each other.
     */
    private val lock = Object()

    /**
     * False until the first prepare; from then on every prepare also resets the native engine.
     */
    private var shouldCallPause = false
    /**
     * Replaced as a whole by setProcessors with a read-only copy, so iterating it in the frame
     * methods never sees a half-built list.
     */
    private var rendererProcessors: List<FrameProcessor> = emptyList()
    /**
     * Path of the filter last handed to native code; applyFilterModel compares against it to skip
     * re-uploading identical data, and reset empties it so the next apply uploads again.
     */
    private var curFilterPath = ""

    // 缓存需要转换成RGBA的滤镜，不使用的复用数据，方便延迟释放
    private val filterByteCache = mutableMapOf<String, WeakReference<ByteArray>>()

    companion object {

        private const val TAG = "GraphicEngine"

        // Allocates four bytes per pixel and copies the bitmap's raw pixels into them, which fits
        // ARGB_8888 whose in-memory order is R, G, B, A. For example, a 512x512 lookup image gives
        // 512*512*4 = 1,048,576 bytes. The returned array is the buffer's backing array, separate
        // from the bitmap's own memory.
        @JvmStatic
        fun bitmapToRgba(bitmap: Bitmap): ByteArray {
            val byteBuffer = ByteBuffer.allocate(bitmap.width * bitmap.height * 4)
            byteBuffer.rewind()
            bitmap.copyPixelsToBuffer(byteBuffer)
            return byteBuffer.array()
        }

    }


    /**
     * Native argument order differs from this signature: flag, width, height and then textureId.
     */
    override fun initTexture(flag: Int, textureId: Int, width: Int, height: Int): Int {
        return nativeGraphicEngine.xhsColorful(flag, width, height, textureId)
    }


    /**
     * Reports the face count the native side last detected.
     */
    override fun getStatus(): Int {
        return nativeGraphicEngine.stDetectFaceCount
    }

    override fun setParameter(type: Int, value: Float) {
        nativeGraphicEngine.setStBeautyParam(type, value)
    }

    /**
     * Uses the same native switch call as setDebugMode and setCropColor, each with its own fixed
     * first argument, passing the flag as 1 or 0.
     */
    override fun setFaceTrack(enable: Boolean) {
        nativeGraphicEngine.turnSteffectOn(3, if (enable) 1 else 0)
    }

    override fun setFaceDetect(enable: Boolean) {
    }

    override fun setDebugMode(enable: Boolean) {
        nativeGraphicEngine.turnSteffectOn(1, if (enable) 1 else 0)
    }


    override fun setCropColor(enable: Boolean) {
        nativeGraphicEngine.turnSteffectOn(0, if (enable) 1 else 0)
    }

    override fun loadBodyModelByPath(path: String, enable: Boolean) {
        nativeGraphicEngine.xhsGraphicLoadBodyModeByPath(path, enable)
    }


    /**
     * A non-null strength selects the native variant that takes it, while null uses the one
     * without. For example, strength 0.8f calls xhsTransformCropProcess2 with 0.8f as the last
     * argument.
     */
    override fun applyColorFilter(
        filterType: Int, lutType: Int, currentFilterType: Int,
        beaGroupId: Int, beaGroupLength: Int, subType: Int, filterId: Int, strength: Float?
    ): Int {
        return if (strength != null) {
            nativeGraphicEngine.xhsTransformCropProcess2(
                filterType,
                lutType,
                currentFilterType,
                beaGroupId,
                beaGroupLength,
                subType,
                filterId,
                strength
            )
        } else {
            nativeGraphicEngine.xhsTransformCropProcess(
                filterType,
                lutType,
                currentFilterType,
                beaGroupId,
                beaGroupLength,
                subType,
                filterId
            )
        }
    }

    override fun cropTexture(
        rotateAngle: Int,
        windowWidth: Int,
        windowHeight: Int,
        x: Int,
        y: Int,
        textureId: Int
    ): Int {
        // Rejects any non-positive size or offset with -1 before reaching native code, which also
        // keeps the x/y ratio below from dividing by zero. For example, x=720 and y=1280 pass a
        // ratio of 0.5625 and a final argument of 0.
        if (windowWidth <= 0 || windowHeight <= 0 || x <= 0 || y <= 0) {
            Logger.e(TAG, "Illegal frame width height: $windowWidth, $windowHeight, $x, $y")
            return -1
        }
        return nativeGraphicEngine.xhsCropMirrorProcessTexture(
            rotateAngle,
            windowWidth,
            windowHeight,
            x,
            y,
            textureId,
            x.toFloat() / y,
            0
        )
    }


    override fun prepare() {
        // Only a repeated prepare resets the native engine
        if (shouldCallPause) {
            nativeGraphicEngine.resetGLXhsGraphicEngineOn()
        }
        rendererProcessors.forEach {
            it.reset()
        }
        shouldCallPause = true
    }

    /**
     * Forwards straight to native code without notifying the frame processors; processFrameData
     * makes the same call after notifying them.
     */
    override fun processFrameBuffer(
        data: ByteArray?,
        imageFormat: Int,
        imageRotation: Int,
        isFrontCamera: Boolean,
        inputTextureId: Int,
        imageWidth: Int,
        imageHeight: Int,
        stride: Int,
        outputTextureId: Int
    ): Int {
        return nativeGraphicEngine
            .xhsprocessWithRotationAndCameraID(
                data,
                imageFormat,
                imageRotation,
                if (isFrontCamera) 1 else 0,
                inputTextureId,
                imageWidth,
                imageHeight,
                stride,
                outputTextureId
            )
    }

    /**
     * Hands the raw frame bytes to native body detection and returns its result unchanged.
     */
    override fun processFrameByteArray(
        byteArray: ByteArray,
        orientation: Int,
        format: Int,
        width: Int,
        height: Int,
        timestamp: Int
    ): Int {
        return nativeGraphicEngine.xhsDetectBodyProcess(
            byteArray,
            orientation,
            format,
            width,
            height,
            timestamp
        )
    }

    override fun processMultiTexture(
        textureCount: Int,
        inputTexture: IntArray,
        inputWidth: IntArray,
        inputHeight: IntArray,
        outputWidth: Int,
        outputHeight: Int,
        outputTexture: Int,
        frameCount: Int,
        transitionMainType: Int,
        transitionSecondaryType: Int,
        timeFlag: Int,
        frameFlag: Int,
        progress: Float
    ): Int {
        return 0
    }

    /**
     * Both this and setFilterStrength go through setSteffectParam, each with its own fixed first
     * argument; here the option, path and mode follow it.
     */
    override fun setSpecialEffect(option: Int, path: String?, mode: Float) {
        nativeGraphicEngine.setSteffectParam(4, option, path, mode)
    }

    /**
     * The filter strength is keyed by id, with the second native argument fixed at 0.
     */
    override fun setFilterStrength(id: String?, value: Float) {
        nativeGraphicEngine.setSteffectParam(2, 0, id, value)
    }

    /**
     * A missing file returns silently, before any state changes. XHS filters are decoded and
     * uploaded either on the calling thread or as a queued TaskRunner task. Compose filters only
     * record their path here, and their data arrives through setComposeFilter. Creator and
     * animation filters record the path, set the native folder and apply strength at once. Any
     * other type is ignored.
     */
    override fun setFilterModel(type: Int, subType: Int, filter: FilterModel, useDirectThread: Boolean) {
        val file = File(filter.path)
        if (!file.exists()) {
            return
        }
        if (filter.type == FilterType.FILTER_TYPE_XHS) {
            if (useDirectThread) {
                applyFilterModel(filter)
            } else {
                TaskRunner.submit(object : PriorityRunnable("naEngFil") {
                    override fun execute() {
                        applyFilterModel(filter)
                    }
                })
            }
        } else if (filter.type == FilterType.FILTER_TYPE_COMPOSE) {
            curFilterPath = filter.path
        }else if (filter.type == FilterType.FILTER_TYPE_CREATER ||
            filter.type == FilterType.FILTER_TYPE_ANIMATION
        ){
            curFilterPath = filter.path
            val filterPath = FilterType.getCreaterFilterFolder(filter.path)
            nativeGraphicEngine.xyGraphicFilterSetPath(filterPath)
            nativeGraphicEngine.setXhsCustomfilterParam(filter.strength)
        }
    }

    /**
     * Texture data is built and uploaded only for compose-type models. Strength is then set in
     * every case, after the data, the same order applyFilterModel keeps. The extensionless path
     * locates both the config and the filter params, and the bitmaps come from filter.names, so
     * their count and sizes go to native code as parallel arrays.
     */
    override fun setComposeFilter(filter: ComposeFilterModel) {
        val composeFilter = filter.filterModel
        if (composeFilter.type == FilterType.FILTER_TYPE_COMPOSE) {
            val path = FilterResources.getPathWithoutExtension(composeFilter.path)
            val textures = FilterResources.loadBitmaps(filter.names)
            val info = FilterResources.buildSizeInfo(textures)
            val config = FilterResources.loadConfig(path)
            val byteBuffer = FilterResources.toByteArrays(textures)
            val params = FilterResources.loadFilterParams(path)
            nativeGraphicEngine.xhsSetConsumSpecialFilterData(
                config.specialType, textures.size, byteBuffer, info.widths(), info.heights(),
                params, config.specialFlag
            )
        }
        nativeGraphicEngine.setXhsCustomfilterParam(composeFilter.strength)
    }



    override fun setStickerPath(path: String?) {
        nativeGraphicEngine.xyGraphicEffectSetPath(path)
    }

    /**
     * Covers the whole texture as the region, from (0,0) to (width,height) with zero strength and
     * shape. For example, 720x1280 gives right 720f and bottom 1280f. The at value is passed on in
     * the isFrontCamera position.
     */
    override fun processGraphic(
        textureID: Int,
        width: Int,
        height: Int,
        at: Int,
        isGraphicType: Boolean
    ): Int {
        return processRoiFilter(
            textureID,
            at,
            width,
            height,
            0.0f,
            0.0f,
            width.toFloat(),
            height.toFloat(),
            0.0f,
            0.0f,
            isGraphicType
        )
    }

    /**
     * isGraphicType picks the native path: true runs xyGraphicFilterProcess and false runs
     * xhsConsumSpecialFilterProcess, with identical arguments.
     */
    override fun processRoiFilter(
        textureId: Int,
        isFrontCamera: Int,
        textureWidth: Int,
        textureHeight: Int,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        strength: Float,
        shape: Float,
        isGraphicType: Boolean
    ): Int {
        return if (isGraphicType) {
            nativeGraphicEngine.xyGraphicFilterProcess(
                textureId,
                isFrontCamera,
                textureWidth,
                textureHeight,
                left,
                top,
                right,
                bottom,
                strength,
                shape
            )
        } else {
            nativeGraphicEngine.xhsConsumSpecialFilterProcess(
                textureId,
                isFrontCamera,
                textureWidth,
                textureHeight,
                left,
                top,
                right,
                bottom,
                strength,
                shape
            )
        }
    }

    /**
     * Forwards to native beauty processing and returns its result.
     */
    override fun queryBeauty(option: Int, textureId: Int, width: Int, height: Int): Int {
        return nativeGraphicEngine.xhsGraphicBeautyProcess(option, textureId, width, height)
    }

    override fun setBeautyIntensity(type: Int, intensity: Float) {
        nativeGraphicEngine.xhsGraphicBeautyStrength(type, intensity)
    }

    override fun setBeautyEnabled(enabled: Int, status: Boolean) {
        nativeGraphicEngine.xhsTurnBeautyEffectOn(enabled, status)
    }

    override fun loadResource(path: String) {
        nativeGraphicEngine.xhsSetBeautyResourcePath(path)
    }

    override fun queryType(type: Int): Int {
        return nativeGraphicEngine.getStEffectTexture(type)
    }

    override fun loadModelByName(modelName: String, modelPath: String, model: Boolean) {
        nativeGraphicEngine.xhsGraphicLoadBodyModeByPathAndFlag(modelPath, model, modelName)
    }

    override fun loadModelFile(path: String?, model: Boolean): Int {
        val value = nativeGraphicEngine.xhsGraphicLoadFaceOutlineModeByPath(path, false)
        return value
    }


    /**
     * Maps the native status to a boolean, where only 0 counts as success.
     */
    override fun setFloatParams(option: Int, params: FloatArray): Boolean {
        return nativeGraphicEngine.setXhsColorfulParam(option, params) == 0
    }

    /**
     * Passes all twelve arguments to xyTrans2DProcess in the same order and returns its result.
     */
    override fun drawSticker(
        flag: Int,
        texture: Int,
        width: Int,
        height: Int,
        rotate: Int,
        direction: Int,
        a: Float,
        b: Float,
        c: Float,
        d: Float,
        e: Int,
        f: Float
    ): Int {
        return nativeGraphicEngine.xyTrans2DProcess(
            flag,
            texture,
            width,
            height,
            rotate,
            direction,
            a,
            b,
            c,
            d,
            e,
            f
        )
    }

    /**
     * Runs the static-sticker pass from the input texture into the output texture.
     */
    override fun blendTextures(inputTextureId: Int, width: Int, height: Int, outputTextureId: Int): Int {
        return nativeGraphicEngine.xhsStaticStickerProcessTexture(inputTextureId, width, height, outputTextureId)
    }

    override fun setCropScale(xScale: Float, yScale: Float, enable: Boolean) {
        nativeGraphicEngine.xhsSetDetectClipScale(xScale, yScale, enable)
    }

    /**
     * The aspect ratio comes from the frame size, for example 1080/1920 = 0.5625, and w becomes
     * the final 1 or 0 flag.
     */
    override fun flipTexture( windowWidth: Int, windowHeight: Int,frameWidth: Int,frameHeight: Int, w: Boolean,): Int {
        return nativeGraphicEngine.xhsCropMirrorProcessTexture(
            windowWidth,
            frameWidth,
            frameHeight,
            frameWidth,
            frameHeight,
            windowHeight,
            frameWidth.toFloat() / frameHeight,
            if (w) 1 else 0
        )
    }

    override fun createTexture(
        windowWidth: Int,
        windowHeight: Int,
        frameWidth: Int,
        frameHeight: Int
    ): Int {
        return -1
    }


    /**
     * With flag true the engine is created on the calling thread without the lock, and the
     * callback runs right after on that thread. Otherwise a new thread holds the lock for creation
     * and callback, so destroy and processTexture wait until both finish, and the callback runs on
     * that background thread.
     */
    override fun initialize(context: Context, path: String, modelPath: String, status: Int, flag: Boolean, onInitialized: (() -> Unit)?){
        if (flag) {
            // 同步模式直接在当前线程创建引擎
            createEngine(context, path, modelPath, status)
            onInitialized?.invoke()
        } else {
            thread {
                synchronized(lock) {
                    createEngine(context, path, modelPath, status)
                    onInitialized?.invoke()
                }
            }
        }
    }

    /**
     * Hands the byte array and its size to native code as the static sticker input.
     */
    override fun setInputFrame(bitmap: ByteArray, width: Int, height: Int) {
        nativeGraphicEngine.setXhsStaticSticker(bitmap, width, height)
    }

    /**
     * Sends the camera bytes to native face-outline inference with every argument in the same
     * order.
     */
    override fun setCameraFrame(bitmap: ByteArray, orientation: Int, format: Int, width: Int, height: Int, timestamp: Int, cameraOption: Int, version: Int) {
        nativeGraphicEngine.inferenceFaceOutline(bitmap, orientation, format, width, height, timestamp, cameraOption, version)
    }

    /**
     * May be null, as the return type allows.
     */
    override fun getLandmarks(): STMobile106? {
        return nativeGraphicEngine.stHumanInfo
    }

    override fun getFaceInfo(): AIFaceInfo {
        return nativeGraphicEngine.faceOutlineInfo
    }

    /**
     * Same native switch call as the setters above, with its own fixed first argument and
     * cameraOption as the second.
     */
    override fun toggleFilter(cameraOption: Int): Int {
        return nativeGraphicEngine.turnSteffectOn(2, cameraOption)
    }

    override fun setTransition(
        textureId: Int,
        searchIndex: Int,
        faceFlags: Int,
        mean: Int,
        min: Int,
        max: Int,
        strength: Float
    ): Int {
        return nativeGraphicEngine.xhsStaticStickerProcessTextureAnimation(
            textureId, searchIndex, faceFlags, mean, 1, 0, strength
        )
    }

    /**
     * Forwards to the sticker-title pass and returns its result.
     */
    override fun applyFilter(
        inputWidth: Int,
        inputHeight: Int,
        resultId: Int,
        inputFile: Int
    ): Int {
        return nativeGraphicEngine.xhsSTStickerTitleProcessTexture(inputWidth, inputHeight, resultId, inputFile)
    }

    /**
     * Holding the lock keeps teardown from running during asynchronous creation, filter
     * application or processTexture, and emptying the cache drops every cached RGBA entry.
     */
    override fun destroy() {
        synchronized(lock) {
            nativeGraphicEngine.destroyXhsGraphicEngine()
            isReadyToProcessing = false
            filterByteCache.clear()
        }
    }

    /**
     * Forwards the sizes and the two trailing values to xhsTransformProcess in the same order.
     */
    override fun resizeImage(inputId: Int, outputId: Int, width: Int, height: Int, low: Int, mean: Int): Int {
        return nativeGraphicEngine.xhsTransformProcess(inputId, outputId, width, height, low, mean)
    }

    /**
     * Each processor is attached to this engine in iteration order before being stored, and the
     * finished list is copied so that later changes to the input are not seen.
     */
    override fun setProcessors(processors: Iterable<FrameProcessor>) {
        rendererProcessors = mutableListOf<FrameProcessor>().apply {
            processors.forEach {
                it.attach(this@GraphicEngine)
                add(it)
            }
        }.toList()
    }

    /**
     * Returns the first processor whose name matches, or null when none does; with duplicate names
     * the earlier one wins.
     */
    override fun getProcessor(tag: String): FrameProcessor? {
        return rendererProcessors.firstOrNull { it.name() == tag }
    }

    /**
     * Notifies every processor of a frame without any native call.
     */
    override fun flush() {
        rendererProcessors.forEach {
            it.onFrame()
        }
    }

    /**
     * Processors are notified before the native frame call, so anything they set up applies to
     * this frame.
     */
    override fun processFrameData(
        data: ByteArray?,
        imageFormat: Int,
        imageRotation: Int,
        isFrontCamera: Boolean,
        inputTextureId: Int,
        imageWidth: Int,
        imageHeight: Int,
        stride: Int,
        outputTextureId: Int
    ): Int {
        rendererProcessors.forEach {
            it.onFrame()
        }
        return nativeGraphicEngine.xhsprocessWithRotationAndCameraID(
            data, imageFormat, imageRotation,
            if (isFrontCamera) 1 else 0,
            inputTextureId,
            imageWidth,
            imageHeight,
            stride,
            outputTextureId
        )
    }

    override fun processRawFrame(
        byteArray: ByteArray,
        timestamp: Int,
        retryCount: Int,
        width: Int,
        height: Int,
        cameraOption: Int
    ): Int {
        // Forwards the bytes to native face detection with every argument in the same order.
        return nativeGraphicEngine.xhsprocessFaceDetet(
            byteArray,
            timestamp,
            retryCount,
            width,
            height,
            cameraOption
        )
    }

    /**
     * Runs under the lock, so it never overlaps creation or destroy. Processors are notified
     * first, and the native call receives textureId, the front flag as 1 or 0, version, width,
     * height, width again and cameraOption.
     */
    override fun processTexture(
        version: Int,
        textureId: Int,
        isFrontCamera: Boolean,
        width: Int,
        height: Int,
        timestamp: Int,
        cameraOption: Int
    ): Int {
        return synchronized(lock) {
            rendererProcessors.forEach {
                it.onFrame()
            }
            nativeGraphicEngine.xhsprocessSensetimeWithTexture(
                textureId,
                if (isFrontCamera) 1 else 0,
                version,
                width,
                height,
                width,
                cameraOption
            )
        }
    }

    override fun processBeautyFilter(
        inputID: Int,
        width: Int,
        height: Int,
        outputID: Int,
        roiPointX: Float,
        roiPointY: Float,
        roiWidth: Float,
        roiHeight: Float,
        roiColorFlag: Float,
        roiPictureFlag: Float
    ): Int {
        return nativeGraphicEngine.xyGraphicEffectProcess(
            inputID,
            width,
            height,
            outputID,
            roiPointX,
            roiPointY,
            roiWidth,
            roiHeight,
            roiColorFlag,
            roiPictureFlag
        )
    }

    /**
     * Same native call as processTexture, but without the lock and without notifying processors.
     */
    override fun processMakeup(
        version: Int,
        textureId: Int,
        isFrontCamera: Boolean,
        width: Int,
        height: Int,
        timestamp: Int,
        cameraOption: Int
    ): Int {
        return nativeGraphicEngine.xhsprocessSensetimeWithTexture(
            textureId,
            if (isFrontCamera) 1 else 0,
            version,
            width,
            height,
            width,
            cameraOption
        )
    }

    /**
     * Forwards the strength for one type and subType pair.
     */
    override fun setSubTypeStrength(type: Int, subType: Int, strength: Float) {
        nativeGraphicEngine.setSteffectStrenth(type, subType, strength)
    }

    /**
     * Passes type and on straight to the native switch call and returns its result.
     */
    override fun computeSize(
        type: Int,
        on: Int
    ): Int {
        return nativeGraphicEngine.turnSteffectOn(
            type,
            on
        )
    }

    override fun processFrames(frameType: Int): Int {
        return 0
    }

    /**
     * Registers a named sub-model path with native code and returns the native status.
     */
    override fun registerModel(name: String, path: String): Int {
        return nativeGraphicEngine.xhscreateAndroidWithSubModel(name, path)
    }

    override fun clearCache() {

    }


    /**
     * Resets the native side, then every processor, then clears the current path under the lock,
     * so the next applyFilterModel uploads its data even for the same path.
     */
    override fun reset() {
        nativeGraphicEngine.resetGLXhsGraphicEngineOff()
        rendererProcessors.forEach {
            it.reset()
        }
        synchronized(lock) { curFilterPath = "" }
    }

    /**
     * True only after a successful createEngine and until destroy.
     */
    override fun isReady(): Boolean {
        return isReadyToProcessing
    }


    /**
     * Creates the native engine, with the extra model path when one is given.
     */
    private fun createEngine(context: Context, path: String, modelPath: String, status: Int) {
        // An empty modelPath selects the plain create call, while any other value adds it as the
        // extra model path; both read from the app's assets.
        val ret = if (modelPath.isEmpty()) {
            nativeGraphicEngine.xhscreateAndroid(status, path, context.assets)
        } else {
            nativeGraphicEngine.xhscreateAndroidExtra(status, path, modelPath, context.assets)
        }
        // A negative result leaves isReadyToProcessing as it was. Only destroy sets it back to
        // false.
        if (ret >= 0) {
            isReadyToProcessing = true
        }
    }

    /**
     * Decoding happens before taking the lock, so the file read does not block other locked work.
     * The path is recorded as current even when decoding fails; then nothing is uploaded and
     * strength is not set.
     */
    private fun applyFilterModel(filter: FilterModel) {
        val path = filter.path
        val bitmap = BitmapFactory.decodeFile(path)
        synchronized(lock) {
        var isDifferent = true
        if (curFilterPath == path) {
            isDifferent = false
        } else {
            curFilterPath = path
        }
        if (bitmap != null) {
            // The weak entry may already have been collected, so a null result falls back to
            // converting the bitmap again. Holding the array in this local keeps it reachable for
            // the rest of the block.
            var rgbas = filterByteCache[path]?.get()
            if (rgbas == null) {
                rgbas = bitmapToRgba(bitmap)
            }
            // Stores a new weak entry when the path had none or its earlier array was collected,
            // and leaves a live entry untouched.
            if (filterByteCache[path]?.get() == null) {
                val m = WeakReference(rgbas)
                filterByteCache[path] = m
            }
            // Data is uploaded only when the path changed, as a single texture (count 1) with its
            // width and height and no params; for the same path only the strength below is set.
            if (isDifferent) {
                val rgbaByteArray = arrayOf(rgbas)
                val widths = intArrayOf(bitmap.width)
                val heights = intArrayOf(bitmap.height)
                val size = rgbaByteArray.size
                nativeGraphicEngine.xhsSetConsumSpecialFilterData(1, size, rgbaByteArray, widths, heights, null, 0)
            }
            // 设置完滤镜数据以后再设强度值
            nativeGraphicEngine.setXhsCustomfilterParam(filter.strength)
        }
        }
        // Recycled after the lock is released, because the uploaded RGBA array is its own copy and
        // no longer needs the bitmap.
        bitmap?.recycle()
    }

}
