/*
 * Shows a tip overlay beside a target view and removes it again, counting each display against a
 * per-key limit kept by ShowLimiter. show() inflates the tip layout once and wraps it in a
 * full-size TipContainer. The container is pushed down so the tip text's center offset lines up
 * with the target's vertical center, then posted into the target's parent. showFor() switches
 * targets by dismissing the old one before showing on the new one. The listener receives code 1
 * when the tip is torn down through removeViews or update, 2 when a dismiss leaves the key at its
 * limit, and 3 when a show is refused by the limit.
 */
package app.tip;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import anim.badge.motion.AnimCallback;
import anim.badge.motion.FadeOutSlideAnimator;
import anim.badge.motion.SingleViewAnimator;
import anim.badge.motion.SlideFromTopAnimator;
import anim.badge.motion.ViewAnimator;
import app.ui.annotation.XYPoint;
import app.ui.anim.ShowLimiter;
import app.ui.anim.TipViewUtils;
import app.ui.anim.ViewUtils;
import xy.utils.device.DisplayUtils;

public class BreathSlideTip implements TipController {
    private final Context context;
    private TipListener listener;
    /**
     * Parent of the current target; the tip container is added to it as a sibling of the target.
     */
    private ViewGroup container;
    private View target;
    private ViewAnimator enterAction;
    private ViewAnimator exitAction;
    private ViewAnimator slideAction;
    private View tipView;
    private TipContainer tipLayout;
    /**
     * Created lazily and reused, so every exit animation ends in the same removeViews call.
     */
    private AnimCallback callback;
    private final String key;
    /**
     * Passed to ShowLimiter.isUnderLimit together with the key on every shouldShow check.
     */
    @IntRange(from = 0, to = 8)
    private final int priority;
    @StringRes
    private final int textRes;

    /**
     * False when there is no target, when the target is detached (checked only on API 19+, where
     * isAttachedToWindow exists), or when ViewUtils reports its context as no longer alive.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isAvailable() {
        if (this.target == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 19 && !this.target.isAttachedToWindow()) {
            return false;
        }
        if (!ViewUtils.isContextAlive(this.target.getContext())) {
            return false;
        }
        return true;
    }

    /**
     * Wraps the tip view in a full-size container, shifted down so the tip text lines up
     * with the vertical center of the target. Returns null when the tip does not fit.
     */
    @Nullable
    private TipContainer createTipLayout(
            @NonNull View tipView,
            @NonNull View tvTipView,
            @NonNull View target
    ) {
        // getTop is relative to the parent, which matches the container the tip is added to; a top
        // of 100 and a height of 40 give 120.
        int targetCenterY = target.getTop() + (target.getMeasuredHeight() / 2);
        XYPoint arrowPoint = TipViewUtils.getCenterOffset(tvTipView);
        int arrowBottomY = arrowPoint.getY();
        // The tip can only be shifted down, so a target center above the text's center offset (say
        // 120 against 130) yields no tip rather than a negative margin.
        if (targetCenterY < arrowBottomY) {
            return null;
        }

        // With a center of 120 and an offset y of 30, the tip layout gets a top margin of 90.
        int translate = targetCenterY - arrowBottomY;
        int tipBottomY = TipViewUtils.getViewBottom(tipView);
        // The shifted tip must still end above the target's bottom, or it is not shown at all
        // rather than clipped.
        if ((translate + tipBottomY) > target.getTop() + target.getMeasuredHeight()) {
            return null;
        }

        int screenMiddleX = DisplayUtils.getScreenWidth() / 2;
        int arrowX = arrowPoint.getX();
        int dx = screenMiddleX - arrowX;

        // The tip is built only when the text's center x lies strictly left of the screen middle;
        // on a 1080-wide screen the middle is 540, so an x of 600 gives -60 and null.
        if (dx <= 0) {
            return null;
        }

        TipContainer rvTipContainer = new TipContainer(this.context);
        // -1 is MATCH_PARENT; the top margin of translate is what moves the tip down to the
        // target's center.
        final FrameLayout.LayoutParams rvTipContainerParams = new FrameLayout.LayoutParams(-1, -1);
        rvTipContainerParams.setMargins(0, translate, 0, 0);
        rvTipContainer.addView(tipView, rvTipContainerParams);

        return rvTipContainer;
    }

