/*
 * Shows a bubble tip beside a pointer view and removes it on click, on animation end or on
 * explicit dismissal. Builder gathers the settings. showAtRect inflates the tip once and positions
 * it with margins inside a TipContainer through buildTipLayout. It then posts showIfShown, which
 * adds the container full-size to the target's parent and increments the ShowLimiter count for the
 * tag. The circle and bubble click handlers call clearRecord and then refreshTip, whose exit
 * animation ends in hideTip. rootContainer, tipContainer, targetView, targetBounds and
 * recyclerView are shared state that the removal paths null together. The listener gets codes 1, 2
 * or 3 only while isRecorded() is false.
 */
package app.tip;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.IntRange;

import xy.utils.device.DisplayUtils;
import anim.badge.motion.AnimCallback;
import anim.badge.motion.ViewPairAnimator;
import anim.badge.motion.SlideFromTopAnimator;
import anim.badge.motion.ViewAnimator;
import anim.badge.motion.FadeOutSlideAnimator;
import app.ui.annotation.XYPoint;
import app.ui.anim.ShowLimiter;
import app.ui.anim.TipViewUtils;
import app.ui.anim.ViewUtils;

/**
 * 气泡tip
 */
public class BreathTip implements TipController2 {
    /**
     * Used to inflate the tip and, through canShow, to stop show, hide, update and dismissal early
     * once ViewUtils reports it is no longer alive.
     */
    private final Context context;
    /**
     * Clamped to 0..8 by Builder.setPriority and passed with tag to ShowLimiter.isUnderLimit in
     * isRecorded.
     */
    private final @IntRange(from = 0, to = 8) int priority;
    private final @androidx.annotation.StringRes int textResId;
    /**
     * Key passed to every ShowLimiter call, both for counting shows and for recording.
     */
    private final String tag;

    // 显示tip的viewGroup
    private ViewGroup rootContainer;
    // 显示tip的layout
    private TipContainer tipContainer;

    // tip指针所在view
    private View recyclerView;
    /**
     * Optional rect from showAtRect; when set, buildTipLayout takes top, left and right from it
     * instead of the pointer view's own edges.
     */
    private Rect targetBounds;
    /**
     * View the tip is bound to; its parent becomes rootContainer and its measured height is the
     * lower bound checked in buildTipLayout.
     */
    private View targetView;

    /**
     * Inflated once in showAtRect and reused on later shows, where the bubble is reset to
     * invisible with alpha 0.
     */
    private View tipView;
    /**
     * tipStep and circleStep replay on outer clicks with no callback; nextStep is the exit
     * animation started by refreshTip and updateTip, whose callback performs the actual teardown.
     */
    private ViewAnimator tipStep, nextStep, circleStep;

    private TipListener listener;
    /**
     * Built on first use by getHideAction and getResetAction, so nextStep receives the same
     * callback object on every run.
     */
    private AnimCallback hideAction, resetAction;

    /**
     * The builder's outer animator is stored as tipStep and its tip animator as nextStep.
     */
    private BreathTip(@NonNull Builder builder) {
        context = Builder.getContext(builder);
        priority = Builder.getPriority(builder);
        tag = Builder.getTag(builder);
        textResId = Builder.getTextResId(builder);
        tipStep = Builder.getOuterAnim(builder);
        nextStep = Builder.getTipAnim(builder);
        listener = Builder.getDismissListener(builder);
        circleStep = Builder.getCircleAnim(builder);
    }

    /**
     * 绑定外面view和tip的点击事件
     */
    private void bindOuterClicks() {
        ViewUtils.setClickListeners(tipView.findViewById(R.id.view_circle_outer), tipView.findViewById(R.id.ll_tipview), this::onOuterClick);
    }

