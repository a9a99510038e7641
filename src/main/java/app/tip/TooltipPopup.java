/*
 * Builds, positions and shows a bubble tip with an arrow next to an anchor view, and hides it
 * again. The Builder collects the options and build() copies them into a TooltipPopup. Every
 * public show method ends in showInternal, which finds or checks a host ViewGroup. It then waits
 * for the anchor to attach, prepareTipLayer inflates the layout and wraps it in a TipContainer,
 * and doShow adds that container to the host, offset by padding. Every hide method ends in
 * unbindInternal and hideTip. The listener gets a cause code for each outcome, and ShowLimiter
 * counts and limits shows per key.
 */
package app.tip;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;

import com.lorvodex.widgets.R;

import androidx.core.view.ScrollingView;

import java.lang.ref.WeakReference;

import xy.utils.device.DisplayUtils;
import xy.utils.device.RuntimeUtils;
import anim.badge.motion.AnimCallback;
import anim.badge.motion.BaseAnimator;
import anim.badge.motion.FadeOutSlideAnimator;
import anim.badge.motion.FadeSlideAnimator;
import anim.badge.motion.SlideFromBottomAnimator;
import anim.badge.motion.SlideFromTopAnimator;
import anim.badge.motion.ViewAnimator;
import app.common.widgets.tip.drawable.DrawableUtils;
import app.common.widgets.tip.handler.HandlerUtils;
import app.ui.annotation.GravityType;
import app.ui.annotation.ModeType;
import app.ui.annotation.TipPosition;
import app.ui.annotation.XYPoint;
import app.ui.anim.ShowLimiter;
import app.util3.WidgetsLog;
import app.ui.anim.TipViewUtils;
import app.ui.anim.ViewUtils;
import ui.toast.ToastUtils;

/**
 * 浮动文字气泡布局（带有小三角的TipView）实现类
 */
public class TooltipPopup implements TipLayer {
    /**
     * Log tag for every debug and error line written through logDebug and logError.
     */
    private final String tag = TooltipPopup.class.getSimpleName();
    /**
     * Upper bound on shows, clamped to 0..8 by setMaxShowTimes; passed to
     * ShowLimiter.shouldDisplay together with key and ignoreTouch.
     */
    @IntRange(from = 0L, to = 8L)
    private final int maxShowTimes;
    /**
     * Values 1 to 8 choose the layout in prepareTipLayer; 1, 2, 3 and 7 count as arrow-on-top, 7
     * and 8 have their arrow placed by createSideTip, and any other value makes prepareTipLayer
     * throw.
     */
    @GravityType
    private final int anchorType;
    /**
     * Key under which ShowLimiter counts shows and records touches for this tip.
     */
    private final String key;
    /**
     * Host that receives tipContainer; set in prepareTipLayer and dropped by clearViews and
     * destroy.
     */
    private ViewGroup parentGroup;
    /**
     * Root of the inflated tip layout; its ll_tipview child is what the animators move and what is
     * hidden before a show animation.
     */
    private View tipView;
    /**
     * Wrapper added to parentGroup; doShow places the tip inside it through its left and top
     * padding.
     */
    private ViewGroup tipContainer;
    /**
     * Values 2 and 3 pick the two special vertical placements in createTipContainer,
     * findValidParent and doShow; any other value takes the default branch.
     */
    @ModeType
    private final int showMode;
    /**
     * Height given to the placeholder on the side away from the arrow; zero or less keeps the
     * layout's own height.
     */
    private final int spaceHeight;
    /**
     * Chosen arrow layout, 1 to 6: 1 to 3 put the arrow on top (middle, right, left), 4 to 6 on
     * the bottom; it drives both the arrow drawable and the position math.
     */
    @TipPosition
    private int arrowType;
    /**
     * Horizontal shift of the arrow in pixels; positive for left arrows, negative for right
     * arrows, zero for centred ones.
     */
    private int arrowOffsetX;
    /**
     * Vertical offset taken from Builder.offset; every space check and every final Y value adds or
     * subtracts it.
     */
    private final int arrowMargin;
    /**
     * Corner radius handed to DrawableUtils.createBackground for the bubble background.
     */
    private final float cornerRadius;
    /**
     * Holds the color int from Builder.bgColor; used for both the arrow drawable and the bubble
     * background.
     */
    @ColorInt
    private final int arrowBgRes;
    /**
     * Set to R.id.ll_tipview in prepareTipLayer; used for visibility, alpha and animator targets.
     */
    @IdRes
    private int tipLayoutId;
    /**
     * R.id.tv_tipview for text tips and -1 for custom content; doShow looks up the view to measure
     * with it.
     */
    @IdRes
    private int textViewId;
    /**
     * When set and a hide animator exists, a touch down plays the hide animation, which then hides
     * the tip through dismissByClick.
     */
    private final boolean dismissOnTouch;
    /**
     * Forwarded unchanged to ShowLimiter.shouldDisplay.
     */
    private final boolean ignoreTouch;
    /**
     * When not null it wins over textRes in setupTipView.
     */
    private final CharSequence text;
    /**
     * String resource set through Builder.setTextColorRes, default -1; used only when text is
     * null.
     */
    private final int textRes;
    /**
     * Color resource for the tip text, default white; set through Builder.setBgColorRes.
     */
    @ColorRes
    private final int textColorRes;
    /**
     * Layout resource from Builder.setWidth; any value above zero makes setupTipView show custom
     * content.
     */
    private int customLayoutRes;
    /**
     * Takes precedence over customLayoutRes; the same instance is reattached each time
     * setupTipView runs.
     */
    @Nullable
    private final View customView;
    /**
     * Built on first use and then reused, so the clearAnimator value of the first call stays in
     * effect for every later call.
     */
    private AnimCallback delayedDismissAction;
    /**
     * Cached callback for the touch-driven hide animation.
     */
    private AnimCallback dismissAction;
    /**
     * When true on Lollipop and above, outlines of the tip views follow their backgrounds;
     * otherwise outline providers are cleared.
     */
    private final boolean useOutline;
    /**
     * Enables debug colors on the container and tip, debug logs, and a debug toast for each chain
     * message.
     */
    private final boolean debug;
    /**
     * Either may be null, which shows or hides without animation; destroy releases and nulls both.
     */
    private ViewAnimator showAnimator, hideAnimator;
    /**
     * Receives each cause code from notifyChain; nulled by destroy.
     */
    private TipListener listener;

    /**
     * 定时隐藏任务的弱引用
     */
    private WeakReference<Runnable> dismissRunnable;

    /**
     * Copies each Builder value through its static getter, so later changes to primitive Builder
     * fields do not reach a built popup. Some getter names differ from the fields they return, for
     * example getWidth returns customLayoutRes and getTextColorRes returns textRes.
     */
    private TooltipPopup(Builder builder) {
        this.maxShowTimes = Builder.getMaxShowTimes(builder);
        this.anchorType = Builder.getAnchorType(builder);
        this.bindView = Builder.getBindView(builder);
        this.showAnimator = Builder.getShowAnimator(builder);
        this.hideAnimator = Builder.getHideAnimator(builder);
        this.key = Builder.getKey(builder);
        this.text = Builder.getText(builder);
        this.textRes = Builder.getTextColorRes(builder);
        this.customLayoutRes = Builder.getWidth(builder);
        this.listener = Builder.getListener(builder);
        this.dismissOnTouch = Builder.isCancelOnTouch(builder);
        this.arrowMargin = Builder.getOffset(builder);
        this.showMode = Builder.getArrowMode(builder);
        this.ignoreTouch = Builder.isIgnoreTouch(builder);
        this.customView = Builder.getCustomView(builder);
        this.arrowBgRes = Builder.getBgColor(builder);
        this.cornerRadius = Builder.getCornerRadius(builder);
        this.textColorRes = Builder.getBgColorRes(builder);
        this.useOutline = Builder.isShowArrow(builder);
        this.debug = Builder.isDebug(builder);
        this.spaceHeight = Builder.getSpace(builder);
    }

    /**
     * 仅可通过建造者模式来进行建造
     */
    public static class Builder {
        /**
         * Non-empty by annotation only; the constructor stores it without checking.
         */
        @Size(min = 1L)
        private final String key;
        /**
         * Anchor view; copied into the popup's bindView, so the first show of this same view goes
         * through showAgain.
         */
        @NonNull
        private final View bindView;
        @Nullable
        private View customView;
        /**
         * Defaults from the constructor: customLayoutRes -1, textColorRes white, textRes -1,
         * showMode 1, and offset left at 0.
         */
        private int customLayoutRes, textColorRes, offset, showMode, textRes;
        private CharSequence text;
        private float cornerRadius;
        @IntRange(from = 0L, to = 8L)
        private int maxShowTimes;
        @GravityType
        private int anchorType;
        @ColorInt
        private int bgColor;
        /**
         * cancelOnTouch and ignoreTouch start false and only have setters that turn them on;
         * useOutline starts true.
         */
        private boolean cancelOnTouch, ignoreTouch, useOutline, debug;
        private ViewAnimator hideAnimator, showAnimator;
        private TipListener listener;
        /**
         * Default -1 keeps the placeholder heights from the layouts.
         */
        private int spaceHeight;

