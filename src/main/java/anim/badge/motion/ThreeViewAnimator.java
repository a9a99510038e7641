/*
 * Needs at least three target ids. It finds one view for each of the first three and passes them,
 * with a fixed 0.4 and timing argument 500, to the helper's scale-fade sequence. usesCondition
 * returns true, so the condition stays true until cancel, and a changed callback alone reuses the
 * current set.
 */
package anim.badge.motion;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.ui.anim.AnimatorHelper;

/**
 * 三个视图的组合动画
 */
public class ThreeViewAnimator extends BaseAnimator {
    @Override
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public AnimatorSet createAnimator(AnimCallback callback, @NonNull View contentView, @NonNull int... targetIds) {
        View daddyView = contentView.findViewById(targetIds[0]);
        View childView = contentView.findViewById(targetIds[1]);
        View grandsonView = contentView.findViewById(targetIds[2]);

        return AnimatorHelper.playScaleFadeSequence(daddyView, childView, 0.4f, grandsonView, 500L, getCondition(), callback);
    }

    @Override
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public boolean usesCondition() {
        return true;
    }
}
