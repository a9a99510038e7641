/*
 * Shows one-time onboarding tips in the video editor. Each tip has a boolean preference flag that
 * is set just before CapaGuideTips displays it, so it appears only once until the flags are
 * cleared. Some tips depend on earlier ones: the zoom-timeline hint needs the click-to-crop flag,
 * the transition tip needs the zoom flag, and the change-slice tip needs the transition flag. An
 * in-memory guideShowing flag holds back the transition and change-slice tips while another guide
 * is marked as showing, and only resetGuideShowing clears it.
 */
package app.capa.text.input

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import app.bgm.MusicBean
import app.capa.commons.CapaPreferenceUtils
import app.capa.videoedit.VideoEditManager
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo

object EditTipGuide {

    /**
     * Preference keys. The boolean ones are read with a default of false, except
     * VIDEO_TEMPLATE_CROP_TIP_KEY, which defaults to true.
     */
    const val VIDEO_CROP_TIP_KEY = "video_crop_tip_key"
    const val VIDEO_ZOOM_TIMELINE_KEY = "video_zoom_timeline_key"
    const val CLICK_TO_CROP_TIME_LINE = "click_to_crop_time_line"
    const val LONG_PRESS_TO_CHANGE_SLICE = "long_press_to_change_slice"
    const val LONG_PRESS_TO_MOVE_TRACK = "long_press_to_move_track"
    const val SHOW_ZOOM_VIDEO_CANVAS = "show_zoom_video_canvas"
    const val SHOW_TRANSITION_TIP = "show_transition_tip"
    const val SHOW_TEXT_TIP = "show_text_tip"
    const val SHOW_SCRIPT_CAPTURE_TIP = "show_script_capture_tip"
    const val SHOW_SCRIPT_NEXT_CAPTURE_TIP = "show_script_next_capture_tip"
    const val SHOW_SCRIPT_CROP_TIP = "show_script_crop_tip"
    const val VIDEO_CHAPTER_TIP_KEY = "video_chapter_tip_key"
    const val VIDEO_CHAPTER_DIALOG_KEY = "video_chapter_dialog_key"
    const val VIDEO_CHAPTER_POST_TIP_KEY = "video_chapter_post_tip_key"
    const val VIDEO_TEMPLATE_CROP_TIP_KEY = "video_template_crop_tip_key"
    const val VIDEO_TEMPLATE_CROP_COUNT_TIP_KEY = "video_template_crop_count_tip_key"

    /**
     * Held only in memory, so it starts out false in each process. The crop, zoom-timeline,
     * transition, text and chapter tips set it.
     */
    private var guideShowing: Boolean = false
    /**
     * Used only when no editable video exists. Nothing here writes it, so it stays 1, which fails
     * the more-than-one-clip check in showChangeSliceTip.
     */
    private var clipCountCache: Int = 1


    private fun currentEditableVideo(): EditableVideo? =
            CapaSessionManager.getOrStartSession().postModel.editableVideo


    fun hasSliceTips(video: EditableVideo?): Boolean {
        // Only the first slice's props are checked. A null video or an empty slice list gives
        // false.
        return video?.sliceList?.firstOrNull()?.props?.tips != null
    }


    fun hasTemplateTips(video: EditableVideo?): Boolean {
        return video?.videoTemplate?.tips != null
    }

    /**
     * Hides the tips on screen but leaves guideShowing unchanged. Callers must also call
     * resetGuideShowing to unblock the gated tips.
     */
    fun dismissGuide() {
        CapaGuideTips.dismissAllTips()
    }

    fun showCropTip(targetView: View): Boolean {
        // The tip is suppressed when the current video carries its own slice or template tips. The
        // flag is written before the tip is shown, so the tip counts as seen even if showing it
        // fails.
        if (!hasSliceTips(currentEditableVideo()) && !hasTemplateTips(currentEditableVideo())) {
            if (!CapaPreferenceUtils.getBoolean(VIDEO_CROP_TIP_KEY, false)) {
                CapaPreferenceUtils.putBoolean(VIDEO_CROP_TIP_KEY, true)
                CapaGuideTips.showVideoCropTip(targetView)
                this.guideShowing = true
                return true
            }
        }
        return false
    }

    fun resetGuideShowing() {
        this.guideShowing = false
    }


