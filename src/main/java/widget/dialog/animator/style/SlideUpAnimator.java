/*
 * Enter animation of 500 ms that brings the view up from below the screen and stops at the offset
 * SlideDownAnimator starts from.
 */
package widget.dialog.animator.style;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import widget.dialog.animator.DialogAnimator;

/**
 * Slide in up from bottom to screen.
 */
public class  SlideUpAnimator extends DialogAnimator {
    public SlideUpAnimator() {
        this.duration = 500L;
    }

    /**
     * Y轴从屏高位移到屏高三分之一处;
     */
    @Override
    public void playAnimators(View target) {
        // On a 1920 px screen translationY goes from 1920 to 640, so the view ends a third of a
        // screen below its laid-out position.
        this.animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(target, "translationY", new float[]{(float) this.displayMetrics.heightPixels, (float) (this.displayMetrics.heightPixels / 3)}), ObjectAnimator.ofFloat(target, "alpha", new float[]{0.2F, 1.0F})});
    }
}
