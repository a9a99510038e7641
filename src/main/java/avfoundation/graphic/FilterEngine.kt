/*
 * Declares the contract for a frame-filtering engine, which implementations must fulfil. It covers
 * lifecycle calls, setters for models, parameters and effects, and processing calls that mostly
 * take texture ids or raw byte arrays plus sizes and return an Int. The only member with a body is
 * createModel, which forwards to initialize, so overriding initialize also changes what
 * createModel does. Several members declare default arguments here; in Kotlin an override cannot
 * redeclare them, so callers always get these defaults.
 */
package avfoundation.graphic

import android.annotation.SuppressLint
import android.content.Context
import video.processing.filter.FrameProcessor
import com.lorvodex.android.avfoundation.entity.ComposeFilterModel
import com.lorvodex.android.avfoundation.entity.FilterModel
import com.lorvodex.graphic.model.AIFaceInfo
import com.lorvodex.graphic.model.STMobile106

interface FilterEngine  {
     /**
      * When sync and callback are left out, sync is false and callback is null. Implementations
      * must accept a null callback.
      */
     fun initialize(context: Context, modelPath: String, extraPath: String, contextType: Int, sync: Boolean = false, callback: (() -> Unit)? = null)
     fun prepare()

    fun flush()
    fun reset()
    fun destroy()
    /**
     * Takes an input and an output texture id with one width and height for both. The meaning of
     * the Int result is left to each implementation.
     */
    fun applyFilter(
        inputID: Int,
        width: Int,
        height: Int,
        outputID: Int
    ): Int

    /**
     * Same default rule as initialize: sync is false unless the caller passes it.
     */
    fun setFilterModel(
        featureType: Int,
        type: Int,
        filterModel: FilterModel,
        sync: Boolean = false
    )

    fun setComposeFilter(composeFilter: ComposeFilterModel)
    fun processRawFrame(
        byteArray: ByteArray,
        format: Int,
        rotation: Int,
        width: Int,
        height: Int,
        stride: Int
    ): Int

    /**
     * Takes both an optional byte array and an input texture id. A caller with only a texture may
     * pass null for data.
     */
    fun processFrameData(
        data: ByteArray?,
        imageFormat: Int,
        imageRotation: Int,
        isFrontCamera: Boolean,
        inputTextureId: Int,
        imageWidth: Int,
        imageHeight: Int,
        stride: Int,
        outputTextureId: Int
    ): Int

    /**
     * Has exactly the same parameter list as processFrameData, so a call can be switched between
     * the two without changing its arguments.
     */
    fun processFrameBuffer(
        data: ByteArray?,
        imageFormat: Int,
        imageRotation: Int,
        isFrontCamera: Boolean,
        inputTextureId: Int,
        imageWidth: Int,
        imageHeight: Int,
        stride: Int,
        outputTextureId: Int
    ): Int

    /**
     * Uses the texture-only subset of processFrameData's parameters, with no data array and no
     * image format.
     */
    fun processTexture(
        inputTextureId: Int,
        imageRotation: Int,
        isFrontCamera: Boolean,
        imageWidth: Int,
        imageHeight: Int,
        stride: Int,
        outputTextureId: Int
    ): Int

    fun processFrameByteArray(
        byteArray: ByteArray,
        format: Int,
        rotation: Int,
        width: Int,
        height: Int,
        stride: Int
    ): Int

    fun resizeImage(
        inputTextureId: Int,
        inputWidth: Int,
        inputHeight: Int,
        resultWidth: Int,
        resultHeight: Int,
        outputTextureId: Int
    ): Int

    /**
     * Has the same shape as resizeImage, with the second width and height pair naming the crop
     * size instead of the result size.
     */
    fun cropTexture(
        inputTextureId: Int,
        inputWidth: Int,
        inputHeight: Int,
        cropWidth: Int,
        cropHeight: Int,
        outputTextureId: Int
    ): Int

    fun setParameter(
        type: Int,
        value: Float
    )

    fun queryType(type: Int): Int
    /**
     * If isGraphicType is omitted, it is false.
     */
    fun processGraphic(
        inputID: Int,
        imageWidth: Int,
        imageHeight: Int,
        outputID: Int,
        isGraphicType: Boolean = false
    ): Int

    fun setInputFrame(
        data: ByteArray,
        stickerWidth: Int,
        stickerHeight: Int
    )

    fun setCameraFrame(
        data: ByteArray, format: Int, rotation: Int,
        cameraFront: Int, inputID: Int, width: Int, height: Int, stride: Int
    )

    fun getStatus(): Int

    fun getFaceInfo(): AIFaceInfo
    fun computeSize(type: Int, on: Int): Int

    // Same as initialize without an extra path or callback.
    fun createModel(
        context: Context, modelPath: String, contextType: Int, sync: Boolean = false
    ) {
        // Passes an empty extraPath rather than null, and passes sync through unchanged. An
        // implementation therefore sees "" for callers that used createModel.
        initialize(context, modelPath, "", contextType, sync, null)
    }

