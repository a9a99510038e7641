/*
 * Builds a tag label from a FloatingStickModel: a left icon, a right text, an optional Lottie icon
 * with a divider line, and a breathing ripple, all looked up through a per-view cache of child
 * views. The init block runs in a fixed order: inflate the layout, resolve the main children, run
 * initViews, run updateLayout, start the breathing animation, then bindEvents. updateLayout picks
 * sizes, icon, direction and text limits from feature flags and the model, then hides the layout
 * until resize. A soft-referenced callback replays the Lottie icon after a resize, and refresh
 * re-evaluates that icon before delegating to the superclass.
 */
package floating.stick.view

import android.annotation.SuppressLint
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.sticker.FloatingStickModel
import app.tags.loadmore.CapaPagesView2
import app.tags.loadmore.PageTypes
import app.tags.loadmore.PagesClickListener
import app.tags.serialize.AlbumEntranceController
import app.tags.tip.guide.GuideAnimationUtil
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.tags.library.R
import com.lorvodex.tags.library.capacommon.widget.view.RippleGuideLayout
import com.lorvodex.tags.library.widget.EllipsisTextView
import java.lang.ref.SoftReference
import java.util.HashMap
import skin.utils.SkinResourceUtils
import tags.library.flags.FeatureFlags
import tags.sticker.view.CapaPageParent
import xy.utils.device.DisplayUtils
import xy.utils.ext.ViewUtils

/**
 * Lint's ViewConstructor check is suppressed because this view is only built from code with a
 * parent and a model, not from XML.
 */
