/*
 * Extension functions that load a URL into a SimpleDraweeView through Fresco. Each public loader
 * checks the optional resize size, may set rounding, a border or a placeholder on the view's
 * hierarchy, and then hands off to setController. setController builds an image request with
 * resize options, a bitmap config chosen by API level and a custom decoder built around the
 * pipeline's platform decoder, optionally adds a low-resolution request, and installs the
 * controller. Rounding params and fade duration are stored on the view's hierarchy, so they stay
 * in effect for later loads into the same view. Fresco must be initialized before any loader runs,
 * because the pipeline factory and controller builder come from it.
 */
package fresco.extensions

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import app.log2.AppLog
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorvodex.widgets.R
import skin.utils.SkinResourceUtils

/**
 * These private aliases give names to lambda shapes that match the ControllerListener callbacks:
 * failure, final image, intermediate image failure and set, release and submit.
 */
private typealias OnFailureCallback = (id: String?, throwable: Throwable?) -> Unit

private typealias OnFinalImageSetCallback = (id: String?, imageInfo: ImageInfo?, animatable: Animatable?) -> Unit

private typealias OnIntermediateImageFailedCallback = (id: String?, throwable: Throwable?) -> Unit

private typealias OnIntermediateImageSetCallback = (id: String?, imageInfo: ImageInfo?) -> Unit

private typealias OnReleaseCallback = (id: String?) -> Unit

private typealias OnSubmitCallback = (id: String?, callerContext: Any?) -> Unit

/**
 * Creates a new ImageConfigBuilder, runs the block with it as receiver, and returns that same
 * builder.
 */
fun configure(function: ImageConfigBuilder.() -> Unit): ImageConfigBuilder = ImageConfigBuilder().apply(function)

fun ImageRequestBuilder.withCustomDecodeOpt(
        decodeOpt: ImageDecodeOptions = getDefaultCustomDecodeOpt()
): ImageRequestBuilder {
    // The builder is returned so the call can sit inside a request-builder chain; the default
    // argument builds fresh options on every call.
    setImageDecodeOptions(decodeOpt)
    return this
}

private fun defaultBitmapConfig(): Bitmap.Config {
    // LOLLIPOP_MR1 is API 22, so RGB_565 applies from API 23 up. It uses 2 bytes per pixel and
    // drops alpha, so a 1000x1000 image takes about 2 MB instead of the 4 MB that ARGB_8888 needs.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
        return Bitmap.Config.RGB_565
    }
    return Bitmap.Config.ARGB_8888
}

private fun getDefaultCustomDecodeOpt(): ImageDecodeOptions {
    // No ratio is passed here, so DecodeConfig uses its own default for it.
    return ImageDecodeOptions.newBuilder()
            .setBitmapConfig(defaultBitmapConfig())
            .setCustomImageDecoder(DecodeConfig(nativeDecoder = Fresco.getImagePipelineFactory().platformDecoder)).build()
}

/**
 * With both sizes left at 0, the default aspectRatio is 0f / 0, which is NaN, and that value is
 * passed on to setController as the ratio.
 */
fun SimpleDraweeView.loadImage(imageUrl: String,
                               @IntRange(from = 0) resizeWidth: Int = 0,
                               @IntRange(from = 0) resizeHeight: Int = 0,
                               @FloatRange(from = 0.0, to = 3.0) aspectRatio: Float = resizeWidth.toFloat() / resizeHeight,
                               listener: ControllerListener<in ImageInfo>? = null) {
    // Exactly one of the two sizes being zero only logs a warning. Loading goes on without
    // resizing, because resizeOptions is then null.
    if ((resizeHeight == 0 && resizeWidth != 0) or (resizeHeight != 0 && resizeWidth == 0)) {
        AppLog.warnApp("FrescoExtension", "Please set width and height value greater than zero or use default value")
    }
    // For example, 200x100 gives ResizeOptions(200, 100), while 200x0 gives null.
    val resizeOptions = if (resizeHeight != 0 && resizeWidth != 0) ResizeOptions(resizeWidth, resizeHeight)
    else null
    setController(imageUrl, resizeOptions, aspectRatio, listener)
}

