/*
 * Builds and shows onboarding tips in the video editing screens, each anchored to a view through
 * TipFloatLayer.Builder. Most text tips go through buildTipWindow, alone or via createDefaultTip,
 * which builds the tip and shows it with a duration right away. Tips passed to trackTipWindow and
 * views passed to trackLottieView are held in two weak-reference lists, which dismissAllTips reads
 * to hide whatever is still alive. Tips with a click callback get an AtomicReference holder that
 * is filled after build() and before showing. The music tip returns its inflated layout so callers
 * can pass it to setLoadingState and bindMusicItem, while video tips flow from
 * showVideoTipsIfAvailable through getVideoTips, findEntranceView and inflateTipView.
 */
package app.capa.text.input

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.bgm.MusicBean
import app.entities2.tips.VideoTips
import app.tip.FloatLayer
import app.tip.TipFloatLayer
import app.widget.tips.TipView
import app.util3.ImageInfo
import app.util3.ImageShape
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.entrance.EntranceView
import com.lorvodex.widgets.XYImageView
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import xy.utils.device.DisplayUtils
import xy.utils.device.StringUtils
import xy.utils.ext.ViewUtils

/**
 * Guide tips shown in the Capa video editing flow.
 */
object CapaGuideTips {
    /**
     * These keys are passed as the second argument of TipFloatLayer.Builder to name a tip; the two
     * anim values further down are JSON file paths under anim/, not tip keys.
     */
    const val TEMPLATE_CROP_KEY = "template_crop_key"
    const val VIDEO_CROP_KEY = "video_crop_key"
    const val VIDEO_TEXT_KEY = "video_text_key"
    const val TRANSITION_KEY = "transition_key"
    const val MOVE_TRACK_TIP = "move_track_tip"
    const val VIDEO_SCRIPT_CAPTURE_KEY = "video_script_capture"
    const val VIDEO_SCRIPT_CROP_KEY = "video_script_crop"
    const val VIDEO_SELECT_TIME_LINE = "select_time_line"
    const val VIDEO_CHAPTER_KEY = "video_chapter_key"
    const val MUSIC_RECOMMEND_KEY = "music_recommend_key"
    const val VIDEO_CHAPTER_POST_KEY = "video_chapter_post_key"
    const val ZOOM_TIMELINE_ANIM = "anim/capa_gesture_pinch_lottie.json"
    const val SWAP_VIDEO_SLICE_ANIM = "anim/capa_gesture_sort_lottie.json"

    /**
     * Weak references keep this singleton from holding tips alive after their screen is gone;
     * trackTipWindow adds entries, dismissAllTips reads them, and an entry whose tip was collected
     * yields null and is skipped.
     */
    private val currentShowTipList = ArrayList<WeakReference<FloatLayer<View>>>()
    /**
     * Filled only through trackLottieView, which is internal, so entries come from other code in
     * this module.
     */
    private val lottieViewList = ArrayList<WeakReference<View>>()

    /**
     * Builds a text tip on [target] and shows it for [showDurationSecond].
     */
    private fun buildTipWindow(
        target: View,
        text: String,
        tipKey: String,
        yOffset: Int = 0,
        anchorType: Int = 8,
        backgroundColor: Int,
        textColor: Int,
        showDurationSecond: Int,
        radius: Int
    ): FloatLayer<View> = TipFloatLayer.Builder(target, tipKey)
        .setAnchor(anchorType)
        .setText(text)
        .setBackgroundColor(backgroundColor)
        .setTextColorRes(textColor)
        .setOutsideTouchable(true)
        .setDefaultAnimation()
        .setOffsetY(yOffset)
        .setCornerRadius(radius.toFloat())
        .setInfinite()
        .build()
        .apply { showWithDuration(target, showDurationSecond) }

