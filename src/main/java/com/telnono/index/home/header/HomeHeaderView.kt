/*
 * Overlays a lazily built Lottie animation on the headerListLayout frame when shown and removes it
 * when hidden. Showing runs later via post, reattaches the one animation view at the frame's
 * measured size, then plays it.
 */
package com.telnono.index.home.header

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.telnono.index.R
import kotlin.jvm.JvmOverloads

class HomeHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): LinearLayout(context, attrs, defStyle) {
    /**
     * Built on first show and reused across calls, stretched to fill the frame.
     */
    private val lottieView by lazy {
        LottieAnimationView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setAnimation("anim/guide/knowledge_item_guide.json")
            // Plays once, then repeats twice more.
            repeatCount = 2
        }
    }

    fun setLottieShown(isShow: Boolean) {
        if (isShow) {
            // Posted so the header list layout is measured before the animation is sized to it
            post {
                (lottieView.parent as? ViewGroup)?.removeView(lottieView)
                findViewById<FrameLayout>(R.id.headerListLayout)
                    .addView(lottieView, FrameLayout.LayoutParams(findViewById<FrameLayout>(R.id.headerListLayout).measuredWidth, findViewById<FrameLayout>(R.id.headerListLayout).measuredHeight))
                lottieView.playAnimation()
            }
        } else {
            // Removing is a no-op if the animation view was never added.
            findViewById<FrameLayout>(R.id.headerListLayout)
                .removeView(lottieView)
        }
    }
}
