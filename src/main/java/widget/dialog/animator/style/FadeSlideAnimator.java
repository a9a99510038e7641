/*
 * Supplies a 500 ms translation-and-fade pair that the base start() runs together, using the
 * screen height it stored before calling playAnimators.
 */
package widget.dialog.animator.style;

import android.animation.ObjectAnimator;
import android.view.View;

import widget.dialog.animator.DialogAnimator;

/**
 * Slide down from the original position while fading in.
 */
public class FadeSlideAnimator extends DialogAnimator {
    public FadeSlideAnimator() {
        this.duration = 500L;
    }

    /**
     * Y轴从0位移到屏高三分之一处;
     */
    @Override
    public void playAnimators(View target) {
        // Integer division truncates before the cast: 1920 px gives an end offset of 640, 1000 px
        // gives 333.
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "translationY", 0, (float) (this.displayMetrics.heightPixels / 3)),
                ObjectAnimator.ofFloat(target, "alpha", 0.2F, 1.0F));
    }
}