@SuppressLint("ViewConstructor")
class FloatingStickDefaultView(
    override val parent: CapaPageParent,
    override val floatingStickModel: FloatingStickModel

) : CapaPagesView2(parent, floatingStickModel), PageTypes {


    override val TAG = "CapaPagesDefaultView"

    /**
     * Inflation must come first because every findCachedView call searches this view's children;
     * updateLayout calls prepareBreathing on the ripple view before startLeftBreathing starts it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.tags_dark_default_tags_view, this)
        // The layout must contain each of these ids: a missing one gives null, and the non-null
        // cast then throws while the view is being constructed.
        mRightText = findCachedView(R.id.rightText) as EllipsisTextView
        mLayout = findCachedView(R.id.layView) as LinearLayout
        mLeftView = findCachedView(R.id.leftView) as LinearLayout
        mRightView = findCachedView(R.id.pageRightView) as LinearLayout
        initViews()
        updateLayout()
        startLeftBreathing()
        bindEvents()
    }


    /**
     * The icon shows only when the FeatureFlags.getTagsCapaScore2 flag is on and the animation
     * looked up by the sticker's animationKey is non-empty. In every other case both the divider
     * and the Lottie view are set to GONE, so no empty slot is left.
     */
    private fun updateLottieIcon() {
        val iconUrl = AlbumEntranceController.getLottieAnimation(floatingStickModel.stickerInfo.modelData.animationKey)
        if (FeatureFlags.getTagsCapaScore2() && !TextUtils.isEmpty(iconUrl)) {
            findCachedView(R.id.spaceLine)!!.visibility = View.VISIBLE
            val lottieAnimationView = findCachedView(R.id.lottieIcon) as LottieAnimationView
            // The animation is set to play once (loop false); AnimationStopCallback replays it
            // after a resize.
            lottieAnimationView.visibility = View.VISIBLE
            (findCachedView(R.id.lottieIcon) as LottieAnimationView).loop(false)
            (findCachedView(R.id.lottieIcon) as LottieAnimationView).setAnimation(iconUrl)
            (findCachedView(R.id.lottieIcon) as LottieAnimationView).playAnimation()
        } else {
            findCachedView(R.id.spaceLine)!!.visibility = View.GONE
            val lottieAnimationView = findCachedView(R.id.lottieIcon) as LottieAnimationView
            lottieAnimationView.visibility = View.GONE

        }
    }


    override fun startLeftBreathing() {
        GuideAnimationUtil.startBreathing(findCachedView(R.id.leftBreathingView) as RippleGuideLayout)
    }


    /**
     * Each refresh re-reads the flag and the animation key, so a changed key or flag shows or
     * hides the icon and replays it.
     */
    override fun refresh() {
        updateLottieIcon()
        super.refresh()
    }

    /**
     * Under the new label UI the sizes are fixed in dp and converted with the system display
     * metrics; for example, 30dp at density 3.0 gives 90px, and toInt truncates any fraction.
     */
    fun updateLayout() {
        if (FeatureFlags.isNewLabelUI()) {
            findCachedView(R.id.pageRightView)!!.run {
                layoutParams.apply {
                    height =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            30f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                }
            }
            findCachedView(R.id.leftIcon)!!.run {
                layoutParams.apply {
                    height =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    width =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                }
            }

            findCachedView(R.id.spaceLine)!!.run {
                layoutParams.apply {
                    height =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                }

                // The divider colour comes from the current skin, so it follows theme changes
                // rather than a fixed colour.
                setBackgroundColor(SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhitePatch1_alpha_50))
            }


        }

        val iconType = floatingStickModel.type
        // A parent source type of 3 or this view's source type of 6 forces direction 0, which
        // later selects left-to-right even if the model asked for 1.
        if (parent.mSourceType == 3 || sourceType == 6) {
            floatingStickModel.direction = 0
        }
        val direction = floatingStickModel.direction
        val stickerData = floatingStickModel.stickerInfo.modelData
        updateLottieIcon()

        // Source type 1 uses a minimum text width of 2; every other source takes the sticker
        // data's own value.
        if (sourceType == 1) {
            textMinWidth = 2
        } else {
            textMinWidth = stickerData.textMinWidth
        }

        // The text is capped at MAX_TEXT_LEIGHT dp, converted to pixels for the current screen.
        mRightText.maxWidth = DisplayUtils.dpToPx(MAX_TEXT_LEIGHT)

        // Source types 1 and 2 hide both icons. The type switch below still assigns an image, but
        // setImageResource does not change visibility, so the icon stays hidden.
        if (sourceType == 1 || sourceType == 2) {
            val leftIcon = findCachedView(R.id.leftIcon) as ImageView
            ViewUtils.hide(leftIcon)

            val rightArrowIcon = findCachedView(R.id.rightArrowIcon)
            ViewUtils.hide(rightArrowIcon)
        }
        // The model type picks the left drawable, using the v2 asset under the new label UI.
        // "location_page" and "location" share the same drawable, and any type not listed hides
        // both the left icon and the arrow.
        when (iconType) {
            "location_page" -> {
                (findCachedView(R.id.leftIcon) as ImageView).setImageResource(
                    if (FeatureFlags.isNewLabelUI()) {
                        R.drawable.tags_dark_view_location_icon_v2
                    } else {
                        R.drawable.tags_dark_view_location_icon
                    }
                )
            }
            "location" -> {
                (findCachedView(R.id.leftIcon) as ImageView).setImageResource(
                    if (FeatureFlags.isNewLabelUI()) {
                        R.drawable.tags_dark_view_location_icon_v2
                    } else {
                        R.drawable.tags_dark_view_location_icon
                    }
                )
            }
            "vendor" -> {
                (findCachedView(R.id.leftIcon) as ImageView).setImageResource(
                    if (FeatureFlags.isNewLabelUI()) {
                        R.drawable.tags_dark_view_vendor_icon_v2
                    } else {
                        R.drawable.tags_dark_view_vendor_icon
                    }
                )
            }
            "movie_page" -> {
                (findCachedView(R.id.leftIcon) as ImageView).setImageResource(
                    if (FeatureFlags.isNewLabelUI()) {
                        R.drawable.tags_dark_view_movie_icon_v2
                    } else {
                        R.drawable.tags_dark_view_movie_icon

                    }
                )
            }
            "book_page" -> {
                (findCachedView(R.id.leftIcon) as ImageView).setImageResource(
                    if (FeatureFlags.isNewLabelUI()) {
                        R.drawable.tags_dark_view_book_icon_v2
                    } else {
                        R.drawable.tags_dark_view_book_icon
                    }
                )
            }
            "brand_page" -> {
                (findCachedView(R.id.leftIcon) as ImageView).setImageResource(
                    if (FeatureFlags.isNewLabelUI()) {
                        R.drawable.tags_dark_view_brand_icon_v2
                    } else {
                        R.drawable.tags_dark_view_brand_icon
                    }
                )
            }
            "user" -> {
                (findCachedView(R.id.leftIcon) as ImageView).setImageResource(
                    if (FeatureFlags.isNewLabelUI()) {
                        R.drawable.tags_dark_view_user_icon_v2
                    } else {
                        R.drawable.tags_dark_view_user_icon
                    }
                )
            }
            "goods" -> {
                (findCachedView(R.id.leftIcon) as ImageView).setImageResource(
                    if (FeatureFlags.isNewLabelUI()) {
                        R.drawable.tags_dark_view_goods_icon_v2
                    } else {
                        R.drawable.tags_dark_view_goods_icon
                    }
                )
            }
            else -> {
                (findCachedView(R.id.leftIcon) as ImageView).visibility = View.GONE
                findCachedView(R.id.rightArrowIcon)!!.visibility = View.GONE
            }
        }

        // Direction 1 mirrors the row so the icon and text swap sides; any other value keeps
        // left-to-right.
        findCachedView(R.id.layView)!!.layoutDirection =
            if (direction == 1) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        updateTextSize(stickerData.textSize)

        // The flag is set just before it is tested, so the fade below happens on every
        // updateLayout call.
        needResizeView = true
        if (needResizeView) {
            // Nearly invisible until the view has been resized
            findCachedView(R.id.layView)!!.alpha = 0.00001f
        }
        // The listener holds the view only through a SoftReference, so it does not keep the view
        // reachable by itself.
        stickerData.setPagesClickListener(AnimationStopCallback(SoftReference(this)))
        // This only prepares the ripple; startLeftBreathing starts it, and init calls that after
        // this method.
        GuideAnimationUtil.prepareBreathing(findCachedView(R.id.leftBreathingView) as RippleGuideLayout)
    }

    // Replays the lottie icon of the referenced view once the sticker is resized
    class AnimationStopCallback(ref: SoftReference<CapaPagesView2>) :
        PagesClickListener(ref) {
        /**
         * The superclass resize runs first. The replay is then skipped silently if the view has
         * been collected, is not a CapaPagesView2, or has no Lottie view under that id.
         */
        override fun resizeStickerForPage() {
            super.resizeStickerForPage()
            val page = ref.get() as? CapaPagesView2 ?: return
            val lottieIcon = page.findCachedView(R.id.lottieIcon) as? LottieAnimationView ?: return
            lottieIcon.playAnimation()
        }

    }

    /**
     * Created on first lookup and maps a view id to its child view; a missing child is stored as
     * null.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Only the entries are dropped and the map is kept, so the next lookups query findViewById
     * again.
     */
    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null counts as a miss, so an id absent from the layout is searched again on
        // every call. By contrast, R.id.lottieIcon is searched once, and the later lookups in
        // updateLottieIcon return the map entry.
        var view = viewCache!![viewId]

        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }

        return view
    }
}
