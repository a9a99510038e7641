/*
 * Shows one tip bubble in a PopupWindow next to a bound view, with an arrow and content taken from
 * text, a text resource, a layout resource or a custom view. The Builder gathers the options, and
 * the private constructor copies them into mostly final fields. A show request passes through
 * tryShow, then scheduleShow, showAtView, createTipLayout, layoutPopup and, after an
 * animation-length delay, showPopup. ShowLimiter, keyed by key, counts shows and decides whether
 * another is allowed. A posted hide runnable ends finite displays, with Integer.MAX_VALUE meaning
 * no timer, and each dismissal reports to the chain callback whether the key may still display.
 */
package app.tip;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.IdRes;
import androidx.annotation.IntRange;
import androidx.annotation.StringRes;
import androidx.annotation.ColorInt;
import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

import xy.utils.device.DisplayUtils;
import anim.badge.motion.AnimCallback;
import anim.badge.motion.SlideFromTopAnimator;
import anim.badge.motion.SlideFromBottomAnimator;
import anim.badge.motion.ViewAnimator;
import anim.badge.motion.FadeSlideAnimator;
import anim.badge.motion.FadeOutSlideAnimator;
import anim.badge.motion.BaseAnimator;
import app.common.widgets.tip.drawable.DrawableUtils;
import app.common.widgets.tip.handler.HandlerUtils;
import app.ui.annotation.ModeType;
import app.ui.annotation.TipPosition;
import app.ui.annotation.GravityType;
import app.ui.annotation.OrientationType;
import app.ui.annotation.XYPoint;
import app.ui.mask.MaskView;
import app.ui.anim.ShowLimiter;
import app.ui.anim.TipViewUtils;
import app.util3.WidgetsLog;
import app.ui.anim.ViewUtils;
import ui.toast.ToastUtils;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

/**
 * 绑定TipView到View的浮层(TipView只能有一个)
 *
 * @param <K> TipView绑定的目标对象
 */
public class TipFloatLayer<K> implements FloatLayer<K> {

    /**
     * Log tag passed to WidgetsLog by logDebug and logError.
     */
    private String tag = TipFloatLayer.class.getSimpleName();

    /**
     * Duration that show() passes in. Integer.MAX_VALUE is the value resetDuration treats as
     * "never auto-hide".
     */
    private final int initialDuration = Integer.MAX_VALUE; // 默认无限显示
    /**
     * Holds a mode flag rather than the timer length: Integer.MAX_VALUE while display is
     * unlimited, and 0 once resetDuration has armed a finite timer.
     */
    private int duration = Integer.MAX_VALUE;
    /**
     * Id of the view inside tipView that the animators and showPopup act on. createTipLayout sets
     * it to R.id.ll_tipview.
     */
    private @IdRes
    int containerId; // 动画使用
    /**
     * Picks the layout and arrow in createTipLayout. Values 1 to 9 are handled there, and any
     * other value throws IllegalArgumentException.
     */
    private @GravityType
    final int anchor; // 锚点
    /**
     * Already clamped to 0..8 by Builder.setMaxShowTimes. Passed with key and infinite to
     * ShowLimiter.shouldDisplay.
     */
    private @androidx.annotation.IntRange(from = 0, to = 8)
    final int maxShowTimes;
    /**
     * Compared by identity in tryShow to choose between re-showing and binding afresh.
     * scheduleShow also passes it to ViewUtils.runWhenAttached while bindView is still null.
     */
    private K token; // 绑定的视图令牌
    private ViewAnimator showAnimator; // 弹出时动画
    private ViewAnimator hideAnimator; // 隐藏时动画
    private final String key; // 区分唯一性
    /**
     * Precedence in setupContentView: customView, then contentLayoutRes > 0, then a non-null text,
     * and only then textRes.
     */
    private final CharSequence text;
    private final int textRes;
    private int contentLayoutRes;
    /**
     * Set by createTipLayout or createDynamicLayout. Values 1-3 get the top-arrow drawable, 4-6
     * the bottom-arrow drawable and 7 the middle-arrow drawable. layoutPopup also switches on it.
     */
    @TipPosition
    private int arrowType;
    /**
     * Plus or minus 24dp for the left and right variants, 0 for centered ones, or an overflow
     * amount computed in createDynamicLayout.
     */
    private int arrowOffset; // 箭头的偏移位置
    /**
     * Receives onChain codes: 0 or 2 from onDismissed, 3 when a show is refused, and 5 when
     * showPopup finds no views.
     */
    private TipListener chainCallback;
    /**
     * When set, bindTipClick installs a click listener on the tip. Otherwise it installs a touch
     * listener.
     */
    private ClickCallback clickCallback;
    private TouchCallback touchCallback;
    private final boolean animateDismiss; // 关闭时是否执行隐藏动画
    private final int offsetY; // Y轴的偏移量
    private final int offsetX;
    /**
     * The start and end arrow margins feed adjustArrowMargin for anchors 4-6, and arrowMarginEnd
     * is also added to the popup x offset in layoutPopup.
     */
    private final int arrowMarginStart;
    private final int arrowMarginEnd;
    @ModeType
    private final int alignMode; // 对齐方式
    /**
     * Forwarded to ShowLimiter.shouldDisplay together with key and maxShowTimes.
     */
    private final boolean infinite; // 无限次过滤
    /**
     * When non-null, it is moved into content_container and wins over contentLayoutRes.
     */
    private final @Nullable
    View customView;
    private final boolean forever; // 无论多少次都显示
    /**
     * Used for both the content background and the arrow drawable, so the bubble and the arrow
     * share one color.
     */
    private final @ColorInt
    int backgroundColor;
    /**
     * Radius passed to DrawableUtils.createBackground. The Builder default is 250f.
     */
    private final float cornerRadius;
    private final @androidx.annotation.ColorRes
    int textColorRes;
    /**
     * A value of -1 (the Builder default) makes setupContentView resolve textColorRes instead.
     */
    private final @ColorInt
    int textColor;
    /**
     * Applies the BACKGROUND outline provider only on API 21 and above. Otherwise the outline
     * provider is set to null.
     */
    private final boolean useOutline;
    private final boolean outsideTouchable;
    /**
     * Enables debug toasts in notifyChain and checkConfig, the tinted tip background, and the
     * extra logging in onDismissed.
     */
    private final boolean debug;
    /**
     * getAnimDuration maps 2 to 250ms and 3 to 0ms, and any other value to 500ms, as the delay
     * before showPopup runs.
     */
    private @OrientationType
    final int animMode;
    /**
     * A value of 0 or less leaves the spacer view's layout height as it is inflated.
     */
    private final int spaceHeight;