    private AnimCallback getCallback() {
        if (this.callback == null) {
            this.callback = new AnimCallback() {
                @Override
                public void onComplete() {
                    removeViews();
                }
            };
        }
        return this.callback;
    }


    /**
     * Runs from a posted runnable, so every field is checked again because a dismiss or destroy
     * may have cleared it in between.
     */
    private void addTipLayout() {
        if (this.container == null) {
            return;
        }

        final TipContainer rvTipContainer = this.tipLayout;

        if (rvTipContainer == null) {
            return;
        }

        // Already attached means this is a second posted run for the same layout; skipping it
        // keeps the view from being added twice and the show count from rising twice.
        if (rvTipContainer.getParent() != null) {
            return;
        }

        this.container.addView(rvTipContainer, new ViewGroup.LayoutParams(-1, -1));
        // The count is raised only when the layout is actually attached, not when show() is
        // called.
        ShowLimiter.incrementAndGetCount(key);
        this.bindActions();
        if (this.enterAction != null) {
            this.enterAction.start(null, this.tipView, R.id.ll_tipview);
        }
    }

    /**
     * Listener code 1 is sent only while a target is still set, so a repeated call does not notify
     * twice; the container removal must come before tipLayout is nulled, since it needs that
     * reference.
     */
    private void removeViews() {
        if (this.target != null && listener != null) {
            listener.onTipEvent(1);
        }
        if (this.target != null) {
            this.target = null;
        }
        if (this.container != null) {
            this.container.removeView(this.tipLayout);
            this.container = null;
        }
        if (this.tipLayout != null) {
            this.tipLayout.removeView(this.tipView);
            this.tipLayout = null;
        }
    }

    /**
     * A tap on the tip text or on the outer circle replays the enter animation and runs the slide
     * animation.
     */
    private void onActionClick(View v) {
        if (this.enterAction != null) {
            this.enterAction.start(null, this.tipView, R.id.ll_tipview);
        }

        if (this.slideAction != null) {
            this.slideAction.start(null, this.tipView, R.id.view_slide);
        }
    }

    private void bindActions() {
        final View tvTipView = tipView.findViewById(R.id.ll_tipview);
        final View flCircleOuter = tipView.findViewById(R.id.view_circle_outer);
        ViewUtils.setClickListeners(tvTipView, flCircleOuter, this::onActionClick);
    }

    @Override
    public void dismissCurrent() {
        this.dismiss(this.target);
    }

    /**
     * Acts only when oldTarget is the current target, so a stale target passed in leaves the
     * current tip alone; it removes the tip with no exit animation and keeps tipView for reuse by
     * the next show().
     */
    @Override
    public void dismiss(View oldTarget) {
        if (!this.isAvailable()) {
            return;
        }

        if (this.target == null) {
            return;
        }

        if (this.container == null) {
            return;
        }

        if (this.tipLayout == null || this.tipView == null) {
            return;
        }

        if (this.target != oldTarget) {
            return;
        }

        this.container.removeView(this.tipLayout);
        this.tipLayout.removeView(this.tipView);
        this.target = null;
        this.container = null;
        this.tipLayout = null;
        // Code 2 is sent only when this dismissal leaves the key at its limit; an ordinary dismiss
        // sends nothing.
        if (!shouldShow()) {
            if (listener != null) {
                listener.onTipEvent(2);
            }
        }
    }

    @Override
    public void recordShown() {
        ShowLimiter.markShownOnce(key);
    }

