/*
 * Wraps the floating image container view for cover editing. At construction it gives three labels
 * a drop shadow, sizes the root view from the screen width and the cover aspect ratio, and sets
 * pixel offsets and text safe areas on the paster container. Afterwards it exposes throttled click
 * streams and visibility toggles for the top and bottom text prompts and the zoom guide. Because
 * init runs these steps at construction, the wrapped view must already contain every referenced
 * child id.
 */
package app.capa.cover.imagefloat

import android.content.res.Resources
import android.util.TypedValue
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.capa.cover.crop.ExecutorProvider
import app.core.controller.ViewWrapper
import xy.utils.device.DisplayUtils
import xy.utils.ext.hide
import xy.utils.ext.throttleClicks
import xy.utils.ext.showIf
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.CapaImageFloatContainerLayout
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerView

// Converts a dp value to pixels using the system display metrics.
private val Number.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

class FloatContainerPresenter(view: ImageFloatContainerView) : ViewWrapper<ImageFloatContainerView>(view) {

    // The getter builds a new throttled stream on every read, so callers should read it once and
    // keep the result.
    val topTextClicks
        get() = view.findCachedView<TextView>(R.id.putTopText).throttleClicks()

    val bottomTextClicks
        get() = view.findCachedView<TextView>(R.id.putBottomText).throttleClicks()

    val pasterContainer: CapaImageFloatContainerLayout
        get() = view.findCachedView(R.id.capaPasterContainer)

    fun hideTexts(){
        view.findCachedView<TextView>(R.id.putBottomText).hide()
        view.findCachedView<TextView>(R.id.putTopText).hide()
    }

    init {
        // Shadow radius is 2dp with a 1dp offset right and down, converted through system display
        // metrics rather than the view's context.
        view.findCachedView<TextView>(R.id.textZoomGuide).setShadowLayer(2f.dp, 1f.dp, 1f.dp, view.resources.getColor(R.color.capa_black_alpha_20))
        view.findCachedView<TextView>(R.id.putTopText).setShadowLayer(2f.dp, 1f.dp, 1f.dp, view.resources.getColor(R.color.capa_black_alpha_20))
        view.findCachedView<TextView>(R.id.putBottomText).setShadowLayer(2f.dp, 1f.dp, 1f.dp, view.resources.getColor(R.color.capa_black_alpha_20))
        adjustLayoutParams()
        // The container fields take pixels, so dp values are converted and truncated first.
        pasterContainer.initOffsetY = 36.dp.toInt()
        pasterContainer.isCoverEdit = true
        pasterContainer.textSafeAreaTop = 50.dp.toInt()
        pasterContainer.textSafeAreaBottom = 50.dp.toInt()
    }

    // This only changes anything when the root's params are FrameLayout params. Example: a
    // 1080px-wide screen at density 3 gives 38dp = 114px, so width = 1080 − 228 = 852. With an
    // aspect ratio of 0.75, height = 852 / 0.75 = 1136.
    fun adjustLayoutParams() {

        val rootView = view.rootView

        val layoutParams = rootView.layoutParams

        if (layoutParams is FrameLayout.LayoutParams) {
            layoutParams.marginStart = 38.dp.toInt()
            layoutParams.marginEnd = 38.dp.toInt()
            // Fill the screen width minus both margins; the height follows the cover aspect ratio.
            layoutParams.width = (DisplayUtils.getScreenWidth(view.context) - 38.dp.toInt() * 2)
            layoutParams.height = (layoutParams.width / ExecutorProvider.getAspectRatio()).toInt()

            // Reassigning the params makes the view request a new layout so the new size takes
            // effect.
            view.rootView.layoutParams = layoutParams
        }
    }

    // Exactly one of the two prompts is shown; the default shows the top one.
    fun switchTextVisibility(isShowTop: Boolean = true) {
        view.findCachedView<TextView>(R.id.putTopText).showIf(isShowTop)
        view.findCachedView<TextView>(R.id.putBottomText).showIf(!isShowTop)
    }

    fun setZoomGuideVisible(isVisible: Boolean) {
        view.findCachedView<TextView>(R.id.textZoomGuide).showIf(isVisible)
    }

    // Like the click properties, each call returns a fresh throttled stream.
    fun manualButtonClicks() = view.findCachedView<Button>(R.id.btn_manual).throttleClicks()

}
