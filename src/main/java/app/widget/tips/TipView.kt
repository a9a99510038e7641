package app.widget.tips

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * A gesture guide laid over the screen: a looping Lottie gesture with a line of text under it,
 * placed over a target's on-screen rect. A tap on it hides it.
 */
class TipView(context: Context) : LinearLayout(context) {

    private val lottieView = LottieAnimationView(context)
    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }
    private var alignType = Gravity.CENTER

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(lottieView, LayoutParams(dp(80), dp(80)))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { visibility = View.GONE }
    }

    fun setTipText(text: String) {
        textView.text = text
    }

    /** Gravity.TOP puts the tip's top on the rect's top; otherwise it is centred in the rect. */
    fun setAlignType(gravity: Int) {
        alignType = gravity
    }

    /**
     * Adds the tip to the screen's content view over [rect] (screen coordinates), moved down by
     * [offsetY], and plays [animAsset] in a loop. Without a hosting activity nothing is shown.
     */
    fun show(rect: Rect, animAsset: String, offsetY: Int = 0) {
        val content = findActivity(context)?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val origin = IntArray(2).also { content.getLocationOnScreen(it) }
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val top = if (alignType == Gravity.TOP) rect.top else rect.centerY() - measuredHeight / 2
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = rect.centerX() - measuredWidth / 2 - origin[0]
            topMargin = top + offsetY - origin[1]
        }
        content.addView(this, params)
        lottieView.setAnimation(animAsset)
        lottieView.repeatCount = LottieDrawable.INFINITE
        lottieView.playAnimation()
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
