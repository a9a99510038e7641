/*
 * Plays a scale-and-fade-in on the view found by the first target id, with timing argument 500.
 * usesCondition returns true, so the condition stays true until cancel, and a new callback alone
 * does not rebuild the set.
 */
package anim.badge.motion;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.ui.anim.AnimatorHelper;

/**
 * 单个视图的动画
 */
public class SingleViewAnimator extends BaseAnimator {
    @Override
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public AnimatorSet createAnimator(AnimCallback callback, @NonNull View contentView, @NonNull int... targetIds) {
        View firstView = contentView.findViewById(targetIds[0]);
        return AnimatorHelper.playScaleFadeIn(firstView, 500L, getCondition(), callback);
    }

    @Override
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public boolean usesCondition() {
        return true;
    }
}