    fun showZoomTimelineHint(timeLine: View) {
        // Runs only after the click-to-crop flag is set, either by showClickToCropTip or by
        // setClickToCropTimeLineShown.
        if (CapaPreferenceUtils.getBoolean(CLICK_TO_CROP_TIME_LINE, false) &&
                !CapaPreferenceUtils.getBoolean(VIDEO_ZOOM_TIMELINE_KEY, false)) {
            CapaPreferenceUtils.putBoolean(VIDEO_ZOOM_TIMELINE_KEY, true)
            CapaGuideTips.showPinchTip(timeLine)
            this.guideShowing = true
        }
    }

    fun showTimelineZoomTip(timeContainer: ViewGroup, rect: RectF) {
        val localVisibleRect = Rect()
        timeContainer.getLocalVisibleRect(localVisibleRect)
        // The target rect is truncated to ints and must lie fully inside the container's visible
        // area. For example, left 10.7 becomes 10, and a rect partly scrolled out of view fails
        // the check.
        val contains = localVisibleRect.contains(Rect(
                rect.left.toInt(),
                rect.top.toInt(),
                rect.right.toInt(),
                rect.bottom.toInt()))

        // Requires that no other guide is marked showing, that the zoom hint was already given,
        // that the target is visible, and that this tip has not been shown before.
        if (!this.guideShowing &&
                CapaPreferenceUtils.getBoolean(VIDEO_ZOOM_TIMELINE_KEY, false) &&
                contains && !CapaPreferenceUtils.getBoolean(SHOW_TRANSITION_TIP, false)) {
            CapaPreferenceUtils.putBoolean(SHOW_TRANSITION_TIP, true)
            this.guideShowing = true
            CapaGuideTips.showTransitionPlaceholderTip(timeContainer, rect)
        }
    }

    fun isTransitionTipShown(): Boolean =
            CapaPreferenceUtils.getBoolean(SHOW_TRANSITION_TIP, false)

    /**
     * Records the click-to-crop tip as seen without showing it, which unlocks
     * showZoomTimelineHint.
     */
    fun setClickToCropTimeLineShown() {
        CapaPreferenceUtils.putBoolean(CLICK_TO_CROP_TIME_LINE, true)
    }

    fun showClickToCropTip(timeLine: View) {
        if (!CapaPreferenceUtils.getBoolean(CLICK_TO_CROP_TIME_LINE, false)) {
            CapaPreferenceUtils.putBoolean(CLICK_TO_CROP_TIME_LINE, true)
            CapaGuideTips.showTimeLineTip(timeLine)
        }
    }

    fun showMoveTrackTip(floatTrackView: View) {
        if (!CapaPreferenceUtils.getBoolean(LONG_PRESS_TO_MOVE_TRACK, false)) {
            CapaPreferenceUtils.putBoolean(LONG_PRESS_TO_MOVE_TRACK, true)
            CapaGuideTips.showMoveTrackTip(floatTrackView)
        }
    }

    fun showChangeSliceTip(timeLine: View) {
        // Requires at least two clips and an earlier transition tip. Unlike the other gated tips,
        // it does not set guideShowing.
        if (getClipCount() > 1 &&
            CapaPreferenceUtils.getBoolean(SHOW_TRANSITION_TIP, false) &&
            !this.guideShowing &&
            !CapaPreferenceUtils.getBoolean(LONG_PRESS_TO_CHANGE_SLICE, false)) {
            CapaPreferenceUtils.putBoolean(LONG_PRESS_TO_CHANGE_SLICE, true)
            CapaGuideTips.showTipAfterDelayAlt(timeLine)
        }
    }

    // Falls back to the initial count of 1 when no video is being edited
    private fun getClipCount(): Int {
        val video = currentEditableVideo()
        return if (video != null) {
            // The timeline editor is force-unwrapped, so a null timeline editor throws here.
            VideoEditManager.getEditManager().getEditor(video).getTimelineEditor()!!.getClipCount()
        } else {
            clipCountCache
        }
    }

    fun showZoomCanvasTip(canvasContainer: View) {
        if (!CapaPreferenceUtils.getBoolean(SHOW_ZOOM_VIDEO_CANVAS, false) &&
            !CapaPreferenceUtils.getBoolean(SHOW_ZOOM_VIDEO_CANVAS, false)) {
            CapaPreferenceUtils.putBoolean(SHOW_ZOOM_VIDEO_CANVAS, true)
            CapaGuideTips.showTipAfterDelay(canvasContainer)
        }
    }

