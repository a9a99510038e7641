/*
 * Wraps an Animator that each subclass supplies. The duration, interpolator and delay setters push
 * their values onto that animator, and attachListeners sends its lifecycle events to optional
 * lambdas. Subclasses implement prepare, play and stop.
 */
package app.files

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

abstract class BaseAnimator {
    abstract var animator: Animator

    var builder: AnimatorSet.Builder? = null

    var duration: Long
        get() = 300
        set(duration) {
            animator.duration = duration
        }
    //Interpolator用来控制动画的变化速率。默认为线性的，变化速率不变
    var interpolator: Interpolator
        get() = LinearInterpolator()
        set(interpolator) {
            animator.interpolator = interpolator
        }

    var delay: Long
        get() = 0
        set(delay) {
            animator.startDelay = delay

        }
    //动画启动前的预准备操作
    abstract fun prepare()

    /**
     * The listener reads the callback properties each time an event fires, so lambdas assigned
     * after this call still run. Each call adds another listener, so repeated calls run every
     * callback once per call.
     */
    internal fun attachListeners() {
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator?) {
                animation?.let { onStart?.invoke(it) }
            }

            override fun onAnimationEnd(animation: Animator?) {
                animation?.let { onEnd?.invoke(it) }
            }

            override fun onAnimationCancel(animation: Animator?) {
                animation?.let { onCancel?.invoke(it) }
            }

            override fun onAnimationRepeat(animation: Animator?) {
                animation?.let { onRepeat?.invoke(it)}
            }


        })
    }

    /**
     * Left null, the matching event is ignored.
     */
    var onEnd: ((Animator) -> Unit)? = null
    var onCancel: ((Animator) -> Unit)? = null
    var onStart: ((Animator) -> Unit)? = null
    var onRepeat: ((Animator) -> Unit)? = null

    abstract fun play()
    abstract fun stop()

}
