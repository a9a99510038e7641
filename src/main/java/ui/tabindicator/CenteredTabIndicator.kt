/*
 * Replaces the TabLayout's selected-tab indicator with a filled rounded rectangle sized from the
 * inherited indicator fields. draw() does all its work inside tabLayout.post, then resolves an
 * AUTO height to the layout height and derives a corner radius when none is set. Both resolved
 * values are written back to the inherited fields, so later draw() calls reuse them. On API 23+
 * the shape is wrapped in a centered LayerDrawable; when the width is not positive, the layer
 * width follows the first tab and then each selected tab through a listener. Below API 23, or when
 * both sizes are zero, the bare shape is set.
 */
package ui.tabindicator

import android.graphics.Paint
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.view.Gravity

import com.google.android.material.tabs.TabLayout

open class CenteredTabIndicator : TabIndicatorBase() {

    override fun draw() {
        // Posting queues the work on the view's message queue, so the heights and widths below are
        // read when it runs rather than when draw() is called. A null tabLayout skips everything.
        tabLayout?.post {
            // step1 先把圆角创建出来
            val shapeDrawable = ShapeDrawable()

            if (indicatorHeight == IndicatorMode.AUTO) {
                // AUTO is replaced by the TabLayout height and stored, so a later draw() no longer
                // sees AUTO; a null layout gives 0.
                indicatorHeight = tabLayout?.height ?: 0
            }

            if (cornerRadius <= 0f) {
                // Integer halving, for example height 40 gives radius 20 and height 41 also gives
                // 20, while height 0 gives 100.
                cornerRadius = if (indicatorHeight == 0) 100f else (indicatorHeight / 2).toFloat()
            }
            // RoundRectShape takes an x and a y radius for each of the four corners, hence eight
            // equal values. The null inset and inner radii give a solid shape.
            val outerRadii =
                floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )
            shapeDrawable.shape = RoundRectShape(outerRadii, null, null)
            shapeDrawable.paint.style = Paint.Style.FILL

            // step2 配置高度 和 宽度
            if (indicatorWidth != 0 || indicatorHeight != 0) {
                // setLayerHeight, setLayerWidth and setLayerGravity exist only from API 23 (M), so
                // sizing is only possible on that branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val layerDrawable = LayerDrawable(arrayOf(shapeDrawable))
                    layerDrawable.setLayerHeight(0, indicatorHeight)
                    layerDrawable.setLayerWidth(0, indicatorWidth)
                    layerDrawable.setLayerGravity(0, Gravity.CENTER)
                    tabLayout?.setSelectedTabIndicator(layerDrawable)
                    // A width of 0 or less means the indicator tracks tab width. It starts at the
                    // first tab view's width, or 0 if that tab is missing.
                    if (indicatorWidth <= 0) {
                        if (tabLayout?.tabSelectedIndicator is LayerDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            (tabLayout?.tabSelectedIndicator as? LayerDrawable)?.setLayerWidth(0, tabLayout?.getTabAt(0)?.view?.width ?: 0)
                            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                                override fun onTabSelected(tab: TabLayout.Tab?) {
                                    // On each selection the layer currently held by the TabLayout
                                    // is resized to the selected tab view's width.
                                    tab?.run {
                                        (tabLayout?.tabSelectedIndicator as? LayerDrawable)?.setLayerWidth(0, view.width)
                                    }
                                }

                                override fun onTabUnselected(tab: TabLayout.Tab?) {

                                }

                                override fun onTabReselected(tab: TabLayout.Tab?) {
                                }
                            })
                        }
                    }
                } else {
                    tabLayout?.setSelectedTabIndicator(shapeDrawable)
                }
            } else {
                tabLayout?.setSelectedTabIndicator(shapeDrawable)
            }
        }
    }
}
