/*
 * Base for dialog view animations: a subclass adds its animators to the shared animatorSet in
 * playAnimators, and start() wraps that with measuring, state reset, timing, interpolator, delay
 * and listener before running the set. The setters return the instance for chaining and take
 * effect on the next start(). start() fills displayMetrics, viewHeight and viewWidth before
 * calling playAnimators, so subclasses can read them there. cancel() stops and drops the set and
 * clears the listener; a later start() creates a fresh set.
 */
package widget.dialog.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Animation基类
 */
public  abstract class DialogAnimator {
    public static final String TAG = "DialogBaseAnimator";
    // 屏幕显示参数（Display metrics of screen）
    public DisplayMetrics displayMetrics;
    // 动画开始延迟（Start delay of Animation）
    private long startDelay = 0;
    // 动画时长（Duration of Animation）
    public long duration = 500;
    // View的高度, Height of view
    public int viewHeight = 0;
    // View的宽度, Width of view
    public int viewWidth = 0;
    // 动画集合（MultiAnimation set）
    public AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Null leaves the set's default interpolator in place.
     */
    private Interpolator interpolator = null;
    private AnimationEventListener listener = null;
    /**
     * The single adapter registered on the set, kept so the next start() can remove it before
     * adding a new one.
     */
    private Animator.AnimatorListener listenerWrapper = null;
    /**
     * The wrapper calls this on every event, so events go to whatever listener is set at that
     * moment; once cancel() nulls it, nothing is forwarded.
     */
    public static DialogAnimator.AnimationEventListener getListener(DialogAnimator animator) {
        return animator.listener;
    }

    public DialogAnimator() {
    }

    /**
     * 重置View状态（Reset view state）
     *
     * @param view 需要重置状态的View(original View)
     */
    public static void resetViewState(View view) {
        // Returns the view to identity alpha, scale, translation and rotation so animations begin
        // from a known state; a null view is ignored.
        if (view != null && view.getContext() != null) {
            view.setAlpha(1.0F);
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
            view.setTranslationX(0.0F);
            view.setTranslationY(0.0F);
            view.setRotation(0.0F);
            view.setRotationY(0.0F);
            view.setRotationX(0.0F);
        }
    }

    /** 设置View动画开始的延时时长 */
    public DialogAnimator setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    /**
     * 设置View动画时长
     *
     * @param duration 毫秒
     */
    public DialogAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** 设置View动画的特效 */
    public DialogAnimator setInterpolator(Interpolator interp) {
        this.interpolator = interp;
        return this;
    }

    /** 设置动画的事件监听器 */
    public DialogAnimator setListener(AnimationEventListener listener) {
        this.listener = listener;
        return this;
    }

    /** 开始动画 */
    public void start(View target) {
        View animatorTarget = target;
        // With a null target nothing is configured or started.
        if (animatorTarget != null && animatorTarget.getContext() != null) {
            this.displayMetrics = animatorTarget.getContext().getResources().getDisplayMetrics();
            // Needed after cancel(), which nulls the set.
            if (this.animatorSet == null) {
                this.animatorSet = new AnimatorSet();
            }
            // measure(0, 0) passes UNSPECIFIED specs, so the recorded size is the size the view
            // wants, not the size it was laid out at.
            animatorTarget.measure(0, 0);
            this.viewHeight = animatorTarget.getMeasuredHeight();
            this.viewWidth = animatorTarget.getMeasuredWidth();
            // Reset before playAnimators so properties a subclass does not animate carry no
            // leftover transform.
            resetViewState(animatorTarget);
            this.playAnimators(animatorTarget);
            // Set after playAnimators, because AnimatorSet.setDuration applies to the child
            // animators it already holds.
            this.animatorSet.setDuration(this.duration);
            if (this.interpolator != null) {
                this.animatorSet.setInterpolator(this.interpolator);
            }

            // Zero or negative delays leave the set's own delay unchanged.
            if (this.startDelay > 0L) {
                this.animatorSet.setStartDelay(this.startDelay);
            }

            // Only a listener set before start() is wired up. Each call to start() replaces the
            // wrapper added by the previous call.
            if (this.listener != null) {
                this.animatorSet.removeListener(this.listenerWrapper);
                this.animatorSet.addListener(this.listenerWrapper = new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animation) {
                        if (DialogAnimator.getListener(DialogAnimator.this) != null) {
                            DialogAnimator.getListener(DialogAnimator.this).onAnimationStart(animation);
                        }

                    }

                    public void onAnimationEnd(Animator animation) {
                        if (DialogAnimator.getListener(DialogAnimator.this) != null) {
                            DialogAnimator.getListener(DialogAnimator.this).onAnimationEnd(animation);
                        }

                    }

                    public void onAnimationCancel(Animator animation) {
                        if (DialogAnimator.getListener(DialogAnimator.this) != null) {
                            DialogAnimator.getListener(DialogAnimator.this).onAnimationCancel(animation);
                        }

                    }

                    public void onAnimationRepeat(Animator animation) {
                        if (DialogAnimator.getListener(DialogAnimator.this) != null) {
                            DialogAnimator.getListener(DialogAnimator.this).onAnimationRepeat(animation);
                        }

                    }
                });
            }

            this.animatorSet.start();
        }
    }

    /**
     * 取消动画(Cancel Animation)
     */
    public void cancel() {
        // Nulling the set makes the next start() build a new one instead of reusing the cancelled
        // set.
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
            this.animatorSet = null;
        }

        // Clearing the listener also silences any wrapper still attached to the set.
        this.listener = null;
    }

    /**
     * 提供给不同的具体实现类不同的动画效果(（Different Effects by subclass）
     *
     * @param view View
     */
    public abstract void playAnimators(View view);

    // 动画监听接口（Animation listener）
    public interface AnimationEventListener {
        void onAnimationCancel(Animator animator);

        void onAnimationEnd(Animator animator);

        void onAnimationRepeat(Animator animator);

        void onAnimationStart(Animator animator);
    }
}
