package app.like.anim

import android.animation.Animator

/**
 * An animator listener that acts only when the animation ends.
 */
abstract class AnimatorEndCallback : Animator.AnimatorListener {

    abstract override fun onAnimationEnd(animator: Animator)

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
