/*
 * Needs at least two target ids and passes the two views found to the helper's double-view pop,
 * with timing argument 500. Because usesCondition returns true, the condition stays true until
 * cancel.
 */
package anim.badge.motion;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.ui.anim.AnimatorHelper;

/**
 * 两个视图的组合动画
 */
public class ViewPairAnimator extends BaseAnimator {
    @Override
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public AnimatorSet createAnimator(AnimCallback callback, @NonNull View contentView, @NonNull int... targetIds) {
        View firstView = contentView.findViewById(targetIds[0]);
        View secondView = contentView.findViewById(targetIds[1]);
        return AnimatorHelper.playDoubleViewPop(firstView, secondView, 500L, getCondition(), callback);
    }

    @Override
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public boolean usesCondition() {
        return true;
    }
}
