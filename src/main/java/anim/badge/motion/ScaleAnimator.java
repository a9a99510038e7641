/*
 * Plays one bounce on the view found by the first target id, after switching that view to a
 * software layer. It uses the given offset and duration, or 18 dp and 400 from the no-argument
 * constructor. usesCondition returns true, so the condition reports true from start until cancel,
 * and a changed callback alone reuses the current set.
 */
package anim.badge.motion;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import xy.utils.device.DisplayUtils;

import app.ui.anim.AnimatorHelper;

/**
 * 跳动效果
 */
public class ScaleAnimator extends BaseAnimator {
    private final int offset;
    private final int duration;

    public ScaleAnimator(int offset, int duration) {
        this.offset = offset;
        this.duration = duration;
    }

    public ScaleAnimator() {
        this.offset = DisplayUtils.dpToPx(18.0F);
        this.duration = 400;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public AnimatorSet createAnimator(AnimCallback callback, @NonNull View contentView, @NonNull int... targetIds) {
        View v = contentView.findViewById(targetIds[0]);
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        return AnimatorHelper.playBounceOnce(v, 50L, offset, duration, getCondition(), callback);
    }

    @Override
    public boolean usesCondition() {
        return true;
    }
}
