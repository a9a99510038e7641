/*
 * Describes a two-state icon: an animation path and a drawable id for the normal state and for the
 * selected state. The static presets are shared, mutable instances built with chained setters, so
 * changing a field on one changes it for every user. LikeAnimationHelper reads hasAnimations to
 * decide whether to act at all and hasIcons to choose between a drawable and an animation for the
 * static look.
 */
package like.anim;

import android.text.TextUtils;

import com.lorvodex.widgets.R;

public class LikeIconConfig {

    /**
     * Animation paths come from LikeAnimPaths; icon values are drawable resource ids.
     */
    public static final LikeIconConfig SMALL_LIKE = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.LIKE_SMALL)
            .setSelectedIcon(R.drawable.xhs_theme_icon_liked_red_15)
            .setSelectedAnimation(LikeAnimPaths.LIKE_SMALL_CANCEL)
            .setNormalIcon(R.drawable.xhs_theme_icon_like_grey_15);

    public static final LikeIconConfig BIG_LIKE = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.LIKE_BIG)
            .setSelectedIcon(R.drawable.xhs_theme_icon_liked_red_20)
            .setSelectedAnimation(LikeAnimPaths.LIKE_BIG_CANCEL)
            .setNormalIcon(R.drawable.xhs_theme_icon_like_grey_20);

    public static final LikeIconConfig BIG_LIKE_DARK = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.LIKE_BIG_DARK)
            .setSelectedIcon(R.drawable.xhs_theme_icon_liked_red_20_darkmode)
            .setSelectedAnimation(LikeAnimPaths.LIKE_BIG_CANCEL_DARK)
            .setNormalIcon(R.drawable.xhs_theme_icon_like_grey_20_darkmode);


    /**
     * Icon ids of 0 make hasIcons false, so the helper shows the animation path rather than a
     * drawable.
     */
    public static final LikeIconConfig FILLS_LIKE = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.LIKE_FILLS)
            .setSelectedIcon(0)
            .setSelectedAnimation(LikeAnimPaths.LIKE_FILLS_CANCEL)
            .setNormalIcon(0);

    /**
     * One path for both states: each tap loads the same asset while the selection still flips.
     */
    public static final LikeIconConfig VIDEO_LIKE = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.LIKE_VIDEO)
            .setSelectedIcon(0)
            .setSelectedAnimation(LikeAnimPaths.LIKE_VIDEO)
            .setNormalIcon(0);

    public static final LikeIconConfig BIG_STAR = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.STAR_BIG)
            .setSelectedIcon(R.drawable.xhs_theme_icon_collected_yellow_20)
            .setSelectedAnimation(LikeAnimPaths.STAR_BIG_CANCEL)
            .setNormalIcon(R.drawable.xhs_theme_icon_collect_grey_20);

    public static final LikeIconConfig FILLS_STAR = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.STAR_FILLS)
            .setSelectedIcon(0)
            .setSelectedAnimation(LikeAnimPaths.STAR_FILLS_CANCEL)
            .setNormalIcon(0);

    public static final LikeIconConfig SMALL_STAR = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.STAR_SMALL)
            .setSelectedIcon(R.drawable.xhs_theme_icon_collected_yellow_15)
            .setSelectedAnimation(LikeAnimPaths.STAR_SMALL_CANCEL)
            .setNormalIcon(R.drawable.xhs_theme_icon_collect_grey_15);

    public static final LikeIconConfig VIDEO_STAR = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.STAR_VIDEO)
            .setSelectedIcon(0)
            .setSelectedAnimation(LikeAnimPaths.STAR_VIDEO)
            .setNormalIcon(0);

    public static final LikeIconConfig COMMENT_LIKE = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.ZAN_TAP)
            .setSelectedIcon(R.drawable.xhs_theme_icon_commentliked_red_15)
            .setSelectedAnimation(LikeAnimPaths.ZAN_CANCEL)
            .setNormalIcon(R.drawable.xhs_theme_icon_commentlike_grey_15);

    /**
     * Shares its normal animation with SMALL_LIKE but differs in its selected animation and icons.
     */
    public static final LikeIconConfig LARGE_LIKE = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.LIKE_SMALL)
            .setSelectedIcon(R.drawable.xhs_theme_icon_like_red_90)
            .setSelectedAnimation(LikeAnimPaths.EXPLORE_LIKE_SMALL_CANCEL)
            .setNormalIcon(R.drawable.xhs_theme_icon_like_grey_90);

    public static final LikeIconConfig FEED_LIKE = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.LIKE_BIG)
            .setSelectedIcon(R.drawable.widgets_xhs_home_feed_liked_f)
            .setSelectedAnimation(LikeAnimPaths.LIKE_BIG_CANCEL)
            .setNormalIcon(R.drawable.widgets_xhs_home_feed_like);

    public static final LikeIconConfig FEED_LIKE_NIGHT = new LikeIconConfig()
            .setNormalAnimation(LikeAnimPaths.LIKE_BIG_DARK)
            .setSelectedIcon(R.drawable.widgets_xhs_home_feed_liked_f_night)
            .setSelectedAnimation(LikeAnimPaths.LIKE_BIG_CANCEL_DARK)
            .setNormalIcon(R.drawable.widgets_xhs_home_feed_like_night);
    /**
     * Path loaded when a tap comes from the unselected state.
     */
    public String normalAnimation;
    /**
     * Drawable id for the selected state; 0 counts as absent in hasIcons.
     */
    public int selectedIcon;
    public String selectedAnimation;
    /**
     * Drawable id for the normal state, shown by applyIcon when the view is unselected.
     */
    public int normalIcon;

    /**
     * Both ids must be non-zero; a single zero is treated as no icons at all.
     */
    public boolean hasIcons() {
        return selectedIcon != 0 && normalIcon != 0;
    }

    /**
     * Both paths must be non-empty, and null counts as empty. Without this, playForState and
     * playFromBuilder return without doing anything.
     */
    public boolean hasAnimations() {
        return !TextUtils.isEmpty(normalAnimation)
                && !TextUtils.isEmpty(selectedAnimation);
    }

    /**
     * Each setter returns this so presets can be built in one expression.
     */
    public LikeIconConfig setNormalAnimation(String normalAnimation) {
        this.normalAnimation = normalAnimation;
        return this;
    }

    public LikeIconConfig setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
        return this;
    }

    public LikeIconConfig setSelectedAnimation(String selectedAnimation) {
        this.selectedAnimation = selectedAnimation;
        return this;
    }

    public LikeIconConfig setNormalIcon(int normalIcon) {
        this.normalIcon = normalIcon;
        return this;
    }

}
