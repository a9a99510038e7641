package com.lorvodex.top.utils

import android.animation.ValueAnimator

/**
 * Starts a ValueAnimator described by a small builder:
 * `ValueAnimUtils.animate { floatValues(0f, 1f); duration(100); onUpdate { ... } }`.
 */
object ValueAnimUtils {

    class Builder {
        internal val animator = ValueAnimator()

        fun floatValues(vararg values: Float) = animator.setFloatValues(*values)

        fun intValues(vararg values: Int) = animator.setIntValues(*values)

        fun duration(millis: Long) {
            animator.duration = millis
        }

        fun delay(millis: Long) {
            animator.startDelay = millis
        }

        /** Gets each animated value (a Float or an Int, as the values were given). */
        fun onUpdate(block: (Any) -> Unit) {
            animator.addUpdateListener { block(it.animatedValue) }
        }
    }

    fun animate(block: Builder.() -> Unit): ValueAnimator {
        val builder = Builder()
        builder.block()
        builder.animator.start()
        return builder.animator
    }
}
