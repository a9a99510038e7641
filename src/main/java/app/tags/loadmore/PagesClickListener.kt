/*
 * Handles taps on the page sticker of a CapaPagesView, which is held through a SoftReference so
 * the listener does not keep the view alive. onClick first checks that the activity is still live.
 * Then, by source type, it either resizes the sticker for the page or, for a tap outside the hit
 * area, toggles a guide popup. Each helper reads the reference again and stops if the view is
 * gone.
 */
package app.tags.loadmore

import android.graphics.Point
import app.guide.GuideConfig
import app.keyboard.ActivityUtil
import app.sticker.StickModelData
import com.lorvodex.tags.library.R
import tags.capa.sticker.TipPopup
import xy.utils.device.DisplayUtils
import java.lang.ref.SoftReference

open class PagesClickListener(var ref: SoftReference<CapaPagesView>) : StickModelData.PointListener {


    override fun onClick(clickPoint: Point) {
        ref.get()?.run {
            val activity = ActivityUtil.getActivity(this.context)
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return@run
            }

            // Source types 3 to 6 skip the hit test and always resize.
            if (this.sourceType == 3 || this.sourceType == 4 || this.sourceType == 6
                || this.sourceType == 5
            ) {
                resizeStickerForPage()
                return@run
            }

            if (this.sourceType != 1) {
                capaStickerMode?.run {
                    // Without a first position there is nothing to test against, so the tap is
                    // ignored.
                    val position = this.positions?.getOrNull(0) ?: return@run
                    var isClickArea: Boolean
                    // Direction 0 counts taps at or left of the position plus leftView's width.
                    // Any other direction counts taps right of the position plus pageRightView's
                    // width.
                    if (floatingStickModel.direction == 0) {
                        isClickArea = clickPoint.x.toFloat() <= position + leftView.measuredWidth
                    } else {
                        isClickArea = clickPoint.x.toFloat() > position + pageRightView.measuredWidth
                    }
                    if (isClickArea) {
                        GuideConfig.setImageCreateAuthorChangeGuideShowTime(-1L)
                        resizeStickerForPage()
                    } else {
                        showAudioGuidePopup()
                    }
                }
            } else {
                resizeStickerForPage()
            }

        }

    }

    open fun resizeStickerForPage() {
        val tagsView = ref.get() ?: return
        tagsView.capaStickerMode?.run {
            val stickerWidth = tagsView.floatingStickModel.sticker.textModel.minWidth
            // For source type 2 the minimum width is forced to 7 in both the model and the view,
            // before updateLayout runs.
            if (tagsView.sourceType == 2 && stickerWidth != 7) {
                tagsView.floatingStickModel.sticker.textModel.minWidth = 7
                tagsView.setTextMinWidth(7)
            }

            tagsView.updateLayout()

            if (tagsView.pagesView.mSourceType == 2) {
                // Example: if layoutWidth is 100px and 12dp is 36px, the sticker moves 64px right, or
                // 64px left when direction is not 0.
                val offsetX = layoutWidth - DisplayUtils.dpToPx(12f)
                translate(if (tagsView.floatingStickModel.direction != 0) -offsetX else offsetX, 0.0f)
            }


            tagsView.setNeedResizeView(true)
            tagsView.pagesView.refreshPages()
        }
    }


    open fun showAudioGuidePopup() {
        val tagsView = ref.get() ?: return
        if (tagsView.pagesView.mSourceType != 2) {
            return
        }
        // 气泡已显示时，再次点击则关闭
        if (tagsView.mPagesVideoTimePopView?.isShowing == true) {
            tagsView.mPagesVideoTimePopView?.dismissPopups()
            // Clearing the flag here keeps the popup from reopening on later taps.
            GuideConfig.setAuthorChangeGuideBubbleShown(false)
            return
        }

        if (GuideConfig.isAuthorChangeGuideBubbleShown()) {

            val location = tagsView.capaStickerMode?.positionType

            // A null position type falls back to 0 for both the anchor and the popup. point!!
            // throws if capaStickerMode is null.
            val point = tagsView.capaStickerMode?.getLayoutAnchor(location ?: 0)
            val text =
                tagsView.context?.resources?.getString(R.string.tag_text_audio_guide_text)
            if (tagsView.mPagesVideoTimePopView == null) {
                // If no activity is found, the method returns without showing anything. An
                // existing popup is reused and only its anchor is moved.
                tagsView.mPagesVideoTimePopView = TipPopup(
                    ActivityUtil.getActivity(tagsView.context) ?: return,
                    point!!,
                    text ?: "",
                    location ?: 0
                )
            }else {
                tagsView.mPagesVideoTimePopView?.let {
                    it.point = point!!
                }
            }
            tagsView.mPagesVideoTimePopView?.show()
            // Clearing the flag after showing means the popup appears once, then closes itself
            // after 3000 ms.
            GuideConfig.setAuthorChangeGuideBubbleShown(false)
            tagsView.pagesView.postDelayed({
                tagsView.mPagesVideoTimePopView?.dismissPopups()
            }, 3000)
        }
    }


}
