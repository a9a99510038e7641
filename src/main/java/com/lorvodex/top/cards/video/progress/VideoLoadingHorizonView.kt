/*
 * Draws a one-dp horizontal bar, centred in the frame, that grows out from its middle and fades
 * away, looping for as long as it runs. The init block builds a single AnimatorSet: a 400 ms
 * scale-X grow paired with a 200 ms fade-in, followed by a 300 ms fade-out. When the set ends, its
 * listener posts a runnable that restarts it 400 ms later. showWithAnim, hideWithCancelAnim and
 * the attach and detach callbacks start or stop this loop, and every stop path cancels the set and
 * drops any pending restart.
 */
package com.lorvodex.top.cards.video.progress

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.lorvodex.top.R
import xy.utils.ext.hide
import xy.utils.ext.show
import skin.utils.SkinResourceUtils

class VideoLoadingHorizonView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /*Create Animation*/
    private val alphaInAnim: ObjectAnimator
    private val alphaOutAnim: ObjectAnimator
    private val scaleXAnim: ObjectAnimator
    private val animationSet: AnimatorSet
    private val animView: View
    private var repeatAnimSetRunnable: Runnable

    init {
        animView = View(context)
        animView.background = SkinResourceUtils.getColorDrawable(R.color.xhsTheme_colorWhitePatch1_alpha_40)
        // The bar's height is 1 dp converted to pixels with the system display metrics, so at
        // density 3 it is 3 px. Its width fills the parent.
        addView(animView, LayoutParams(LayoutParams.MATCH_PARENT, android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, 1F, Resources.getSystem().displayMetrics).toInt()).apply { gravity = Gravity.CENTER })
        scaleXAnim = ObjectAnimator.ofFloat(animView, SCALE_X, 0f, 1f)
        scaleXAnim.interpolator = AccelerateDecelerateInterpolator()
        scaleXAnim.duration = 400;
        alphaInAnim = ObjectAnimator.ofFloat(animView, ALPHA, 0f, 1f)
        alphaInAnim.duration = 200;
        alphaOutAnim = ObjectAnimator.ofFloat(animView, ALPHA, 1f, 0f)
        alphaOutAnim.duration = 300;
        alphaOutAnim.interpolator = AccelerateDecelerateInterpolator()
        val animation = AnimatorSet()
        animation.play(scaleXAnim).with(alphaInAnim)
        // Calling play on scaleXAnim again adds to the same node, so the fade-in runs alongside
        // the scale and the fade-out starts after the scale ends.
        animation.play(scaleXAnim).before(alphaOutAnim);
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                postDelayed(repeatAnimSetRunnable, 400)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        animationSet = animation
        // The runnable is assigned after the listener is built. This works because the listener
        // reads it only when a run of the set finishes.
        repeatAnimSetRunnable = Runnable { animationSet.start() }

    }

    fun showWithAnim() {
        show()
        animationSet.cancel()
        animView.clearAnimation()
        // This comes after cancel because cancelling the set also triggers onAnimationEnd, which
        // posts a restart that this line then removes.
        removeCallbacks(repeatAnimSetRunnable)
        animationSet.start()
    }

    fun hideWithCancelAnim() {
        animationSet.cancel()
        animView.clearAnimation()
        removeCallbacks(repeatAnimSetRunnable)
        hide()
    }

    /**
     * A bar still showing when it comes back to the window starts its loop again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) animationSet.start()
    }

    override fun onDetachedFromWindow() {
        animationSet.cancel()
        animView.clearAnimation()
        // The same order as in showWithAnim applies here, so a detached view is left with no
        // queued restart.
        removeCallbacks(repeatAnimSetRunnable)
        super.onDetachedFromWindow()
    }
}