    fun showTextTip(textEntranceView: View): Boolean {
        if (!CapaPreferenceUtils.getBoolean(SHOW_TEXT_TIP, false)) {
            CapaPreferenceUtils.putBoolean(SHOW_TEXT_TIP, true)
            CapaGuideTips.showTextEntranceTip(textEntranceView)
            this.guideShowing = true
            return true
        }
        return false
    }

    /**
     * Builds and returns the tip view for the caller to show. It needs both the crop and text
     * flags and sets no flag of its own, so every eligible call returns a new view.
     */
    fun showMusicRecommendTip(musicEntranceView: View, context: Context, guideMusic: MusicBean?): View? {
        if (!hasSliceTips(currentEditableVideo()) && !hasTemplateTips(currentEditableVideo()) &&
            CapaPreferenceUtils.getBoolean(VIDEO_CROP_TIP_KEY, false) &&
            CapaPreferenceUtils.getBoolean(SHOW_TEXT_TIP, false)) {
            return CapaGuideTips.createMusicRecommendTip(musicEntranceView, context, guideMusic)
        }
        return null
    }

    fun showChapterTip(targetView: View): Boolean {
        // Uses the same slice and template gating as showCropTip, but with a separate flag.
        if (!hasSliceTips(currentEditableVideo()) && !hasTemplateTips(currentEditableVideo())) {
            if (!CapaPreferenceUtils.getBoolean(VIDEO_CHAPTER_TIP_KEY, false)) {
                CapaPreferenceUtils.putBoolean(VIDEO_CHAPTER_TIP_KEY, true)
                CapaGuideTips.showChapterTip(targetView)
                this.guideShowing = true
                return true
            }
        }
        return false
    }

    /**
     * Clears eight flags so the editor tips can show again. The chapter, template and script keys
     * are left as they are, and so is guideShowing.
     */
    fun clearTipFlags() {
        CapaPreferenceUtils.putBoolean(LONG_PRESS_TO_MOVE_TRACK, false)
        CapaPreferenceUtils.putBoolean(SHOW_TRANSITION_TIP, false)
        CapaPreferenceUtils.putBoolean(VIDEO_CROP_TIP_KEY, false)
        CapaPreferenceUtils.putBoolean(VIDEO_ZOOM_TIMELINE_KEY, false)
        CapaPreferenceUtils.putBoolean(CLICK_TO_CROP_TIME_LINE, false)
        CapaPreferenceUtils.putBoolean(LONG_PRESS_TO_CHANGE_SLICE, false)
        CapaPreferenceUtils.putBoolean(SHOW_ZOOM_VIDEO_CANVAS, false)
        CapaPreferenceUtils.putBoolean(SHOW_TEXT_TIP, false)
    }


    /**
     * Setting the flag to false makes the next showTemplateCropTip call show nothing and only
     * restore the flag to true.
     */
    fun resetTemplateCropTip() {
        CapaPreferenceUtils.putBoolean(VIDEO_TEMPLATE_CROP_TIP_KEY, false)
    }

    fun showTemplateCropTip(view: View, context: Context): Boolean {
        // An invisible view returns before any preference is read, so no display count is used up.
        if (view.visibility != View.VISIBLE) {
            return false
        }
        // Here the flag means "eligible", not "already shown". While it is true, the tip shows at
        // most three times in total: counts 0, 1 and 2 each show it and increase the count, and at
        // 3 it stops. The count is never reset.
        val shown = CapaPreferenceUtils.getBoolean(VIDEO_TEMPLATE_CROP_TIP_KEY, true)
        var result = false
        if (shown) {
            val count = CapaPreferenceUtils.getInt(VIDEO_TEMPLATE_CROP_COUNT_TIP_KEY, 0)
            if (count < 3) {
                CapaPreferenceUtils.putInt(VIDEO_TEMPLATE_CROP_COUNT_TIP_KEY, count + 1)
                CapaGuideTips.showTemplateCropTip(view, context)
                result = true
            }
        } else {
            CapaPreferenceUtils.putBoolean(VIDEO_TEMPLATE_CROP_TIP_KEY, true)
        }
        return result
    }


}