        /**
         * Sets the defaults: anchor type 1, mode 1, no custom content, outlines on and debug off.
         * Animators stay null until setDefaultAnimators or setAnimators is called.
         */
        public Builder(@NonNull View bindView, @NonNull @Size(1L) String uniqueKey) {
            this.maxShowTimes = 0;
            this.anchorType = 1;
            this.textColorRes = android.R.color.white;
            this.text = null;
            this.textRes = -1;
            this.customLayoutRes = -1;
            this.cornerRadius = 250.0F;
            this.bgColor = Color.parseColor("#ffFF5468");
            this.showMode = 1;
            this.useOutline = true;
            this.debug = false;
            this.spaceHeight = -1;
            this.bindView = bindView;
            this.key = uniqueKey;
        }


        /**
         * The static getters below let the popup constructor read the private fields; each returns
         * one field unchanged.
         */
        public static int getMaxShowTimes(Builder builder) {
            return builder.maxShowTimes;
        }

        public static TipListener getListener(Builder builder) {
            return builder.listener;
        }

        public static boolean isCancelOnTouch(Builder builder) {
            return builder.cancelOnTouch;
        }

        public static int getOffset(Builder builder) {
            return builder.offset;
        }

        public static int getArrowMode(Builder builder) {
            return builder.showMode;
        }

        public static boolean isIgnoreTouch(Builder builder) {
            return builder.ignoreTouch;
        }

        public static View getCustomView(Builder builder) {
            return builder.customView;
        }

        public static int getBgColor(Builder builder) {
            return builder.bgColor;
        }

        public static float getCornerRadius(Builder builder) {
            return builder.cornerRadius;
        }

        /**
         * Returns textColorRes, the text color resource.
         */
        public static int getBgColorRes(Builder builder) {
            return builder.textColorRes;
        }

        /**
         * Returns useOutline.
         */
        public static boolean isShowArrow(Builder builder) {
            return builder.useOutline;
        }

        public static int getAnchorType(Builder builder) {
            return builder.anchorType;
        }

        public static boolean isDebug(Builder builder) {
            return builder.debug;
        }

        public static int getSpace(Builder builder) {
            return builder.spaceHeight;
        }

        public static View getBindView(Builder builder) {
            return builder.bindView;
        }

        public static ViewAnimator getShowAnimator(Builder builder) {
            return builder.showAnimator;
        }

        public static ViewAnimator getHideAnimator(Builder builder) {
            return builder.hideAnimator;
        }

        public static String getKey(Builder builder) {
            return builder.key;
        }

        public static CharSequence getText(Builder builder) {
            return builder.text;
        }

        /**
         * Returns textRes, the string resource.
         */
        public static int getTextColorRes(Builder builder) {
            return builder.textRes;
        }

        /**
         * Returns customLayoutRes.
         */
        public static int getWidth(Builder builder) {
            return builder.customLayoutRes;
        }

        /**
         * 【流式接口】设定浮动View的自定义界面
         *
         * @param v 自定义界面
         */
        public Builder setCustomView(@NonNull View v) {
            // A view set here wins over any layout resource and is detached from its current
            // parent when the tip is set up.
            this.customView = v;
            return this;
        }

        /**
         * 【流式接口】文案
         *
         * @param s 文案
         */
        public Builder setText(CharSequence s) {
            this.text = s;
            return this;
        }

        /**
         * 【流式接口】设定浮动View的自定义布局资源
         *
         * @param layoutRes 自定义布局资源，不大于0时使用文案
         */
        public Builder setWidth(@LayoutRes int layoutRes) {
            // Stores a layout resource; values of zero or below keep the text bubble.
            this.customLayoutRes = layoutRes;
            return this;
        }

        /**
         * 【流式接口】最大显示次数
         *
         * @param times 最大显示次数
         */
        public Builder setMaxShowTimes(@IntRange(from = 0L, to = 8L) int times) {
            // Clamps into 0..8, so 12 becomes 8 and -3 becomes 0.
            if (times < 0) {
                times = 0;
            }
            if (times > 8) {
                times = 8;
            }
            this.maxShowTimes = times;
            return this;
        }

        /**
         * 【流式接口】构造器的参数堆叠完毕，生产一个FloatLayer
         */
        public TipLayer build() {
            // Each call creates a new popup from the builder's current values.
            return new TooltipPopup(this);
        }

        /**
         * 是否开启debug模式
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * 浮动View相对锚点的纵向偏移量
         */
        public Builder setOffset(int offsetYInPixel) {
            // Becomes arrowMargin, applied vertically in the space checks and in doShow.
            this.offset = offsetYInPixel;
            return this;
        }

        /**
         * 同时指定偏移量与显示模式
         */
        public Builder setOffsetAndArrowMode(int offsetYInPixel, @ModeType int mode) {
            this.offset = offsetYInPixel;
            // Sets the offset and the vertical placement mode in one call; mode 2 or 3 selects a
            // special branch, other values the default one.
            this.showMode = mode;
            return this;
        }

        /**
         * 默认显示-隐藏动画设置
         */
        public Builder setDefaultAnimators() {
            // Reads anchorType when called, so call setAnchorType first. Types 1, 2, 3 and 7 get
            // SlideFromTop plus FadeOutSlide, and every other type gets FadeSlide plus
            // SlideFromBottom.
            if (anchorType == 1 || anchorType == 2 || anchorType == 3 || anchorType == 7) {
                setShowAnimator(new SlideFromTopAnimator());
                setHideAnimator(new FadeOutSlideAnimator());
            } else {
                setShowAnimator(new FadeSlideAnimator());
                setHideAnimator(new SlideFromBottomAnimator());
            }
            return this;
        }

        /**
         * 设置显示-隐藏动画
         */
        public Builder setAnimators(BaseAnimator init, BaseAnimator terminus) {
            // Either argument may be null, which turns off that half of the animation.
            setShowAnimator(init);
            setHideAnimator(terminus);
            return this;
        }

        /**
         * 【流式接口】显示状态的回调
         *
         * @param l 显示状态的回调
         */
        public Builder setListener(TipListener l) {
            this.listener = l;
            return this;
        }

        /**
         * 【流式接口】传给显示次数判断的标记（ignoreTouch）
         */
        public Builder setIgnoreTouch() {
            // There is no setter that turns this flag off again.
            this.ignoreTouch = true;
            return this;
        }

        /**
         * 【流式接口】设置圆角
         */
        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * 是否按背景绘制轮廓
         */
        public Builder setShowArrow(boolean showArrow) {
            // Stores useOutline, which controls outline providers in setupTipView.
            this.useOutline = showArrow;
            return this;
        }

        /**
         * 【流式接口】字体颜色资源
         */
        public Builder setBgColorRes(@ColorRes int textColorRes) {
            // Stores the text color resource, which is resolved against the anchor's theme.
            this.textColorRes = textColorRes;
            return this;
        }

        /**
         * 设置额外的间隙
         */
        public Builder setSpace(int space) {
            // Values of zero or below leave the layout's placeholder height unchanged.
            this.spaceHeight = space;
            return this;
        }

        /**
         * 【流式接口】是否在触摸后立即销毁(dismissOnTouch)
         */
        public Builder setCancelOnTouch() {
            // Enables dismissOnTouch; there is no setter that turns it off.
            this.cancelOnTouch = true;
            return this;
        }

        /**
         * 【流式接口】指定浮动View相对于锚点{@link View}的位置类型
         */
        public Builder setAnchorType(@GravityType int type) {
            // Must be 1 to 8, or prepareTipLayer throws IllegalArgumentException.
            this.anchorType = type;
            return this;
        }

        /**
         * 【流式接口】浮动View的背景色
         */
        public Builder setBgColor(@ColorInt int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        /**
         * 浮动View的背景色
         */
        public Builder setBgColorFromString(final String color) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            this.bgColor = Color.parseColor(color);
            return this;
        }

        /**
         * 【流式接口】文案的字符串资源
         */
        public Builder setTextColorRes(@StringRes int textRes) {
            // Stores a string resource, used only when no text is set.
            this.textRes = textRes;
            return this;
        }

        /**
         * 【流式接口】设置浮动View显示-隐藏操作的动画代理
         *
         * @param showAnimator 显示动画
         *                     {@link #setHideAnimator(ViewAnimator)}
         */
        private Builder setShowAnimator(ViewAnimator showAnimator) {
            // Private; reachable only through setDefaultAnimators and setAnimators.
            this.showAnimator = showAnimator;
            return this;
        }

