/*
 * Builds and starts View animations in two styles. The create* methods return ObjectAnimators on
 * alpha, scale or translation that are configured but not started, so the caller must call
 * start(). The other methods load an XML view animation, start it on the view at once and return
 * it so the caller can add listeners or cancel it. Several creators form a chain in which each
 * shorter overload fills in defaults and hands off to the fuller one.
 */
package app.capa.commons2

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import com.lorvodex.capa.lib.R

@SuppressLint("CodeCommentClass")
object ViewAnimHelper {

    /**
     * The property is given by name, so ObjectAnimator finds setAlpha by reflection; values are
     * the keyframes, e.g. 0f, 1f fades in from transparent.
     */
    fun createAlphaAnimator(
        targetView: View, duration: Long, interpolator: Interpolator?, vararg values: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(targetView, "alpha", *values).apply {
            this.duration = duration
            this.interpolator = interpolator
        }
    }

    fun createAlphaAnimatorWithDuration(
        targetView: View, duration: Long, vararg values: Float
    ): ObjectAnimator {
        // Passing a null interpolator makes ValueAnimator fall back to linear timing.
        return createAlphaAnimator(targetView, duration, null, *values)
    }

    fun createAlphaAnimatorDefault(
        targetView: View, vararg values: Float
    ): ObjectAnimator {
        // A duration of 0 makes the view jump straight to the last value once the animator is
        // started, with no visible tween.
        return createAlphaAnimatorWithDuration(targetView, 0L, *values)
    }

    /**
     * Unlike the alpha and translationX creators, the scale and translationY creators take values
     * as an array and default to 300 ms with ease-in-out timing when duration and interpolator are
     * left out.
     */
    fun createScaleXAnimator(
        targetView: View, values: FloatArray, duration: Long = 300L,
        interpolator: Interpolator? = AccelerateDecelerateInterpolator()
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(targetView, View.SCALE_X, *values).apply {
            this.duration = duration
            this.interpolator = interpolator
        }
    }

    fun createScaleYAnimator(
        targetView: View, values: FloatArray, duration: Long = 300L,
        interpolator: Interpolator? = AccelerateDecelerateInterpolator()
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(targetView, View.SCALE_Y, *values).apply {
            this.duration = duration
            this.interpolator = interpolator
        }
    }

    fun createTranslationXAnimator(
        targetView: View, duration: Long, interpolator: Interpolator?, vararg values: Float
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(targetView, "translationX", *values).apply {
            this.duration = duration
            this.interpolator = interpolator
        }
    }

    /**
     * Same chain as the alpha creators: a null interpolator means linear timing, and the Default
     * overload below uses zero duration.
     */
    fun createTranslationXAnimatorWithDuration(
        targetView: View, duration: Long, vararg values: Float
    ): ObjectAnimator {
        return createTranslationXAnimator(targetView, duration, null, *values)
    }

    fun createTranslationXAnimatorDefault(
        targetView: View, vararg values: Float
    ): ObjectAnimator {
        return createTranslationXAnimatorWithDuration(targetView, 0L, *values)
    }

    fun createTranslationYAnimator(
        targetView: View, values: FloatArray, duration: Long = 300L,
        interpolator: Interpolator? = AccelerateDecelerateInterpolator()
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(targetView, "translationY", *values).apply {
            this.duration = duration
            this.interpolator = interpolator
        }
    }

    /**
     * When showing, the view is made VISIBLE before the animation starts so the animation can be
     * seen. When hiding, GONE is set right after the start call, without waiting for the animation
     * to end; anim must be an animation resource ID.
     */
    fun animateVisibility(context: Context, view: View, anim: Int, isShow: Boolean) {
        if (isShow) {
            view.visibility = View.VISIBLE
        }
        view.startAnimation(AnimationUtils.loadAnimation(context, anim))
        if (!isShow) {
            view.visibility = View.GONE
        }
    }

    fun startAnimation(conext: Context, view: View, animRes: Int) {
        view.startAnimation(AnimationUtils.loadAnimation(conext, animRes))
    }

    fun fadeIn(context: Context, view: View): Animation {
        val anim = AnimationUtils.loadAnimation(context, R.anim.xhs_theme_fade_in)
        view.startAnimation(anim)
        return anim
    }

    fun fadeOut(context: Context, view: View): Animation {
        val anim = AnimationUtils.loadAnimation(context, R.anim.xhs_theme_fade_out)
        view.startAnimation(anim)
        return anim
    }

    /**
     * Repeats without end, so the caller must keep the returned Animation and cancel it, or clear
     * the view's animation, to stop the loop.
     */
    fun startLeftInLoop(context: Context, view: View): Animation {
        val anim = AnimationUtils.loadAnimation(context, R.anim.capa_left_in)
        anim.repeatCount = Animation.INFINITE
        view.startAnimation(anim)
        return anim
    }


    fun animateLeftOut(context: Context, view: View): Animation {
        val anim = AnimationUtils.loadAnimation(context, R.anim.capa_left_out)
        view.startAnimation(anim)
        return anim
    }

    fun animateRightIn(
        context: Context,
        view: View,
    ): Animation {
        val anim = AnimationUtils.loadAnimation(context, R.anim.widgets_right_in)
        view.startAnimation(anim)
        return anim
    }

    /**
     * With a null view the animation is still loaded and returned, but never started.
     */
    fun animateRightOut(context: Context, view: View?): Animation {
        val anim = AnimationUtils.loadAnimation(context, R.anim.widgets_right_out)
        view?.startAnimation(anim)
        return anim
    }
}