    /**
     * Text tip with a white background, shown for 3 with a 90dp radius.
     */
    private fun createDefaultTip(target: View, text: String, tipKey: String, yOffset: Int = 0, anchorType: Int = 8): FloatLayer<View> {
        // The text colour is a resource id for setTextColorRes, while the background is a colour
        // int. The radius uses system display metrics and truncates: at density 2.75, 90dp is
        // 247.5 and becomes 247 px.
        return buildTipWindow(target, text, tipKey, yOffset, anchorType, Color.WHITE, R.color.xhsTheme_colorGrayLevel1, 3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, Resources.getSystem().displayMetrics).toInt())
    }

    /**
     * Passes the target's rect to [cb] from a pre-draw listener.
     */
    internal fun observeTargetRect(target: View, cb: (rect: Rect) -> Unit) {
        // The flag starts false and goes to RectOnceAction with target and cb; each call registers
        // a new pre-draw listener that has its own flag.
        val finished = AtomicReference<Boolean?>(false)
        val action = RectOnceAction(finished, target, cb)
        target.viewTreeObserver.addOnPreDrawListener(action)
    }

    /**
     * Keeps track of a shown tip for cleanup.
     */
    private fun trackTipWindow(tipFloatWindow: FloatLayer<View>) {
        // Wrapping the tip lets dismissAllTips reach it later without keeping it alive.
        currentShowTipList.add(WeakReference(tipFloatWindow))
    }

    /**
     * Stores a lottie animation view to hide later.
     */
    internal fun trackLottieView(lottieView: TipView) {
        // The TipView is stored as a plain View, since dismissAllTips only needs to hide it.
        lottieViewList.add(WeakReference(lottieView))
    }

    fun showVideoCropTip(videoCropEntryView: View) {
        // The holder starts empty because the dismiss listener must be given to the builder before
        // the tip it refers to exists.
        val holder = AtomicReference<FloatLayer<View>?>(null)
        // The content comes from a layout resource rather than setText, and clicks are sent to
        // TipFlowDismissListener through the holder.
        val tip = TipFloatLayer.Builder(videoCropEntryView, VIDEO_CROP_KEY)
            .setAnchor(9)
            .setContentLayoutRes(R.layout.capa_activity_crop_video_tip)
            .setBackgroundColor(Color.WHITE)
            .setOutsideTouchable(true)
            .setClickCallback(TipFlowDismissListener(holder))
            .setDefaultAnimation()
            .setForever()
            .setInfinite()
            .build()
        // This must run before the tip shows, so a click during the show sees the tip and not null.
        holder.set(tip)
        // The duration argument is 3, the same value createDefaultTip passes for its tips.
        tip.showWithDuration(videoCropEntryView, 3)
        trackTipWindow(tip)
    }

    fun showTipAfterDelay(target: View) {
        // postDelayed on the view's own queue runs PinchTipRunnable on the UI thread after 300 ms,
        // with the target passed in.
        target.postDelayed(PinchTipRunnable(target), 300)
    }

    fun showTipAfterDelayAlt(target: View) {
        // Differs from showTipAfterDelay only in the runnable, which is SortTipRunnable.
        target.postDelayed(SortTipRunnable(target), 300)
    }

    fun showTextEntranceTip(textEntranceView: View) {
        // The minus sign applies after toInt, so at density 2.625 the offset is 15 × 2.625 =
        // 39.375, truncated to 39, giving -39 px. The anchor type is 6 instead of the default 8.
        trackTipWindow(createDefaultTip(textEntranceView, StringUtils.getString(R.string.capa_click_add_text_tips), VIDEO_TEXT_KEY, -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt(), 6))
    }

    fun showTimeLineTip(timeLineView: View) {
        // Goes to buildTipWindow directly because it needs black with white text, a duration of 5,
        // a 16dp radius and anchor 5, none of which createDefaultTip exposes.
        trackTipWindow(
            buildTipWindow(
                timeLineView,
                StringUtils.getString(R.string.capa_click_time_line),
                VIDEO_SELECT_TIME_LINE,
                -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
                5,
                Color.BLACK,
                R.color.capa_white,
                5,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
            )
        )
    }

    fun showChapterTip(videoChapterEntranceView: View) {
        // The named argument skips yOffset, so it stays 0 while the anchor becomes 9.
        trackTipWindow(createDefaultTip(videoChapterEntranceView, StringUtils.getString(R.string.capa_chapter_guide_text), VIDEO_CHAPTER_KEY, anchorType = 9))
    }

    fun showTransitionTip(transitionView: View) {
        // Keeps the default anchor 8 and lifts the tip by 10dp.
        trackTipWindow(createDefaultTip(transitionView, StringUtils.getString(R.string.capa_click_transition), TRANSITION_KEY, -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()))
    }

    fun showMoveTrackTip(target: View) {
        // Same default styling as the transition tip, with a 20dp upward offset.
        trackTipWindow(createDefaultTip(target, StringUtils.getString(R.string.capa_long_press_to_move_track), MOVE_TRACK_TIP, -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()))
    }

    fun showScriptCaptureTip(target: View) {
        // White variant with a 12dp radius, anchor 4 and a 5dp upward offset.
        trackTipWindow(
            buildTipWindow(
                target,
                StringUtils.getString(R.string.capa_click_choose_script),
                VIDEO_SCRIPT_CAPTURE_KEY,
                -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt(),
                4,
                Color.WHITE,
                R.color.xhsTheme_colorGrayLevel1,
                3,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
            )
        )
    }

    fun showScriptCropTip(target: View) {
        // Black background with white text, anchor 4 and a 12dp upward offset.
        trackTipWindow(
            buildTipWindow(
                target,
                StringUtils.getString(R.string.capa_click_script_crop_tip),
                VIDEO_SCRIPT_CAPTURE_KEY,
                -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt(),
                4,
                Color.BLACK,
                R.color.capa_white,
                3,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
            )
        )
    }

    fun showNextScriptCaptureTip(target: View) {
        // The largest upward offset of these tips, 35dp, with anchor 6.
        trackTipWindow(
            buildTipWindow(
                target,
                StringUtils.getString(R.string.capa_click_next_script_capture),
                VIDEO_SCRIPT_CAPTURE_KEY,
                -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, Resources.getSystem().displayMetrics).toInt(),
                6,
                Color.BLACK,
                R.color.capa_white,
                3,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
            )
        )
    }

    fun createMusicRecommendTip(musicEntranceView: View, context: Context, guideMusic: MusicBean?): View {
        // With no parent given, the layout's root params are not resolved against a container; the
        // view reaches the tip only through setCustomView.
        val layout = View.inflate(context, R.layout.capa_activity_music_recommend_tip, null)
        // Outside touches are off and no duration is set; the tip is shown with show() instead of
        // showWithDuration.
        val tip = TipFloatLayer.Builder(musicEntranceView, MUSIC_RECOMMEND_KEY)
            .setAnchor(6)
            .setCustomView(layout)
            .setBackgroundColor(Color.WHITE)
            .setOutsideTouchable(false)
            .setDefaultAnimation()
            .setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, Resources.getSystem().displayMetrics))
            .setOffsetY(-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
            .setForever()
            .build()
        // Selecting the name view is what lets a marquee ellipsize scroll, if the layout uses one.
        layout.findViewById<TextView>(R.id.capaTipsMusicName)?.isSelected = true
        // When guideMusic is null, the name and cover keep whatever the layout defines.
        guideMusic?.let { bindMusicItem(layout, it) }
        tip.show()
        trackTipWindow(tip)
        // The layout is returned instead of the tip, so callers can later hand it to
        // setLoadingState and bindMusicItem.
        return layout
    }

    fun showTemplateCropTip(target: View, context: Context) {
        // The cast throws ClassCastException if the root of the layout is not a TextView.
        val textView = LayoutInflater.from(context)
            .inflate(R.layout.capa_layout_simple_textview, null) as TextView
        textView.text = StringUtils.getString(R.string.capa_video_template_crop_pop_tips)
        // Padding order is left, top, right, bottom: 10dp on the sides and 12dp above and below.
        textView.setPadding(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
        )
        // Here the dp value itself is negative, so at density 2.625 it becomes -26.25 and then -26
        // px. setMaxShowTimes(3) is set only on this tip in this object.
        val tip = TipFloatLayer.Builder(target, TEMPLATE_CROP_KEY)
            .setAnchor(8)
            .setBackgroundColor(Color.WHITE)
            .setCustomView(textView)
            .setOutsideTouchable(false)
            .setDefaultAnimation()
            .setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics))
            .setOffsetY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10f, Resources.getSystem().displayMetrics).toInt())
            .setMaxShowTimes(3)
            .build()
        // This tip is not passed to trackTipWindow, so dismissAllTips does not reach it.
        tip?.showWithDuration(target, 5)
    }

    fun showVideoTipsIfAvailable(activity: Activity, rootView: EntranceView, editableVideo: EditableVideo?, layerClick: (View) -> Unit): Boolean {
        // A null video or null tips returns false. A true result means tips were found, not that
        // one was shown: a position outside 1 to 3 yields no anchor and showVideoTips displays
        // nothing.
        val tips = editableVideo?.let { getVideoTips(it) } ?: return false
        showVideoTips(activity, tips, rootView, layerClick)
        return true
    }

    /**
     * A null view does nothing; the progress bar and the gray cover are always shown or hidden
     * together.
     */
    fun setLoadingState(musicTipView: View?, loading: Boolean) {
        if (musicTipView != null) {
            if (loading) {
                musicTipView.findViewById<ProgressBar>(R.id.downloadLoad).visibility = View.VISIBLE
                musicTipView.findViewById<XYImageView>(R.id.capaTipsMusicCoverGray).visibility = View.VISIBLE
            } else {
                musicTipView.findViewById<ProgressBar>(R.id.downloadLoad).visibility = View.GONE
                musicTipView.findViewById<XYImageView>(R.id.capaTipsMusicCoverGray).visibility = View.GONE
            }
        }
    }

    fun bindMusicItem(musicTipView: View?, bgmItem: MusicBean) {
        // A null musicTipView turns both lookups into no-ops through the safe calls.
        musicTipView?.findViewById<TextView?>(R.id.capaTipsMusicName)?.text = bgmItem.name
        val coverView = musicTipView?.findViewById<XYImageView>(R.id.capaTipsMusicCover)
        coverView?.setImageInfo(ImageInfo(bgmItem.img.orEmpty()))
    }

    fun onTargetAttached(targetView: View) {
    }

    fun showPinchTip(target: View) {
        // PinchTipAction serves as the (Rect) -> Unit callback, so this tip waits for the target's
        // rect from a pre-draw pass instead of a fixed 300 ms delay.
        observeTargetRect(target, PinchTipAction(target))
    }

    private fun showVideoTips(activity: Activity, videoTips: VideoTips, rootView: EntranceView, layerClick: (View) -> Unit) {
        val anchor = findEntranceView(videoTips, rootView)
        // With no image the tip uses the dimension_50 radius; with an image it uses dimension_4,
        // the same size as the image's own corner radius.
        val bgRadius = if (videoTips.image.isNullOrEmpty()) {
            DisplayUtils.getDimensionPixelSize(activity, R.dimen.xhs_theme_dimension_50)
        } else {
            DisplayUtils.getDimensionPixelSize(activity, R.dimen.xhs_theme_dimension_4)
        }

        // The layout is inflated even when no anchor was found, and is then unused.
        val tipLayout = inflateTipView(activity, videoTips)
        val tipDialogRef = AtomicReference<FloatLayer<View>?>(null)

        // With a null anchor nothing is built and tipDialogRef stays null, so the show step below
        // does nothing.
        anchor?.run {
            // The key is the literal "video_tips", not one of the constants above. The click
            // listener receives the anchor, layout, radius and layerClick.
            val tip = TipFloatLayer.Builder(anchor, "video_tips")
                .setAnchor(8)
                .setBackgroundColor(Color.WHITE)
                .setCustomView(tipLayout)
                .setOutsideTouchable(true)
                .setDefaultAnimation()
                .setInfinite()
                .setCornerRadius(bgRadius.toFloat())
                .setForever()
                .setOffsetY(-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics).toInt())
                .setClickCallback(TipFlowCompleteListener(tipDialogRef, anchor, tipLayout, bgRadius, layerClick))
                .build()
            // The click listener reads this reference, so it is set before the tip shows.
            tipDialogRef.set(tip)
        }
        // Shows the tip built above with a duration argument of 5.
        anchor?.let { tipDialogRef.get()?.showWithDuration(it, 5) }
    }

    private fun inflateTipView(activity: Activity, tips: VideoTips): View {
        val tipLayout = LayoutInflater.from(activity).inflate(R.layout.capa_video_tips_layout, null)
        // Both null and empty images hide the image view, and the title is set in either case.
        if (tips.image.isNullOrEmpty()) {
            ViewUtils.hide(tipLayout.findViewById<XYImageView>(R.id.tipImage))
        } else {
            ViewUtils.show(tipLayout.findViewById<XYImageView>(R.id.tipImage))
            val tipImage = tipLayout.findViewById<XYImageView>(R.id.tipImage)
            // The non-null assertion holds because this branch runs only when image is neither
            // null nor empty.
            tipImage.setImageInfo(ImageInfo(tips.image!!, 0, 0, ImageShape.ROUNDED_RECT, DisplayUtils.getDimensionPixelSize(activity, R.dimen.xhs_theme_dimension_4), 0, null, 0, 0f))
        }
        val tipTitle = tipLayout.findViewById<TextView>(R.id.tipTitle)
        tipTitle.text = tips.title
        return tipLayout
    }

    private fun getVideoTips(video: EditableVideo): VideoTips? {
        // Template tips take priority when both checks pass; otherwise the first slice's props
        // supply them. A passing check can still yield null tips, which makes
        // showVideoTipsIfAvailable return false.
        return if (EditTipGuide.hasTemplateTips(video)) {
            video.videoTemplate?.tips
        } else if (EditTipGuide.hasSliceTips(video)) {
            video.sliceList[0].props?.tips
        } else {
            null
        }
    }

    private fun findEntranceView(videoTips: VideoTips, rootView: EntranceView): View? {
        // Maps position 1 to the text entrance, 2 to the sticker entrance and 3 to the flag
        // entrance, each looked up inside rootView; any other value gives null.
        return when (videoTips.position) {
            1 -> rootView.findViewById<View>(R.id.textEntranceView)
            2 -> rootView.findViewById<View>(R.id.stickerEntranceView)
            3 -> rootView.findViewById<View>(R.id.flagEntranceView)
            else -> null
        }
    }

    fun showTransitionPlaceholderTip(targetViewGroup: ViewGroup, transitionPos: RectF) {
        // A placeholder view is added at the rect and used as the anchor, so the transition tip
        // appears over that spot.
        showTransitionTip(addTransitionPlaceholder(targetViewGroup, transitionPos))
    }

    private fun addTransitionPlaceholder(targetViewGroup: ViewGroup, transitionPos: RectF): View {
        val context = targetViewGroup.context
        val view = View(context)
        // These first params take only the rect's size: RectF(40, 100, 160, 130) gives 120 × 30.
        view.layoutParams = FrameLayout.LayoutParams(transitionPos.width().toInt(), transitionPos.height().toInt())
        val x = transitionPos.left.toInt()
        val y = transitionPos.top.toInt()
        val l = view.layoutParams as FrameLayout.LayoutParams
        // Inside apply, width and height are the fields copied from l. With the rect above, x =
        // 40, y = 100, width 120 and height 30 give margins of left 40, top 130, right 160 and
        // bottom 130.
        view.layoutParams = FrameLayout.LayoutParams(ViewGroup.MarginLayoutParams(l).apply { setMargins(x, y + height, width + x, y + height) })
        // The placeholder is added to the group and nothing in this object removes it.
        targetViewGroup.addView(view)
        return view
    }

    /**
     * Dismisses all tracked tips and hides the tracked lottie views.
     */
    fun dismissAllTips() {
        // Collected references are skipped, and both lists are left as they are, so a later call
        // visits the same entries again.
        currentShowTipList.forEach { it.get()?.hide() }
        lottieViewList.forEach { it.get()?.run { ViewUtils.hide(this) } }
    }
}