        /**
         * 【流式接口】设置浮动View显示-隐藏操作的动画代理
         *
         * @param hideAnimator 隐藏动画
         *                     {@link #setShowAnimator(ViewAnimator)}
         */
        private Builder setHideAnimator(ViewAnimator hideAnimator) {
            this.hideAnimator = hideAnimator;
            return this;
        }
    }

    /**
     * Current anchor; set by the constructor, bindAndShow and onViewBound, and cleared by
     * clearViews and destroy.
     */
    private View bindView;
    private final int durationSeconds = Integer.MAX_VALUE;
    /**
     * Only ever MAX_VALUE or 0: it records whether the last auto-hide request had no limit or a
     * limit, so scheduleAutoHide can detect a change between the two.
     */
    private int remainingSeconds = Integer.MAX_VALUE;

    /**
     * Returns false for null. On KitKat and above the view must also be attached to a window, and
     * on every level its context must pass ViewUtils.isContextAlive.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isViewAlive(final View v) {
        if (v == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return v.isAttachedToWindow() && ViewUtils.isContextAlive(v.getContext());
        }
        return ViewUtils.isContextAlive(v.getContext());
    }

    /**
     * 清理掉绑定的各个缓存对象引用
     */
    private void clearViews() {
        // Drops the anchor and host references; tipView itself is kept.
        if (bindView != null) {
            bindView = null;
        }
        if (parentGroup != null) {
            parentGroup = null;
        }
        if (tipContainer != null) {
            // Detaches tipView so createTipContainer can add it to a fresh container; addView
            // throws IllegalStateException for a child that still has a parent.
            tipContainer.removeView(tipView);
            tipContainer = null;
        }
    }

    /**
     * 所有Tip层的容器
     */
    public class TipContainer extends FrameLayout {
        /**
         * Plain FrameLayout subclass; prepareTipLayer uses instanceof on it to recognise leftover
         * tip containers in the host.
         */
        public TipContainer(@NonNull Context context) {
            super(context);
        }
    }

    /**
     * Returns null when the host leaves too little vertical room for the tip in the current mode;
     * otherwise it wraps tipView in a new TipContainer. Without a host, the room is measured from
     * window top 0 down to the screen height.
     */
    @Nullable
    private TipContainer createTipContainer(View tipView, final View bindView, ViewGroup parentGroup, final int tipWidth) {
        final int[] location = new int[2];
        //最左上角的坐标为偏移原点
        bindView.getLocationInWindow(location);
        final int parentTop, parentBottom;
        if (parentGroup == null) {
            parentTop = 0;
            parentBottom = RuntimeUtils.getScreenHeight();
        } else {
            int[] parentLocation = new int[2];
            parentGroup.getLocationInWindow(parentLocation);
            parentTop = parentLocation[1];
            parentBottom = parentTop + parentGroup.getMeasuredHeight();
        }
        //空间不足以放下气泡时返回空
        if (showMode == 2) {
            // Mode 2 with a top arrow: the room is host bottom minus anchor top minus margin. With
            // host bottom 1000, anchor top 800 and margin 20 there are 180 pixels, so a 200 pixel
            // tip is refused.
            if (isTopAnchor() && parentBottom - (location[1] + bindView.getMeasuredHeight()) + bindView.getMeasuredHeight() - arrowMargin < tipView.getMeasuredHeight()) {
                return null;
            }
            // Mode 2 with a bottom arrow: the room is anchor top minus host top plus margin.
            if (!isTopAnchor() && location[1] - parentTop + arrowMargin < tipView.getMeasuredHeight()) {
                return null;
            }
        } else if (showMode == 3) {
            // Mode 3 with a top arrow: the room below the anchor's bottom, plus the margin.
            if (isTopAnchor() && parentBottom - (location[1] + bindView.getMeasuredHeight()) + arrowMargin < tipView.getMeasuredHeight()) {
                return null;
            }
            // Mode 3 with a bottom arrow: anchor bottom minus host top minus margin.
            if (!isTopAnchor() && location[1] - parentTop + bindView.getMeasuredHeight() - arrowMargin < tipView.getMeasuredHeight()) {
                return null;
            }
        } else {
            // Default mode with a top arrow: host bottom minus anchor bottom plus margin. For
            // example 1000 - 900 + 20 = 120, so any tip taller than 120 is refused.
            if (isTopAnchor() && parentBottom - (location[1] + bindView.getMeasuredHeight() - arrowMargin) < tipView.getMeasuredHeight()) {
                return null;
            }
            // Default mode with a bottom arrow: the room above the anchor must reach tip height
            // minus margin.
            if (!isTopAnchor() && location[1] - parentTop < tipView.getMeasuredHeight() - arrowMargin) {
                return null;
            }
        }
        final TipContainer container = new TipContainer(bindView.getContext());
        if (debug) {//调试时标出容器范围
            container.setBackgroundColor(0x80FFFF00);
        }
        //未超出最大宽度时使用自适应宽度，否则使用给定宽度
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                tipWidth <= RuntimeUtils.getMaxWidth() ? ViewGroup.LayoutParams.WRAP_CONTENT : tipWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The container's width is WRAP_CONTENT unless tipWidth exceeds RuntimeUtils.getMaxWidth,
        // in which case tipWidth is used.
        container.addView(tipView, containerParams);
        if (debug) {//调试时标出气泡范围
            tipView.setBackgroundColor(-com.telnono.index.R.anim.abc_fade_in);
        }
        return container;
    }

    /**
     * Maps arrow types 1 to 6 to their layouts and throws for any other value. The layouts are
     * inflated without a parent, so their root layout params are not applied.
     */
    private View inflateArrowLayout(@TipPosition int arrowType, @NonNull LayoutInflater inflater) {
        switch (arrowType) {
            case 1:
                return inflater.inflate(R.layout.widgets_tip_middle_top_layout, null);
            case 2:
                return inflater.inflate(R.layout.widgets_tip_right_top_layout, null);
            case 3:
                return inflater.inflate(R.layout.widgets_tip_left_top_layout, null);
            case 4:
                return inflater.inflate(R.layout.widgets_tip_middle_bottom_layout, null);
            case 5:
                return inflater.inflate(R.layout.widgets_tip_right_bottom_layout, null);
            case 6:
                return inflater.inflate(R.layout.widgets_tip_left_bottom_layout, null);
            default:
                throw new IllegalArgumentException("Error anchor:" + arrowType);
        }
    }

    /**
     * Sends a hide cause only while the tip is showing: the given cause if ShowLimiter forbids
     * further shows, otherwise 0. The container is then removed from the host either way, and
     * references are cleared only when shouldClean is set.
     */
    private void hideTip(@TipListener.ChainType int cause, boolean shouldClean) {
        if (isReady()) {
            hideWithType(cause);
        } else if (isShowing()) {
            hideWithType(0);
        }
        //父容器移除Container容器
        if (parentGroup != null) {
            parentGroup.removeView(tipContainer);
        }
        if (shouldClean) {
            clearViews();
        }
    }

    /**
     * 统一的touch事件处理
     */
    private boolean handleTouch(MotionEvent event) {
        // Events other than ACTION_DOWN are consumed unchanged, so the tip swallows the rest of
        // the gesture.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Every touch down marks the key as shown once, before either branch runs.
        ShowLimiter.markShownOnce(key);
        // With dismissOnTouch but no hide animator, the tip stays and the touch falls through to
        // the anchor click below.
        if (dismissOnTouch && hideAnimator != null) {
            hideAnimator.start(getDismissAction(), tipView, tipLayoutId);
            return true;
        }
        // Forwards the touch as a click on the anchor while the tip stays visible.
        bindView.performClick();
        return true;
    }

