/*
 * Builds the evaluator for the given type and duration, attaches any listeners, sets it on the
 * supplied animator and returns that same animator.
 */
package app.ui.easing;

import android.animation.ValueAnimator;

public class EasingAnimator {

    public static ValueAnimator createAnimator(EasingType easingType, float duration, ValueAnimator animator) {
        return createAnimator(easingType, duration, animator, null);
    }

    public static ValueAnimator createAnimator(EasingType easingType, float duration, ValueAnimator animator, AnimEvaluator.UpdateListener... updateListeners) {
        final AnimEvaluator evaluator = easingType.getMethod(duration);

        // The shorter overload passes null here as the whole varargs array.
        if (updateListeners != null) {
            evaluator.addListeners(updateListeners);
        }

        animator.setEvaluator(evaluator);
        return animator;
    }

}