    /**
     * 刷新tip显示
     */
    private void refreshTip() {
        // 环境检测
        if (!canShow()) {
            return;
        }
        // All five pieces of shown state must be present; a partly cleared tip is left untouched.
        if (tipView == null || recyclerView == null || tipContainer == null || targetView == null || rootContainer == null) {
            return;
        }

        // With an exit animator, teardown waits for hideTip to be called back; without one, the
        // same steps as hideTip run at once.
        if (nextStep != null) {
            nextStep.start(getHideAction(), tipView, R.id.ll_tipview);
        } else {
            if (recyclerView != null) {
                // Fires the pointer view's own click handling before the reference is dropped.
                recyclerView.performClick();
                recyclerView = null;
            }
            if (rootContainer != null) {
                rootContainer.removeView(tipContainer);
                rootContainer = null;
            }
            if (tipContainer != null) {
                tipContainer.removeView(tipView);
                tipContainer = null;
            }
            // Code 1 is sent here, from hideTip and from hide; the dismiss and reset paths send 2
            // instead.
            if (listener != null && !isRecorded()) {
                listener.onTipEvent(1);
            }
            targetView = null;
            targetBounds = null;
        }
    }

    /**
     * 环境检测
     *
     * @return 是否允许继续显示
     */
    private boolean canShow() {
        return ViewUtils.isContextAlive(context);
    }

