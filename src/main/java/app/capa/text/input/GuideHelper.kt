/*
 * Shows first-use guide overlays over an Activity, each highlighting an attached view on a dimmed
 * background with a text tip floating beside a breathing animation. Each public method sets up a
 * GuideBuilder the same way: the guide background colour, not cancelable, touchable outside, and a
 * state listener that mirrors visibility onto attachView.isSelected. It then registers a view
 * shower that removes the transparent view from the guide layout and hands the breath view to
 * showTipView. The methods differ in how FloatGuideView is placed and in whether a caller callback
 * runs on hide. Each call builds its own guide, and show() is called only after all settings.
 */
package app.capa.text.input

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import capa.ui.carousel.FloatGuideView
import capa.ui.carousel.GuideBuilder
import xy.utils.device.DisplayUtils
import xy.utils.ext.ViewUtils
import app.tip.TipFloatLayer
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.capa.lib.R

object GuideHelper {

    private fun showTipView(
        view: View,
        content: String,
        position: Int = 8,
        dy: Int = 0,
        tagKey: String
    ) {
        // Inflated with no parent, so the layout's root must be a TextView or this cast throws.
        val tipView = LayoutInflater.from(view.context).inflate(R.layout.capa_layout_simple_textview, null) as TextView
        tipView.text = content

        // build() may return null, and then the safe call skips start() so no tip appears; the
        // anchor and show-mode values are passed through as given.
        TipFloatLayer.Builder(
            attachView = view,
            tagKey = tagKey
        )
            .setAnchor(position)
            .setBackgroundColor(Color.WHITE)
            .setCustomView(tipView)
            .setOutsideTouchable(true)
            .setOffsetY(dy)
            .setInfinite()
            .setShowMode(3)
            .build()
            ?.start()
    }

    /**
     * 在浮层上展示首次提示
     */
    fun showBreathGuide(
        attachView: View,
        tipContent: String,
        anchor: Activity,
        listener: () -> Unit
    ) {
        val builder = GuideBuilder.with(anchor)
        builder.setBackgroundColor(attachView.context.resources.getColor(R.color.capa_guide_bg))
        builder.setCancelable(false)
        builder.setOutsideTouchable(true)
        builder.setStateListener { isShowing: Boolean ->
            attachView.isSelected = isShowing
        }

        // Runs with the inflated guide layout; unlike the other two guides it does not call
        // playAnimation() on the breath view, and the tip uses anchor 6 with a Y offset of 10dp
        // converted to pixels.
        builder.setViewShower { view ->
            ViewUtils.removeView(view.findViewById(R.id.transparentView))
            val breathWindow = view.findViewById<LottieAnimationView>(R.id.guideBreathView)
            showTipView(
                breathWindow,
                tipContent,
                position = 6,
                dy = DisplayUtils.dpToPx(10f),
                tagKey = "add_float_guide"
            )
        }

        // Keeps attachView selected while the guide shows; fires listener once it is hidden.
        builder.setStateListener {
            attachView.isSelected = it
            if (!it) {
                listener?.invoke()
            }
        }

        // The guide layout is placed with top and horizontal-centre gravity and no Y offset, with
        // no margin set.
        builder.setGuideView(FloatGuideView.create(attachView).apply {
            setLayoutRes(R.layout.capa_guide_unselect_float_view)
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            setOffsetY(0)
        })
        builder.show()
    }

    /**
     * Takes no callback, so callers learn of show and hide only through attachView.isSelected.
     */
    fun showSliceGuide(
        attachView: View,
        anchor: Activity,
        content: String
    ) {
        val builder = GuideBuilder.with(anchor)
        builder.setBackgroundColor(attachView.context.resources.getColor(R.color.capa_guide_bg))
        builder.setCancelable(false)
        builder.setOutsideTouchable(true)
        builder.setStateListener { isShowing: Boolean ->
            attachView.isSelected = isShowing
        }
        builder.setViewShower {
            ViewUtils.removeView(it.findViewById<View>(R.id.transparentView))
            // The breath animation starts before the tip is attached; the tip then uses the
            // default anchor 8 and a Y offset of 0.
            it.findViewById<LottieAnimationView>(R.id.guideBreathView).playAnimation()
            showTipView(
                it.findViewById<View>(R.id.guideBreathView),
                content,
                tagKey = "unselect_slice_guide")
        }
        builder.setGuideView(FloatGuideView.create(attachView, 1).apply {
            setLayoutRes(R.layout.capa_guide_unselect_float_view)
            setGravity(Gravity.START or Gravity.TOP)
            // Left margin of 35dp and bottom margin of minus 20dp, both converted to pixels.
            setMargin(Rect(
                DisplayUtils.dpToPx(35f),
                0,
                0,
                -DisplayUtils.dpToPx(20f))
            )
            setOffsetY(0)
        })
        builder.show()
    }

    fun showFloatGuide(
        attachView: View,
        tipContent: String,
        anchor: Activity,
        marginLeft: Int,
        listener: () -> Unit
    ) {
        val builder = GuideBuilder.with(anchor)
        builder.setBackgroundColor(attachView.context.resources.getColor(R.color.capa_guide_bg))
        builder.setCancelable(false)
        builder.setOutsideTouchable(true)
        builder.setStateListener { isShowing: Boolean ->
            attachView.isSelected = isShowing
        }
        // Despite its name this holds minus 20dp in pixels, used below as the bottom margin.
        val dp20 = -DisplayUtils.dpToPx(20f)
        builder.setViewShower {
            ViewUtils.removeView(it.findViewById<View>(R.id.transparentView))
            it.findViewById<LottieAnimationView>(R.id.guideBreathView).playAnimation()
            showTipView(
                it.findViewById<View>(R.id.guideBreathView),
                tipContent,
                tagKey = "unselect_slice_guide")
        }
        val guideView = FloatGuideView.create(attachView).apply {
            setLayoutRes(R.layout.capa_guide_unselect_float_view)
            setGravity(Gravity.START or Gravity.TOP)
            // marginLeft is used as given with no dp conversion, unlike the fixed 35dp in
            // showSliceGuide.
            setMargin(Rect(marginLeft, 0, 0, dp20))
            setOffsetY(0)
            setOffsetY(0)
        }

        // Keeps attachView selected while the guide shows; listener runs whenever it is hidden.
        builder.setStateListener {
            attachView.isSelected = it
            if (!it) {
                listener()
            }
        }
        builder.setGuideView(guideView)
        builder.show()
    }
}
