/*
 * Loads images into an ImageView or a Fresco SimpleDraweeView at a requested size.
 * setImageUriString checks and parses a string, then hands it to setImageUri. setImageUri plays
 * small enough GIFs straight from their file. Otherwise it builds a Fresco request with a custom
 * decoder, and it may swap in a cached URI from CacheConfig. It falls back to loadImageUri when
 * the size is not positive, or when a swapped URI comes with no extension info. Both paths share
 * applyShape for rounding and placeholders. Both record controller id and URI pairs in
 * PerformanceManager before setting the controller.
 */
package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import app.fresco.cache3.FrescoUtils
import app.fresco.cache3.ImageTypes
import app.fresco.cache3.UriUtils
import app.fresco.decode.BitmapDecoder
import app.fresco.decode.DecodeOptionsProvider
import app.fresco.decode.ImageDecodeConfig
import app.image.BitmapLoader.BitmapSource
import app.zentadex.PerformanceManager
import app.listener.ImageControllerListener
import app.listener.ImageRequestTracker
import app.resize.ResizeOptionsFactory
import com.example.bitmap_utils.model.ImageExtensionInfo
import bitmap.request.ImageRequestParams
import bitmap.request.ImageStyle
import bitmap.request.ScaleType2
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import image.log.Logger
import pl.droidsonroids.gif.GifDrawable
import java.io.File
import java.lang.ref.WeakReference
import xy.utils.device.BuildVersionCheck

/**
 * On API levels up to M, or when either size is not positive, this uses the framework's own
 * resource loading. Otherwise it decodes the raw resource stream at the requested size through
 * BitmapDecoder and shows the second component of the result.
 */
fun ImageView.setImageResource(resId: Int, requiredWidth: Int, requiredHeight: Int, scaleType: ScaleType2 = ScaleType2.CENTER_CROP) {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || requiredWidth <= 0 || requiredHeight <= 0) {
        setImageResource(resId)
        return
    }
    val inputStream = resources.openRawResource(resId) ?: return
    try {
        val bitmapResult = BitmapDecoder.decodeImage(inputStream, requiredWidth, requiredHeight, ImageTypes.getImageType(resources, resId), scaleType)
        // A null result or a null bitmap leaves the view unchanged, without the plain-resource
        // fallback that the catch block uses.
        if (bitmapResult == null || bitmapResult.second == null) {
            return
        }
        setImageBitmap(bitmapResult.second as Bitmap)
    } catch (e: Exception) {
        UriUtils.logThrowable(e)
        setImageResource(resId)
    }
}

/**
 * A null string returns silently. The parsed URI goes straight to loadImageUri with
 * forceStaticImage false, which skips the GIF and cache handling of setImageUri.
 */
fun loadImageString(simpleDraweeView: SimpleDraweeView, uriString: String?, requiredWidth: Int, requiredHeight: Int, callerContext: Any, extensionInfo: ImageExtensionInfo?) {
    if (uriString == null) {
        return
    }
    val uri = Uri.parse(uriString)
    if (uri == null) {
        return
    }
    loadImageUri(simpleDraweeView, uri, requiredWidth, requiredHeight, callerContext, extensionInfo, false)
}

fun SimpleDraweeView?.setImageUriString(uriString: String?, width: Int, height: Int, scaleType: ScaleType2 = ScaleType2.CENTER_CROP, callerContext: Any? = null, extensionInfo: ImageExtensionInfo? = null) {
    if (this == null || uriString == null) {
        return
    }
    // The scheme is checked only in debug builds, where it throws. The "http" prefix also admits
    // https. Release builds pass any scheme on to setImageUri.
    if (BuildVersionCheck.isDebugBuild() && !uriString.startsWith("file://") && !uriString.startsWith("http") && !uriString.startsWith("res://")) {
        throw RuntimeException("uriString must start with http or file://")
    }
    val uri = Uri.parse(uriString)
    if (uri == null) {
        return
    }
    setImageUri(uri, width, height, scaleType, callerContext, extensionInfo)
}

/**
 * A null receiver or a null uri does nothing. The method decides between direct GIF playback and a
 * Fresco controller, and picks the URI to load and the source label reported to listeners.
 */