    @Override
    @TargetApi(19)
    public void show() {
        if (!this.isAvailable()) {
            return;
        }

        // All four references set means the tip is already up, so a repeated show() is a no-op.
        if (this.target != null && this.tipLayout != null && this.tipView != null) {
            if (this.container != null) {
                return;
            }
        }

        // Refusal is reported with code 3 before any view is inflated.
        if (!shouldShow()) {
            if (listener != null) {
                listener.onTipEvent(3);
            }
            return;
        }

        if (this.tipView == null) {
            this.tipView = LayoutInflater.from(this.context).inflate(R.layout.widgets_tip_breath_slide_middle_top_layout, null);
            ((TextView) (this.tipView.findViewById(R.id.tv_tipview))).setText(textRes);
        } else if (this.enterAction != null) {
            // A reused tip view is hidden and made fully transparent so the enter animation, started
            // once the tip is added, can fade it in from scratch.
            this.tipView.findViewById(R.id.ll_tipview).setVisibility(View.INVISIBLE);
            this.tipView.findViewById(R.id.ll_tipview).setAlpha(0f);
        }
        // Drop a tip container left on top of the previous parent
        if (container != null && container.getChildCount() > 0 && container.getChildAt(container.getChildCount() - 1) != null && container.getChildAt(container.getChildCount() - 1) instanceof TipContainer) {
            container.removeView(container.getChildAt(container.getChildCount() - 1));
        }

        // The container is always recomputed from the target's current parent; if that parent is
        // not a ViewGroup, container stays null and nothing is shown.
        if (this.container != null) {
            this.container = null;
        }
        if (this.target != null && this.target.getParent() != null && this.target.getParent() instanceof ViewGroup) {
            this.container = (ViewGroup) this.target.getParent();
            if (this.tipLayout != null) {
                // A view can have only one parent, so the old layout must release tipView before
                // createTipLayout adds it to a new container.
                if (this.tipLayout.getChildCount() > 0) {
                    this.tipLayout.removeAllViews();
                    this.tipLayout = null;
                }
            }
            this.tipLayout = createTipLayout(this.tipView, this.tipView.findViewById(R.id.tv_tipview), this.target);
            // When the tip does not fit, container stays set but tipLayout is null, so a later
            // show() passes the early return and tries again.
            if (tipLayout == null) {
                return;
            }
            // Measurements were read above, but the layout is added on a later pass of the
            // target's message queue, where addTipLayout rechecks state.
            this.target.post(()->addTipLayout());
        }
    }

    @Override
    public void destroy() {
        this.dismiss(this.target);
        if (this.enterAction != null) {
            this.enterAction.cancel();
            this.enterAction = null;
        }
        if (this.exitAction != null) {
            this.exitAction.cancel();
            this.exitAction = null;
        }
        if (this.slideAction != null) {
            this.slideAction.cancel();
            this.slideAction = null;
        }
        if (this.listener != null) {
            this.listener = null;
        }

        if (this.container != null && this.tipLayout != null) {
            this.container.removeView(this.tipLayout);
            this.container = null;
        } else {
            if (this.container != null) {
                this.container = null;
            }
        }
        if (this.tipLayout != null) {
            this.tipLayout.removeAllViews();
            this.tipLayout = null;
        }
        if (this.tipView != null) {
            this.tipView = null;
        }
        if (this.target != null) {
            this.target = null;
        }
    }

    @Override
    public void update() {
        if (!this.isAvailable()) {
            return;
        }

        if (this.tipView == null) {
            return;
        }

        if (this.tipLayout == null) {
            return;
        }

        if (this.target == null) {
            return;
        }

        if (this.container == null) {
            return;
        }

        if (this.exitAction == null) {
            if (this.target != null && listener != null) {
                listener.onTipEvent(1);
            }
            if (this.target != null) {
                this.target = null;
            }
            if (this.container != null) {
                this.container.removeView(this.tipLayout);
                this.container = null;
            }
            if (this.tipLayout != null) {
                this.tipLayout.removeView(this.tipView);
                this.tipLayout = null;
            }
            return;
        }

        this.exitAction.start(this.getCallback(), this.tipView, R.id.ll_tipview);
    }

