/*
 * Enter animation of 500 ms that moves the view from one third of a screen below its place to one
 * third above it while fading in.
 */
package widget.dialog.animator.style;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import widget.dialog.animator.DialogAnimator;

/**
 * Slide up towards the top while fading in.
 */
public class SlideTopAnimator extends DialogAnimator {
    public SlideTopAnimator() {
        this.duration = 500L;
    }

    /**
     * Y轴从屏高三分之一处位移到负的屏高三分之一处;
     */
    @Override
    public void playAnimators(View target) {
        // The minus is applied before dividing; Java division truncates toward zero, so 1920 px
        // gives 640 to -640 and 1000 px gives 333 to -333.
        this.animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(target, "translationY", new float[]{(float) (this.displayMetrics.heightPixels/ 3), (float) (-this.displayMetrics.heightPixels/ 3)}), ObjectAnimator.ofFloat(target, "alpha", new float[]{0.2F, 1.0F})});
    }
}
