/*
 * Builds a slide-and-fade-out on the view found by the first target id, with timing arguments 0
 * and 250 and an offset of minus 20 dp. usesCondition is not overridden, so the condition it
 * passes reports false.
 */
package anim.badge.motion;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import xy.utils.device.DisplayUtils;

import app.ui.anim.AnimatorHelper;

/**
 * 消失的滑动动画
 */
public class FadeOutSlideAnimator extends BaseAnimator {

    @Override
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public AnimatorSet createAnimator(AnimCallback callback, @NonNull View contentView, @NonNull int... targetIds) {
        View contentLayout = contentView.findViewById(targetIds[0]);
        return AnimatorHelper.playSlideAndFadeOut(contentLayout, 0L, -DisplayUtils.dpToPx(20.0F), 250L, getCondition(), callback);
    }
}
