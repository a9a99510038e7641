/*
 * Builds a slide-and-fade-in on the view found by the first target id, with timing arguments 50
 * and 200 and an offset of minus 20 dp. This is the opposite sign to FadeSlideAnimator, and its
 * condition reports false.
 */
package anim.badge.motion;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import xy.utils.device.DisplayUtils;

import app.ui.anim.AnimatorHelper;

/**
 * 滑动渐显动画
 */
public class SlideFromTopAnimator extends BaseAnimator {

    @Override
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public AnimatorSet createAnimator(AnimCallback callback, @NonNull View contentView, @NonNull int... targetIds) {
        View contentLayout = contentView.findViewById(targetIds[0]);
        return AnimatorHelper.playSlideAndFadeIn(contentLayout, 50L, -DisplayUtils.dpToPx(20.0F), 200L, getCondition(), callback);
    }
}