    /**
     * 构造用于挂在view上的tip
     *
     * @param tipView     tip的View
     * @param tipTextView 文字的View
     * @param targetView  绑定的targetView
     * @param view        tip指针所在view.
     * @return 包含tip的容器，位置不合适时为null
     */
    @Nullable
    private TipContainer buildTipLayout(View tipView, View tipTextView, View targetView, View view, Rect rect) {
        View tipMarginLayout = tipView;

        // Without a rect, the edges are the pointer view's position inside its own parent.
        int top = rect == null ? view.getTop() : rect.top;
        int left = rect == null ? view.getLeft() : rect.left;
        int right = rect == null ? view.getRight() : rect.right;

        // Vertical middle of the pointer view: top 100 with height 40 gives 120. The tip's y
        // offset is then subtracted so its pointer lands on that middle.
        int top2 = top + view.getMeasuredHeight() / 2;
        XYPoint marginRect = TipViewUtils.getTipOffset(tipTextView);
        // 上方边界
        if (top2 < marginRect.getY()) {
            // Refused when the tip would start above the top, e.g. a middle of 15 with a y offset
            // of 20.
            return null;
        }

        top2 = top2 - marginRect.getY();
        // 下方边界
        if (top2 + TipViewUtils.measureHeight(tipView) > targetView.getMeasuredHeight()) {
            // Refused when the tip's measured height from TipViewUtils would run past targetView's
            // measured height.
            return null;
        }

        // targetLeft is the horizontal centre of the visible part of the pointer view, measured
        // from the left edge. targetRight is that same point measured from the right edge. Both
        // use the width W from DisplayUtils.getScreenWidth().
        int targetLeft, targetRight;

        // 尖尖在中间
        if (left >= 0 && right <= DisplayUtils.getScreenWidth()) {
            // Fully inside: left 10, right 110 and width 100 give 10 + 50 = 60.
            targetLeft = left + view.getMeasuredWidth() / 2;
        } else if (right <= DisplayUtils.getScreenWidth()) {
            // Cut off on the left: left -50 and right 50 give 25, the middle of the visible span
            // 0..50.
            targetLeft = right / 2;
        } else {
            // Cut off on the right: with W 1080 and left 1000, the middle of 1000..1080 is 40 +
            // 1000 = 1040.
            targetLeft = (DisplayUtils.getScreenWidth() - left) / 2 + left;
        }
        if (left >= 0 && right <= DisplayUtils.getScreenWidth()) {
            // Same first example with W 1080: 1080 - 110 + 50 = 1020 from the right edge.
            targetRight = DisplayUtils.getScreenWidth() - right + view.getMeasuredWidth() / 2;
        } else if (right <= DisplayUtils.getScreenWidth()) {
            targetRight = DisplayUtils.getScreenWidth() - right / 2;
        } else {
            targetRight = (DisplayUtils.getScreenWidth() - left) / 2;
        }

        // 超出左边右边边界
        if ((targetLeft < marginRect.getX())
            || (targetRight < marginRect.getX())) {
            // Refused when the centre sits closer than the x offset to either edge, leaving no
            // room for the bubble around its pointer.
            return null;
        }

        // The left margin puts the pointer, which sits x offset into the tip, over the centre: a
        // centre of 60 with an offset of 30 gives a margin of 30.
        targetLeft -= marginRect.getX();
        TipContainer tipLayout = new TipContainer(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(targetLeft, top2, 0, 0);
        // Android's addView rejects a child that already has a parent, which is why the teardown
        // paths remove tipView from the old container.
        tipLayout.addView(tipMarginLayout, layoutParams);
        return tipLayout;
    }

    /**
     * Callback for refreshTip's exit animation; it ends in hideTip, which reports code 1.
     */
    private AnimCallback getHideAction() {
        if (hideAction == null) {
            hideAction = this::hideTip;
        }
        return hideAction;
    }

    /**
     * Callback for updateTip's exit animation; it ends in resetTip, which reports code 2.
     */
    private AnimCallback getResetAction() {
        if (resetAction == null) {
            resetAction = this::resetTip;
        }
        return resetAction;
    }

    /**
     * 重新把tip添加到rootContainer
     */
    private void showDelayed() {
        // Runs from a post, so the state may have been cleared in the meantime; the pointer view
        // is checked first.
        if (recyclerView == null) {
            return;
        }
        // 环境检测
        if (!ViewUtils.isContextAlive(recyclerView.getContext())) {
            return;
        }
        // 不可见，则不显示
        if (!targetView.isShown()) {
            return;
        }
        if (tipContainer.getParent() != null) {
            // 已有父布局，先去除
            ((ViewGroup) tipContainer.getParent()).removeView(tipContainer);
        }
        // 显示tip
        rootContainer.addView(tipContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        // 显示次数更新
        ShowLimiter.incrementAndGetCount(tag);
        // Each re-add is counted as another show above, and the outer click handlers are bound
        // again.
        bindOuterClicks();
    }

    private void onCircleClick(View view) {
        // Records the tip through clearRecord before refreshTip starts the exit, so the
        // isRecorded() check before the listener call reads the state after recording.
        clearRecord();
        refreshTip();
    }

    private void onTipClick(View v) {
        // Same sequence as onCircleClick, for taps on the bubble.
        clearRecord();
        refreshTip();
    }

    /**
     * 在view显示的时候弹出tip
     *
     * @param recyclerView --用于后面view状态刷新
     */
    private void showIfShown(View recyclerView) {
        // Runs from view.post in showAtRect; the context and visibility are re-checked because
        // either can change before the post runs.
        if (recyclerView == null || rootContainer == null) {
            return;
        }
        // 环境检测
        if (!ViewUtils.isContextAlive(recyclerView.getContext())) {
            return;
        }
        // 不可见，则不显示
        if (!recyclerView.isShown()) {
            return;
        }
        // 显示tip
        rootContainer.addView(tipContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        // 显示次数更新
        ShowLimiter.incrementAndGetCount(tag);

        bindOuterClicks();
    }

    private void hideTip() {
        // Null checks let this run after another path has already cleared part of the state.
        if (recyclerView != null) {
            recyclerView.performClick();
            recyclerView = null;
        }
        if (rootContainer != null) {
            rootContainer.removeView(tipContainer);
            rootContainer = null;
        }
        if (tipContainer != null) {
            tipContainer.removeView(tipView);
            tipContainer = null;
        }

        if (listener != null && !isRecorded()) {
            listener.onTipEvent(1);
        }
        targetView = null;
        targetBounds = null;
    }

    /**
     * Like hideTip, but the pointer view is not clicked and code 2 is reported.
     */
    private void resetTip() {
        recyclerView = null;
        targetView = null;
        targetBounds = null;
        if (rootContainer != null) {
            rootContainer.removeView(tipContainer);
            rootContainer = null;
        }
        if (tipContainer != null) {
            tipContainer.removeView(tipView);
            tipContainer = null;
        }

        if (listener != null && !isRecorded()) {
            listener.onTipEvent(2);
        }
    }

    private void onOuterClick(View v) {
        // Only replays the circle and bubble animators with no callback; nothing is removed or
        // recorded.
        if (circleStep != null) {
            circleStep.start(null, tipView, R.id.view_circle_inner, R.id.view_circle_outer);
        }

        if (tipStep != null) {
            tipStep.start(null, tipView, R.id.ll_tipview);
        }
    }

    @Override
    public boolean dismissTip() {
        // 环境检测
        if (!canShow()) {
            return false;
        }
        // Returns true only when a built tip was removed and the listener received code 2; a built
        // tip is still removed when it returns false.
        if (targetView != null && rootContainer != null && tipContainer != null && tipView != null) {
            rootContainer.removeView(tipContainer);
            tipContainer.removeView(tipView);
            recyclerView = null;
            targetView = null;
            targetBounds = null;
            rootContainer = null;
            tipContainer = null;
            if (!isRecorded() && listener != null) {
                listener.onTipEvent(2);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dismissFor(View view) {
        // 环境检测
        if (!canShow()) {
            return false;
        }
        if (targetView != null && rootContainer != null && tipContainer != null && tipView != null) {
            // A different view leaves the tip in place and returns false.
            if (targetView != view) {
                return false;
            }
            rootContainer.removeView(tipContainer);
            tipContainer.removeView(tipView);
            recyclerView = null;
            targetView = null;
            targetBounds = null;
            rootContainer = null;
            tipContainer = null;
            if (!isRecorded() && listener != null) {
                listener.onTipEvent(2);
                return true;
            }
        } else {
            // Partial state, such as a tip that was built but never fully bound: detaches what
            // exists and clears the references so the next showAtRect starts fresh. This branch
            // always returns false.
            if (tipView != null) {
                if (tipContainer != null) {
                    tipContainer.removeView(tipView);
                }
            }
            if (rootContainer != null && tipContainer != null) {
                rootContainer.removeView(tipView);
            }
            targetView = null;
            targetBounds = null;
            rootContainer = null;
            tipContainer = null;
        }
        return false;
    }

    @Override
    public void clearRecord() {
        // Records a show for the tag in ShowLimiter; hide and both tap handlers call it.
        ShowLimiter.markShownOnce(tag);
    }

    @Override
    public boolean isTargeting(View view) {
        if (view == null) {
            return false;
        }
        if (view != targetView) {
            return false;
        }
        // True only when view is the bound target and all parts are built; whether the container
        // is still attached is not checked.
        return recyclerView != null &&
                rootContainer != null &&
                tipContainer != null && tipView != null;
    }

    @Override
    public void destroy() {
        // Dismisses for the current target first, which may still send code 2, because the
        // listener is only dropped afterwards.
        dismissFor(targetView);

        if (tipStep != null) {
            tipStep.cancel();
            tipStep = null;
        }
        if (nextStep != null) {
            nextStep.cancel();
            nextStep = null;
        }
        if (circleStep != null) {
            circleStep.cancel();
            circleStep = null;
        }
        if (listener != null) {
            listener = null;
        }
        // After this, a later showAtRect inflates a new tip and runs without any animators.
        if (rootContainer != null && tipContainer != null) {
            rootContainer.removeView(tipContainer);
            rootContainer = null;
        } else if (rootContainer != null) {
            rootContainer = null;
        }
        if (tipContainer != null) {
            tipContainer.removeAllViews();
            tipContainer = null;
        }
        if (tipView != null) {
            tipView = null;
        }
        if (targetView != null) {
            targetView = null;
            targetBounds = null;
        }
    }

    @Override
    public void updateTip() {
        if (!canShow()) {
            return;
        }
        // Same guard as refreshTip; the exit here ends in resetTip and reports code 2 without
        // clicking the pointer view.
        if (tipView == null || tipContainer == null || targetView == null || rootContainer == null || recyclerView == null) {
            return;
        }

        if (nextStep != null) {
            nextStep.start(getResetAction(), tipView, R.id.ll_tipview);
        } else {
            recyclerView = null;
            targetView = null;
            targetBounds = null;
            if (rootContainer != null) {
                rootContainer.removeView(tipContainer);
                rootContainer = null;
            }
            if (tipContainer != null) {
                tipContainer.removeView(tipView);
                tipContainer = null;
            }
            if (listener != null && !isRecorded()) {
                listener.onTipEvent(2);
            }
        }
    }

    @Override
    public boolean isRecorded() {
        // Consulted before every listener call and in showAtRect to decide whether the tip may be
        // shown.
        return ShowLimiter.isUnderLimit(tag, priority);
    }

    /**
     * 显示tip
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void showAtRect(View targetView, View view, Rect rect) {
        if (targetView == null || view == null) {
            return;
        }

        // True only when switching away from another target dismissed it and notified the
        // listener; it suppresses the code 3 report below.
        boolean hasReset = false;
        if (this.targetView != null && this.targetView != targetView) {
            hasReset = dismissFor(this.targetView);

        }
        // A repeated call for the same target keeps the first rect; targetBounds only changes
        // after the target is cleared.
        if (this.targetView == null) {
            this.targetView = targetView;
            targetBounds = rect;
        }
        // 环境检测
        if (!canShow()) {
            return;
        }
        // isAttachedToWindow needs API 19, so on older versions this check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !this.targetView.isAttachedToWindow()) {
            return;
        }

        // Already built: the container is re-added through a post only when it is no longer a
        // child of rootContainer; otherwise there is nothing to do.
        if (recyclerView != null && this.targetView != null && tipContainer != null &&
                tipView != null && rootContainer != null) {
            if (tipContainer.getParent() != rootContainer) {
                recyclerView.post(this::showDelayed);
            }
            return;
        }

        // While isRecorded() is false the tip is not shown; the listener hears code 3 unless
        // hasReset has already reported this call.
        if (!isRecorded() && listener != null && !hasReset) {
            listener.onTipEvent(3);
            return;
        }

        if (!isRecorded()) {
            return;
        }

        // The first show inflates with no parent and sets the text; later shows reset the bubble
        // to invisible with alpha 0.
        if (tipView == null) {
            tipView = LayoutInflater.from(context).inflate(R.layout.widgets_tip_breath_middle_top_layout,
                    null);
            ((TextView) tipView.findViewById(R.id.tv_tipview)).setText(textResId);
        } else {
            tipView.findViewById(R.id.ll_tipview).setVisibility(View.INVISIBLE);
            tipView.findViewById(R.id.ll_tipview).setAlpha(0f);
        }
        // Removes a TipContainer left as the last child of the previous parent before that parent
        // is forgotten.
        if (rootContainer != null && rootContainer.getChildCount() > 0 && rootContainer.getChildAt(rootContainer.getChildCount() - 1)
                != null && rootContainer.getChildAt(rootContainer.getChildCount() - 1) instanceof TipContainer) {
            rootContainer.removeView(rootContainer.getChildAt(rootContainer.getChildCount() - 1));
        }
        if (rootContainer != null) {
            rootContainer = null;
        }
        // The target's parent becomes the host; a target without a ViewGroup parent leaves the tip
        // unbuilt.
        if (this.targetView.getParent() != null && this.targetView.getParent() instanceof ViewGroup) {

            rootContainer = (ViewGroup) this.targetView.getParent();

            if (tipContainer != null && tipContainer.getChildCount() > 0) {
                tipContainer.removeAllViews();
                tipContainer = null;
            }
            tipContainer = buildTipLayout(tipView, tipView.findViewById(R.id.tv_tipview),
                    this.targetView, view, targetBounds);
            // Null means the tip does not fit; rootContainer stays set, but nothing is shown.
            if (tipContainer == null) {
                return;
            }

            // Stored only after layout succeeds; isTargeting and the refresh paths treat a null
            // value as not shown.
            this.recyclerView = view;

            tipView.findViewById(R.id.view_circle).setOnClickListener(this::onCircleClick);

            tipView.findViewById(R.id.ll_tipview).setOnClickListener(v -> BreathTip.this.onTipClick(v));

            // Deferred with post, so the add happens on a later pass of the UI thread's queue
            // instead of inside this call.
            view.post(() -> showIfShown(view));
        }
    }

    @Override
    public void hide() {
        // Records the show first, even when the context is gone or nothing is displayed.
        clearRecord();

        // 环境检测
        if (!canShow()) {
            return;
        }
        if (targetView != null && rootContainer != null && tipContainer != null &&
                tipView != null) {
            rootContainer.removeView(tipContainer);
            tipContainer.removeView(tipView);
            recyclerView = null;
            targetView = null;
            targetBounds = null;
            rootContainer = null;
            tipContainer = null;

            // Code 1, as in hideTip, but the pointer view is not clicked.
            if (!isRecorded() && listener != null) {
                listener.onTipEvent(1);
            }
        }
    }

    /**
     * 显示tip
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void showAt(View targetView, View view) {
        // A null rect makes buildTipLayout use the pointer view's own edges.
        showAtRect(targetView, view, null);
    }

    /**
     * tip的容器
     */
    public class TipContainer extends FrameLayout {
        /**
         * Plain FrameLayout; its type lets showAtRect recognise and remove a leftover tip layer in
         * the parent.
         */
        public TipContainer(@NonNull Context context) {
            super(context);
        }
    }

    /**
     * Only text, priority, listener and circle animator have public setters; the outer and tip
     * animators are set only through useDefaultAnims.
     */
    public static class Builder {
        private final Context context;
        private final String tag;
        @androidx.annotation.StringRes
        private int textResId;
        private ViewAnimator outerAnim;
        private ViewAnimator tipAnim;
        private ViewAnimator circleAnim;

        private TipListener dismissListener;
        /**
         * Defaults to 0; setPriority clamps the value, so -3 becomes 0 and 12 becomes 8.
         */
        private @IntRange(from = 0, to = 8) int priority = 0;

        public Builder(@NonNull Context context, @NonNull String tag) {
            this.context = context;
            this.tag = tag;
        }

        /**
         * Static readers used by the BreathTip constructor.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static int getTextResId(Builder builder) {
            return builder.textResId;
        }

        public static ViewAnimator getOuterAnim(Builder builder) {
            return builder.outerAnim;
        }

        public static ViewAnimator getTipAnim(Builder builder) {
            return builder.tipAnim;
        }

        public static TipListener getDismissListener(Builder builder) {
            return builder.dismissListener;
        }

        public static ViewAnimator getCircleAnim(Builder builder) {
            return builder.circleAnim;
        }

        private Builder setOuterAnim(ViewAnimator outerAnim) {
            this.outerAnim = outerAnim;
            return this;
        }

        private Builder setTipAnim(ViewAnimator tipAnim) {
            this.tipAnim = tipAnim;
            return this;
        }

        public Builder setTextResId(@androidx.annotation.StringRes int textResId) {
            this.textResId = textResId;
            return this;
        }

        public BreathTip build() {
            return new BreathTip(this);
        }

        public Builder useDefaultAnims() {
            // Slide-from-top as the outer animator, fade-out slide as the exit, and the pair
            // animator for the circle.
            return setOuterAnim(new SlideFromTopAnimator())
                    .setTipAnim(new FadeOutSlideAnimator())
                    .setCircleAnim(new ViewPairAnimator());
        }

        public Builder setCircleAnim(ViewAnimator circleAnim) {
            this.circleAnim = circleAnim;
            return this;
        }

        public Builder setDismissListener(TipListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setPriority(@IntRange(from = 0, to = 8) int priority) {
            if (priority < 0) priority = 0;
            this.priority = priority > 8 ? 8 : priority;
            return this;
        }
    }
}
