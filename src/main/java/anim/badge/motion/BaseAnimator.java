/*
 * Keeps one AnimatorSet per instance. When start is called again with the same content view,
 * target ids and callback, it reuses that set and restarts it only if it is neither started nor
 * running. Otherwise it stores the new arguments and asks the subclass's createAnimator for a
 * fresh set. Subclasses pass getCondition() into their animations; that condition reports
 * keepRunning, which start seeds from usesCondition() and cancel clears. destroy cancels the set,
 * strips its listeners and drops every reference, so the next start rebuilds from scratch.
 */
package anim.badge.motion;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.anim.TipViewUtils;

/**
 * 调用start方法时，保证当前动画处于播放状态：参数相同时复用已有动画，否则重新创建。
 */
public abstract class BaseAnimator implements ViewAnimator {
    private AnimCondition condition;
    private View targetView;
    private int[] targetIds;
    private AnimatorSet animator;
    private AnimCallback listener;
    private boolean keepRunning = false;//条件回调返回的状态
    private int index = 0;

    /**
     * @return 开始动画时条件回调的初始状态
     */
    public boolean usesCondition() {
        return false;
    }

    private boolean isSameListener(AnimCallback listener1, AnimCallback listener2) {
        // While keepRunning is true, any two callbacks count as equal. For subclasses whose
        // usesCondition returns true, a new callback alone therefore reuses the existing set,
        // which still holds the old callback.
        if (keepRunning) return true;
        if (listener1 == null && listener2 == null) {
            return true;
        }

        return listener1 == listener2;
    }

    public final AnimCondition getCondition() {
        if (condition == null) {
            condition = this::isKeepRunning;
        }
        return condition;
    }

    private boolean isKeepRunning() {
        return keepRunning;
    }

    private boolean isRestartable() {
        return keepRunning;
    }

    @Override
    public final void cancel() {
        keepRunning = false;
        if (animator != null) {
            animator.cancel();
        }

    }

    public abstract AnimatorSet createAnimator(AnimCallback callback, @NonNull View contentView, @NonNull int... targetIds);

    @Override
    public final void start(AnimCallback callback, @NonNull View contentView, @NonNull int... targetIds) {
        // Seeded before the reuse check so that isSameListener below sees the value for this call.
        keepRunning = usesCondition();

        if (condition == null) {
            condition = this::isRestartable;
        }

        if (animator != null) {
            final boolean isDiff = targetView != contentView
                    || !TipViewUtils.arrayEquals(this.targetIds, targetIds)
                    || !isSameListener(this.listener, callback);

            if (!isDiff) {
                if (!animator.isStarted() && !animator.isRunning()) {
                    animator.start();
                }
                return;
            }
        }

        this.targetView = contentView;
        this.targetIds = targetIds;
        this.listener = callback;

        animator = createAnimator(callback, contentView, targetIds);
        animator.start();
    }

    @Override
    public final void destroy() {
        cancel();
        if (animator != null) {
            animator.removeAllListeners();
        }

        animator = null;
        targetView = null;
        targetIds = null;
        condition = null;
        listener = null;
    }
}