    /**
     * 创建支持放在前后的气泡提示View
     * @param inflater 布局加载
     * @param isTop 箭头是否位于气泡顶部
     */
    private Pair<View, Integer> createSideTip(@NonNull LayoutInflater inflater,boolean isTop,ViewGroup group){
        // Chooses the arrow layout and offset for side types 7 and 8 from where the anchor centre
        // falls in the host. With dp(5) and dp(24) taken as 5 and 24 pixels, a 1080 wide host and
        // a 400 wide tip: a centre at 300 lies between 200 and 540, so the arrow is centred; a
        // centre at 100 gives a right edge of 471 within 1080, so a left arrow is used.
        final int[] location = new int[2];
        //最左上角的坐标为偏移原点
        bindView.getLocationInWindow(location);
        int anchorWidth = getAnchorWidth();
        int tipWidth;

        View inflate = inflater.inflate(R.layout.widgets_tip_dynamic_base_layout, null);
        // A first pass fills the base layout only to measure the width; for custom content this
        // also moves the custom view into that layout, and a later setupTipView call moves it
        // again.
        tipWidth = TipViewUtils.measureWidth(setupTipView(inflate));

        // Without a host, the screen width is used and the host origin stays at 0,0.
        int w = group == null ? DisplayUtils.getScreenWidth() : group.getMeasuredWidth();

        // The tip is never wider than the host.
        tipWidth = Math.min(tipWidth, w);

        int anchorCenterX = location[0]+(anchorWidth/2);
        //气泡的最右侧的位置
        int rightCoord = anchorCenterX+tipWidth-DisplayUtils.dp(5.0F) - DisplayUtils.dp(24.0F);
        //气泡的最左侧位置
        int leftCoord = anchorCenterX-(tipWidth-DisplayUtils.dp(5.0F) - DisplayUtils.dp(24.0F));
        int[] parentLocation = new int[2];
        if (group != null) {
            group.getLocationInWindow(parentLocation);
        }
        int parentXcenter = w/2+parentLocation[0];
        int parentRight = w +parentLocation[0];
        int halfTipWidth = tipWidth/2;
        //居中模式下锚点中心的最小横坐标
        int minCenterX = parentLocation[0]+halfTipWidth;

        //使用居中模式
        if(anchorCenterX<=parentXcenter&&anchorCenterX>=minCenterX){
            // The centre lies in the left half and at least half a tip width from the host's left
            // edge, so a centred arrow fits.
            arrowType = isTop?1:4;
            arrowOffsetX = 0;
            inflate = inflateArrowLayout(arrowType, inflater);
        }else if(anchorCenterX<=parentXcenter&&rightCoord<=parentRight){// 左侧箭头模式，右侧有空间显示
            // Left half, and the bubble drawn from the arrow rightwards still ends within the
            // host, so a standard left arrow with a dp(24) inset is used.
            arrowType = isTop?3:6;
            arrowOffsetX = DisplayUtils.dp(24.0F);
            inflate = inflateArrowLayout(arrowType, inflater);
        }else{
            // Left half but the bubble would overflow on the right. The arrow offset grows by the
            // overflow, so an overflow of 40 gives 40 + 24, and the arrow is inserted into the
            // already prepared base layout, which is returned as is.
            if(anchorCenterX<=parentXcenter){
                //右侧没空间了
                arrowType = isTop?3:6;
                arrowOffsetX = (rightCoord - parentRight)+DisplayUtils.dp(24.0F);
                inflate = addArrowToLeft(inflater,(ViewGroup) inflate,isTop);
                return Pair.create(inflate, tipWidth);
            }
            else if(parentRight-anchorCenterX>=halfTipWidth){
                // Right half with at least half a tip width to the right edge, so a centred arrow
                // is used.
                arrowType = isTop?1:4;
                arrowOffsetX = 0;
                inflate = inflateArrowLayout(arrowType, inflater);
            }else{
                //左边显示不下的
                if(leftCoord<0){
                    // The bubble would also overflow on the left. With a left edge of -40 the
                    // offset becomes -40 - 24 = -64, and addArrowToRight turns that into a 64
                    // pixel right margin.
                    arrowType = isTop?2:5;
                    arrowOffsetX = leftCoord-DisplayUtils.dp(24.0F);
                    inflate = addArrowToRight(inflater,(ViewGroup) inflate,isTop);
                    return Pair.create(inflate, tipWidth);
                }
                // Standard right arrow at a dp(24) inset.
                arrowType = isTop?2:5;
                arrowOffsetX = -DisplayUtils.dp(24.0F);
                inflate = inflateArrowLayout(arrowType, inflater);
            }
        }
        // Only the freshly inflated arrow layouts reach this line; they still need their content
        // and background.
        setupTipView(inflate);
        // The returned width becomes tipWidth for the container in prepareTipLayer.
        return Pair.create(inflate, tipWidth);
    }

    /**
     * Fills one of two content slots and hides the other. Custom content goes into
     * content_container and text into tv_tipview, each with the bubble background. It returns the
     * visible slot and records textViewId as -1 or tv_tipview to match.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private View setupTipView(@NonNull View tipView) {
        FrameLayout tipRoot = tipView.findViewById(R.id.content_container);
        TextView tvTipView = tipView.findViewById(R.id.tv_tipview);
        if (useOutline && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //轮廓都按照背景绘制
            tipRoot.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            tvTipView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        } else {
            tipRoot.setOutlineProvider(null);
            tvTipView.setOutlineProvider(null);
        }
        if (customView != null || customLayoutRes > 0) {
            textViewId = -1;
            tvTipView.setVisibility(View.GONE);
            View cv = customView;
            if (cv == null) {
                // A layout resource yields a new view on every call, while customView is the same
                // instance each time, hence the detach just below.
                cv = LayoutInflater.from(bindView.getContext()).inflate(customLayoutRes, null);
            }
            // Measured before the view is moved, so the width reflects the view as it was passed
            // in.
            int width = computeWidth(cv);
            //先从原父布局中移除
            if (cv != null && cv.getParent() != null && cv.getParent() instanceof ViewGroup) {
                ((ViewGroup) cv.getParent()).removeView(cv);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipRoot.setVisibility(View.VISIBLE);
            // Clears earlier children so repeated setups do not stack content.
            tipRoot.removeAllViews();
            Drawable tipRootDrawable = DrawableUtils.createBackground(cornerRadius, arrowBgRes);
            tipRoot.setBackground(tipRootDrawable);
            tipRoot.addView(cv, params);
            return tipRoot;
        } else {
            tipRoot.setVisibility(View.GONE);
            textViewId = R.id.tv_tipview;
            //显示可变的文案
            if (text != null) {
                tvTipView.setText(text);
            } else {
                // Used only when text is null; setText(int) throws Resources.NotFoundException if
                // textRes is not a valid string id, including its default of -1.
                tvTipView.setText(textRes);
            }
            tvTipView.setTextColor(ResourcesCompat.getColor(bindView.getResources(), textColorRes, bindView.getContext().getTheme()));
            tvTipView.setVisibility(View.VISIBLE);
            Drawable drawable = DrawableUtils.createBackground(cornerRadius, arrowBgRes);
            tvTipView.setBackground(drawable);
            // computeWidth returns a positive width only when the text is nearly as wide as the
            // screen, so setWidth only runs in that case; otherwise the text view wraps its
            // content.
            int w = computeWidth(tvTipView);
            if (w > 0) {
                tvTipView.setWidth(w);
            }
            return tvTipView;
        }
    }

    /**
     * Walks up from the anchor's parent and returns the first ancestor that findValidParent
     * accepts. It returns null on reaching a ScrollingView or ScrollView, and returns the window's
     * DecorView, matched by class name, without a fit check.
     */
    @Nullable
    private ViewGroup findDecorParent(@NonNull View v, View tipView) {
        if (v.getParent() == null || !(v.getParent() instanceof ViewGroup)) {
            return null;
        }
        final int[] location = new int[2];
        //最左上角的坐标为偏移原点
        v.getLocationInWindow(location);
        ViewGroup parent = (ViewGroup) (v.getParent());
        // The tip width used for the fit test is capped at the screen width.
        int w = TipViewUtils.getWidth(tipView);
        //宽度不超过屏幕宽度
        if (w >= DisplayUtils.getScreenWidth()) {
            w = DisplayUtils.getScreenWidth();
        }
        int h = TipViewUtils.getHeight(tipView);
        Pair<Integer, Integer> offsets = computeOffsets(w, isSideAnchor());
        int leftOffset = offsets.first;
        int rightOffset = offsets.second;
        // The loop also ends when the next parent is missing or not a ViewGroup, as happens above
        // the top view of a window.
        while (true) {
            // The search stops with no result at a ScrollingView or ScrollView ancestor. A tip is never
            // hosted inside or above one of these.
            if (parent instanceof ScrollingView) {
                return null;
            } else if (parent instanceof ScrollView) {
                return null;
            } else if ("com.android.internal.policy.DecorView".equals(parent.getClass().getName())) {
                return parent;
            } else {
                ViewGroup candidate = findValidParent(
                        v, parent, w, h, isSideAnchor(),
                        location[0], location[1],
                        leftOffset, rightOffset
                );
                if (candidate != null) {
                    return candidate;
                }
                // Move to parent next layer.
                if (parent.getParent() == null) {
                    break;
                }
                if (parent.getParent() instanceof ViewGroup) {
                    parent = (ViewGroup) parent.getParent();
                } else {
                    break;
                }
            }
        }
        return null;
    }