fun SimpleDraweeView?.setImageUri(uri: Uri?, requiredWidth: Int, requiredHeight: Int, scaleType: ScaleType2 = ScaleType2.CENTER_CROP, callerContext: Any? = null, extensionInfo: ImageExtensionInfo? = null) {
    if (this == null || uri == null) {
        return
    }
    // Outcome by case. A GIF with gifCanAnimate false stays static. A GIF within the size limit
    // tries direct playback and otherwise goes to Fresco with animation allowed. A larger GIF
    // stays static. A non-GIF is never forced static.
    var forceStaticImage = true
    if (UriUtils.isGif(uri)) {
        if (extensionInfo != null && !extensionInfo.gifCanAnimate) {
            forceStaticImage = true
        } else {
            val imageInfo = BitmapLoader.getImageSize(uri.toString(), false)
            // GIFs whose decoded ARGB size stays within 10 MB are played by a GifDrawable
            if (imageInfo.width * imageInfo.height * 4 <= 10485760) {
                forceStaticImage = false
            }
            if (!forceStaticImage) {
                try {
                    // The GIF is read from the URI's local file path. If no file exists there, the
                    // method returns and sets no image. If building the GifDrawable throws, the
                    // error is logged and the GIF continues down the Fresco path.
                    val file = File(UriUtils.getFilePath(uri))
                    if (!file.exists()) {
                        return
                    }
                    setImageDrawable(GifDrawable(file))
                    // Direct GIF playback always uses CENTER_CROP, whatever scaleType was passed.
                    setScaleType(ImageView.ScaleType.CENTER_CROP)
                    return
                } catch (e: Throwable) {
                    Logger.logThrowable(e)
                }
            }
        }
    } else {
        forceStaticImage = false
    }
    val requiredParams = ImageRequestParams(uri, requiredWidth, requiredHeight, scaleType, extensionInfo = extensionInfo)
    // CacheConfig is asked for a substitute URI only on a memory-cache miss. A hit keeps the
    // original URI, so the decoded bitmap already in memory is reused.
    val isInMemoryCache = Fresco.getImagePipeline().isInBitmapMemoryCache(uri)
    var realUri: Uri = uri
    if (!isInMemoryCache) {
        realUri = CacheConfig.createRealUri(requiredParams)
    }
    Logger.logDebug("robin, setImageURI(), realUri = " + realUri + ", " + (if (realUri == uri) "\u65e0\u7f13\u5b58" else "\u6709\u7f13\u5b58"))
    // With no extensionInfo and a substituted URI, loadImageUri loads it without the custom
    // decoder or load-time monitoring. This test compares strings, while imageSrc below compares
    // references.
    if (extensionInfo == null && realUri.toString() != uri.toString()) {
        loadImageUri(this, realUri, requiredWidth, requiredHeight, callerContext, extensionInfo, forceStaticImage)
        return
    }
    val postprocessor = ResizeOptionsFactory.create(extensionInfo?.postProcessorList)
    // realUri is stored on the params before the request is built. The decoder provider, tracker
    // and controller listener all receive this same object, so they can read it.
    requiredParams.realUri = realUri
    // If either size is not positive, custom decoding and resizing are skipped, and loading goes
    // through loadImageUri with the same forceStaticImage.
    if (requiredWidth > 0 && requiredHeight > 0) {
        val imageDecodeOptionsBuilder = ImageDecodeOptions.newBuilder().setCustomImageDecoder(DecodeOptionsProvider(requiredParams)).setForceStaticImage(forceStaticImage)
        val decodeOptions = ImageDecodeConfig(imageDecodeOptionsBuilder)
        val request = ImageRequestBuilder.newBuilderWithSource(realUri).setRotationOptions(RotationOptions.autoRotate()).setImageDecodeOptions(decodeOptions).setPostprocessor(postprocessor).setRequestListener(ImageRequestTracker(requiredParams)).setResizeOptions(ResizeOptions(requiredWidth, requiredHeight)).build()
        Logger.logDebug("robin, call requiredParams.imageRequest = request, requiredParams.hashCode() = " + requiredParams.hashCode())
        // The params hold the request only through a WeakReference, so they do not keep the
        // request alive.
        requiredParams.imageRequestRef = WeakReference(request)
        val autoPlayAnimations = extensionInfo?.autoPlayAnimations ?: false
        val controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(controller).withCallerContext(callerContext).setAutoPlayAnimations(autoPlayAnimations).setImageRequest(request)
        val lowResUri = extensionInfo?.lowResUri
        if (lowResUri != null) {
            // The low-res request shares the decode options but has no postprocessor and no
            // request listener.
            controllerBuilder.setLowResImageRequest(ImageRequestBuilder.newBuilderWithSource(lowResUri).setRotationOptions(RotationOptions.autoRotate()).setImageDecodeOptions(decodeOptions).setResizeOptions(ResizeOptions(requiredWidth, requiredHeight)).build())
        }
        // MEMORY means a cache hit. ORIGIN_FILE means createRealUri returned the very same Uri
        // instance. Anything else is CACHED_FILE, including an equal but distinct Uri object.
        val imageSrc = if (isInMemoryCache) {
            BitmapSource.MEMORY
        } else if (realUri === uri) {
            BitmapSource.ORIGIN_FILE
        } else {
            BitmapSource.CACHED_FILE
        }
        controllerBuilder.setControllerListener(ImageControllerListener(requiredParams, imageSrc))
        if (extensionInfo != null) {
            applyShape(extensionInfo, this, controllerBuilder, imageSrc)
        }
        // A hardware layer is set on every sized load.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Fading is switched off unless extensionInfo turns enableFadeAnimation on.
        if (extensionInfo == null || !extensionInfo.enableFadeAnimation) {
            val hierarchy = hierarchy
            if (hierarchy != null) {
                hierarchy.setFadeDuration(0)
            }
        }
        val imageController = controllerBuilder.build()
        // Load time is monitored only for hosts in CacheConfig.trackedHosts, and only while the
        // params are not already marked as monitored.
        if (CacheConfig.trackedHosts.contains(UriUtils.getHost(realUri)) && !requiredParams.monitored) {
            FrescoUtils.monitorLoadTime(imageController, requiredParams)
        }
        Logger.logDebug("LoadTimeManager.setImageURI(), realUri.toString() = " + realUri.toString() + "\uff0c imageController.id = " + imageController.id)
        // The first map goes from the loaded realUri to the controller id. The second goes back
        // from the id to the original uri, so a substituted cache URI can still be traced to what
        // the caller asked for. Both are written before setController.
        PerformanceManager.uriControllerIdMap.put(realUri.toString(), imageController.id)
        PerformanceManager.controllerIdUriMap.put(imageController.id, uri.toString())
        setController(imageController)
    } else {
        loadImageUri(this, realUri, requiredWidth, requiredHeight, callerContext, extensionInfo, forceStaticImage)
    }
}

