/*
 * Shows images through Fresco, loading either a bare Uri or an ImageInfo that also sets size,
 * margins, rounding and placeholder. Each constructor turns on a hardware layer and sets a zero
 * fade. The ImageInfo setters first apply the view settings to the layout params and the drawee
 * hierarchy, then load the URL. Most loads go through setImageURI, which rewrites the Uri with the
 * shared companion interceptor and adds a resized ImageRequest when a size is known. imageInfo
 * must be stored before that call, because buildImageRequest reads its width and height.
 */
package com.lorvodex.widgets

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.util3.ImageInfo
import app.core.image.ImageUrlInterceptor
import app.util3.ImageShape
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder

open class XYImageView : SimpleDraweeView {

    /**
     * 增加对该Uri的请求interceptor
     */
    private var imageUri: Uri = Uri.EMPTY

    /**
     * The last ImageInfo applied; it gives buildImageRequest its target size and lets
     * setImageInfoWithPlaceHolderImprove skip an unchanged placeholder.
     */
    private var imageInfo: ImageInfo? = null
    /**
     * Created on the first findCachedView call and null until then.
     */
    private var viewCache: HashMap<Int, View>? = null

    constructor(context: Context, hierarchy: GenericDraweeHierarchy) : super(context, hierarchy) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)
    }

    constructor(context: Context) : super(context) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)
    }

    /**
     * Width and height each fall back to the measured view size when ImageInfo gives 0. For
     * example, ImageInfo 200x0 on a laid-out 300x150 view gives ResizeOptions(200, 150). It
     * returns null while either side is still 0, such as before layout with no ImageInfo, and the
     * image then loads without resize options.
     */
    private fun buildImageRequest(): ImageRequest? {
        var width = imageInfo?.width ?: 0
        var height = imageInfo?.height ?: 0
        if (width == 0) {
            width = getWidth()
        }
        if (height == 0) {
            height = getHeight()
        }

        if (width != 0 && height != 0) {
            return ImageRequestBuilder.newBuilderWithSource(imageUri).setResizeOptions(ResizeOptions(width, height)).build()
        }
        return null
    }

    fun getImageUri(): Uri {
        return imageUri
    }

    /**
     * 设置该view中显示的image的uri的接口
     *
     * @param uri 非空uri值
     */
    override fun setImageURI(uri: Uri?, callerContext: Any?) {
        // A null uri is ignored. The check is against the stored Uri, which is the value after
        // interception.
        if (uri != null && imageUri != uri) {
            imageUri = interceptImageUrl.intercept(uri, callerContext)
            // setCallerContext returns the general builder type, so the result is cast back.
            // getControllerBuilder guarantees the pipeline type.
            val builder: PipelineDraweeControllerBuilder = (if (callerContext != null) controllerBuilder.setCallerContext(callerContext) else controllerBuilder) as PipelineDraweeControllerBuilder
            // The view's current controller is passed as the old one so Fresco can reuse it.
            val controller = builder.setUri(imageUri).setOldController(controller).setAutoPlayAnimations(true)
            buildImageRequest()?.let {
                controller.setImageRequest(it)
            }
            setController(controller.build())
        }
    }

    fun setFadeDuration(duration: Int) {
        hierarchy?.setFadeDuration(duration)
    }

    fun setImageInfoWithPlaceHolderImprove(imageInfo: ImageInfo) {
        // Layout is changed only when applySize is set and the size differs, which avoids a
        // needless relayout. Margins apply only to params that support them.
        if (imageInfo.applySize && (imageInfo.width != layoutParams.width ||
                        imageInfo.height != layoutParams.height)) {
            layoutParams.width = imageInfo.width
            layoutParams.height = imageInfo.height
            if (layoutParams is ViewGroup.MarginLayoutParams && imageInfo.margin != null) {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        imageInfo.margin!!.left, imageInfo.margin!!.top,
                        imageInfo.margin!!.right, imageInfo.margin!!.bottom)
            }
            setLayoutParams(layoutParams)
        }

        // Any other shape leaves the hierarchy's earlier rounding in place. A CIRCLE gets a border
        // only when borderColor is non-zero.
        when (imageInfo.shape) {
            ImageShape.CIRCLE -> {
                val rounding = RoundingParams.asCircle()
                if (imageInfo.borderColor != 0) {
                    rounding.setBorder(imageInfo.borderColor, imageInfo.borderWidth)
                }
                hierarchy.setRoundingParams(rounding)
            }
            ImageShape.ROUNDED_RECT -> {
                hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(imageInfo.cornerRadius))
            }
            else ->
                //do nothing
                ""
        }

        if (imageInfo.placeholder != 0) {
            // The placeholder is resolved again only when it differs from the previous ImageInfo,
            // because this.imageInfo is updated only after this check.
            if (this.imageInfo == null || this.imageInfo!!.placeholder != imageInfo.placeholder) {
                hierarchy.setPlaceholderImage(ContextCompat.getDrawable(context, imageInfo.placeholder))
            }
        }

        // Stored before the load so that buildImageRequest reads this ImageInfo's width and height.
        this.imageInfo = imageInfo
        // Empty URLs are dropped. Otherwise the one-argument setImageURI of SimpleDraweeView
        // passes the Uri on to the two-argument override above.
        setImageUrl(imageInfo.url)
    }

    /**
     * 提供容错
     * @param url
     */
    @Deprecated(message = "deprecated", replaceWith = ReplaceWith("setImageInfo"))
    fun setImageUrl(url: String?) {
        // Null and empty strings both return early, leaving the current image shown.
        if (TextUtils.isEmpty(url)) {
            return
        }
        setImageURI(Uri.parse(url))
    }

    @JvmOverloads
    fun setImageInfo(imageInfo: ImageInfo, cacheChoice: ImageRequest.CacheChoice? = null, callerContext: Any? = null) {
        // Stored first, so the resize step in setImageURI sees this ImageInfo's size.
        this.imageInfo = imageInfo
        if (imageInfo.applySize && (imageInfo.width != layoutParams.width ||
                        imageInfo.height != layoutParams.height)) {
            layoutParams.width = imageInfo.width
            layoutParams.height = imageInfo.height
            if (layoutParams is ViewGroup.MarginLayoutParams && imageInfo.margin != null) {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        imageInfo.margin!!.left, imageInfo.margin!!.top,
                        imageInfo.margin!!.right, imageInfo.margin!!.bottom)
            }
            setLayoutParams(layoutParams)
        }

        when (imageInfo.shape) {
            ImageShape.CIRCLE -> {
                val rounding = RoundingParams.asCircle()
                if (imageInfo.borderColor != 0) {
                    rounding.setBorder(imageInfo.borderColor, imageInfo.borderWidth)
                }
                hierarchy.setRoundingParams(rounding)
            }
            ImageShape.ROUNDED_RECT -> {
                hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(imageInfo.cornerRadius))
            }
            else -> {
            }
        }

        // Unlike setImageInfoWithPlaceHolderImprove, the placeholder is resolved again on every
        // call with a non-zero id.
        if (imageInfo.placeholder != 0) {
            hierarchy.setPlaceholderImage(ContextCompat.getDrawable(context, imageInfo.placeholder))
        }

        // Without a cacheChoice, the load gets interception, the duplicate-Uri skip and resizing
        // from setImageURI.
        if (cacheChoice == null) {
            setImageURI(Uri.parse(imageInfo.url), callerContext)
        } else {
            // With a cacheChoice, the request is built directly from the raw URL. It skips the
            // interceptor and resize options, and imageUri is not updated.
            val controller = controllerBuilder
                    .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageInfo.url)).setCacheChoice(cacheChoice).build())
                    .also { builder -> callerContext?.let { builder.setCallerContext(it) } }
                    .setAutoPlayAnimations(true)
                    .setOldController(controllerBuilder.getOldController())
            setController(controller.build())
        }
    }

    /**
     * Made public. When super returns another builder type, a new Fresco pipeline builder is used,
     * so the casts to PipelineDraweeControllerBuilder hold.
     */
    public override fun getControllerBuilder(): PipelineDraweeControllerBuilder {
        val builder = super.getControllerBuilder()
        return if (builder is PipelineDraweeControllerBuilder) {
            builder
        } else {
            Fresco.newDraweeControllerBuilder()
        }
    }

    /**
     * Drops cached lookups but keeps the map, so the next findCachedView refills it.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // Entries live until clearViewCache. A stored null counts as a miss, so that id is looked
        // up again next time.
        var value = viewCache?.get(id)
        if (value == null) {
            value = findViewById(id)
            viewCache?.put(id, value)
        }
        return value
    }

    companion object Companion {
        /**
         * Shared by every instance. Assigning a new interceptor changes how all later setImageURI
         * calls rewrite Uris.
         */
        var interceptImageUrl: ImageUrlInterceptor = ImageUrlInterceptor()
    }
}
