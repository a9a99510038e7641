/*
 * Static helpers that each wrap one tip builder (BreathTipBubble, SlideTipPopup, TipPopup or
 * TipFloatLayer). Each passes the target and key straight to the builder's constructor, copies the
 * caller's arguments onto builder setters and returns the built presenter. No state is kept, so
 * every call yields a new, independent tip. The TipFloatLayer variants share a common chain: an
 * anchor, the default animation, a chained listener, text or a custom view, a show count or
 * setInfinite, and a negative 5 dp Y offset, with setAnimateDismiss added for View targets. The
 * two-colour variants look up skin colours at call time.
 */
package anim.badge;

import android.view.View;

import com.lorvodex.widgets.XYTabLayout;
import com.lorvodex.xhstheme.R;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.ui.annotation.DirectionType;
import app.ui.annotation.GravityType;
import app.tip.BreathTipBubble;
import app.tip.FloatLayer;
import app.tip.SlideTipPopup;
import app.tip.TipFloatLayer;
import app.tip.TipListener;
import app.tip.TipPopup;
import app.tip.TipPresenter;

import skin.utils.SkinResourceUtils;

import xy.utils.device.DisplayUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 外部调用工厂类
 * <p>
 * 样式定义：
 * <ul>
 *     <li>背景白色alpha90%时，文字颜色黑色；</li>
 *     <li>背景红色alpha90%时，文字颜色白色alpha90%；</li>
 * </ul>
 */
public abstract class BadgeFactory {
    /**
     * 气泡提示
     */
    public static TipPresenter<View> buildBadge(View target, String key, int maxCount, @StringRes int strId, TipListener listener) {
        // Of the three popup-style builders, only this one fixes the position at 1 instead of
        // taking a direction. maxCount is handed to setShowLimit and strId to setTextResId.
        return new BreathTipBubble.BreathTipBuilder(target, key)
                .setPosition(1)
                .applyPositionListeners()
                .setStatusListener(listener)
                .setTextResId(strId)
                .setShowLimit(maxCount)
                .build();
    }

    /**
     * 滑动提示，可指定方向
     */
    public static TipPresenter<View> buildIconBadge(View target, String key, @DirectionType int direction, int times, @StringRes int strId, TipListener listener) {
        // Uses the same chain as buildBadge on a SlideTipPopup builder, except that the caller's
        // direction replaces the fixed position and the count argument arrives as times.
        return new SlideTipPopup.SlideBuilder(target, key)
                .setPosition(direction)
                .applyPositionListeners()
                .setStatusListener(listener)
                .setTextResId(strId)
                .setShowLimit(times)
                .build();
    }

    /**
     * 完整气泡，可自定义样式
     */
    public static TipPresenter<View> buildFullBadge(View target, View rectView, boolean white, String key, boolean edgeAdjust, float rate, @DirectionType int direction, int times, @StringRes int strId, TipListener listener, Function0<Unit> callback, int padding, boolean canClickArrow, boolean canClickCircle) {
        // rectView becomes the click target, separate from the target passed to the constructor.
        // white selects the style, rate the scale, edgeAdjust goes to setAdjustHeight and padding
        // to setExtraOffset. callback is handed to setShowCallback, and the two touchable flags
        // switch arrow and circle touch independently of each other.
        return new TipPopup.Builder(target, key)
                .setClickTarget(rectView)
                .setWhiteStyle(white)
                .setScale(rate)
                .setArrowTouchable(canClickArrow)
                .setCircleTouchable(canClickCircle)
                .setPosition(direction)
                .setShowCallback(callback)
                .setAdjustHeight(edgeAdjust)
                .applyPositionListeners().setStatusListener(listener)
                .setTextResId(strId)
                .setShowLimit(times)
                .setExtraOffset(padding)
                .build();
    }

    /**
     * 自定义视图的浮层提示
     */
    public static FloatLayer<View> buildOffsetBadge(View targetView, String key, @IntRange(from = 0, to = 8) int times, @GravityType int direction, @NonNull View contentView, float rate, boolean mask, @ColorInt int color, @Nullable TipListener listener) {
        // times is annotated 0 to 8; mask goes to setUseOutline while rate sets the corner radius. The
        // y offset is minus 5 dp.
        return new TipFloatLayer.Builder<View>(targetView, key)
                .setAnchor(direction)
                .setDefaultAnimation().setChainCallback(listener)
                .setAnimateDismiss().setCustomView(contentView)
                .setMaxShowTimes(times)
                .setBackgroundColor(color)
                .setUseOutline(mask)
                .setCornerRadius(rate)
                .setOffsetY(-DisplayUtils.dpToPx(5.0F))
                .build();
    }