    /**
     * When true, showPopup adds maskView to the activity decor view, and hide and hideFor remove
     * it again.
     */
    private final boolean dimBackground;
    private boolean maskCancelable = false; //是否可以手动消失
    private float maskRatio = -1; //mask的透明度

    /**
     * Set to -1 for custom content and to R.id.tv_tipview for text. layoutPopup only looks it up
     * in the text case.
     */
    private @IdRes
    int textId;

    /**
     * Rebuilt by every createTipLayout. It stays null before the first layout and after release,
     * and isShowing reads it.
     */
    private PopupWindow popupWindow;
    /**
     * Holds only the posted hide runnable, so removeDelayedRunnable can find it and cancel it.
     */
    private WeakReference<Runnable> delayedRunnable;
    /**
     * bindView is the view the popup drops from. showAtView sets it, and tryShow (on a token
     * change) and release clear it.
     */
    private View bindView, tipView;

    /**
     * These three callbacks are created once and reused as end-of-animation actions for the hide
     * animator.
     */
    private AnimCallback lazyClickAction;
    private AnimCallback lazyTouchAction;
    private AnimCallback lazyDismissAction;

    private MaskView maskView; //背景容器

    /**
     * Fills either content_container (custom content) or tv_tipview (text), hides the other one,
     * and returns the view that is shown. Width comes from computeWidth, which yields -2
     * (WRAP_CONTENT) unless the content would be nearly as wide as the screen.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private View setupContentView(@NonNull View rootView) {

        FrameLayout contentContainer = rootView.findViewById(R.id.content_container);
        TextView tipView = rootView.findViewById(R.id.tv_tipview);
        final int useOutlineMinVersion = Build.VERSION_CODES.LOLLIPOP;

        if (useOutline && Build.VERSION.SDK_INT >= useOutlineMinVersion) {
            contentContainer.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            tipView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        } else {
            contentContainer.setOutlineProvider(null);
            tipView.setOutlineProvider(null);
        }
        // Custom-content branch. textId -1 tells layoutPopup to measure content_container instead
        // of the text view.
        if (customView != null || contentLayoutRes > 0) {
            textId = -1;
            tipView.setVisibility(View.GONE);
            // The layout is inflated with a null parent, so the layout_ attributes on its root are
            // not applied. The LayoutParams built below take their place.
            View contentView = customView == null ? LayoutInflater.from(this.bindView.getContext()).inflate(contentLayoutRes,null) : customView;
            int width = computeWidth(contentView);
            // A View can have only one parent, and addView throws IllegalStateException on a view
            // that already has one, so it is detached first.
            if (contentView != null && contentView.getParent() != null && contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(customView);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.setVisibility(View.VISIBLE);
            // Clears any content from an earlier build, so rebuilding does not stack views.
            contentContainer.removeAllViews();
            contentContainer.setBackground(DrawableUtils.createBackground(cornerRadius, backgroundColor));
            contentContainer.addView(contentView, lp);
            return contentContainer;
        } else {
            contentContainer.setVisibility(View.GONE);
            textId = R.id.tv_tipview;
            // A non-null text wins. Otherwise textRes is used, which defaults to -1 in the
            // Builder.
            if (text != null) {
                tipView.setText(text);
            } else {
                tipView.setText(textRes);
            }
            // textColor -1 falls back to textColorRes, resolved against the bind view's theme.
            tipView.setTextColor(textColor == -1? ResourcesCompat.getColor(bindView.getResources(), textColorRes, bindView.getContext().getTheme()) : textColor);
            tipView.setVisibility(View.VISIBLE);
            tipView.setBackground(DrawableUtils.createBackground(cornerRadius, backgroundColor));
            int width = computeWidth(tipView);
            // Applies a width only when computeWidth capped it. For example, with a 1080px screen
            // at density 3, text measuring 1100px gets 1080-30 = 1050px.
            if (width>0)tipView.setWidth(width);
            return tipView;
        }
    }

    /**
     * 重新设置显示的时间
     *
     * @param seconds show duration
     */
    private void resetDuration(int seconds) {
        // Staying unlimited needs no work: duration is MAX_VALUE only after an unlimited call or
        // before any call, and both of those left no timer posted.
        if (seconds == Integer.MAX_VALUE && duration == Integer.MAX_VALUE) return;
        // Cancels the earlier timer, so at most one hide is pending at any time.
        removeDelayedRunnable();
        if (seconds != Integer.MAX_VALUE) { //非无限显示
            // The value is passed straight to HandlerUtils.postDelayed, and hide() runs when that
            // delay ends.
            Runnable runnable = this::hide;
            delayedRunnable = new WeakReference<>(runnable);
            HandlerUtils.postDelayed(runnable, seconds);
            logDebug("Reset float layer show duration:" + seconds + " seconds");
        }
        // Records only the mode switch. For example, a first call with 3000 posts the timer and
        // sets duration to 0, and a later call with MAX_VALUE cancels it and sets duration back to
        // MAX_VALUE.
        if (seconds != Integer.MAX_VALUE && duration == Integer.MAX_VALUE) {
            duration = 0;
            logError("Show Mode Change: from INFINITE to LIMITED");
        } else if (seconds == Integer.MAX_VALUE && duration == 0) {
            duration = Integer.MAX_VALUE;
            logError("：Show Mode Change: from LIMITED to INFINITE");
        }
    }

    /**
     * Runs handleClick once the hide animation started in onCloseClick or onInsideClick has ended.
     */
    private AnimCallback lazyClickAction() {
        if (lazyClickAction == null) {
            lazyClickAction = () -> handleClick();
        }
        return lazyClickAction;
    }

    /**
     * Used by hide() so that the popup is dismissed only after the hide animation ends.
     */
    private AnimCallback lazyDismissAction() {
        if (lazyDismissAction == null) {
            lazyDismissAction = this::dismissPopup;
        }
        return lazyDismissAction;
    }

    /**
     * Runs handleTouch after the hide animation started in onCloseTouch.
     */
    private AnimCallback lazyTouchAction() {
        if (lazyTouchAction == null) {
            lazyTouchAction = () -> handleTouch();
        }
        return lazyTouchAction;
    }

    /**
     * Uses the width from a finished layout pass when there is one. Otherwise it measures with
     * spec value 0 (UNSPECIFIED), so the view reports its natural width.
     */
    private int measureBindWidth() {
        int width = bindView.getMeasuredWidth();
        if (width > 0) return width;
        bindView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        bindView.invalidate();
        return bindView.getMeasuredWidth();
    }

    /**
     * Delay in milliseconds that layoutPopup waits before calling showPopup.
     */
    private int getAnimDuration() { //获取动画时长
        int duration = 500;
        switch (animMode) {
            case 2:
                duration = 250;
                break;
            case 3:
                duration = 0;
                break;
        }
        return duration;
    }

