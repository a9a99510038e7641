/*
 * Sets a triangle image from the module's drawables as the selected-tab indicator, choosing one of
 * two resources by indicatorPath. The path can be set fluently with withIndicatorPath or through
 * setIndicatorPath. It must be chosen before the first successful draw(), because the image is
 * loaded once and cached. draw() runs posted on the TabLayout and fills in a zero width or height
 * with DensityUtils.dp(12). On API 23+ it centers the image in a LayerDrawable of that size; below
 * API 23 the image is set unsized.
 */
package ui.tabindicator

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.Gravity

import androidx.core.content.ContextCompat

import com.lorvodex.widgets.R

import ui.util.DensityUtils

open class TabDrawableIndicator : TabIndicatorBase() {

    /**
     * Loaded only while null, so changing the path after the first load does not swap the image.
     */
    private var indicatorDrawable: Drawable? = null
    private var indicatorPath: IndicatorPath = IndicatorPath.POSITIVE

    enum class IndicatorPath {
        POSITIVE,
        NEGATIVE
    }

    fun getIndicatorPath(): IndicatorPath {
        return indicatorPath
    }

    /**
     * Returns this so the path choice can be chained onto construction.
     */
    fun withIndicatorPath(path: IndicatorPath): TabDrawableIndicator {
        this.indicatorPath = path
        return this
    }

    fun setIndicatorPath(path: IndicatorPath) {
        this.indicatorPath = path
    }

    override fun draw() {
        tabLayout?.post {

            if (indicatorHeight == IndicatorMode.AUTO) {
                indicatorHeight = tabLayout?.height ?: 0
            }

            // Loading needs a context. Without one the drawable stays null: on API 23+ nothing is
            // set, and below API 23 null is passed to the TabLayout.
            if (indicatorDrawable == null && context != null) {
                // POSITIVE selects the _z resource and NEGATIVE the _f resource; the !! throws if
                // getDrawable returns null.
                indicatorDrawable = if (indicatorPath == IndicatorPath.POSITIVE) {
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.widgets_tab_indicator_triangle_z
                    )!!
                } else {
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.widgets_tab_indicator_triangle_f
                    )!!
                }
            }

            if (indicatorWidth == 0) {
                indicatorWidth = DensityUtils.dp(12)
            }

            // AUTO is resolved first, so an AUTO height taken from a layout whose height is 0 also
            // falls back to DensityUtils.dp(12).
            if (indicatorHeight == 0) {
                indicatorHeight = DensityUtils.dp(12)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                indicatorDrawable?.let { drawable ->
                    LayerDrawable(arrayOf(drawable)).apply {
                        setLayerHeight(0, indicatorHeight)
                        setLayerWidth(0, indicatorWidth)
                        setLayerGravity(0, Gravity.CENTER)
                    }.also {
                        tabLayout?.setSelectedTabIndicator(it)
                    }
                }
            } else {
                tabLayout?.setSelectedTabIndicator(indicatorDrawable)
            }
        }
    }
}