    /**
     * The region and both flags are all Float. isGraphicType defaults to false, as in
     * processGraphic.
     */
    fun processRoiFilter(
        inputID: Int, imageWidth: Int, imageHeight: Int, outputID: Int,
        roiPointX: Float, roiPointY: Float, roiWidth: Float, roiHeight: Float, roiColorFlag: Float, roiPictureFlag: Float,
        isGraphicType: Boolean = false
    ): Int

    fun loadResource(resPath: String)

    /**
     * Only silences that lint check. It has no effect at runtime.
     */
    @SuppressLint("CodeCommentMethod")
    fun setBeautyEnabled(beautyType: Int, on: Boolean)
    @SuppressLint("CodeCommentMethod")
    fun setBeautyIntensity(beautyType: Int, intensity: Float)
    fun queryBeauty(
        inputTextureId: Int,
        inputWidth: Int,
        inputHeight: Int,
        outputTextureId: Int
    ): Int

    fun setCropScale(originScale: Float, clipScale: Float, isClip: Boolean)
    fun processFrames(frameCount: Int): Int
    fun setSubTypeStrength(type: Int, subType: Int, strength: Float)
    fun setEnabled(enable: Boolean)
    fun flipTexture(inputTextureId: Int, outputTextureId: Int, textureWidth: Int, textureHeight: Int, mirror: Boolean): Int
    /**
     * colorFloat is nullable and defaults to null, so implementations must handle calls that omit
     * it.
     */
    fun setColorFilter(inputTextureId: Int, inputWidth: Int, inputHeight: Int, resultWidth: Int, resultHeight: Int, outputTextureId: Int, type: Int, colorFloat: Float? = null): Int
    /**
     * Uses the same region parameters as processRoiFilter but has no isGraphicType argument and no
     * defaults.
     */
    fun processBeautyFilter(inputID: Int,width: Int,height: Int,outputID: Int,roiPointX: Float,roiPointY: Float,roiWidth: Float,roiHeight: Float,roiColorFlag: Float,roiPictureFlag: Float): Int
    fun processMakeup(inputTextureId: Int,imageRotation: Int,isFrontCamera: Boolean,imageWidth: Int,imageHeight: Int,stride: Int,outputTextureId: Int): Int
    fun setFilterStrength(modelPath: String?, value: Float)
    fun setDebugMode(enable: Boolean)

    fun isReady(): Boolean

    fun setFaceDetect(enable: Boolean)
    fun setFaceTrack(enable: Boolean)

    fun loadBodyModelByFileType(modelPath: String, isSync: Boolean = false)

    /**
     * Unlike loadBodyModelByFileType, isSync has no default here, so every caller must pass it.
     */
    fun loadModelByName(modelName: String, modelPath: String, isSync: Boolean)

    /**
     * The only model loader here that returns an Int, and its filePath may be null.
     */
    fun loadModelFile(filePath: String?, isSync: Boolean): Int

    fun setStickerPath(modelPath: String?)

    fun toggleFilter(on: Int): Int

    fun renderTexture(
        inputTextureId: Int,
        width: Int,
        height: Int,
        outputTextureId: Int
    ): Int

    fun processInputTexture(
        inputID: Int,
        inputWidth: Int,
        inputHeight: Int,
        outputID: Int
    ): Int

    fun setTransition(
        inputTextureId: Int, width: Int,
        height: Int, outputTextureId: Int,
        main_type: Int, secondary_type: Int,
        progress: Float
    ): Int

    /**
     * inputTexture, inputWidth and inputHeight are separate arrays, and textureCount is passed
     * alongside them.
     */
    fun processMultiTexture(
        textureCount: Int,
        inputTexture: IntArray, inputWidth: IntArray,
        inputHeight: IntArray,
        outputWidth: Int, outputHeight: Int, outputTexture: Int, frameCount: Int,
        transitionMainType: Int, transitionSecondaryType: Int, timeFlag: Int, frameFlag: Int,
        progress: Float
    ): Int

    /**
     * Returns a Boolean, unlike setParameter, which returns nothing.
     */
    fun setFloatParams(
        type: Int,
        params: FloatArray
    ): Boolean

    fun clearCache()
    fun drawSticker(
        inputTextureId: Int,
        inputWidth: Int,
        inputHeight: Int,
        outputWidth: Int,
        outputHeight: Int,
        outputTextureId: Int,
        centerX: Float,
        centerY: Float,
        scaleX: Float,
        scaleY: Float,
        angle: Int,
        color: Float
    ): Int

    /**
     * May return null, whereas getFaceInfo always returns a non-null AIFaceInfo.
     */
    fun getLandmarks(): STMobile106?

    fun blendTextures(
        inputTextureId: Int,
        outputTextureId: Int,
        width: Int,
        height: Int
    ): Int

    fun registerModel(modelKey: String, modelPath: String): Int

    /**
     * Accepts any Iterable, so a list, a set or a sequence-backed collection can be passed.
     */
    fun setProcessors(processors: Iterable<FrameProcessor>)

    /**
     * Returns null when no processor is found for the given name.
     */
    fun getProcessor(name: String): FrameProcessor?

    fun setEffect(specialType: Int, modelPath: String?, value: Float)
}
