/*
 * Wraps a chart view and a touch overlay in one FrameLayout and offers a chainable API, where most
 * setters forward to the chart view and return this. Calls that change data, style or animation go
 * to both children so the overlay stays in step with what the chart draws. The listener is given
 * only to the overlay. A flag set by hideOverlay stops refresh from showing the overlay again.
 */
package com.lorvodex.calnerio.livechart.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import lib.nativedump.ui.livechart.annotation.ChartApi
import lib.nativedump.ui.livechart.model.DataPoint
import lib.nativedump.ui.livechart.model.Dataset
import lib.nativedump.ui.livechart.view.ChartStyle
import lib.nativedump.ui.livechart.view.LiveChartOverlay
import lib.nativedump.ui.livechart.view.LiveChartView

open class LiveChart(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Fills the whole frame; attrs are passed on so the same XML attributes reach the chart view.
     */
    private val livechart = LiveChartView(context, attrs)
        .apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }

    /**
     * Added after the chart, so it is drawn on top and gets touches first while visible.
     */
    private val overlay = LiveChartOverlay(context, attrs)
        .apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }

    /**
     * Set only by hideOverlay and never cleared, so once the overlay is hidden it stays hidden for
     * this instance.
     */
    private var disableTouchOverlay = false

    /**
     * Turning off clipping lets the children draw outside the frame's bounds and padding.
     */
    init {
        clipToOutline = false
        clipToPadding = false
        clipChildren = false
        addView(livechart)
        addView(overlay)
    }

    /**
     * 展示底部线条
     */
    @ChartApi
    fun showLines(): LiveChart {
        livechart.showLines()
        return this
    }

    /**
     * 隐藏上层的覆盖View
     */
    @ChartApi
    fun hideOverlay(): LiveChart {
        // GONE stops the overlay from drawing and from taking touches; the flag below keeps
        // refresh from showing it again.
        overlay.visibility = GONE
        disableTouchOverlay = true
        return this
    }

    /**
     * 开始动画
     */
    @ChartApi
    fun startAnimation(): LiveChart {
        livechart.startAnimation()
        return this
    }

    /**
     * 展示填充区域
     */
    @ChartApi
    fun fillArea(): LiveChart {
        livechart.fillArea()
        return this
    }

    /**
     * 多个数据显示点
     */
    @ChartApi
    fun showPoints(): LiveChart {
        livechart.showPoints()
        return this
    }

    /**
     * 刷新页面重置
     */
    @ChartApi
    fun refresh() {
        livechart.refresh()
        // Without this check, refresh would bring back an overlay that hideOverlay removed.
        if (disableTouchOverlay.not()) {
            overlay.showOverlay()
        }
    }

    /**
     * 绘制填充
     */
    @ChartApi
    fun drawFill(withGradient: Boolean = true): LiveChart {
        livechart.drawFill(withGradient)
        return this
    }

    /**
     * 设置线粗细
     */
    @ChartApi
    fun setLineWidth(width: Int): LiveChart {
        livechart.setLineWidth(width)
        return this
    }

    /**
     * 清空数据
     */
    @ChartApi
    fun clearData(): LiveChart {
        livechart.clearData()
        return this
    }

    /**
     * 添加动画
     */
    @ChartApi
    fun animateIn(): LiveChart {
        livechart.animateIn()
        // The overlay fades in together with the chart's entry animation.
        overlay.fadeIn()
        return this
    }

    /**
     * 退出动画
     */
    @ChartApi
    fun animateOut(): LiveChart {
        livechart.animateOut()
        overlay.fadeOut()
        return this
    }

    /**
     * Set the number of points that will be shown on the graph.
     */
    @ChartApi
    fun setSteps(steps: Int): LiveChart {
        livechart.setSteps(steps)
        return this
    }

    /**
     * 停止动画
     */
    @ChartApi
    fun stopAnimation(): LiveChart {
        livechart.stopAnimation()
        // Both children are stopped, because animateIn and animateOut start animations on each.
        overlay.stopAnimation()
        return this
    }

    /**
     * 设置底部基线
     */
    @ChartApi
    fun setBaseline(baseline: Float): LiveChart {
        livechart.setBaseline(baseline)
        return this
    }

    /**
     * 设置数据
     */
    @ChartApi
    fun setDataset(dataset: Dataset): LiveChart {
        livechart.setDataset(dataset)
        // The overlay gets the same dataset, so the points it reports match the drawn line.
        overlay.setDataset(dataset)
        return this
    }

    /**
     * 设置样式
     */
    @ChartApi
    fun setStyle(style: ChartStyle): LiveChart {
        livechart.setStyle(style)
        overlay.setStyle(style)
        return this
    }

    /**
     * 设置监听
     */
    @ChartApi
    fun setListener(listener: ChartListener): LiveChart {
        // Selection and hide events come only from the overlay; the chart view is not told about
        // the listener.
        overlay.setListener(listener)
        return this
    }

    /**
     * 更新数据
     */
    @ChartApi
    fun updateDataset(dataset: Dataset): LiveChart {
        livechart.updateDataset(dataset)
        overlay.updateDataset(dataset)
        return this
    }

    /**
     * Callbacks for a selected data point and for the overlay hiding.
     */
    interface ChartListener {
        fun onPointSelected(point: DataPoint)

        fun onHide()
    }
}
