/*
 * Draws a filled rounded-rectangle selected-tab indicator whose width follows the text of a tab
 * rather than the whole tab view. draw() uses the same posted sequence as the centered variant:
 * resolve an AUTO height, derive a corner radius, then on API 23+ wrap the shape in a
 * LayerDrawable. That layer is sized and placed with the inherited indicatorGravity. When
 * indicatorWidth is not positive, findTextView locates a tab's TextView and its width drives the
 * layer. On selection, hasCompoundDrawables decides whether padding is subtracted. The resolved
 * height and radius are written back to the inherited fields.
 */
package ui.tabindicator

import android.graphics.Paint
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

open class TabWidthIndicator : TabIndicatorBase() {

    /**
     * Scans only the direct children of the tab view and returns the first TextView; nested views
     * are not searched. A null tab, or a tab with no TextView child, gives null.
     */
    fun findTextView(tab: TabLayout.Tab?): TextView? {
        if (tab == null) {
            return null
        }

        (0 until tab.view.childCount).forEach { index ->
            val view = tab.view.getChildAt(index)
            if (view is TextView) {
                return view
            }
        }
        return null
    }

    /**
     * compoundDrawables holds the left, top, right and bottom slots, and a non-null drawable in
     * any slot counts as having an icon.
     */
    fun hasCompoundDrawables(textView: TextView?): Boolean {
        if (textView == null) {
            return false
        }

        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                return true
            }
        }
        return false
    }

    override fun draw() {
        tabLayout?.post {
            // step1 先把圆角创建出来
            val shapeDrawable = ShapeDrawable()

            // A null layout resolves AUTO to 0, which then yields a corner radius of 100 below.
            if (indicatorHeight == IndicatorMode.AUTO) {
                indicatorHeight = tabLayout?.height ?: 0
            }

            if (cornerRadius <= 0f) {
                cornerRadius = if (indicatorHeight == 0) 100f else (indicatorHeight / 2).toFloat()
            }
            // Eight values are needed because RoundRectShape takes an x and a y radius for each
            // corner.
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val layerDrawable = LayerDrawable(arrayOf(shapeDrawable))
                    layerDrawable.setLayerHeight(0, indicatorHeight)
                    layerDrawable.setLayerWidth(0, indicatorWidth)
                    // Placement comes from the inherited indicatorGravity instead of a fixed
                    // centre.
                    layerDrawable.setLayerGravity(0, indicatorGravity)
                    tabLayout?.setSelectedTabIndicator(layerDrawable)
                    // A width of 0 or less switches to text-tracking mode, which runs only when
                    // the indicator the TabLayout now holds is a LayerDrawable.
                    if (indicatorWidth <= 0) {
                        if (tabLayout?.tabSelectedIndicator is LayerDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            val firstTabWidth =
                                tabLayout?.getTabAt(0)?.view?.width ?: 0

                            // The initial width is the first tab's TextView width. It falls back
                            // to the whole first tab view when there is no TextView, and to 0
                            // without a first tab.
                            val textWidth =
                                findTextView(tabLayout?.getTabAt(0))?.width ?: firstTabWidth
                            (tabLayout?.tabSelectedIndicator as? LayerDrawable)?.setLayerWidth(0, textWidth)
                            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                                override fun onTabSelected(tab: TabLayout.Tab?) {
                                    tab?.run {
                                        tab.view.width
                                        val textView = findTextView(tab)
                                        val hasCompoundDrawables = hasCompoundDrawables(textView)

                                        // Unlike the initial width, there is no fallback to the
                                        // tab view here, so a tab without a TextView gives width
                                        // 0.
                                        val tabWidth = textView?.width ?: 0
                                        // With isCentered and an icon beside the text, padding is
                                        // subtracted. For example, a 120-wide TextView with
                                        // padding 16 gives a layer width of 104.
                                        if (isCentered && hasCompoundDrawables) {
                                            // 文字带图标时减去 padding
                                            (tabLayout?.tabSelectedIndicator as? LayerDrawable)?.setLayerWidth(0, tabWidth - padding)
                                        } else {
                                            (tabLayout?.tabSelectedIndicator as? LayerDrawable)?.setLayerWidth(0, tabWidth)
                                        }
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
