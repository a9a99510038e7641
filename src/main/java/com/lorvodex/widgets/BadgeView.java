/*
 * Shows a small text badge, usually a count, over another view, or on its own when it has no
 * target. Given a target, it wraps that view in a FrameLayout and adds itself there, hidden. It
 * reuses the target's parent if that is a FrameLayout whose only child is the target, and for a
 * TabWidget it adds a frame inside the tab view at the given index. show, hide and toggle set
 * visibility and the shown flag. Each show also resizes the text and rebuilds the layout params
 * from position and margins, so the position and margin setters take effect only on the next show.
 * setText shows numbers above 99 as "99+" but keeps the text as set in countText, which increment
 * and decrement read back.
 */
package com.lorvodex.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.appcompat.widget.AppCompatTextView;


public class BadgeView extends AppCompatTextView {
    // 位置常量定义
    public static final int POSITION_TOP_LEFT = 1;           // 左上
    public static final int POSITION_TOP_RIGHT = 2;          // 右上
    public static final int POSITION_BOTTOM_LEFT = 3;        // 左下
    public static final int POSITION_BOTTOM_RIGHT = 4;       // 右下
    public static final int POSITION_CENTER = 5;             // 居中
    /**
     * Sets only RIGHT gravity and clears the margins, so a FrameLayout parent puts the badge at
     * its top edge, with no vertical gravity given.
     */
    public static final int POSITION_RIGHT = 6;              // 右侧

    // 默认配置常量
    private static final int DEFAULT_MARGIN_DP = 5;          // 默认边距(dp)
    private static final int SMALL_MARGIN_DP = 3;            // 较小边距(dp)
    private static final int SMALL_TEXT_SIZE_SP = 8;         // 较小文字大小(sp)
    /**
     * Text longer than this many characters, such as "99+", is drawn at SMALL_TEXT_SIZE_SP by
     * showInternal.
     */
    private static final int LONG_TEXT_LENGTH = 2;           // 长文本阈值
    /**
     * Same value as ViewGroup.LayoutParams.MATCH_PARENT.
     */
    private static final int MATCH_PARENT = -1;              // 匹配父容器

    // 默认背景颜色 #FF2741
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#FF2741");

    // 核心组件
    private Context context;                                 // 上下文
    /**
     * After wrapTarget on a TabWidget this holds the tab view at targetIndex, not the TabWidget
     * itself.
     */
    private View target;                                     // 目标视图
    private int targetIndex;                                 // 目标索引（用于TabWidget）
    /**
     * The oval from getDefaultBackground; it becomes the view background only through
     * setBadgeBackgroundColor.
     */
    private ShapeDrawable background;                        // 背景形状

    // 位置和样式
    protected int position;                                  // 显示位置
    /**
     * Returned by isShown. Changed only by init, showInternal and hideInternal, never by
     * visibility changes made from outside.
     */
    private boolean shown;                                   // 是否显示
    private String countText;                                // 设置的文字（"99+"截断前）

    // 边距配置
    protected int horizontalMargin;                         // 水平边距
    protected int verticalMargin;                           // 垂直边距

    // 颜色配置
    protected int backgroundColor;                          // 背景颜色

    // 动画组件
    private Animation showAnimation;                        // 显示动画
    private Animation hideAnimation;                        // 隐藏动画

    /**
     * 构造函数 - 基础构造
     */
    public BadgeView(Context context) {
        this(context, (AttributeSet) null, android.R.attr.textViewStyle);
    }

    /**
     * 构造函数 - 带属性集
     */
    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * 构造函数 - 附加到目标视图
     */
    public BadgeView(Context context, View target) {
        this(context, null, android.R.attr.textViewStyle, target, 0);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null is stored and tested as the empty string, but the text as passed, null included,
        // goes to super.
        String smartText = text == null ? "" : text.toString();
        // increment counts on from the text as set, as a count above 99 shows only "99+".
        countText = smartText;
        if (isDigits(smartText)) {
            // Example: "150" gives 150 > 99 and shows "99+"; "99.5" is also numeric and shows
            // "99+"; "12" and "abc" show unchanged.
            if (Double.parseDouble(smartText) > 99) {
                super.setText("99+", type);
            } else {
                super.setText(text, type);
            }
        } else {
            super.setText(text, type);
        }
    }

    /**
     * True only for non-empty text that is a whole number or a decimal such as "1.5".
     */
    private static boolean isDigits(String v) {
        // A sign or exponent fails both patterns, so "-5" is not numeric and is shown as set.
        return !TextUtils.isEmpty(v)
                && (v.matches("\\d+\\.\\d+") || v.matches("[\\d]+"));
    }