    /**
     * 释放资源
     */
    private void release() {
        if (showAnimator != null) showAnimator.destroy();
        if (hideAnimator != null) hideAnimator.destroy();
        // Dismisses while popupWindow is still set, because dismissPopup returns early on null.
        dismissPopup();
        popupWindow = null;
        token = null;
        bindView = null;
        tipView = null;
        chainCallback = null;
        showAnimator = null;
        hideAnimator = null;
        touchCallback = null;
        clickCallback = null;
        // Cancels the pending hide, so no timer fires against this released layer.
        removeDelayedRunnable();
    }

    // 处理点击事件
    @SuppressWarnings("WeakerAccess")
    private void handleClick() {
        dismissPopup();

        // bindView is null after release or after a token change, so the click is dropped.
        if (bindView == null) {
            logDebug("Don't response to ClickEvent, because the bindView is null.");
            return;
        }
        if (clickCallback != null) clickCallback.onClick();
        else bindView.performClick();
    }

    /*************************************************
     * Private method
     *************************************************/
    // 处理触摸事件,提供FloatLayer无法响应的事件
    private void handleTouch() {
        dismissPopup();
        if (bindView == null) {
            logDebug("Don't response to TouchEvent, because the bindView is null.");
            return;
        }
        if (touchCallback != null) touchCallback.onTouch();
        else bindView.performClick();
    }

    // 弹出Popupwindow
    private void showAtView(boolean isNew, int duration, View target) {
        bindView = target;
        if (isNew || tipView == null || popupWindow == null) {
            createTipLayout();
        }
        layoutWithinScope(duration);
    }

    // 关闭tip的点击事件
    private void onCloseClick(View view) {
        // 仅仅触发点击事件,不关闭
        if (!closeOnClick) {
            if (clickCallback != null) clickCallback.onClick();
            else bindView.performClick();
            return;
        }
        // Records the user close for key in ShowLimiter before the click is handled.
        ShowLimiter.markShownOnce(key);
        logDebug("Close by user click");
        // 有隐藏动画时,动画结束后再响应点击
        if (animateDismiss && hideAnimator != null) hideAnimator.start(lazyClickAction(), tipView, containerId);
        else {
            dismissPopup();
            if (clickCallback != null) clickCallback.onClick();
            else bindView.performClick();
        }
    }

    // 关闭tip的触摸事件
    private boolean onCloseTouch(View view, MotionEvent motionEvent) {
        if (!closeOnTouch) {
            // When closeOnTouch is off, the event is forwarded to the callback, or raw to
            // bindView.onTouchEvent.
            if (touchCallback != null) touchCallback.onTouch();
            else bindView.onTouchEvent(motionEvent);
            return true;
        }

        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) return true;