    /**
     * 默认样式，红白两种配色由参数决定
     */
    public static FloatLayer<View> buildThemedBadge(View view, String key, @IntRange(from = 0, to = 8) int times, boolean dark, @GravityType int direction, @StringRes int textId, boolean mask, @Nullable TipListener listener) {
        // dark true yields the white 90% alpha background with black text. dark false yields the
        // red 90% alpha background with 90% alpha white text. These are the two pairs from the
        // class comment. Each colour is looked up through SkinResourceUtils when this method runs
        // and is passed to the builder as a plain int.
        return new TipFloatLayer.Builder<View>(view, key)
                .setAnchor(direction)
                .setDefaultAnimation().setChainCallback(listener)
                .setAnimateDismiss()
                .setUseOutline(mask)
                .setTextRes(textId)
                .setMaxShowTimes(times)
                .setBackgroundColor(dark ? SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite_alpha_90) : SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorRed_alpha_90))
                .setTextColor(dark ? SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorBlack) : SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite_alpha_90))
                .setOffsetY(-DisplayUtils.dpToPx(5.0F))
                .build();
    }

    /**
     * 浮层提示，可指定布局和背景色
     */
    public static TipPresenter<View> buildRedDotBadge(View targetView, String key, @IntRange(from = 0, to = 8) int times, @GravityType int direction, @LayoutRes int textColor, float rate, @ColorInt int color, @Nullable TipListener listener) {
        // No setTextRes call is made, so only the text colour, background colour and corner radius
        // come from the arguments. textColor is passed as a resource id to setTextColorRes,
        // whereas color is already a colour int. Unlike buildOffsetBadge, this method does not
        // call setUseOutline.
        return new TipFloatLayer.Builder<View>(targetView, key)
                .setAnchor(direction)
                .setDefaultAnimation()
                .setChainCallback(listener)
                .setAnimateDismiss()
                .setTextColorRes(textColor)
                .setMaxShowTimes(times)
                .setBackgroundColor(color)
                .setCornerRadius(rate)
                .setOffsetY(-DisplayUtils.dpToPx(5.0F))
                .build();
    }

    /**
     * 固定锚点的浮层提示
     */
    public static TipPresenter<View> buildBottomBadge(View view, String key, @StringRes int strId, @Nullable TipListener listener) {
        // Anchor is fixed at 2, and setInfinite is used instead of a show limit, so no times
        // parameter is taken.
        return new TipFloatLayer.Builder<View>(view, key)
                .setAnchor(2)
                .setDefaultAnimation()
                .setChainCallback(listener)
                .setAnimateDismiss()
                .setTextRes(strId)
                .setInfinite()
                .setOffsetY(-DisplayUtils.dpToPx(5.0F))
                .build();
    }

    /**
     * 红白两种配色可选
     */
    public static TipPresenter<View> buildToggleBadge(View v, String key, @IntRange(from = 0, to = 8) int times, boolean dark, @GravityType int direction, @StringRes int textId, @Nullable TipListener listener) {
        // Same as buildThemedBadge without the mask flag, so setUseOutline is never called here.
        return new TipFloatLayer.Builder<View>(v, key)
                .setAnchor(direction)
                .setDefaultAnimation().setChainCallback(listener)
                .setAnimateDismiss()
                .setTextRes(textId)
                .setMaxShowTimes(times)
                .setBackgroundColor(dark ? SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite_alpha_90) : SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorRed_alpha_90))
                .setTextColor(dark ? SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorBlack) : SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhite_alpha_90))
                .setOffsetY(-DisplayUtils.dpToPx(5.0F))
                .build();
    }

    /**
     * tab样式
     */
    public static TipPresenter<XYTabLayout.Tab> buildTabBadge(XYTabLayout.Tab tab, String key, int times, @StringRes int strId) {
        // Forwards with a null listener, so setChainCallback receives null. times and strId are
        // passed through unchanged.
        return buildTabBadgeWithOffset(tab, key, times, strId, null);
    }

    /**
     * tab样式，带状态回调
     */
    public static TipPresenter<XYTabLayout.Tab> buildTabBadgeWithOffset(XYTabLayout.Tab tab, String key, int times, @StringRes int strId, TipListener listener) {
        // Unlike the view variants, this never calls setAnimateDismiss. The anchor is fixed at 1.
        return new TipFloatLayer.Builder<XYTabLayout.Tab>(tab, key)
                .setAnchor(1)
                .setDefaultAnimation().setChainCallback(listener)
                .setTextRes(strId)
                .setMaxShowTimes(times)
                .setOffsetY(-DisplayUtils.dpToPx(5.0F))
                .build();
    }
}