fun SimpleDraweeView.loadImage(
        firstUrl: String,
        secondUrl: String = "",
        @IntRange(from = 0) resizeWidth: Int = 0,
        @IntRange(from = 0) resizeHeight: Int = 0,
        @FloatRange(from = 0.0, to = 3.0) aspectRatio: Float = resizeWidth.toFloat() / resizeHeight,
        listener: ControllerListener<in ImageInfo>? = null) {
    if ((resizeHeight == 0 && resizeWidth != 0) or (resizeHeight != 0 && resizeWidth == 0)) {
        AppLog.warnApp("FrescoExtension", "Please set width and height value greater than zero or use default value")
    }
    val resizeOptions = if (resizeHeight != 0 && resizeWidth != 0) ResizeOptions(resizeWidth, resizeHeight)
    else null
    // secondUrl is the main image and firstUrl only serves as its low-res preview when both are
    // set. If both are blank, no branch matches and the view keeps whatever controller it already
    // had.
    when {
        firstUrl.isBlank() && secondUrl.isNotBlank() -> setController(secondUrl, resizeOptions, aspectRatio, listener)
        firstUrl.isNotBlank() && secondUrl.isBlank() -> setController(firstUrl, resizeOptions, aspectRatio, listener)
        firstUrl.isNotBlank() && secondUrl.isNotBlank() -> setController(secondUrl, resizeOptions, aspectRatio, listener, lowResImageUrl = firstUrl)
    }
}

fun SimpleDraweeView.loadImageCircle(
        imageUrl: String,
        @IntRange(from = 0) resizeWidth: Int = 0,
        @IntRange(from = 0) resizeHeight: Int = 0,
        @FloatRange(from = 0.0, to = 3.0) aspectRatio: Float = resizeWidth.toFloat() / resizeHeight,
        listener: ControllerListener<in ImageInfo>? = null) {
    if ((resizeHeight == 0 && resizeWidth != 0) or (resizeHeight != 0 && resizeWidth == 0)) {
        AppLog.warnApp("FrescoExtension", "Please set width and height value greater than zero or use default value")
    }
    val resizeOptions = if (resizeHeight != 0 && resizeWidth != 0) ResizeOptions(resizeWidth, resizeHeight)
    else null
    // The circle rounding stays on the hierarchy, so a later plain loadImage into this view still
    // draws a circle.
    hierarchy.roundingParams = RoundingParams.asCircle()
    setController(imageUrl, resizeOptions, aspectRatio, listener)
}

fun SimpleDraweeView.loadImageRoundRect(
        imageUrl: String,
        @IntRange(from = 0) resizeWidth: Int = 0,
        @IntRange(from = 0) resizeHeight: Int = 0,
        @FloatRange(from = 0.0) topLeftRadius: Float = 0f,
        @FloatRange(from = 0.0) topRightRadius: Float = 0f,
        @FloatRange(from = 0.0) bottomLeftRadius: Float = 0f,
        @FloatRange(from = 0.0) bottomRightRadius: Float = 0f,
        @FloatRange(from = 0.0, to = 3.0) aspectRatio: Float = resizeWidth.toFloat() / resizeHeight,
        listener: ControllerListener<in ImageInfo>? = null) {
    if ((resizeHeight == 0 && resizeWidth != 0) or (resizeHeight != 0 && resizeWidth == 0)) {
        AppLog.warnApp("FrescoExtension", "Please set width and height value greater than zero or use default value")
    }
    val resizeOptions = if (resizeHeight != 0 && resizeWidth != 0) ResizeOptions(resizeWidth, resizeHeight)
    else null
    hierarchy.apply {
        // The arguments arrive as top-left, top-right, bottom-left, bottom-right, but Fresco takes
        // them clockwise, so bottomRight is passed before bottomLeft.
        roundingParams = RoundingParams.fromCornersRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius).apply {
            // Filtering smooths the bitmap where it is scaled under the rounded clip.
            setPaintFilterBitmap(true)
        }
    }
    setController(imageUrl, resizeOptions, aspectRatio, listener)
}

fun SimpleDraweeView.loadImageRoundRect(
        imageUrl: String,
        @IntRange(from = 0) resizeWidth: Int = 0,
        @IntRange(from = 0) resizeHeight: Int = 0,
        @FloatRange(from = 0.0) radius: Float = 0f,
        @FloatRange(from = 0.0, to = 3.0) aspectRatio: Float = resizeWidth.toFloat() / resizeHeight,
        listener: ControllerListener<in ImageInfo>? = null) {
    if ((resizeHeight == 0 && resizeWidth != 0) or (resizeHeight != 0 && resizeWidth == 0)) {
        AppLog.warnApp("FrescoExtension", "Please set width and height value greater than zero or use default value")
    }
    val resizeOptions = if (resizeHeight != 0 && resizeWidth != 0) ResizeOptions(resizeWidth, resizeHeight)
    else null
    hierarchy.apply {
        // One radius is applied to all four corners. With the default of 0 the corners are square,
        // but the rounding params are still replaced.
        roundingParams = RoundingParams.fromCornersRadius(radius).apply {
            setPaintFilterBitmap(true)
        }
    }
    setController(imageUrl, resizeOptions, aspectRatio, listener)
}