        ShowLimiter.markShownOnce(key);
        logDebug("Close by user touch");
        if (animateDismiss && hideAnimator != null)
            hideAnimator.start(lazyTouchAction(), tipView, containerId);
        else {
            dismissPopup();
            if (touchCallback != null) touchCallback.onTouch();
            else bindView.performClick();
        }
        return true;
    }

    /**
     * Final step of the display chain. It checks the guards, shows the popup as a drop-down at (x,
     * y), runs the show animation and arms the auto-hide timer.
     */
    private void showPopup(int duration, int x, int y) {
        // 不展示
        if (bindView == null || tipView == null) {
            // Reports code 5 to the chain when the layout was never built or was released before
            // this delayed call ran.
            notifyChain(5, "BindView/ContainerView is null", 3);
            return;
        }
        if (!ViewUtils.isContextAlive(bindView.getContext())) {
            logDebug("Don't show it, because the activity's life cycle is end");
            return;
        }
        // A second request while the popup is visible only restarts the timer and is not counted
        // again.
        if (isShowing()) {
            resetDuration(duration);
            return;
        }
        // The show count rises only after every guard has passed, just before the popup appears.
        int count = ShowLimiter.incrementAndGetCount(key);
        logDebug("ShowTimes-" + key + ":" + count);

        Activity activity = findActivity(bindView);
        if (dimBackground && bindView != null && activity != null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // The MaskView is created once and reused. It is removed before being added again,
            // because addView on a view that already has a parent throws.
            if (maskView == null) {
                maskView = new MaskView(bindView, maskCancelable, maskRatio);
                maskView.setOnMaskViewClick(new MaskView.OnMaskViewClickListener() {
                    @Override
                    public void onOutsideClick() {
                        // An outside tap hides the tip through the normal hide path, which also
                        // removes the mask.
                        TipFloatLayer.this.hide();
                    }
                    @Override
                    public void onInsideClick() {
                        // Same pass-through rule as onCloseClick: with closeOnClick off, the tap
                        // reaches the callback without closing the tip.
                        if(!closeOnClick){
                            if (clickCallback != null) clickCallback.onClick();
                            else bindView.performClick();
                        }else{
                            ShowLimiter.markShownOnce(key);
                            logDebug("Close by user click");
                            // 有隐藏动画时,动画结束后再响应点击
                            if (animateDismiss && hideAnimator != null) hideAnimator.start(lazyClickAction(), tipView, containerId);
                            else {
                                if (clickCallback != null) clickCallback.onClick();
                                else bindView.performClick();
                            }
                            TipFloatLayer.this.hide();
                        }
                    }
                });
            } else {
                decorView.removeView(maskView);
            }
            decorView.addView(maskView);
        }
        // showAsDropDown places the popup below bindView's bottom-left corner, moved by x and y.
        popupWindow.showAsDropDown(bindView, x, y);
        // 显示动画
        if (showAnimator != null) showAnimator.start(null, tipView, containerId);
        else{
            // With no show animator, the container is made visible and fully opaque directly.
            View view = tipView.findViewById(containerId);
            if (view!=null){
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1.0f);
            }
        }
        // The auto-hide timer is armed after showing, so it counts from the moment the popup
        // appears.
        resetDuration(duration);
    }

    /**
     * Adapter for the Rx subscriber in layoutWithinScope. The throws clause matches
     * Consumer.accept, and layout uses only duration.
     */
    private void onPopupLayout(int duration, PopupWindow popup) throws Exception {
        layoutPopup(duration);
    }

    private void logDebug(String msg) {
        WidgetsLog.logDebugTagged(tag, msg);
    }

    private void logError(String msg) {
        WidgetsLog.logErrorTagged(tag, msg);
    }

    /**
     * 超过最大次数后，停止展示
     */
    private boolean canShowNow() {
        if (forever) return true;
        return ShowLimiter.shouldDisplay(key, maxShowTimes, infinite);
    }

    /**
     * 调整箭头的margin
     */
    private void adjustArrowMargin() {
        // Only anchors 4-6 change a margin. Anchor 9 is absent from the cases, but createTipLayout
        // never calls this for it because anchor 9 sets arrowType 7. For example, anchor 5 at
        // density 3 with start 10 and end 0 gives a marginEnd of 72-10 = 62px.
        if (tipView == null) return;
        View view = tipView.findViewById(R.id.view_arrow);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        switch (anchor) {
            case 1:
            case 2:
            case 3:
            case 7:
            case 8:
                break;
            case 4:
                layoutParams.setMarginEnd(-arrowMarginStart + arrowMarginEnd);
                break;
            case 5:
                layoutParams.setMarginEnd(DisplayUtils.dp2px(24f) - arrowMarginStart + arrowMarginEnd);
                break;
            case 6:
                layoutParams.setMarginStart(DisplayUtils.dp2px(24f) + arrowMarginStart - arrowMarginEnd);
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }
    }

    /**
     * Adds a 10x10dp up or down arrow to ll_tipview: first when upState is true, last otherwise.
     * Its left margin is arrowOffset+24dp and its right margin 5dp. Returns the container passed
     * in, not the arrow.
     */
    private View createLeftArrow(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean upState) {
        View target = inflater.inflate(upState ? R.layout.widgets_view_up_arrow : R.layout.widgets_view_down_arrow, null);
        LinearLayout ll_tipview = viewGroup.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(10), DisplayUtils.dp2px(10));
        layoutParams.setMargins(arrowOffset + DisplayUtils.dp2px(24), 0, DisplayUtils.dp2px(5), 0);
        layoutParams.gravity = Gravity.LEFT;
        ll_tipview.addView(target, upState ? 0 : ll_tipview.getChildCount(), layoutParams);
        return viewGroup;
    }

    /**
     * Mirror of createLeftArrow: the arrow sits at the right, with a right margin of
     * arrowOffset+24dp.
     */
    private View createRightArrow(@NonNull LayoutInflater inflater, View viewGroup, boolean upState) {
        View target = inflater.inflate(upState ? R.layout.widgets_view_up_arrow : R.layout.widgets_view_down_arrow, null);
        LinearLayout ll_tipview = viewGroup.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(10), DisplayUtils.dp2px(10));
        layoutParams.setMargins(DisplayUtils.dp2px(5), 0, arrowOffset + DisplayUtils.dp2px(24), 0);
        layoutParams.gravity = Gravity.RIGHT;
        ll_tipview.addView(target, upState ? 0 : ll_tipview.getChildCount(), layoutParams);
        return viewGroup;
    }


    /**
     * Builds tipView and the popup for the current bindView. Fixed anchors 1-6 and 9 pick a layout
     * and an arrowType. Anchors 7 and 8 let createDynamicLayout pick both, and it fills in the
     * content itself.
     */
    private void createTipLayout() {
        LayoutInflater inflater = LayoutInflater.from(bindView.getContext());
        switch (anchor) {
            case 1:
                arrowType = 1;
                tipView = inflater.inflate(R.layout.widgets_tip_middle_top_layout, null);
                setSpaceHeight(tipView, R.id.space_bottom);
                break;
            case 2: {
                arrowType = 2;
                arrowOffset = -DisplayUtils.dp2px(24);
                tipView = inflater.inflate(R.layout.widgets_tip_right_top_layout, null);
                setSpaceHeight(tipView, R.id.space_bottom);
                break;
            }
            case 3: {
                arrowType = 3;
                arrowOffset = DisplayUtils.dp2px(24);
                tipView = inflater.inflate(R.layout.widgets_tip_left_top_layout, null);
                setSpaceHeight(tipView, R.id.space_bottom);
                break;
            }
            case 4:
                arrowType = 4;
                tipView = inflater.inflate(R.layout.widgets_tip_middle_bottom_layout, null);
                setSpaceHeight(tipView, R.id.space_top);
                break;
            case 5: {
                arrowType = 5;
                arrowOffset = -DisplayUtils.dp2px(24);
                tipView = inflater.inflate(R.layout.widgets_tip_right_bottom_layout, null);
                setSpaceHeight(tipView, R.id.space_top);
                break;
            }
            case 6: {
                arrowType = 6;
                arrowOffset = DisplayUtils.dp2px(24);
                tipView = inflater.inflate(R.layout.widgets_tip_left_bottom_layout, null);
                setSpaceHeight(tipView, R.id.space_top);
                break;
            }
            case 7: {
                tipView = createDynamicLayout(inflater, true);
                setSpaceHeight(tipView, R.id.space_bottom);
                break;
            }
            case 8: {
                tipView = createDynamicLayout(inflater, false);
                setSpaceHeight(tipView, R.id.space_top);
                break;
            }
            // Anchor 9 uses the side layout and arrowType 7, so width rather than height later
            // gets the half-arrow added.
            case 9:
                arrowType = 7;
                tipView = inflater.inflate(R.layout.widgets_tip_left_middle_layout, null);
                setSpaceHeight(tipView, R.id.space_right);
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }

        // Every anchor branch above leaves arrowType within 1..7, because createDynamicLayout sets
        // 1-6 on every path.
        Drawable boarder;
        switch (arrowType) {
            case 1:
            case 2:
            case 3:
                boarder = DrawableUtils.createTopArrow(bindView.getContext(), backgroundColor, bindView.getContext().getTheme());
                break;
            case 4:
            case 5:
            case 6:
                boarder = DrawableUtils.createBottomArrow(bindView.getContext(), backgroundColor, bindView.getContext().getTheme());
                break;
            case 7:
                boarder = DrawableUtils.createMiddleArrow(bindView.getContext(), backgroundColor, bindView.getContext().getTheme());
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }
        View arrow = tipView.findViewById(R.id.view_arrow);
        arrow.setBackground(boarder);
        bindTipClick();
        // Set after the layout exists, so the animators and showPopup find ll_tipview.
        containerId = R.id.ll_tipview;

        // The dynamic anchors already ran setupContentView inside createDynamicLayout.
        if (anchor != 8 && anchor != 7){
            setupContentView(tipView);
        }

        // 绑定弹出框及相关信息
        if (debug) tipView.setBackgroundColor(0x81000000);
        if (debug && customView != null) customView.setBackgroundColor(-com.telnono.index.R.anim.abc_fade_in);

        // The popup starts at WRAP_CONTENT, and layoutPopup later sets it to the measured tipView
        // size.
        popupWindow = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the window underneath keeps input focus while the tip is visible.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(outsideTouchable); // 非气泡区域是否响应触摸事件
        // Older Android releases need a non-null popup background for outside touches to dismiss
        // the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(TipFloatLayer.this::onDismissed);

        // The side arrow (type 7) never gets margin adjustment, and the margins are adjusted only
        // when set to a non-zero value.
        if (arrowType != 7 && (arrowMarginStart != 0 || arrowMarginEnd != 0)) {
            adjustArrowMargin();
        }
    }

    /**
     * Sets the height of the spacer view with the given id. The Builder default of -1 leaves it as
     * inflated.
     */
    private void setSpaceHeight(@NonNull View rootView, @IdRes int resId) {
        if (spaceHeight <= 0) return;
        View view = rootView.findViewById(resId);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = spaceHeight;
        view.setLayoutParams(params);
    }

    /**
     * Exactly one listener is installed: a click listener when clickCallback is set, and a touch
     * listener otherwise, even when touchCallback is null.
     */
    private void bindTipClick() {
        if (clickCallback != null) {
            tipView.setOnClickListener(view -> onCloseClick(view));
        } else {
            tipView.setOnTouchListener((view, motionEvent) -> onCloseTouch(view, motionEvent));
        }
    }

    // 计算弹出位置,延迟动画时长后显示
    private void layoutPopup(int duration) {
        XYPoint anchorPoint = TipViewUtils.getCenterOffset(bindView);
        XYPoint offsetPoint;
        switch (arrowType) {
            case 1:
                if (customView == null && contentLayoutRes <= 0) {
                    offsetPoint = TipViewUtils.getHalfWidthOffset(tipView.findViewById(textId));
                    break;
                }
                offsetPoint = TipViewUtils.getHalfWidthOffset(tipView.findViewById(R.id.content_container));
                break;
            case 2:
                if (customView == null && contentLayoutRes <= 0) {
                    offsetPoint = TipViewUtils.getClampedOffset(tipView.findViewById(textId), arrowOffset);
                    break;
                }
                offsetPoint = TipViewUtils.getClampedOffset(tipView.findViewById(R.id.content_container), arrowOffset);
                break;
            case 3:
                offsetPoint = TipViewUtils.getHorizontalOffset(arrowOffset);
                break;
            case 4:
                if (customView == null && contentLayoutRes <= 0) {
                    offsetPoint = TipViewUtils.getTopCenterOffset(tipView.findViewById(textId));
                    break;
                }
                offsetPoint = TipViewUtils.getTopCenterOffset(tipView.findViewById(R.id.content_container));
                break;
            case 5:
                if (customView == null && contentLayoutRes <= 0) {
                    offsetPoint = TipViewUtils.getEndOffset(tipView.findViewById(textId), arrowOffset);
                    break;
                }
                offsetPoint = TipViewUtils.getEndOffset(tipView.findViewById(R.id.content_container), arrowOffset);
                break;
            case 6:
                if (customView == null && contentLayoutRes <= 0) {
                    offsetPoint = TipViewUtils.getCenteredOffset(tipView.findViewById(textId), arrowOffset);
                    break;
                }
                offsetPoint = TipViewUtils.getCenteredOffset(tipView.findViewById(R.id.content_container), arrowOffset);
                break;
            case 7:
                if (customView == null && contentLayoutRes <= 0) {
                    offsetPoint = TipViewUtils.getHalfHeightOffset(tipView.findViewById(textId));
                    break;
                }
                offsetPoint = TipViewUtils.getHalfHeightOffset(tipView.findViewById(R.id.content_container));
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }

        // Half of the 10dp arrow. At density 3 that is 30/2 = 15px.
        int halfArrow = DisplayUtils.dp2px(10.0F) / 2;
        int width;
        int height;
        if (customView == null && contentLayoutRes <= 0) {
            width = TipViewUtils.measureWidth(tipView.findViewById(textId));
            height = TipViewUtils.measureHeight(tipView.findViewById(textId));
        } else {
            width = TipViewUtils.measureWidth(tipView.findViewById(R.id.content_container));
            height = TipViewUtils.measureHeight(tipView.findViewById(R.id.content_container));
        }
        // The side arrow widens the bubble, and every other arrow type makes it taller.
        if (arrowType == 7) {
            width += halfArrow;
        } else {
            height += halfArrow;
        }
        // For arrowType 7, x = -width moves the popup's left edge one bubble width left of
        // bindView's left edge. Otherwise the arrow offset, offsetX and arrowMarginEnd shift it.
        int x = arrowType == 7 ? -width : anchorPoint.getX() - offsetPoint.getX() + offsetX + arrowMarginEnd;
        int y;
        // alignMode:2为上方,3为下方
        if (alignMode == 2) {
            // Relative to the drop-down position at bindView's bottom, subtracting bindView's
            // height moves the reference to bindView's top edge.
            y = offsetY - bindView.getMeasuredHeight() - halfArrow;
        } else if (alignMode != 3) {
            // For arrow types 1-3, only offsetY applies. The other types subtract the measured
            // vertical offsets.
            y = arrowType != 2 && arrowType != 1 && arrowType != 3
                    ? offsetY - anchorPoint.getY() - offsetPoint.getY() : offsetY;
        } else {
            y = -offsetY - height - halfArrow;
        }
        // The popup size is set from the measured tip, replacing the WRAP_CONTENT it was created
        // with.
        popupWindow.setWidth(TipViewUtils.measureWidth(tipView));
        popupWindow.setHeight(TipViewUtils.measureHeight(tipView));
        bindView.requestLayout();
        int showX = x;
        int showY = y;
        // After the delay, showPopup re-checks that the views still exist, since release may have
        // run in the meantime.
        bindView.postDelayed(() -> showPopup(duration, showX, showY), getAnimDuration());
    }

    // 宿主支持生命周期时,随生命周期结束自动释放
    private void layoutWithinScope(int duration) {
        // With a ScopeProvider context, layout runs through a subject bound to it, so destroy is triggered
        // from that chain. The subject emits the popup once, and errors are ignored.
        if (bindView.getContext() instanceof ScopeProvider) {
            // A fresh subject per call. Disposing the AutoDispose-bound subscription runs destroy
            // through doOnDispose.
            io.reactivex.subjects.PublishSubject subject = io.reactivex.subjects.PublishSubject.create();
            ((ObservableSubscribeProxy) subject.doOnDispose(this::destroy).as(com.uber.autodispose.AutoDispose.autoDisposable((ScopeProvider) bindView.getContext())))
                    .subscribe((io.reactivex.functions.Consumer<PopupWindow>) popup -> onPopupLayout(duration, popup),
                            (io.reactivex.functions.Consumer<Throwable>) error -> {});
            // Emitted only after subscribing, because a PublishSubject delivers only to
            // subscribers already present.
            subject.onNext(popupWindow);
        } else {
            layoutPopup(duration);
        }
    }

    /**
     * 显示之前的准备工作(第一次显示)
     */
    private void showWhenAttached(int duration) {
        if (canShowNow()) {
            scheduleShow(true, duration);
            if (forever) {
                logDebug("Show Reason: Forever.");
                return;
            }
            logDebug("Show Reason: Show times is not enough.");
        } else notifyChain(3, "Time enough or be clicked/touched", 2);
    }

    /**********************************************************
     * Core logic code
     ***********************************************************/
    private void tryShow(K token, int duration) {
        if (token == null) hide();
        else if (token == this.token) tryShowAgain(duration);
        else {
            hide();
            this.token = token;
            // Clearing bindView makes scheduleShow wait on the new token rather than the old view.
            bindView = null;
            showWhenAttached(duration);
        }
    }

    /**
     * 不是第一次显示，复位即可重复的显示
     */
    private void tryShowAgain(int duration) {
        if (isShowing()) resetDuration(duration);
        else if (canShowNow()) {
            scheduleShow(false, duration);
            if (forever) {
                logDebug("Show Reason: Forever.");
                return;
            }
            logDebug("Show Reason: Show times is not enough.");
        } else notifyChain(3, "Time enough or be clicked/touched", 1);
    }

    // 显示tipview部分
    private void scheduleShow(boolean isNew, int duration) {
        ViewUtils.runWhenAttached(bindView == null ? token : bindView,
                view -> showAtView(isNew, duration, view));
    }

    // 检测tipView所在的activity是否存在
    private boolean isActivityAlive() {
        if (tipView == null) return true;

        Context context = tipView.getContext();
        if (context == null) return true;
        if (!(context instanceof Activity)) return true;

        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    // 按箭头位置加载布局
    private View inflateAnchorLayout(@TipPosition int type, @NonNull LayoutInflater inflater) {
        View target;
        switch (type) {
            case 1:
                target = inflater.inflate(R.layout.widgets_tip_middle_top_layout, null);
                break;
            case 2:
                target = inflater.inflate(R.layout.widgets_tip_right_top_layout, null);
                break;
            case 3:
                target = inflater.inflate(R.layout.widgets_tip_left_top_layout, null);
                break;
            case 4:
                target = inflater.inflate(R.layout.widgets_tip_middle_bottom_layout, null);
                break;
            case 5:
                target = inflater.inflate(R.layout.widgets_tip_right_bottom_layout, null);
                break;
            case 6:
                target = inflater.inflate(R.layout.widgets_tip_left_bottom_layout, null);
                break;
            case 7:
                target = inflater.inflate(R.layout.widgets_tip_left_middle_layout, null);
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + type);
        }

        return target;
    }

    // 关闭Popup
    private void dismissPopup() {
        if (popupWindow == null) return;
        popupWindow.dismiss();
    }

    /**
     * Picks a centered, left or right arrow from the bind view's center in window coordinates. For
     * example, with a 1080px screen, a 600px tip and density 3, the span is 600-15-72 = 513. A
     * center at 200 is below 300, but right = 713 fits, so the tip is left-aligned. A center at
     * 700 has 380 ≥ 300 of room, so it is centered. A center at 900 gives left = 387, so it is
     * right-aligned.
     */
    private View createDynamicLayout(@NonNull LayoutInflater inflater, boolean isBottom) {
        int[] location = new int[2];
        bindView.getLocationInWindow(location);
        int anchorWidth = measureBindWidth();
        ViewGroup defaultParent = (ViewGroup) inflater.inflate(R.layout.widgets_tip_dynamic_base_layout, null);
        // Content is first set up in the base layout only to measure its width. It is set up again
        // in the chosen layout further down.
        View rootView = setupContentView(defaultParent);
        int rootWidth = TipViewUtils.getSpanWidth(rootView);
        int ctWidth = DisplayUtils.getScreenWidth();
        // The tip can never be wider than the screen.
        rootWidth = Math.min(rootWidth, ctWidth);
        int centerBeginX = location[0] + anchorWidth / 2;
        // Right and left edges the tip would reach if the arrow sat 5dp+24dp in from the tip's
        // edge, centered on the bind view.
        int right = rootWidth - DisplayUtils.dp2px(5) - DisplayUtils.dp2px(24) + centerBeginX;
        int left = centerBeginX - (rootWidth - DisplayUtils.dp2px(5) - DisplayUtils.dp2px(24));

        View target;
        if (centerBeginX <= ctWidth / 2 && centerBeginX >= rootWidth / 2) {
            //横向居中显示
            arrowType = isBottom ? 1 : 4;
            arrowOffset = 0;
            target = inflateAnchorLayout(arrowType, inflater);
        } else if (centerBeginX <= ctWidth / 2 && right <= ctWidth) {
            //横向左对齐显示
            arrowType = isBottom ? 3 : 6;
            arrowOffset = DisplayUtils.dp2px(24);
            target = inflateAnchorLayout(arrowType, inflater);
        } else if (centerBeginX <= ctWidth / 2) {
            //横向左对齐超过
            arrowType = isBottom ? 3 : 6;
            // The arrow margin is built on how far the tip's right edge would pass the screen's
            // right edge.
            arrowOffset = right - DisplayUtils.getScreenWidth();
            return createLeftArrow(inflater, defaultParent, isBottom);
        } else if (ctWidth - centerBeginX >= rootWidth / 2) {
            //横向居中显示
            arrowType = isBottom ? 1 : 4;
            arrowOffset = 0;
            target = inflateAnchorLayout(arrowType, inflater);
        } else if (left < 0) {
            //横向右对齐超过
            arrowType = isBottom ? 2 : 5;
            // Here left is negative, so arrowOffset becomes the positive amount of the left
            // overflow.
            arrowOffset = -left;
            return createRightArrow(inflater, defaultParent, isBottom);
        } else {
            //横向右对齐显示
            arrowType = isBottom ? 2 : 5;
            arrowOffset = -DisplayUtils.dp2px(24);
            target = inflateAnchorLayout(arrowType, inflater);
        }
        if (isBottom) {
            setSpaceHeight(defaultParent, R.id.space_bottom);
        } else {
            setSpaceHeight(defaultParent, R.id.space_top);
        }
        setupContentView(target);
        return target;
    }

    /**
     * Returns -2 (WRAP_CONTENT) unless the measured width reaches the screen width minus 10dp. In
     * that case it returns exactly that cap.
     */
    private int computeWidth(View view){
        int width = -2;
        if (TipViewUtils.measureWidth(view) >= DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(10))width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(10);
        return width;
    }

    /**
     * Reports 0 to the chain while ShowLimiter still allows the key and 2 once it does not. In
     * debug mode it logs the same decision.
     */
    private void onDismissed() {
        if (debug) {
            if (ShowLimiter.shouldDisplay(key, maxShowTimes, infinite)) {
                logDebug("ChainType:0in Normal");
            } else {
                logDebug("ChainType:2in Normal");
            }
        }
        if (chainCallback == null) return;
        if (ShowLimiter.shouldDisplay(key, maxShowTimes, infinite)) {
            chainCallback.onChain(0);
        } else {
            chainCallback.onChain(2);
        }
    }

    /**
     * fromCode appears only in the debug toast, to tell call sites apart: 1 is tryShowAgain, 2 is
     * showWhenAttached and 3 is showPopup.
     */
    private void notifyChain(@TipListener.ChainType int type, @org.jetbrains.annotations.NonNls String msg, int fromCode) {
        if (chainCallback != null) chainCallback.onChain(type);
        if (debug) ToastUtils.show("ChainType:" + type + ", " + msg + ", Code:" + fromCode);
    }


    /**
     * Only warns, and only in debug mode. Invalid combinations are still built, and bindTipClick
     * then prefers the click listener.
     */
    private void checkConfig() {
        if (clickCallback != null && touchCallback != null && debug) {
            ToastUtils.show("Note: Only support one FloatLayer event");
        }
        if(dimBackground && touchCallback != null && debug){
            ToastUtils.show("Note: Don't support FloatLayer touch event under dim type");
        }
    }

    @Override
    public void show() {
        tryShow(token, initialDuration);
    }

    @Override
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    public void showWithDuration(K token, int duration) {
        if (duration > 0) tryShow(token, duration);
        else logError("wrong duration:" + duration);
    }

    /**
     * 移除同一个target的浮层,其他的target不重复移除
     */
    @Override
    public void hideFor(View target) {
        if (popupWindow == null) return;
        removeMask();
        if (!popupWindow.isShowing()) {
            return;
        }
        if (target == bindView && target == token) {
            if (hideAnimator != null) {
                hideAnimator.start(null, tipView, containerId);
            }
            dismissPopup();
        } else logDebug("Don't hide it because of different bindViews.");
    }

    @Override
    public void destroy() {
        if (bindView != null) bindView.post(() -> release());
    }

    @Override
    public void reshow(int duration) {
        showWithDuration(token, duration);
    }

    @Override
    public void showForever(K token) {
        tryShow(token, Integer.MAX_VALUE);
    }

    @Override
    public void closeByUser() {
        ShowLimiter.markShownOnce(key);
        logDebug("Close by user");
        hide();
    }

    @Override
    public boolean hide() {
        if (popupWindow == null) return false;
        removeMask();
        if (!popupWindow.isShowing()) return false;
        if (hideAnimator == null) dismissPopup();
        else {
            hideAnimator.start(lazyDismissAction(), tipView, containerId);
        }
        return true;
    }

    /**
     * 处理删除指定的runnable
     */
    private void removeDelayedRunnable() {
        Runnable runnable = null;
        if (delayedRunnable != null) runnable = delayedRunnable.get();
        if (runnable != null) {
            HandlerUtils.remove(runnable);
        }
        if (delayedRunnable != null) {
            delayedRunnable.clear();
            delayedRunnable = null;
        }
    }

    /**
     * Removes the mask under the same conditions showPopup uses to add it. ViewGroup.removeView
     * does nothing for a view that is not its child.
     */
    private void removeMask(){
        Activity activity = bindView == null ? null : findActivity(bindView);
        if (dimBackground && bindView != null && activity != null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
           decorView.removeView(maskView);
        }
    }

    /**
     * Collects tip options with defaults, and build() passes them to the private constructor.
     */
    public static class Builder<T> {

        private final T token;
        private @Size(min = 1)
        final String key; // 通过唯一的key区分
        private @androidx.annotation.IntRange(from = 0, to = 8)
        int maxShowTimes; // 显示最大的次数
        private @GravityType
        int anchor; // 浮层的绑定位置
        private ClickCallback clickCallback;
        private TouchCallback touchCallback;
        private CharSequence text;
        private @StringRes
        int textRes;
        private int contentLayoutRes; // 自定义内容的布局
        private boolean clickClose; // 点击是否关闭或者结束
        private boolean touchClose; // 触摸时否关闭或者结束
        private TipListener chainCallback; // 链式通知
        private @OrientationType
        int animMode;
        private @androidx.annotation.ColorRes
        int textColorRes;
        private @ColorInt
        int textColor;
        private float cornerRadius;
        private boolean forever; // 永远都显示
        private boolean infinite; // 是否无限过滤
        private boolean animateDismiss; // 关闭时是否执行隐藏动画
        private boolean useOutline;
        private boolean outsideTouchable; // 外部触摸情况
        private boolean debug; // 输出调试信息
        private boolean dimBackground; // 是否显示背景遮罩
        private boolean maskCancelable;
        private int offsetY; // Y轴的偏移量
        private int offsetX;
        private int arrowMarginStart;
        private int arrowMarginEnd;
        private @ModeType
        int alignMode; // 对齐方式
        private int spaceHeight;
        private ViewAnimator showAnimator; // 弹出时动画
        private ViewAnimator hideAnimator; // 隐藏时动画
        private @ColorInt
        int backgroundColor; // 背景色
        private @Nullable
        View customView; // 自定义视图
        private float maskRatio; //聚焦view，非focussed的view的背景透明度

        /**
         * Defaults: anchor 1, maxShowTimes 0, no auto-hide animation, and -1 for textRes,
         * contentLayoutRes and textColor, each meaning unset.
         */
        public Builder(@NonNull T token, @NonNull @Size(1L) String key) {
            this.maxShowTimes = 0;
            this.anchor = 1;
            this.textColorRes = android.R.color.white;
            this.textColor = -1;
            this.text = null;
            this.textRes = -1;
            this.contentLayoutRes = -1;
            this.cornerRadius = 250f;
            this.backgroundColor = Color.parseColor("#ffFF5468");
            this.clickClose = true;
            this.touchClose = true;
            this.alignMode = 1;
            this.infinite = false;
            this.forever = false;
            this.useOutline = true;
            this.outsideTouchable = false;
            this.debug = false;
            this.spaceHeight = -1;
            this.dimBackground = false;
            this.maskCancelable = false;
            this.maskRatio = -1;
            this.offsetX = 0;
            this.arrowMarginStart = 0;
            this.arrowMarginEnd = 0;
            this.animMode = 1;
            this.token = token;
            this.key = key;
        }

        /*************************************************
         * Public Methods
         *************************************************/
        public Builder<T> setAnimateDismiss() {
            this.animateDismiss = true;
            return this;
        }

        // 设置锚点的位置,覆盖之前默认的
        public Builder<T> setAnchor(@GravityType int anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder<T> setArrowMarginStart(int arrowMarginStart) {
            this.arrowMarginStart = arrowMarginStart;
            return this;
        }

        // 设置TipView背景色
        public Builder<T> setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        // 设置背景色,以ARGB或者RGB的HASH吗形式
        public Builder<T> setBackgroundColorHex(String hexString) {
            this.backgroundColor = Color.parseColor(hexString);
            return this;
        }

        // 设置文字资源
        public Builder<T> setTextRes(@StringRes int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder<T> setCustomView(@NonNull View customView) {
            this.customView = customView;
            return this;
        }

        // 设置浮层的文字内容
        public Builder<T> setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder<T> setContentLayoutRes(@StringRes int contentLayoutRes) {
            this.contentLayoutRes = contentLayoutRes;
            return this;
        }

        public Builder<T> setArrowMarginEnd(int arrowMarginEnd) {
            this.arrowMarginEnd = arrowMarginEnd;
            return this;
        }

        public FloatLayer<T> build() {
            return new TipFloatLayer<>(this);
        }

        public Builder<T> setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Turns dimming on. The int ratio is stored into the float maskRatio that MaskView
         * receives.
         */
        public Builder<T> setDimBackground(boolean maskCancelable, int maskRatio) {
            this.dimBackground = true;
            this.maskCancelable = maskCancelable;
            this.maskRatio = maskRatio;
            return this;
        }

        /**
         * Also resets alignMode to 1, so calling this after setOffsetYAndAlignMode discards the
         * chosen mode.
         */
        public Builder<T> setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            this.alignMode = 1;
            return this;
        }

        public Builder<T> setOffsetYAndAlignMode(int offsetY, @ModeType int alignMode) {
            this.offsetY = offsetY;
            this.alignMode = alignMode;
            return this;
        }

        /**
         * Reads the current anchor, so it must be called after setAnchor to pick the matching
         * animator pair.
         */
        public Builder<T> setDefaultAnimation(){
            if (anchor == 1 || anchor == 2 || anchor == 3 || anchor == 7){
                this.setShowAnimator(new SlideFromTopAnimator()).setHideAnimator(new FadeOutSlideAnimator());
            }else{
                this.setShowAnimator(new FadeSlideAnimator()).setHideAnimator(new SlideFromBottomAnimator());
            }
            return this;
        }

        public Builder<T> setAnimations(BaseAnimator showAnimator, BaseAnimator hideAnimator) {
            this.setShowAnimator(showAnimator).setHideAnimator(hideAnimator);
            return this;
        }

        /**
         * Closing on click is on by default. Use setClickCallbackAndClose(cb, false) to keep the
         * tip open.
         */
        public Builder<T> setClickCallback(ClickCallback clickCallback) {
            return setClickCallbackAndClose(clickCallback, true);
        }

        public Builder<T> setClickCallbackAndClose(ClickCallback clickCallback, boolean closeOnClick) {
            this.clickCallback = clickCallback;
            this.clickClose = closeOnClick;
            return this;
        }

        public Builder<T> setTouchCallback(TouchCallback touchCallback) {
            return setTouchCallbackAndClose(touchCallback, true);
        }

        public Builder<T> setTouchCallbackAndClose(TouchCallback touchCallback, boolean closeOnTouch) {
            this.touchCallback = touchCallback;
            this.touchClose = closeOnTouch;
            return this;
        }

        public Builder<T> setForever() {
            this.forever = true;
            return this;
        }

        public Builder<T> setChainCallback(TipListener chainCallback) {
            this.chainCallback = chainCallback;
            return this;
        }

        public Builder<T> setInfinite() {
            this.infinite = true;
            return this;
        }

        public Builder<T> setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder<T> setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder<T> setUseOutline(boolean useOutline) {
            this.useOutline = useOutline;
            return this;
        }

        public Builder<T> setShowMode(@OrientationType int showMode) {
            this.animMode = showMode;
            return this;
        }

        public Builder<T> setTextColorRes(@androidx.annotation.ColorRes int textColorRes) {
            this.textColorRes = textColorRes;
            return this;
        }

        public Builder<T> setTextColor(@ColorInt int textColor) {
            this.textColor = textColor;
            return this;
        }

        // 设置浮层可以显示的最对次数,超过了就不显示
        public Builder<T> setMaxShowTimes(@androidx.annotation.IntRange(from = 0, to = 8) int times) {
            if (times < 0) times = 0;
            this.maxShowTimes = times > 8 ? 8 : times;
            return this;
        }

        public Builder<T> setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder<T> setSpaceHeight(int spaceHeight) {
            this.spaceHeight = spaceHeight;
            return this;
        }

        /**
         * Private; only setDefaultAnimation and setAnimations assign the animators.
         */
        private Builder<T> setShowAnimator(ViewAnimator animator) {
            this.showAnimator = animator;
            return this;
        }

        private Builder<T> setHideAnimator(ViewAnimator animator) {
            this.hideAnimator = animator;
            return this;
        }
    }

    /**
     * Copies each option once, then checkConfig issues debug warnings for conflicting callbacks.
     */
    private TipFloatLayer(Builder<K> builder) {
        maxShowTimes = builder.maxShowTimes;
        anchor = builder.anchor;
        token = builder.token;
        showAnimator = builder.showAnimator;
        hideAnimator = builder.hideAnimator;
        key = builder.key;
        text = builder.text;
        textRes = builder.textRes;
        contentLayoutRes = builder.contentLayoutRes;
        chainCallback = builder.chainCallback;
        clickCallback = builder.clickCallback;
        touchCallback = builder.touchCallback;
        animateDismiss = builder.animateDismiss;
        offsetY = builder.offsetY;
        offsetX = builder.offsetX;
        arrowMarginStart = builder.arrowMarginStart;
        arrowMarginEnd = builder.arrowMarginEnd;
        alignMode = builder.alignMode;
        infinite = builder.infinite;
        forever = builder.forever;
        customView = builder.customView;
        backgroundColor = builder.backgroundColor;
        cornerRadius = builder.cornerRadius;
        textColorRes = builder.textColorRes;
        textColor = builder.textColor;
        useOutline = builder.useOutline;
        outsideTouchable = builder.outsideTouchable;
        debug = builder.debug;
        closeOnClick = builder.clickClose;
        closeOnTouch = builder.touchClose;
        animMode = builder.animMode;
        spaceHeight = builder.spaceHeight;
        dimBackground = builder.dimBackground;
        maskCancelable = builder.maskCancelable;
        maskRatio = builder.maskRatio;
        checkConfig(); //检测合法性
    }

    /**
     * Walks the ContextWrapper chain until it finds an Activity, and returns null when there is
     * none.
     */
    public Activity findActivity(View v) {
        Context context = v.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * When false, taps reach the callback or bindView, and the tip stays open.
     */
    private final boolean closeOnClick; // 点击支持多次触发事件
    private final boolean closeOnTouch; // 触摸支持多次触发事件
}
