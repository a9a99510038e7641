/*
 * Repeats a bounce count times on the view found by the first target id, after switching that view
 * to a software layer. The helper also receives an IndexProvider that counts 1, 2, 3 across calls.
 * Built from a count alone, it uses minus 20 dp and 400; the two-number constructor sets count to
 * 1.
 */
package anim.badge.motion;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import xy.utils.device.DisplayUtils;

import app.ui.anim.AnimatorHelper;

/**
 * 多次跳动动画
 */
public class StaggeredAnimator extends BaseAnimator {
    public int count;
    private final int offset;
    private final int duration;
    /**
     * Lives on the instance and is never reset, not even by destroy, so indices keep climbing
     * after a rebuild.
     */
    private int counter = 1;
    private IndexProvider indexProvider;

    public StaggeredAnimator(int offset, int duration) {
        this.offset = offset;
        this.duration = duration;
        this.count = 1;
    }

    public StaggeredAnimator(int offset, int duration, int count) {
        this.offset = offset;
        this.duration = duration;
        this.count = count;
    }

    public StaggeredAnimator(int targetCount) {
        this.offset = -DisplayUtils.dpToPx(20.0F);
        this.duration = 400;
        this.count = targetCount;
    }

    @Override
    public boolean usesCondition() {
        // With count 0 or below, the condition reports false from start, and createAnimator leaves
        // indexProvider null and passes null on.
        return count >= 1;
    }

    private int nextIndex() {
        return counter++;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public AnimatorSet createAnimator(AnimCallback listener, @NonNull View contentView, @NonNull int... targetIds) {
        View v = contentView.findViewById(targetIds[0]);

        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        if (count > 0 && indexProvider == null) {
            indexProvider = this::nextIndex;
        }

        return AnimatorHelper.playBounceRepeat(v, 50L, offset, duration, count, getCondition(), listener, indexProvider);
    }
}
