/*
 * Runs a combined entrance animation on one view: alpha rises from 0 to 1 over 200 ms while
 * translationX eases from 200 to 0 over 300 ms, both started together.
 */
package app.capa.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object ViewAnimator {

    fun playFadeSlideIn(view: View) {
        val set = AnimatorSet()
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            duration = 200
        }
        val transX = ObjectAnimator.ofFloat(view, "translationX", 200f, 0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
        }
        set.playTogether(alpha, transX)
        set.start()
    }

}