// Fresco keeps no caller context unless one is given.
private fun PipelineDraweeControllerBuilder.withCallerContext(callerContext: Any?): PipelineDraweeControllerBuilder =
    if (callerContext != null) setCallerContext(callerContext) else this

/**
 * CIRCLE adds a border only when borderColor is not 0. ROUNDED_RECT gives all corners
 * cornerRadius. Other styles leave any existing rounding as it is. A placeHolder of 0 sets no
 * placeholder.
 */
private fun applyShape(extensionInfo: ImageExtensionInfo, simpleDraweeView: SimpleDraweeView, controllerBuilder: PipelineDraweeControllerBuilder, imageSrc: BitmapSource) {
    when (extensionInfo.imageStyle) {
        ImageStyle.CIRCLE -> {
            val hierarchy = simpleDraweeView.hierarchy
            if (hierarchy != null) {
                val asCircle = RoundingParams.asCircle()
                if (extensionInfo.borderColor != 0) {
                    asCircle.setBorder(extensionInfo.borderColor, extensionInfo.borderWidth.toFloat())
                }
                hierarchy.setRoundingParams(asCircle)
            }
        }
        ImageStyle.ROUNDED_RECT -> {
            val hierarchy = simpleDraweeView.hierarchy
            if (hierarchy != null) {
                hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(extensionInfo.cornerRadius.toFloat()))
            }
        }
        else -> {
        }
    }
    if (extensionInfo.placeHolder != 0) {
        val hierarchy = simpleDraweeView.hierarchy
        if (hierarchy != null) {
            hierarchy.setPlaceholderImage(extensionInfo.placeHolder)
        }
    }
}