    /**
     * 构造函数 - 附加到TabWidget
     */
    public BadgeView(Context context, TabWidget target, int index) {
        this(context, null, android.R.attr.textViewStyle, target, index);
    }

    /**
     * 构造函数 - 带属性集和样式
     */
    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, 0);
    }

    /**
     * 完整构造函数
     */
    public BadgeView(Context context, AttributeSet attrs, int defStyle, 
                     View target, int tabIndex) {
        super(context, attrs, defStyle);
        init(context, target, tabIndex);
    }

    /**
     * 初始化方法
     */
    private void init(Context context, View target, int tabIndex) {
        this.context = context;
        this.target = target;
        this.targetIndex = tabIndex;
        // The default position; it is applied only when showInternal calls updateLayoutParams.
        this.position = POSITION_TOP_RIGHT;

        // 设置默认边距
        horizontalMargin = dpToPx(DEFAULT_MARGIN_DP);
        verticalMargin = dpToPx(DEFAULT_MARGIN_DP);

        // 设置默认颜色
        backgroundColor = DEFAULT_BACKGROUND_COLOR;

        // 初始化样式
        setTypeface(Typeface.SANS_SERIF);
        setTextColor(Color.WHITE);

        // 设置默认文字大小 (10sp)
        setTextSize(10f);

        // 设置文字居中
        setGravity(android.view.Gravity.CENTER);

        // 准备动画
        showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setInterpolator(new DecelerateInterpolator());
        showAnimation.setDuration(200);

        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
        hideAnimation.setDuration(200);

        // 设置默认背景
        setBackgroundResource(R.drawable.widgets_ic_badge_background);

        // 设置初始隐藏状态
        shown = false;

        // 如果指定了目标视图，进行包装
        if (this.target != null) {
            // wrapTarget adds the badge as GONE; the caller must call show to reveal it.
            wrapTarget(this.target);
        } else {
            // A badge with no target, such as one declared in a layout, is made visible at once.
            show();
        }
    }

    /**
     * Needs the target's params to be MarginLayoutParams; after wrapTarget, a non-tab target has
     * FrameLayout params. The fields are written in place and apply when the target is next laid
     * out.
     */
    public void setTargetMargins(int leftMargin,int topMargin,int rightMargin,int bottomMargin){
        ((ViewGroup.MarginLayoutParams)target.getLayoutParams()).leftMargin = leftMargin;
        ((ViewGroup.MarginLayoutParams)target.getLayoutParams()).topMargin = topMargin;
        ((ViewGroup.MarginLayoutParams)target.getLayoutParams()).rightMargin = rightMargin;
        ((ViewGroup.MarginLayoutParams)target.getLayoutParams()).bottomMargin = bottomMargin;
    }

    /**
     * 包装目标视图
     */
    private void wrapTarget(View view) {
        this.target = view;

        // Read before the view is detached, so the new frame can take the same slot and the same
        // params in the old parent.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewParent viewParent = view.getParent();
        FrameLayout framelayout = new FrameLayout(context);
        // The frame fills the tab view at targetIndex, and that tab view must be a ViewGroup for
        // the cast to succeed.
        if (view instanceof TabWidget) {
            target = ((TabWidget) view).getChildTabViewAt(targetIndex);
            ((ViewGroup) target).addView(framelayout, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            // The badge stays hidden until show is called.
            setVisibility(View.GONE);
            framelayout.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // The target must already have a ViewGroup parent.
            ViewGroup parentGroup = (ViewGroup) viewParent;
            int index = parentGroup.indexOfChild(view);
            // Example: a target that is one of three children of a LinearLayout is removed, and a
            // new frame takes its index and params with the target filling it. A FrameLayout that
            // holds only the target is used as the frame.
            if (!(parentGroup instanceof FrameLayout) || (parentGroup.getChildCount() != 1)){
                parentGroup.removeView(view);
                parentGroup.addView(framelayout, index, layoutParams);
                framelayout.addView(view);
                view.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            } else {
                framelayout = (FrameLayout) parentGroup;
            }
            setVisibility(View.GONE);
            // A FrameLayout draws later children over earlier ones, so the badge, added after the
            // target, sits on top of it.
            framelayout.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            parentGroup.invalidate();
        }
    }

    /**
     * 绑定目标视图
     */
    public void bindTarget(View view) {
        // A view can have only one parent, and addView in wrapTarget throws if the badge is still
        // attached. The old wrapper frame is left where it was.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        wrapTarget(view);
    }

    /**
     * 显示徽章
     */
    public void show() {
        showInternal(false, null);
    }

    /**
     * 显示徽章（带动画选项）
     */
    public void show(boolean animate) {
        // show(true) uses the built-in fade-in; show(false) shows without animation.
        showInternal(animate, showAnimation);
    }

    /**
     * 显示徽章（自定义动画）
     */
    public void show(Animation anim) {
        showInternal(true, anim);
    }

    /**
     * 隐藏徽章
     */
    public void hide() {
        hideInternal(false, null);
    }

    /**
     * 隐藏徽章（带动画选项）
     */
    public void hide(boolean animate) {
        hideInternal(animate, hideAnimation);
    }

    /**
     * 隐藏徽章（自定义动画）
     */
    public void hide(Animation anim) {
        hideInternal(true, anim);
    }

    /**
     * 切换显示状态
     */
    public void toggle() {
        toggleInternal(false, null, null);
    }

    /**
     * 切换显示状态（带动画选项）
     */
    public void toggle(boolean animate) {
        toggleInternal(animate, showAnimation, hideAnimation);
    }

    /**
     * 切换显示状态（自定义动画）
     */
    public void toggle(Animation showAnim, Animation hideAnim) {
        toggleInternal(true, showAnim, hideAnim);
    }

    /**
     * 内部显示方法
     */
    private void showInternal(boolean animate, Animation anim) {
        // 根据当前文字长度调整文字大小
        if (!TextUtils.isEmpty(getText()) && getText().length() > LONG_TEXT_LENGTH) {
            // Example: "99+" has 3 characters, more than 2, so it is drawn at 8sp; "42" is drawn
            // at 10sp. Size is decided here on each show, not in setText.
            setTextSize(SMALL_TEXT_SIZE_SP);
        } else {
            setTextSize(10f); // 默认文字大小
        }

        // 确保背景已设置
        if (getBackground() == null && background == null) {
            background = getDefaultBackground();
        }

        // 更新布局
        updateLayoutParams();

        // 如果需要，播放动画
        if (animate) {
            startAnimation(anim);
        }

        setVisibility(View.VISIBLE);
        shown = true;
    }

    /**
     * 内部隐藏方法
     */
    private void hideInternal(boolean animate, Animation anim) {
        setVisibility(View.GONE);

        if (animate) {
            startAnimation(anim);
        }

        shown = false;
    }

    /**
     * 内部切换方法
     */
    private void toggleInternal(boolean animate, Animation showAnim, Animation hideAnim) {
        // Chooses by the shown flag, not by actual visibility. A null animation for the chosen
        // direction means no animation.
        if (shown) {
            hideInternal(animate && (hideAnim != null), hideAnim);
        } else {
            showInternal(animate && (showAnim != null), showAnim);
        }
    }

    /**
     * 增加数量
     */
    public int increment(int amount) {
        // The count is read from countText, not from getText.
        CharSequence text = countText;
        int num = 0;

        if (text != null) {
            try {
                // The count is read from the text as set, not as shown, so with "120" set and "99+"
                // shown, increment(1) yields 121. Any text that is not a plain integer counts as 0.
                num = Integer.parseInt(text.toString());
            } catch (NumberFormatException e) {
                // 忽略解析错误
            }
        }

        // There is no bound: "1" with decrement(3) gives -2, which isDigits rejects, so "-2" is
        // shown as is.
        num += amount;
        // setText updates countText and the 99+ cap; text size changes only on the next show.
        setText(String.valueOf(num));
        return num;
    }

    /**
     * 减少数量
     */
    public int decrement(int amount) {
        return increment(-amount);
    }

    /**
     * 获取默认背景
     */
    private ShapeDrawable getDefaultBackground() {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(backgroundColor);
        return drawable;
    }

    /**
     * 更新布局参数
     */
    protected void updateLayoutParams() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Existing margin params are kept: the FrameLayout params set by wrapTarget, or another
        // parent's own params for a badge declared in its layout, which take no gravity.
        ViewGroup.MarginLayoutParams badgeLayoutParams =
                layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams?
                        (ViewGroup.MarginLayoutParams) layoutParams :
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

        if(!TextUtils.isEmpty(getText())){
            // Non-empty text sets both sides to the value DisplayUtils.dpToPx returns for 14f;
            // empty text keeps the current size.
            badgeLayoutParams.width = badgeLayoutParams.height = xy.utils.device.DisplayUtils.dpToPx(getContext(), 14f);
        }

        // Starts from the current gravity, so a position value outside the six constants leaves
        // gravity and margins unchanged.
        int gravity = badgeLayoutParams instanceof FrameLayout.LayoutParams ?
                ((FrameLayout.LayoutParams) badgeLayoutParams).gravity : Gravity.NO_GRAVITY;
        switch (position) {
            case POSITION_TOP_LEFT:
                gravity = Gravity.LEFT | Gravity.TOP;
                // Margins go on the two sides the badge is pinned to, e.g. top-left uses left and
                // top.
                badgeLayoutParams.setMargins(horizontalMargin, verticalMargin, 0, 0);
                break;

            case POSITION_TOP_RIGHT:
                gravity = Gravity.TOP | Gravity.RIGHT;
                badgeLayoutParams.setMargins(0, verticalMargin, horizontalMargin, 0);
                break;

            case POSITION_BOTTOM_LEFT:
                gravity = Gravity.LEFT | Gravity.BOTTOM;
                badgeLayoutParams.setMargins(horizontalMargin, 0, 0, verticalMargin);
                break;

            case POSITION_BOTTOM_RIGHT:
                gravity = Gravity.RIGHT | Gravity.BOTTOM;
                badgeLayoutParams.setMargins(0, 0, horizontalMargin, verticalMargin);
                break;

            case POSITION_CENTER:
                gravity = Gravity.CENTER;
                badgeLayoutParams.setMargins(0, 0, 0, 0);
                break;

            case POSITION_RIGHT:
                gravity = Gravity.RIGHT;
                badgeLayoutParams.setMargins(0, 0, 0, 0);
                break;
        }
        if (badgeLayoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) badgeLayoutParams).gravity = gravity;
        }

        // setLayoutParams requests a layout even when passed the same object.
        setLayoutParams(badgeLayoutParams);
    }

    // ============ Getter/Setter Methods ============

    /**
     * 获取目标视图
     */
    public View getTarget() {
        return target;
    }

    /**
     * 是否显示
     */
    @Override
    public boolean isShown() {
        // Overrides View.isShown, which checks visibility up the parent chain, to return only the
        // flag set by show and hide.
        return shown;
    }

    /**
     * 获取徽章位置
     */
    public int getBadgePosition() {
        return position;
    }

    /**
     * 设置徽章位置
     */
    public void setBadgePosition(int position) {
        // Stored only; takes effect on the next show.
        this.position = position;
    }

    /**
     * 获取水平边距
     */
    public int getHorizontalBadgeMargin() {
        return horizontalMargin;
    }

    /**
     * 获取垂直边距
     */
    public int getVerticalBadgeMargin() {
        return verticalMargin;
    }

    /**
     * 设置边距（相同值）
     */
    public void setBadgeMargin(int margin) {
        // Values are in pixels and take effect on the next show.
        horizontalMargin = verticalMargin = margin;
    }

    /**
     * 设置边距（水平和垂直不同值）
     */
    public void setBadgeMargin(int horizontal, int vertical) {
        horizontalMargin = horizontal;
        verticalMargin = vertical;
    }

    /**
     * 设置边距（使用dp单位）
     */
    public void setBadgeMarginDp(int horizontalDp, int verticalDp) {
        horizontalMargin = dpToPx(horizontalDp);
        verticalMargin = dpToPx(verticalDp);
    }

    /**
     * 获取背景颜色
     */
    public int getBadgeBackgroundColor() {
        return backgroundColor;
    }

    /**
     * 设置背景颜色
     */
    public void setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        // Replaces any resource background with a plain oval of this color.
        background = getDefaultBackground();
        setBackground(background);
    }

    /**
     * 工具方法：转换dp到px
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The cast truncates: 5dp at density 1.5 is 7.5, which becomes 7px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * 设置边框背景
     */
    public void setBorderBackground() {
        setBackgroundResource(R.drawable.widgets_ic_badge_border_background);
    }

    public void setOvalShape(int widthHeight){
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // widthHeight acts as a radius in dp, so both sides become twice it, e.g. 4 gives 8dp.
        // Layout params must already exist, so call this after the badge is attached or wrapped.
        layoutParams.height = dpToPx(widthHeight*2);
        layoutParams.width = dpToPx(widthHeight*2);

        setBackgroundResource(R.drawable.widgets_ic_badge_background);

        requestLayout();
    }
}