    @Override
    public boolean shouldShow() {
        return ShowLimiter.isUnderLimit(this.key, this.priority);
    }

    @Override
    public void showFor(View view) {
        if (view == null) return;

        if (this.target == null && !shouldShow()) {
            if (listener != null) {
                listener.onTipEvent(3);
            }
            return;
        }

        if (this.target == null) {
            this.target = view;
        }

        if (view == this.target) {
            this.show();
        } else {
            // The old target is dismissed before the switch, because dismiss only acts on the
            // target it is given when that is still the current one.
            this.dismiss(this.target);
            this.target = view;
            this.show();
        }
    }

    /**
     * The target comes from the builder's view, so a built tip can be shown with show() without
     * first calling showFor.
     */
    private BreathSlideTip(@NonNull Builder builder) {
        this.context = Builder.getContext(builder);
        this.priority = Builder.getPriority(builder);
        this.key = Builder.getKey(builder);
        this.textRes = Builder.getTextRes(builder);
        this.enterAction = Builder.getEnterAction(builder);
        this.exitAction = Builder.getExitAction(builder);
        this.listener = Builder.getListener(builder);
        this.slideAction = Builder.getSlideAction(builder);
        this.target = Builder.getTarget(builder);
    }


    /**
     * Its own type lets show() recognize and remove a leftover tip container at the top of the
     * parent.
     */
    public class TipContainer extends FrameLayout {
        public TipContainer(@NonNull Context context) {
            super(context);
        }
    }

    public static class Builder {
        private final View view;
        private final Context context;
        private final String key;
        @IntRange(from = 0, to = 8)
        private int priority = 0;
        @StringRes
        private int textRes;
        private ViewAnimator enterAction, exitAction, slideAction;
        private TipListener listener;

        /**
         * The context is taken from the view, so the tip is inflated with the target's context.
         */
        public Builder(@NonNull View view, @NonNull String key) {
            this.view = view;
            this.context = this.view.getContext();
            this.key = key;
        }

        /**
         * These static getters are the only way the private BreathSlideTip constructor reads the
         * builder's fields.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static String getKey(Builder builder) {
            return builder.key;
        }

        public static int getTextRes(Builder builder) {
            return builder.textRes;
        }

        public static ViewAnimator getEnterAction(Builder builder) {
            return builder.enterAction;
        }

        public static ViewAnimator getExitAction(Builder builder) {
            return builder.exitAction;
        }

        public static TipListener getListener(Builder builder) {
            return builder.listener;
        }

        public static ViewAnimator getSlideAction(Builder builder) {
            return builder.slideAction;
        }

        public static View getTarget(Builder builder) {
            return builder.view;
        }

        /**
         * The enter and exit setters are private, so those two animators can be set only through
         * useDefaultActions; the slide animator also has a public setter.
         */
        private Builder setEnterAction(ViewAnimator action) {
            this.enterAction = action;
            return this;
        }

        private Builder setExitAction(ViewAnimator action) {
            this.exitAction = action;
            return this;
        }

        public Builder setTextRes(@StringRes int resId) {
            this.textRes = resId;
            return this;
        }

        public BreathSlideTip build() {
            return new BreathSlideTip(this);
        }

        /**
         * Without this call the enter, exit and slide animators stay null, so show() skips the
         * enter animation and update() removes the tip immediately.
         */
        public Builder useDefaultActions() {
            return this.setEnterAction(new SlideFromTopAnimator())
                    .setExitAction(new FadeOutSlideAnimator())
                    .setSlideAction(new SingleViewAnimator());
        }

        public Builder setSlideAction(ViewAnimator action) {
            this.slideAction = action;
            return this;
        }

        public Builder setListener(TipListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Values outside 0 to 8 are clamped rather than rejected: 12 becomes 8 and -3 becomes 0.
         */
        public Builder setPriority(@IntRange(from = 0, to = 8) int priority) {
            if (priority < 0) priority = 0;
            if (priority > 8) priority = 8;
            this.priority = priority;
            return this;
        }
    }

}