/**
 * This is the lighter path. It always uses CENTER_CROP params and has no custom decoder. Its
 * source label is only ever MEMORY or ORIGIN_FILE.
 */
fun loadImageUri(simpleDraweeView: SimpleDraweeView, uri: Uri, requiredWidth: Int, requireHeight: Int, callerContext: Any? = null, extensionInfo: ImageExtensionInfo?, forceStaticImage: Boolean = false) {
    val autoPlayAnimations = extensionInfo?.autoPlayAnimations ?: false
    val imageRequestParams = ImageRequestParams(uri, requiredWidth, requireHeight, ScaleType2.CENTER_CROP, extensionInfo = extensionInfo)
    val postprocessor = ResizeOptionsFactory.create(if (extensionInfo != null) extensionInfo.postProcessorList else null)
    val lowResUri = extensionInfo?.lowResUri
    var lowResRequest: ImageRequest? = null
    if (lowResUri != null) {
        lowResRequest = ImageRequestBuilder.newBuilderWithSource(lowResUri).setRotationOptions(RotationOptions.autoRotate()).setResizeOptions(ResizeOptions(requiredWidth, requireHeight)).build()
    }
    // The source label comes from the cache state of this exact uri.
    val loadSource = if (Fresco.getImagePipeline().isInBitmapMemoryCache(uri)) BitmapSource.MEMORY else BitmapSource.ORIGIN_FILE
    // The sized branch adds resizing, auto-rotation, the postprocessor and shapes. It always turns
    // fading off, whatever enableFadeAnimation says.
    val imageController = if (requiredWidth > 0 && requireHeight > 0) {
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setImageDecodeOptions(ImageDecodeOptions.newBuilder().setForceStaticImage(forceStaticImage).build()).setRotationOptions(RotationOptions.autoRotate()).setResizeOptions(ResizeOptions(requiredWidth, requireHeight)).setRequestListener(ImageRequestTracker(imageRequestParams)).setPostprocessor(postprocessor).build()
        val controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(simpleDraweeView.controller).setAutoPlayAnimations(autoPlayAnimations).withCallerContext(callerContext).setControllerListener(ImageControllerListener(imageRequestParams, loadSource)).setImageRequest(imageRequest)
        if (lowResRequest != null) {
            controllerBuilder.setLowResImageRequest(lowResRequest)
        }
        if (extensionInfo != null) {
            applyShape(extensionInfo, simpleDraweeView, controllerBuilder, loadSource)
        }
        simpleDraweeView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val hierarchy = simpleDraweeView.hierarchy
        if (hierarchy != null) {
            hierarchy.setFadeDuration(0)
        }
        controllerBuilder.build()
    } else {
        // The unsized branch applies no resize, rotation, postprocessor, shape or fade change. Its
        // later setImageRequest replaces the request that setUri built, so the request carrying
        // the tracker is the one used.
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setImageDecodeOptions(ImageDecodeOptions.newBuilder().setForceStaticImage(forceStaticImage).build()).setRequestListener(ImageRequestTracker(imageRequestParams)).build()
        val controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(autoPlayAnimations).withCallerContext(callerContext).setImageRequest(imageRequest)
        if (lowResRequest != null) {
            controllerBuilder.setLowResImageRequest(lowResRequest)
        }
        controllerBuilder.setControllerListener(ImageControllerListener(imageRequestParams, loadSource)).build()
    }
    Logger.logDebug("setImageUri, LoadTimeManager.onFinalImageSet, imageController.id =n" + imageController.id)
    // Both map entries use the same uri here, since this path never substitutes a URI.
    PerformanceManager.uriControllerIdMap.put(uri.toString(), imageController.id)
    PerformanceManager.controllerIdUriMap.put(imageController.id, uri.toString())
    simpleDraweeView.setController(imageController)
}
