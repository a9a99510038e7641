/*
 * Draws a tinted full-screen overlay with a looping Lottie animation at its end edge, centred
 * vertically. All setup, including starting playback, happens in the constructor.
 */
package capa.template.guide

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.lorvodex.widgets.R

class TemplateGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Loads the animation from the app's assets and repeats it forever.
     */
    private val lottieAnimView: LottieAnimationView = LottieAnimationView(context).apply {
        setAnimation("anim/template/capa_video_template_guide.json")
        repeatCount = LottieDrawable.INFINITE
    }

    init {
        setBackgroundResource(R.color.xhsTheme_colorBlack_alpha_60)

        // sizes below are in dp, converted with the system display metrics
        setPadding(0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(), 0)
        // In left-to-right layouts this puts the animation 16 dp from the right edge. At a density
        // of 2.625, 180 by 138 dp becomes 472 by 362 px, since toInt truncates 472.5 and 362.25.
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        addView(
            lottieAnimView,
            LayoutParams(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 138f, Resources.getSystem().displayMetrics).toInt()
            )
        )

        lottieAnimView.playAnimation()
    }
}
