/*
 * Holds the per-image display options for Fresco-based loading: style, corner radius, border,
 * placeholder, animation flags, postprocessors and a low-resolution URI. Callers set options on
 * Builder, and build() passes the constructor values first, then copies the postprocessors and
 * lowResUri, which the constructor does not take. Callbacks are held only weakly, and equality and
 * hashing look at just five of the visual fields.
 */
package com.example.bitmap_utils.model

import android.net.Uri
import app.image.BitmapLoader.ResultCallback
import com.example.bitmap_utils.BitmapOptimizeHelper
import bitmap.request.ImageStyle
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.Postprocessor
import java.lang.ref.WeakReference

/**
 * @param autoPlayAnimations 是否自动循环播放
 * @param netImageSupportLocalCache 网络图片是否支持先加载本地缓存
 * @param enableFadeAnimation 是否用渐现的动画显示
 * @param canEnlarge 图片是否可以放大
 */
class ImageExtensionInfo(
    var imageStyle: ImageStyle = ImageStyle.DEFAULT,
    var cornerRadius: Int = 0,
    var placeHolder: Int = 0,
    var borderColor: Int = 0,
    var borderWidth: Float = 0F,
    var autoPlayAnimations: Boolean = false,
    callback: ResultCallback? = null,
    controllerListener: ControllerListener<ImageInfo>? = null,
    var netImageSupportLocalCache: Boolean = false,
    var canEnlarge: Boolean = false,
    var gifCanAnimate: Boolean = false,
    var enableFadeAnimation: Boolean = false
) {

    /**
     * Held weakly so this object does not keep the callback alive; once the caller drops its own
     * reference, get() may return null, so readers must check.
     */
    var callbackRef: WeakReference<ResultCallback>? = callback?.let { WeakReference<ResultCallback>(it) }
    var controllerListenerRef: WeakReference<ControllerListener<ImageInfo>>? = controllerListener?.let {
        WeakReference<ControllerListener<ImageInfo>>(
            it
        )
    }

    /**
     * Not a constructor parameter; Builder.build() fills it after construction. It is excluded
     * from equals and hashCode.
     */
    val postProcessorList = mutableListOf<Postprocessor>()
    var lowResUri: Uri? = null

    /** 是否没有任何样式、圆角和边框 */
    fun isDefault() = imageStyle == ImageStyle.DEFAULT && cornerRadius == 0 && borderColor == 0 && borderWidth == 0F

    /**
     * Compares only imageStyle, cornerRadius, borderColor, borderWidth and canEnlarge. For
     * example, two infos that differ only in placeHolder (1 vs 2), callbacks, postprocessors or
     * lowResUri are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class; a null argument yields false here.
        if (javaClass != other?.javaClass) return false

        other as ImageExtensionInfo

        if (imageStyle != other.imageStyle) return false
        if (cornerRadius != other.cornerRadius) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false
        if (canEnlarge != other.canEnlarge) return false

        return true
    }

    /**
     * Mixes the same five fields as equals, so equal objects get equal hashes; because these are
     * vars, mutating one after use as a map key changes the hash.
     */
    override fun hashCode(): Int {
        var result = imageStyle.hashCode()
        result = 31 * result + cornerRadius
        result = 31 * result + borderColor
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + canEnlarge.hashCode()
        return result
    }

    /**
     * Serializes the whole object to JSON through the shared Gson instance, so the output depends
     * on what Gson reflects over, not on the equality fields.
     */
    override fun toString(): String = BitmapOptimizeHelper.gson.toJson(this)

    /**
     * Defaults match the constructor's, so an untouched Builder builds the same values as
     * ImageExtensionInfo().
     */
    class Builder {
        var imageStyle = ImageStyle.DEFAULT
        var cornerRadius = 0
        var placeHolder = 0
        var borderColor = 0
        var borderWidth = 0F
        var autoPlayAnimations = false
        var callback: ResultCallback? = null
        var controllerListener: ControllerListener<ImageInfo>? = null
        var netImageSupportLocalCache = false
        var lowResUri: Uri? = null
        var canEnlarge = false
        var gifCanAnimate = false
        var enableFadeAnimation = false
        val postProcessorList = mutableListOf<Postprocessor>()

        fun autoPlayAnimations(autoPlayAnimations: Boolean) = apply { this.autoPlayAnimations = autoPlayAnimations }

        fun borderColor(borderColor: Int) = apply { this.borderColor = borderColor }

        fun borderWidth(borderWidth: Float) = apply { this.borderWidth = borderWidth }

        fun callback(callback: ResultCallback) = apply { this.callback = callback }

        fun canEnlarge(canEnlarge: Boolean) = apply { this.canEnlarge = canEnlarge }

        fun controllerListener(controllerListener: ControllerListener<ImageInfo>) = apply { this.controllerListener = controllerListener }

        fun cornerRadius(cornerRadius: Int) = apply { this.cornerRadius = cornerRadius }

        fun enableFadeAnimation(enableFadeAnimation: Boolean) = apply { this.enableFadeAnimation = enableFadeAnimation }

        fun gifCanAnimate(gifCanAnimate: Boolean) = apply { this.gifCanAnimate = gifCanAnimate }

        fun imageStyle(imageStyle: ImageStyle) = apply { this.imageStyle = imageStyle }

        fun lowResUri(lowResUri: Uri) = apply { this.lowResUri = lowResUri }

        fun netImageSupportLocalCache(netImageSupportLocalCache: Boolean) = apply { this.netImageSupportLocalCache = netImageSupportLocalCache }

        fun placeHolder(placeHolder: Int) = apply { this.placeHolder = placeHolder }

        // Appends to any processors added earlier; repeated calls accumulate, and duplicates are
        // kept.
        fun postProcessors(vararg postProcessors: Postprocessor) = apply { postProcessorList.addAll(postProcessors) }

        // Arguments are positional, so their order must track the constructor's parameter order;
        // for example, swapping canEnlarge and gifCanAnimate would compile silently.
        fun build(): ImageExtensionInfo {
            return ImageExtensionInfo(
                imageStyle,
                cornerRadius,
                placeHolder,
                borderColor,
                borderWidth,
                autoPlayAnimations,
                callback,
                controllerListener,
                netImageSupportLocalCache,
                canEnlarge,
                gifCanAnimate,
                enableFadeAnimation
            ).apply {
                // The this@Builder qualifier is required because inside apply the bare name means
                // the new object's list; the elements are copied, so later Builder changes do not
                // reach an already built object.
                postProcessorList.addAll(this@Builder.postProcessorList)
                lowResUri = this@Builder.lowResUri
            }
        }
    }
}
