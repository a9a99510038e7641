/*
 * Asset paths of Lottie JSON animations, relative to the assets folder, handed to
 * LottieComposition.Factory.fromAssetFileName and LottieAnimationView.setAnimation through
 * LikeIconConfig.
 */
package like.anim;

public final class LikeAnimPaths { 
    /**
     * Most anim/view paths are used by LikeIconConfig presets in normal and selected pairs, such
     * as LIKE_SMALL with LIKE_SMALL_CANCEL.
     */
    public static final String DOUBLE_CLICK_LIKE = "anim/view/double_click_like.json";
    public static final String NOTE_DETAIL_IMAGE_LOADING = "anim/view/notedetail_image_white_loading.json";
    public static final String LIKE_SMALL = "anim/view/like_small.json";
    public static final String EXPLORE_LIKE_SMALL_CANCEL = "anim/view/explore_like_smallcancel.json";
    public static final String LIKE_BIG = "anim/view/like_big.json";
    public static final String LIKE_BIG_CANCEL = "anim/view/like_big_cancel.json";
    public static final String LIKE_BIG_DARK = "anim/view/like_big_dark.json";
    public static final String LIKE_BIG_CANCEL_DARK = "anim/view/like_big_cancel_dark.json";
    public static final String LIKE_FILLS = "anim/view/like_fills.json";
    public static final String LIKE_FILLS_CANCEL = "anim/view/like_fills_cancel.json";
    /**
     * Same path as LIKE_SMALL, so both names load the same asset.
     */
    public static final String LIKE_SMALL_ALIAS = "anim/view/like_small.json"; 
    public static final String LIKE_SMALL_CANCEL = "anim/view/like_small_cancel.json"; 
    /**
     * VIDEO_LIKE uses this one path for both states.
     */
    public static final String LIKE_VIDEO = "anim/view/like_video.json";
    public static final String STAR_BIG = "anim/view/star_big.json";
    public static final String STAR_BIG_CANCEL = "anim/view/star_big_cancel.json";
    public static final String STAR_FILLS = "anim/view/star_fills.json";
    public static final String STAR_FILLS_CANCEL = "anim/view/star_fills_cancel.json";
    public static final String STAR_SMALL = "anim/view/star_small.json";
    public static final String STAR_SMALL_CANCEL = "anim/view/star_small_cancel.json";
    /**
     * VIDEO_STAR likewise uses this one path for both states.
     */
    public static final String STAR_VIDEO = "anim/view/star_video.json";
    public static final String ZAN_CANCEL = "anim/view/zan_cancel.json";
    public static final String ZAN_TAP = "anim/view/zan_tap.json";
    /**
     * Paths under anim/loading are not referenced by LikeIconConfig.
     */
    public static final String PULLDOWN_EQUIP = "anim/loading/pulldown_equip.json";
    public static final String PULLDOWN_LOADING = "anim/loading/pulldown_loading.json";
    public static final String VIDEO_LOADING = "anim/loading/video_loading.json";
    public static final String ZHUAN_CHANG_LOADING = "anim/loading/zhuan_chang.json";
}
