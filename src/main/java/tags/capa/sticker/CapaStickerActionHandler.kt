/*
 * Routes sticker-editing actions to a CapaStickerView and, for taps, launches an activity carrying
 * the tap point and the current sticker state. dispatchAction matches each action class declared
 * at the end of the class and passes its fields to the view. A TouchEventAction goes through
 * startTouchActivity instead. That method can return early at the sticker limit, at ten stickers,
 * or when the tap falls outside the accepted area.
 */
package tags.capa.sticker

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import app.lifecycle.BasePresenter
import app.lifecycle.PayloadHolder
import app.sticker.ClickPoint
import app.tags.loadmore.PageTypes
import com.lorvodex.tags.library.R
import tags.sticker.view.BaseStickerView
import tags.sticker.view.CapaPageParent
import ui.toast.ToastUtils

open class CapaStickerActionHandler(val capaStickerView: CapaStickerView, val sessionId: String) :
    BasePresenter(), PageTypes {

    /**
     * Actions of any other type match no branch and are ignored.
     */
    override fun <T : Any?> dispatchAction(action: PayloadHolder<T>) {
        when (action) {
            is ShowFloatViewAction -> {
                action.floatView.mDeleteImgView?.visibility = View.VISIBLE
                // The delete flag is true only when the float view is a CapaPageParent.
                capaStickerView.updateDeleteFlag(action.floatView is CapaPageParent)
            }
            is HideFloatViewAction -> {
                action.floatView.mDeleteImgView?.visibility = View.GONE
                capaStickerView.resetSelection()
            }
            is DeleteFlagAction -> {
                // Nothing to do for delete flag actions.
            }
            is TouchEventAction -> startTouchActivity(
                action.activity,
                action.intent,
                action.event,
                action.width,
                action.height,
                action.marginTop,
                action.sourceType
            )
            is TopMarginAction -> capaStickerView.setTopMargin(action.marginTop)
            is ResizeAction -> capaStickerView.resize(action.marginTop)
            is ResetAction -> capaStickerView.resetStickers()
            is DragAction -> capaStickerView.drag(action.marginTop)
            is ScaleAction -> capaStickerView.scale(action.marginTop)
        }
    }

    fun startTouchActivity(
        activity: Activity,
        intent: Intent,
        event: MotionEvent,
        width: Int,
        height: Int,
        marginTop: Int,
        sourceType: Int
    ) {
        // When checkStickerLimit(true) returns true, nothing else runs, not even hiding the tip
        // popups.
        if (capaStickerView.checkStickerLimit(true)) return
        capaStickerView.hideTipPopups()

        val stickerList = capaStickerView.getStickerModels()
        // The cap of ten is also formatted into the toast text, so both numbers must change
        // together.
        if (stickerList.size >= 10) {
            ToastUtils.showLightCenter(
                String.format(
                    activity.resources.getString(R.string.tags_max_tags_page_txt),
                    10.toString()
                )
            )
            return
        }
        // This needs both the type "audio" and a non-null audioInfo2.
        var hasAudio = stickerList.any { it.type == "audio" && it.audioInfo2 != null }

        var isSelected = false
        for (sticker in stickerList) {
            // This stops at the first sticker whose non-empty type the helper reports as goods.
            if (sticker.type.isNotEmpty() && PageTypes.HELPER.isGoods(sticker.type)) {
                isSelected = true
                break
            }
        }

        // Gives x as a fraction of the width; a zero width falls back to the centre, 0.5. Example:
        // x 270 with width 540 gives 0.5.
        val x = if (width != 0) event.x / width else 0.5f
        val y = if (height != 0) {
            when (sourceType) {
                // The tap must lie between marginTop minus the theme dimension and that value plus
                // height, and is mapped to 0..1. Example: marginTop 100, dimension 60, height 400
                // and y 240 give (240-100+60)/400 = 0.5. A tap outside that range returns without
                // launching.
                1, 2 -> {
                    val dpValue =
                        activity.resources.getDimension(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_60).toInt()
                    if (event.y >= marginTop - dpValue && event.y <= marginTop + height - dpValue) {
                        (event.y - marginTop + dpValue) / height
                    } else return
                }
                4, 5 -> event.y / height
                else -> return
            }
        } else 0.5f

        // The click point is passed as the string form of ClickPoint.
        intent.apply {
            putExtra("param_click_point", ClickPoint(x, y).toString())
            putExtra("param_has_audio_info", hasAudio)
            putExtra("param_session_id", sessionId)
            putExtra("param_session_note_type", "note_type_image")
            putExtra("param_has_goods_page", isSelected)
            putExtra("param_record_list", capaStickerView.getRecordList())
        }
        activity.startActivity(intent)
        // The view finishes the edit and is set to editing only after the activity has been
        // started.
        capaStickerView.finishEdit()
        capaStickerView.setEditing(true)
    }

    class ShowFloatViewAction(val floatView: BaseStickerView) : PayloadHolder<String>("")
    class HideFloatViewAction(val floatView: BaseStickerView) : PayloadHolder<String>("")
    class DeleteFlagAction(val isDelete: Boolean) : PayloadHolder<Boolean>(isDelete)
    /**
     * Carries the raw inputs for startTouchActivity. Width and height normalize the tap, and
     * marginTop offsets y for source types 1 and 2.
     */
    class TouchEventAction(
        val activity: Activity,
        val intent: Intent,
        val event: MotionEvent,
        val width: Int,
        val height: Int,
        val marginTop: Int,
        val sourceType: Int
    ) : PayloadHolder<String>("")

    class TopMarginAction(val marginTop: Int) : PayloadHolder<String>("")
    class ResizeAction(val marginTop: Int) : PayloadHolder<String>("")
    class ResetAction : PayloadHolder<String>("")
    class DragAction(val marginTop: Int) : PayloadHolder<String>("")
    class ScaleAction(val marginTop: Int) : PayloadHolder<String>("")
}
