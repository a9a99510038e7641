/*
 * Exit animation of 500 ms that starts at the one-third-screen offset where FadeSlideAnimator and
 * SlideUpAnimator finish and runs both animators together.
 */
package widget.dialog.animator.style;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import widget.dialog.animator.DialogAnimator;

/**
 * Slide down out of screen while fading out.
 */
public class SlideDownAnimator extends DialogAnimator {
    public SlideDownAnimator() {
        this.duration = 500L;
    }

    /**
     * Y轴从屏高三分之一处位移到屏高
     */
    @Override
    public void playAnimators(View target) {
        // On a 1920 px screen translationY goes from 640 to 1920 while alpha falls to 0, leaving
        // the view invisible one full screen height below its place.
        this.animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(target, "translationY", new float[]{(float) (this.displayMetrics.heightPixels / 3), (float) this.displayMetrics.heightPixels}), ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0F, 0.0F})});
    }
}