    /**
     * 按时长定时隐藏，Integer.MAX_VALUE 表示不限时
     */
    private void scheduleAutoHide(int duration) {
        // MAX_VALUE means no limit. If both the request and the last state have no limit, nothing
        // changes. Otherwise any pending dismiss is cancelled, a new one is posted for a limited
        // duration, and remainingSeconds records the switch between limited and unlimited.
        if (duration == Integer.MAX_VALUE && remainingSeconds == Integer.MAX_VALUE) {
            //不需要做任何处理
        } else {
            // The old runnable is removed first, so at most one delayed dismiss from this popup is
            // pending.
            Runnable oldDismissRunnable = dismissRunnable != null ? dismissRunnable.get() : null;
            if (oldDismissRunnable != null) {
                HandlerUtils.remove(oldDismissRunnable);
            }
            if (dismissRunnable != null) {
                dismissRunnable.clear();
                dismissRunnable = null;
            }
            if (duration != Integer.MAX_VALUE) {
                // The timer calls dismiss, which hides without animation and keeps the references
                // for a later show.
                Runnable newDismissRunnable = this::dismiss;
                dismissRunnable = new WeakReference<>(newDismissRunnable);
                //重置定时引用
                HandlerUtils.postDelayed(newDismissRunnable, duration);
                logDebug("Reset float layer show duration:" + duration + " seconds");
            }
            // A limited request after an unlimited state sets remainingSeconds to 0; an unlimited
            // request after a limited one restores MAX_VALUE.
            if (duration != Integer.MAX_VALUE && remainingSeconds == Integer.MAX_VALUE) {
                remainingSeconds = 0;
                logError("Show Mode Change: from INFINITE to LIMITED");
            } else if (duration == Integer.MAX_VALUE && remainingSeconds == 0) {
                remainingSeconds = Integer.MAX_VALUE;
                logError("：Show Mode Change: from LIMITED to INFINITE");
            }
        }
    }

    /**
     * 触摸后隐藏动画结束时的回调
     */
    private AnimCallback getDismissAction() {
        // Created once, so the hide animator always gets the same callback instance.
        if (dismissAction == null) {
            dismissAction = () -> dismissByClick();
        }
        return dismissAction;
    }

    private AnimCallback getDelayedDismissAction(boolean clearAnimator) {
        if (delayedDismissAction == null) {
            // The lambda captures clearAnimator from the first call; later calls with a different
            // flag get the same cached callback.
            delayedDismissAction = () -> dismissDelayed(clearAnimator);
        }
        return delayedDismissAction;
    }

    /**
     * Uses the measured width when it is already known. Otherwise it measures with spec 0, which
     * is size 0 with mode UNSPECIFIED, so the anchor reports its preferred width.
     */
    private int getAnchorWidth() {
        int w = bindView.getMeasuredWidth();
        if (w > 0) {
            return w;
        }
        bindView.measure(0, 0);
        bindView.invalidate();
        return bindView.getMeasuredWidth();
    }

    /**
     * 是否为侧边动态计算的锚点类型
     */
    private boolean isSideAnchor() {
        // Types 7 and 8 take their horizontal arrow position from createSideTip.
        return anchorType == 7 || anchorType == 8;
    }

    /**
     * 是否左锚点
     */
    private boolean isLeftAnchor() {
        // Types 3 and 6 are the fixed left-arrow types.
        return anchorType == 3
                || anchorType == 6;
    }

    /**
     * 是否右部
     */
    private boolean isRightAnchor() {
        // Types 2 and 5 are the fixed right-arrow types.
        return anchorType == 2
                || anchorType == 5;
    }

    /**
     * 箭头是否位于气泡顶部
     */
    private boolean isTopAnchor() {
        // Types 1, 2, 3 and 7 put the arrow on top; every other type is handled as a bottom arrow.
        return anchorType == 2
                || anchorType == 1
                || anchorType == 3
                || anchorType == 7;
    }

    /**
     * 寻找不到目标的话返回空
     */
    @Nullable
    private ViewGroup findValidParent(@NonNull View targetView, @NonNull ViewGroup parent, int w, int h, boolean isSideAnchor,
                                      int targetLeft, int targetTop, int leftOffset, int rightOffset) {
        // Returns the parent only if it is strictly wider than the tip, holds the tip horizontally
        // around the anchor centre (for non-side types) and has vertical room in the current mode.
        // With an anchor at x 50 and 100 wide, its centre is 100; a 300 wide centred tip reaches
        // 100 - 150 = -50, left of a parent at 0, so the parent is rejected.
        if (parent.getMeasuredWidth() <= w) {//如果没有容纳下的能力那么就直接忽略
            return null;
        }
        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        if (!isSideAnchor) {
            int middleX = targetLeft + targetView.getMeasuredWidth() / 2;
            if (middleX - leftOffset < parentLocation[0] ||
                    middleX + rightOffset > parentLocation[0] + parent.getMeasuredWidth()) {
                return null;
            }
        }
        //接下来是上下显示方式的判断
        if (isTopAnchor()) {
            if (showMode == 2) {
                // Mode 2: the tip, starting at anchor top plus margin, must end within the
                // parent's bottom.
                if (targetTop + arrowMargin + h <= parentLocation[1] + parent.getMeasuredHeight()) {
                    return parent;
                }
            } else if (showMode == 3) {
                // Mode 3: the tip, ending at anchor bottom minus margin, must start at or below
                // the parent's top.
                if (targetTop + targetView.getMeasuredHeight() - h - arrowMargin >= parentLocation[1]) {
                    return parent;
                }
            } else {
                // Default top arrow: anchor bottom plus tip height minus margin must fit above the
                // parent's bottom.
                if (targetTop + targetView.getMeasuredHeight() + h - arrowMargin <= parentLocation[1] + parent.getMeasuredHeight()) {
                    return parent;
                }
            }
        } else {
            if (showMode == 2) {
                // For bottom arrows modes 2 and 3 use the same tests as for top arrows.
                if (targetTop + arrowMargin + h <= parentLocation[1] + parent.getMeasuredHeight()) {
                    return parent;
                }
            } else if (showMode == 3) {
                if (targetTop + targetView.getMeasuredHeight() - h - arrowMargin >= parentLocation[1]) {
                    return parent;
                }
            } else {
                // Default bottom arrow: the tip must fit between the parent's top and the anchor's
                // top, with the margin subtracted.
                if (parentLocation[1] + h - arrowMargin <= targetTop) {
                    return parent;
                }
            }
        }
        return null;
    }