fun SimpleDraweeView.loadImageRoundRectWithBorder(
        imageUrl: String,
        @IntRange(from = 0) resizeWidth: Int = 0,
        @IntRange(from = 0) resizeHeight: Int = 0,
        @FloatRange(from = 0.0) radius: Float = 0f,
        @FloatRange(from = 0.0, to = 3.0) aspectRatio: Float = resizeWidth.toFloat() / resizeHeight,
        borderColor: Int = 0,
        borderWidth: Float = 0f,
        listener: ControllerListener<in ImageInfo>? = null) {
    if ((resizeHeight != 0 && resizeWidth == 0) or (resizeHeight == 0 && resizeWidth != 0)) {
        AppLog.warnApp("FrescoExtension", "Please set width and height value greater than zero or use default value")
    }
    val resizeOptions = if (resizeHeight != 0 && resizeWidth != 0) ResizeOptions(resizeWidth, resizeHeight)
    else null
    hierarchy.apply {
        roundingParams = RoundingParams.fromCornersRadius(radius).apply {
            setPaintFilterBitmap(true)
            // Color.TRANSPARENT is 0, so the default borderColor of 0 or a borderWidth of 0 leaves
            // the border off.
            if (borderWidth > 0.0f && borderColor != Color.TRANSPARENT) {
                setBorder(borderColor, borderWidth)
            }
        }
    }
    setController(imageUrl, resizeOptions, aspectRatio, listener)
}

fun SimpleDraweeView.loadUserImage(
        imageUrl: String,
        @IntRange(from = 0) resizeWidth: Int = 0,
        @IntRange(from = 0) resizeHeight: Int = 0,
        @FloatRange(from = 0.0, to = 3.0) aspectRatio: Float = resizeWidth.toFloat() / resizeHeight,
        listener: ControllerListener<in ImageInfo>? = null) {
    if ((resizeHeight == 0 && resizeWidth != 0) or (resizeHeight != 0 && resizeWidth == 0)) {
        AppLog.warnApp("FrescoExtension", "Please set width and height value greater than zero or use default value")
    }
    val resizeOptions = if (resizeHeight != 0 && resizeWidth != 0) ResizeOptions(resizeWidth, resizeHeight)
    else null
    hierarchy.apply {
        roundingParams = RoundingParams.asCircle().apply {
            setPaintFilterBitmap(true)
        }
    }
    // The placeholder is set before the controller, so this skin colour shows while the avatar
    // loads and also whenever no image has been set.
    hierarchy.setPlaceholderImage(SkinResourceUtils.getSkinDrawable(R.color.xhsTheme_colorGrayLevel6))
    setController(imageUrl, resizeOptions, aspectRatio, listener)
}


// ===== IMPLEMENTATION =====
fun SimpleDraweeView.setController(
        imageUrl: String,
        resizeOptions: ResizeOptions?,
        ratio: Float,
        listener: ControllerListener<in ImageInfo>? = null,
        config: Bitmap.Config = defaultBitmapConfig(),
        lowResImageUrl: String? = null) {
    // This needs an initialized Fresco; the pipeline factory is fetched from it on every call.
    val nativeDecoder = Fresco.getImagePipelineFactory().platformDecoder
    val decodeConfig = DecodeConfig(
            ratio = ratio,
            nativeDecoder = nativeDecoder
    )
    val imageDecodeOptions = ImageDecodeOptions.newBuilder()
            .setBitmapConfig(config)
            .setCustomImageDecoder(decodeConfig)
            .build()
    // withCustomDecodeOpt sets default decode options, and the setImageDecodeOptions call after it
    // replaces them, so imageDecodeOptions, with this call's ratio and config, is what the request
    // keeps.
    val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
            .setResizeOptions(resizeOptions)
            .setShouldDecodePrefetches(true)
            .withCustomDecodeOpt()
            .setImageDecodeOptions(imageDecodeOptions)
            .build()
    // setOldController hands the view's current controller to the builder so Fresco can reuse that
    // instance instead of allocating a new one on each load.
    val imageController = Fresco.newDraweeControllerBuilder()
            .setImageRequest(requestBuilder)
            .setAutoPlayAnimations(true)
            .setControllerListener(listener)
            .setOldController(controller)
    //如果存在低清图则需要设置低清图的请求
    if (lowResImageUrl.isNullOrEmpty().not()) {
        // The low-res request gets the same resize options but no custom decode options, so it is
        // decoded by the pipeline's default path.
        val lowQualityRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(lowResImageUrl))
                .setResizeOptions(resizeOptions)
                .setShouldDecodePrefetches(true)
                .build()
        imageController.setLowResImageRequest(lowQualityRequestBuilder)
        // Fade is turned off so the switch from low-res to final image is immediate. The zero
        // duration stays on the hierarchy for every later load into this view.
        hierarchy.setFadeDuration(0)
    }
    // Assigning the built controller is what starts the request. Nothing is fetched until this
    // line runs.
    this.controller = imageController.build()
}