    /**
     * Runs on the anchor's queue after preparation. It checks the host, the detached container and
     * a live anchor, computes the tip position from the arrow type, adds the container to the host
     * and counts the show. Every refusal reports cause 5 with a message.
     */
    private void doShow(final int duration) {
        if (parentGroup == null || tipView == null) {
            notifyChain(5, "Bind容器或时机内容View为空，无法显示");
            return;
        }
        // A container that is already attached has been shown since the last prepareTipLayer, so
        // it is refused.
        if (tipContainer == null || tipContainer.getParent() != null) {
            notifyChain(5, "已经被Bind过，无法显示");
            return;
        }
        if (bindView == null || !ViewUtils.isContextAlive(bindView.getContext())) {
            notifyChain(5, "BindView为空或不在生命周期内，无法显示");
            return;
        }
        if (isShowing()) {
            scheduleAutoHide(duration);
            hideWithType(6);
            return;
        }
        XYPoint point;
        {
            //1.根据箭头类型计算气泡的位置
            //noinspection SwitchIntDef
            switch (arrowType) {
                case 1:
                    if (customView != null || customLayoutRes > 0) {
                        point = TipViewUtils.calcTopCenter(
                                parentGroup, bindView,
                                tipView.findViewById(R.id.content_container)
                        );
                    } else {
                        point = TipViewUtils.calcTopCenter(parentGroup, bindView,
                                tipView.findViewById(textViewId));
                    }
                    break;
                case 3:
                    point = TipViewUtils.calcTopLeft(parentGroup, bindView, arrowOffsetX);
                    break;
                case 2:
                    if (customView != null || customLayoutRes > 0) {
                        point = TipViewUtils.calcTopRight(parentGroup, bindView,
                                tipView.findViewById(R.id.content_container), arrowOffsetX);
                    } else {
                        point = TipViewUtils.calcTopRight(parentGroup, bindView,
                                tipView.findViewById(textViewId), arrowOffsetX);
                    }
                    break;
                case 4:
                    if (customView != null || customLayoutRes > 0) {
                        point = TipViewUtils.calcBottomCenter(parentGroup, bindView, tipView,
                                tipView.findViewById(R.id.content_container));
                    } else {
                        point = TipViewUtils.calcBottomCenter(parentGroup, bindView, tipView,
                                tipView.findViewById(textViewId));
                    }
                    break;
                case 6:
                    point = TipViewUtils.calcBottomLeft(parentGroup, bindView, tipView, arrowOffsetX);
                    break;
                case 5:
                    if (customView != null || customLayoutRes > 0) {
                        point = TipViewUtils.calcBottomRight(
                                parentGroup, bindView, tipView,
                                tipView.findViewById(R.id.content_container),
                                arrowOffsetX
                        );
                    } else {
                        point = TipViewUtils.calcBottomRight(parentGroup, bindView, tipView,
                                tipView.findViewById(textViewId), arrowOffsetX);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Error anchor:" + anchorType);
            }
        }
        if (point == null) {
            notifyChain(5, "位置计算无效，无法显示");
            return;
        }
        //2.按显示模式计算纵向位置
        int halfArrow = DisplayUtils.dp(10.0F) / 2;
        // Height of the visible bubble slot plus half the arrow.
        int h = TipViewUtils.getHeight(customView != null || customLayoutRes > 0 ? tipView.findViewById(R.id.content_container)
                : tipView.findViewById(textViewId)) + halfArrow;

        int finalY;
        // Mode 2 places a bottom-arrow tip below its point and a top-arrow tip above it, less the
        // anchor height; mode 3 does the reverse; the default only adds the margin. With y 500, h
        // 115, margin 20 and half arrow 15, mode 2 with a bottom arrow gives 500 + 115 + 20 + 15 =
        // 650.
        if (showMode == 2) {
            if (!isTopAnchor()) {
                finalY = point.getY() + h + arrowMargin + halfArrow;
            } else {//得再减去一个锚点的高度
                finalY = point.getY() + arrowMargin - bindView.getMeasuredHeight() - halfArrow;
            }
        } else if (showMode == 3) {
            if (!isTopAnchor()) {
                finalY = point.getY() + bindView.getMeasuredHeight() - arrowMargin + halfArrow;
            } else {
                finalY = point.getY() - h - arrowMargin - halfArrow;
            }
        } else {
            finalY = point.getY() + arrowMargin;
        }
        //3.加入到父容器中
        tipContainer.setPadding(point.getX(), finalY, 0, 0);
        // The container wraps its content, so the padding set just above is what moves the tip to
        // the computed point inside the host.
        parentGroup.addView(tipContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The count goes up once per successful add, before any animation runs.
        ShowLimiter.incrementAndGetCount(key);
        if (showAnimator != null) {
            //先隐藏，等显示动画开始
            tipView.findViewById(tipLayoutId).setVisibility(View.INVISIBLE);
            tipView.findViewById(tipLayoutId).setAlpha(0.0F);
            tipView.post(this::startShowAnimation);
        } else {//无动画
            tipView.findViewById(tipLayoutId).setVisibility(View.VISIBLE);
            tipView.findViewById(tipLayoutId).setAlpha(1.0F);
        }
        // The auto-hide timer starts only after the tip has been added.
        scheduleAutoHide(duration);
    }

    /**
     * Runs when the touch-triggered hide animation ends; it hides with cause 1 when the tip is
     * still showing and releases the view references.
     */
    private void dismissByClick() {
        hideTip(1, true);
        View view = bindView;
        if (view != null) {
            view.performClick();
        }
    }

    /**
     * Runs when the hide animation from unbindInternal ends; it reports cause 2 while the tip is
     * showing, and the flag decides whether references are cleared.
     */
    private void dismissDelayed(boolean shouldClean) {
        hideTip(2, shouldClean);
    }

    /**
     * Nothing happens when the show animation ends.
     */
    private void startShowAnimation() {
        showAnimator.start(() -> {
        }, tipView, tipLayoutId);
    }

    /**
     * Runs once the anchor is attached. It rebuilds the layer when this is a new binding, when any
     * cached view is missing or when the host changed; otherwise it reuses the existing container.
     * The show itself is then posted.
     */
    private void onViewBound(boolean animateIn, ViewGroup parentGroup, int duration, View v) {
        //将 anchorView 进行缓存，便于手动进行隐藏
        this.bindView = v;
        if (bindView == null) {
            notifyChain(5, "BindView为空-2，无法显示");
            return;
        }
        boolean isReleased = (animateIn || this.tipView == null || this.tipContainer == null
                || this.parentGroup == null || parentGroup != this.parentGroup);
        if (isReleased && !prepareTipLayer(parentGroup)) {
            notifyChain(5, "PrepareViewFloatLayer失败");
            return;
        }
        postShow(duration);
    }

    /**
     * Touches on the text view share the same handling as the container.
     */
    private boolean onTipTouch(View view, MotionEvent event) {
        return handleTouch(event);
    }

    /**
     * Posts to the anchor's queue, so doShow runs later rather than inside the attach callback.
     */
    private void postShow(final int duration) {
        bindView.post(() -> doShow(duration));
    }

    /**
     * Touches on the custom content container share the same handling as the text view.
     */
    private boolean onContainerTouch(View view, MotionEvent event) {
        return handleTouch(event);
    }

    /**
     * Debug line tagged with the class name.
     */
    private void logDebug(String text) {
        WidgetsLog.logDebugTagged(tag, text);
    }

    private void logError(String text) {
        WidgetsLog.logErrorTagged(tag, text);
    }

    // 往左侧添加一个箭头
    private View addArrowToLeft(@NonNull LayoutInflater inflater, ViewGroup group,boolean isTop){
        final View arrowView = inflater.inflate(isTop ? R.layout.widgets_view_up_arrow:R.layout.widgets_view_down_arrow, null);
        LinearLayout tipviewLayout = group.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams arrowLayoutParams =  new LinearLayout.LayoutParams(DisplayUtils.dp(10.0F), DisplayUtils.dp(10.0F));
        arrowLayoutParams.setMargins(arrowOffsetX, 0, DisplayUtils.dp(5.0F), 0);
        arrowLayoutParams.gravity = Gravity.LEFT;
        tipviewLayout.addView(arrowView,isTop?0:tipviewLayout.getChildCount(),arrowLayoutParams);

        //还要移除空白占位view
        View spaceView = group.findViewById(isTop?R.id.space_top:R.id.space_bottom);
        if (spaceView!=null){
            group.removeView(spaceView);
        }
        return group;
    }

    // 往右侧添加一个箭头
    private View addArrowToRight(@NonNull LayoutInflater inflater, ViewGroup group,boolean isTop){
        final View arrowView = inflater.inflate(isTop ? R.layout.widgets_view_up_arrow:R.layout.widgets_view_down_arrow, null);
        LinearLayout tipviewLayout = group.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams arrowLayoutParams =  new LinearLayout.LayoutParams(DisplayUtils.dp(10.0F), DisplayUtils.dp(10.0F));
        arrowLayoutParams.setMargins(DisplayUtils.dp(5.0F), 0, -arrowOffsetX, 0);
        arrowLayoutParams.gravity = Gravity.RIGHT;
        tipviewLayout.addView(arrowView,isTop?0:tipviewLayout.getChildCount(),arrowLayoutParams);

        //还要移除空白占位view
        View spaceView = group.findViewById(isTop?R.id.space_top:R.id.space_bottom);
        if (spaceView!=null){
            group.removeView(spaceView);
        }
        return group;
    }

    /**
     * Builds a throwaway measuring copy of the base layout with the same placeholder rule as
     * prepareTipLayer, then lets findDecorParent search the anchor's ancestors with it.
     */
    @Nullable
    private ViewGroup createDefaultGroup(@NonNull View v) {
        final ViewGroup vp = (ViewGroup) LayoutInflater.from(v.getContext())
                .inflate(R.layout.widgets_tip_dynamic_base_layout, null);
        //根据箭头的方向决定设置哪个占位区域的高度
        if (isTopAnchor()) {
            setSpaceHeight(vp, R.id.space_bottom);
        } else {
            setSpaceHeight(vp, R.id.space_top);
        }
        return findDecorParent(v, setupTipView(vp));
    }

    /**
     * 校验指定的父容器能否容纳气泡
     */
    private boolean canShowInGroup(@NonNull View v, @NonNull ViewGroup group) {
        final ViewGroup vp = (ViewGroup) LayoutInflater.from(v.getContext())
                .inflate(R.layout.widgets_tip_dynamic_base_layout, null);
        if (isTopAnchor()) {
            setSpaceHeight(vp, R.id.space_bottom);
        } else {
            setSpaceHeight(vp, R.id.space_top);
        }
        View tip = setupTipView(vp);
        final int[] location = new int[2];
        v.getLocationInWindow(location);
        int w = TipViewUtils.getWidth(tip);
        if (w >= DisplayUtils.getScreenWidth()) {
            w = DisplayUtils.getScreenWidth();
        }
        int h = TipViewUtils.getHeight(tip);
        boolean sideAnchor = isSideAnchor();
        Pair<Integer, Integer> offsets = computeOffsets(w, sideAnchor);
        return findValidParent(v, group, w, h, sideAnchor, location[0], location[1],
                offsets.first, offsets.second) != null;
    }

    /**
     * Passes the anchor to ViewUtils.runWhenAttached; its callback hands the anchor view to
     * onViewBound.
     */
    private void waitForLayoutAndShow(final boolean isInit, @NonNull ViewGroup parent, int duration) {
        ViewUtils.runWhenAttached(
                bindView,
                view -> onViewBound(isInit, parent, duration, view)
        );
    }

    /**
     * Inflates the layout for the anchor type, applies the arrow drawable and touch listeners,
     * works out the tip width, removes this popup's old container from the old host, and builds a
     * new container for rootView. It returns false after reporting cause 5 if no container can be
     * made.
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean prepareTipLayer(@NonNull ViewGroup rootView) {
        LayoutInflater inflater = LayoutInflater.from(bindView.getContext());
        // Starts at the maximum width; the side types replace it with their measured width, and
        // the other types replace it only when they measure narrower.
        int tipWidth = RuntimeUtils.getMaxWidth();
        //noinspection SwitchIntDef
        switch (anchorType) {
            case 1:
                arrowType = 1;
                arrowOffsetX = 0;
                tipView = inflater.inflate(R.layout.widgets_tip_middle_top_layout, null);
                setSpaceHeight(tipView, R.id.space_bottom);
                break;
            case 2:
                arrowType = 2;
                // Right-arrow types start at -dp(24), left-arrow types at +dp(24) and centred
                // types at 0.
                arrowOffsetX = -DisplayUtils.dp(24.0F);
                tipView = inflater.inflate(R.layout.widgets_tip_right_top_layout, null);
                setSpaceHeight(tipView, R.id.space_bottom);
                break;
            case 3:
                arrowType = 3;
                arrowOffsetX = DisplayUtils.dp(24.0F);
                tipView = inflater.inflate(R.layout.widgets_tip_left_top_layout, null);
                setSpaceHeight(tipView, R.id.space_bottom);
                break;
            case 4:
                arrowType = 4;
                arrowOffsetX = 0;
                tipView = inflater.inflate(R.layout.widgets_tip_middle_bottom_layout, null);
                setSpaceHeight(tipView, R.id.space_top);
                break;
            case 5:
                arrowType = 5;
                arrowOffsetX = -DisplayUtils.dp(24.0F);
                tipView = inflater.inflate(R.layout.widgets_tip_right_bottom_layout, null);
                setSpaceHeight(tipView, R.id.space_top);
                break;
            case 6:
                arrowType = 6;
                arrowOffsetX = DisplayUtils.dp(24.0F);
                tipView = inflater.inflate(R.layout.widgets_tip_left_bottom_layout, null);
                setSpaceHeight(tipView, R.id.space_top);
                break;
            case 7:
                // Side types let createSideTip pick arrowType and arrowOffsetX from the anchor
                // position.
                Pair<View, Integer> pair = createSideTip(inflater, true, rootView);
                tipView = pair.first;
                // Each side type sizes the placeholder on the side away from its arrow.
                setSpaceHeight(tipView, R.id.space_bottom);
                tipWidth = pair.second;
                break;
            case 8:
                pair = createSideTip(inflater, false, rootView);
                tipView = pair.first;
                setSpaceHeight(tipView, R.id.space_top);
                tipWidth = pair.second;
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + anchorType);
        }
        Drawable arrowDrawable;
        //noinspection SwitchIntDef
        switch (arrowType) {
            case 1:
            case 2:
            case 3:
                arrowDrawable = DrawableUtils.createTopArrow(bindView.getContext(), arrowBgRes, bindView.getContext().getTheme());
                break;
            case 4:
            case 5:
            case 6:
                arrowDrawable = DrawableUtils.createBottomArrow(bindView.getContext(), arrowBgRes, bindView.getContext().getTheme());
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + anchorType);
        }
        tipView.findViewById(R.id.view_arrow).setBackground(arrowDrawable);
        // Both content slots get listeners, so text tips and custom tips route touches the same
        // way.
        tipView.findViewById(R.id.tv_tipview)
                .setOnTouchListener((View v, MotionEvent event) -> onTipTouch(v, event));
        tipView.findViewById(R.id.content_container).setOnTouchListener((view1, e) -> onContainerTouch(view1, e));
        tipLayoutId = R.id.ll_tipview;
        // Side types already have their width from createSideTip.
        if(anchorType!=8&&anchorType!=7){
            //侧边类型的宽度已在上面计算
            int w = TipViewUtils.measureWidth(setupTipView(tipView));
            tipWidth = w < RuntimeUtils.getMaxWidth() ? w : tipWidth;
        }

        //移除上次残留在父容器中的Tip容器
        if (parentGroup != null && parentGroup.getChildCount() > 0) {
            if (parentGroup.getChildAt(parentGroup.getChildCount() - 1) != null) {
                int count = parentGroup.getChildCount();
                while (count > 0) {
                    if (parentGroup.getChildAt(parentGroup.getChildCount() - 1) instanceof TipContainer) {
                        View childAt = parentGroup.getChildAt(parentGroup.getChildCount() - 1);
                        if (childAt == tipContainer) {
                            parentGroup.removeView(tipContainer);
                        }
                    }
                    count--;
                }
            }
        }
        if (parentGroup != null) {
            parentGroup = null;
        }
        if (bindView != null) {
            // The host is replaced by rootView on every preparation.
            parentGroup = rootView;
            if (parentGroup == null) {
                notifyChain(5, "未找到有效的BindViewGroup，无法显示");
                return false;
            }
        } else {
            notifyChain(5, "BindView为空-3，无法显示");
            return false;
        }
        //清理Tip-View容器及其内部View
        if (tipContainer != null && tipContainer.getChildCount() > 0) {
            // Empties the old container so the former tip view is no longer its child.
            tipContainer.removeAllViews();
            tipContainer = null;
        }
        // Null here means the host lacks vertical room for the tip.
        tipContainer = createTipContainer(tipView, bindView, rootView, tipWidth);
        if (tipContainer == null) {
            notifyChain(5, "未找到有效的BindViewGroup，无法显示");
            return false;
        }
        return true;
    }

    private void setSpaceHeight(@NonNull View tipView, @IdRes int res) {
        // A space of zero or less, or a layout without the placeholder, keeps the layout's own
        // height. The placeholder's parent must use LinearLayout params.
        if (spaceHeight <= 0) {
            return;
        }
        View viewById = tipView.findViewById(res);
        if (viewById == null) {
            return;
        }
        // Only the height is changed; the other layout params of the placeholder stay as inflated.
        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams) viewById.getLayoutParams();
        l.height = this.spaceHeight; //这里设置高度
        viewById.setLayoutParams(l);
    }

    /**
     * 隐藏浮层，并按需清理引用与显示状态
     */
    private void unbindInternal(View view, boolean shouldClean, boolean byTouch, boolean shouldClearAnimator) {
        // Hides the tip only when the view's context is alive, all four references exist and the
        // view is the bound anchor. byTouch plays the hide animation first when one exists, and
        // shouldClearAnimator decides whether hideTip clears references. shouldClean marks the key
        // at once, even before an animation ends.
        if (!canBindView(view)) {
            return;
        }
        if (parentGroup == null || bindView == null || tipView == null || tipContainer == null) {
            return;
        }
        if (view != bindView) {
            logError("can't unbind because of different bindViews");
            return;
        }
        if (hideAnimator != null && byTouch) {
            hideAnimator.start(getDelayedDismissAction(shouldClearAnimator), tipView, tipLayoutId);
        } else {
            hideTip(2, shouldClearAnimator);
        }
        if (shouldClean) {
            clearState();
        }
    }

    /**
     * A show refused by ShowLimiter reports cause 3; otherwise the anchor is bound and isInit is
     * true, so onViewBound always rebuilds the layer.
     */
    private void bindAndShow(View v, ViewGroup rootView, int duration) {
        if (!ShowLimiter.shouldDisplay(key, maxShowTimes, ignoreTouch)) {
            hideWithType(3);
            return;
        }
        bindView = v;
        waitForLayoutAndShow(true, rootView, duration);
    }

    /**
     * Checks the anchor, resolves the host and then dispatches. A null anchor hides the current
     * tip with animation and clears its references. A given host is tested only when the host or
     * the anchor changed. The same anchor goes to showAgain, and a new one first unbinds the old
     * anchor without animation.
     */
    private void showInternal(View view, @Nullable ViewGroup rootView, int duration) {
        if (view == null) {
            unbindInternal(bindView, false, true, true);
            notifyChain(5, "BindView为空，无法显示");
            return;
        }
        if (!isViewAlive(view)) {
            notifyChain(5, "不在生命周期内故不能显示");
            return;
        }
        if (rootView == null) {
            // With no host given, the anchor's ancestors are searched for one that fits.
            rootView = createDefaultGroup(view);
            if (rootView == null) {
                notifyChain(5, "解析不到可用的BindViewGroup去hold该Window，无法显示");
                return;
            }
        } else {//如果外部指定了父容器则进行校验
            if ((rootView != parentGroup || view != bindView) && !canShowInGroup(view, rootView)) {
                rootView = null;
            }
            if (rootView == null) {
                notifyChain(5, "解析不到可用的BindViewGroup去hold该Window，无法显示");
                return;
            }
        }
        if (view == bindView) {
            showAgain(rootView, duration);
        } else {//换了绑定的View，先解绑旧的
            // The old anchor is hidden at once and its references cleared before the new one is
            // bound.
            unbindInternal(bindView, false, false, true);
            bindAndShow(view, rootView, duration);
        }
    }

    /**
     * If the tip is already showing, only its timer is reset and cause 6 is reported. Otherwise
     * ShowLimiter decides between refusing with cause 3 and a new show that may reuse the existing
     * container.
     */
    private void showAgain(@NonNull ViewGroup rootView, int duration) {
        if (isShowing()) {
            scheduleAutoHide(duration);//这时候是重置倒计时
            hideWithType(6);
            return;
        }
        if (!ShowLimiter.shouldDisplay(key, maxShowTimes, ignoreTouch)) {
            hideWithType(3);
        } else {
            waitForLayoutAndShow(false, rootView, duration);
        }
    }

    /**
     * @param v 需要计算宽度的View
     */
    private int computeWidth(View v) {
        // Returns a width only when the view reaches within dp(10) of the screen width, and
        // WRAP_CONTENT otherwise. On a 1080 screen with dp(10) = 30, a 1060 wide view gets 1050
        // and a 500 wide view gets WRAP_CONTENT.
        int w = TipViewUtils.getWidth(v), windowWidth = DisplayUtils.getScreenWidth();
        if (w >= windowWidth - DisplayUtils.dp(10.0F)) {
            w = windowWidth - DisplayUtils.dp(10.0F);
        } else {
            w = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return w;
    }

    /**
     * @return left and right
     */
    private Pair<Integer, Integer> computeOffsets(int tw, final boolean isSideAnchor) {
        // Returns how far the tip reaches left and right of the anchor centre. With tw 300 and
        // dp(24) = 72: left types give 72 and 228, right types 228 and 72, others 150 and 150, and
        // side types 0 and 0.
        int arrowOffsetX, rightOffset;
        if (isSideAnchor) {
             return new Pair<>(0,0);
        }
        if (isLeftAnchor()) {
            arrowOffsetX = DisplayUtils.dp(24.0F);
            rightOffset = tw - DisplayUtils.dp(24.0F);
        } else if (isRightAnchor()) {
            arrowOffsetX = tw - DisplayUtils.dp(24.0F);
            rightOffset = DisplayUtils.dp(24.0F);
        } else {
            arrowOffsetX = (tw / 2);
            rightOffset = (tw / 2);
        }
        return new Pair<>(arrowOffsetX, rightOffset);
    }

    /**
     * 通知链路状态，不附带信息
     **/
    private void hideWithType(@TipListener.ChainType int cause) {
        // Reports a cause with an empty message.
        notifyChain(cause, "");
    }

    /**
     * The listener gets only the cause; the message is shown only as a debug toast.
     */
    private void notifyChain(@TipListener.ChainType int cause, @org.jetbrains.annotations.NonNls String msg) {
        if (listener != null) {
            listener.onChain(cause);
        }
        if (debug) {
            logDebug("ChainType:" + cause);
            ToastUtils.showDebug(msg);
        }
    }

    /**
     * True only for a non-null view whose context passes ViewUtils.isContextAlive.
     */
    private boolean canBindView(View view) {
        return ViewUtils.isContextAlive(view != null ? view.getContext() : null);
    }

    @Override
    public void dismiss() {
        // Hides the current anchor's tip at once and keeps the references, so a later show can
        // reuse the container.
        bindTarget(bindView);
    }

    @Override
    public void bindTarget(View view) {
        // Hides without animation, without marking the key and without clearing references.
        unbindInternal(view, false, false, false);
    }

    @Override
    public void clearState() {
        // Marks the key as shown once in ShowLimiter.
        ShowLimiter.markShownOnce(key);
    }

    @Override
    public void reset() {
        // Shows again with the current anchor and host and no time limit; without a host the
        // ancestors are searched.
        showInternal(bindView, parentGroup, Integer.MAX_VALUE);
    }

    /**
     * 使用隐藏动画隐藏浮层
     */
    @Override
    public void update() {
        // Plays the hide animation when one exists and keeps the references afterwards.
        unbindInternal(bindView, false, true, false);
    }

    @Override
    public void destroy() {
        // Releases both animators first, then hides with cause 2 and clears every reference, and
        // finally cancels any pending auto-hide.
        if (showAnimator != null) {
            showAnimator.destroy();
        }
        if (hideAnimator != null) {
            hideAnimator.destroy();
        }
        hideTip(2, true);
        bindView = null;
        parentGroup = null;
        tipView = null;
        tipContainer = null;
        listener = null;
        showAnimator = null;
        hideAnimator = null;
        Runnable oldDismissRunnable = dismissRunnable != null ? dismissRunnable.get() : null;
        if (oldDismissRunnable != null) {
            HandlerUtils.remove(oldDismissRunnable);
        }
        if (dismissRunnable != null) {
            dismissRunnable.clear();
            dismissRunnable = null;
        }
    }

    @Override
    public void attach(View v) {
        // Shows on the given anchor in the current host, with no time limit.
        showInternal(v, parentGroup, Integer.MAX_VALUE);
    }

    @Override
    public void hide() {
        // Same as removeTarget on the current anchor.
        removeTarget(bindView);
    }

    @Override
    public boolean isShowing() {
        // True only when all four references exist, the container is a child of the host and
        // tipView is the container's last child. The loop scans the host's children from the end
        // until it finds the container.
        boolean viewIsExist = bindView != null && parentGroup != null && tipContainer != null && tipView != null;
        if (!viewIsExist) {
            return false;
        }
        boolean hasAnchorForMeasuredView = false;
        int count = parentGroup.getChildCount();
        if (count <= 0) {
            return false;
        }
        while (count > 0) {
            if (parentGroup.getChildAt(count - 1) == tipContainer) {
                hasAnchorForMeasuredView = true;
            } else {
                hasAnchorForMeasuredView = false;
            }
            if (hasAnchorForMeasuredView) {
                break;
            }
            count--;
        }
        if (!hasAnchorForMeasuredView) {
            return false;
        }
        int cCount = tipContainer.getChildCount();
        if (cCount <= 0) {
            return false;
        }
        return tipContainer.getChildAt(cCount - 1) == tipView;
    }

    @Override
    public void setTextRes(@org.jetbrains.annotations.NotNull View anchorView, int duration) {
        // Only a positive duration shows the tip, in the current host; zero or less is only
        // logged.
        if (duration > 0) {
            showInternal(anchorView, parentGroup, duration);
        } else {
            logDebug("wrong duration:" + duration);
        }
    }

    @Override
    public void removeTarget(View v) {
        // Hides without animation, keeps the references and marks the key as shown once.
        unbindInternal(v, true, false, false);
    }

    @Override
    public void attachTo(@org.jetbrains.annotations.NotNull ViewGroup rootView) {
        // Shows the current anchor in the given host, with no time limit.
        showInternal(bindView, rootView, Integer.MAX_VALUE);
    }

    @Override
    public void setStage(int duration) {
        // Shows the current anchor for the given duration.
        setTextRes(bindView, duration);
    }

    @Override
    public void showIn(@org.jetbrains.annotations.NotNull View v, @org.jetbrains.annotations.NotNull ViewGroup rootView, int duration) {
        // Shows the given anchor in the given host for the given duration.
        showInternal(v, rootView, duration);
    }

    @Override
    public void showAt(@org.jetbrains.annotations.NotNull ViewGroup rootView, int duration) {
        // Shows the current anchor in the given host for the given duration.
        showInternal(bindView, rootView, duration);
    }

    @Override
    public void bindParent(@org.jetbrains.annotations.NotNull View v, @org.jetbrains.annotations.NotNull ViewGroup rootView) {
        // Shows the given anchor in the given host, with no time limit.
        showInternal(v, rootView, Integer.MAX_VALUE);
    }

    /**
     * 正在显示且已不满足继续显示的条件
     */
    @Override
    public boolean isReady() {
        // True while showing once ShowLimiter no longer allows a show for this key; hideTip uses
        // it to choose the cause it reports.
        return isShowing() && !ShowLimiter.shouldDisplay(key, maxShowTimes, ignoreTouch);
    }

    @Override
    public void release() {
        // Plays the hide animation when one exists, keeps the references and marks the key as
        // shown at once.
        unbindInternal(bindView, true, true, false);
    }

}
