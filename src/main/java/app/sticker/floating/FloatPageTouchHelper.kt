/*
 * Turns touch events on a page into edits of its floating stickers. mStickerList is kept in
 * z-order: a down event moves the touched sticker to the end, and drag, pinch-scale, rotate and
 * delete all act on that last element. The down point is reset to the current touch after every
 * drag step, so each move applies only the change since the previous event. New stickers are
 * positioned and inserted at the front from an idle handler, and the list can be handed to another
 * helper through a shared backup list.
 */
package app.sticker.floating

import android.graphics.Point
import android.graphics.PointF
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.lifecycle.BasePresenter
import app.sticker.CapaStickerInfo
import app.sticker.ClickPoint
import app.sticker.RelativePosition
import app.sticker.StickerModel
import app.modules.tags.library.pages.view.CapaPagesView
import app.tags.loadmore.PageTypes
import tags.capa.sticker.DeleteFlagAction
import tags.capa.sticker.MoveEvent
import tags.capa.sticker.ScaleEvent
import tags.sticker.view.BaseStickerView
import tags.sticker.view.CapaPageParent
import app.cover.TagStickerView
import app.common.core.TagLogger
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.sqrt

class FloatPageTouchHelper(
    val view: CapaPageParent
) : BaseTouchHelper(view) {

    private val TAG = "FloatPageTouchHelper"

    var presenter: BasePresenter? = null
    /**
     * The last element is the sticker that gestures act on; selection moves a hit sticker to the
     * end, and new stickers are inserted at index 0.
     */
    val mStickerList = ArrayList<TagStickerView>()
    /**
     * Filled by copyStateTo and read by restoreStickers; copyStateTo hands the same list object to
     * the new helper, so both helpers share it.
     */
    var mStickerBackUpList = ArrayList<TagStickerView>()
    /**
     * Set when a down or tap hits a sticker and gates all move handling; cleared on every up and
     * after each idle add, even a cancelled one.
     */
    private var isModify = false
    /**
     * Pointer angle and distance from the previous pinch step, so each move event scales and
     * rotates only by the change since then.
     */
    private var startRotation = 0f
    private var startPoor = 0f

    private fun moveStickerVertically(vertical: Float, parentTop: Int, child: TagStickerView) {
        child.moveBy(0f, vertical)
    }

    /**
     * Checks each unordered pair once (i > index) and counts distinct stickers in any overlapping
     * pair, so A overlapping both B and C gives 3, not 2 pairs; the run time is logged.
     */
    private fun countIntersectingStickers(): Int {
        val startTime = System.currentTimeMillis()

        val intersectingStickers = mutableSetOf<TagStickerView>()
        for ((index, sticker1) in mStickerList.withIndex()) {
            mStickerList
                .filterIndexed { i, _ -> i > index }
                .forEach { sticker2 ->
                    val bounds1 = sticker1.getBounds()
                    val bounds2 = sticker2.getBounds()
                    if (bounds1.intersect(bounds2)) {
                        intersectingStickers.add(sticker1)
                        intersectingStickers.add(sticker2)
                    }
                }
        }

        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime
        TagLogger.fatal(TAG, "get cross tags --> $duration")

        return intersectingStickers.size
    }

    private fun getPointerDistance(event: MotionEvent): Float {
        val x = (event.getX(0) - event.getX(1)).toDouble()
        val y = (event.getY(0) - event.getY(1)).toDouble()

        return sqrt(x * x + y * y).toFloat()
    }

    /**
     * Angle in degrees from atan2, in -180..180, of the vector from pointer 1 to pointer 0; e.g.
     * pointer 0 at (100,0) and pointer 1 at (0,0) gives 0, and pointer 0 at (0,100) gives 90.
     */
    private fun getPointerAngle(event: MotionEvent): Float {
        val x = (event.getX(0) - event.getX(1)).toDouble()
        val y = (event.getY(0) - event.getY(1)).toDouble()

        return Math.toDegrees(atan2(y, x)).toFloat()
    }

    /**
     * These four compare against the last down point, which dragSticker moves every step, so they
     * give the direction of movement since the previous event.
     */
    private fun isBelowCenter(event: MotionEvent): Boolean {
        return event.y > getDownPoint().y
    }

    private fun isLeftOfCenter(event: MotionEvent): Boolean {
        return event.x < getDownPoint().x
    }

    private fun isRightOfCenter(event: MotionEvent): Boolean {
        return event.x > getDownPoint().x
    }

    private fun isAboveCenter(event: MotionEvent): Boolean {
        return event.y < getDownPoint().y
    }

    /**
     * Horizontal direction is checked first, so any diagonal move takes the right or left branch;
     * the above and below branches run only when x equals the down point x.
     */
    private fun moveStickerInBounds(event: MotionEvent, parent: BaseStickerView, child: TagStickerView, parentTop: Int) {
        val pagesView = (child.pagesView as CapaPagesView)
        val xDiff = event.x - getDownPoint().x
        var yDiff = event.y - getDownPoint().y
        val rightBorder = parent.right - parent.getMarginLimit()
        val leftBorder = parent.left + parent.getMarginLimit()
        val topBorder = parent.top + parent.getMarginLimit()
        val bottomBorder = parent.bottom - parent.getBottomMarginLimit()

        when {
            isRightOfCenter(event) -> {
                // Touch moved to the right of the last touch point
                var verticalOffset = yDiff
                // Clamps the vertical step so the top stops exactly at topBorder; e.g. top 30,
                // border 20, yDiff -15 gives 30-15-20 = -5, so the offset becomes -10. The bottom
                // check runs second and wins if both apply.
                if (child.top + yDiff - topBorder < 0) {
                    verticalOffset = -(child.top - topBorder)
                }
                if (child.bottom + yDiff - bottomBorder > 0) {
                    verticalOffset = -(child.bottom - bottomBorder)
                }

                // How far the right edge would pass the border; e.g. right 500, xDiff 30, border
                // 510 gives 20.
                val rightOffset = child.right + xDiff - rightBorder
                if (rightOffset > 0.1) {
                    // Sticker passes the right border: shrink the text to fit
                    if (pagesView.style == 0) {
                        // With the 20 above and a limit of at least 20, xShift is 20+510-500 = 30,
                        // the full xDiff; with a limit of 5 it is only 15. Styles other than 0 get
                        // no horizontal move here.
                        val amountToShrink = min(rightOffset, pagesView.textReduceLimit)
                        if (amountToShrink > 0.1) {
                            val xShift = amountToShrink + rightBorder - child.right
                            child.moveBy(xShift, 0f)
                            pagesView.shrinkText(amountToShrink)
                        }
                    }
                } else {
                    if (pagesView.style == 1) {
                        // Style 1 grows the text first, up to textIncreaseLimit, then moves by the
                        // rest; e.g. xDiff 30 with limit 10 grows 10 and moves 20.
                        var amountToGrow = min(xDiff, pagesView.textIncreaseLimit)
                        if (amountToGrow > 0.1) {
                            pagesView.growText(amountToGrow)
                        }
                        amountToGrow = xDiff - amountToGrow
                        if (amountToGrow > 0.1) {
                            child.moveBy(amountToGrow, 0f)
                        }
                    } else {
                        child.moveBy(xDiff, 0f)
                    }
                }
                moveStickerVertically(verticalOffset, parentTop, child)
            }
            isLeftOfCenter(event) -> {
                // Touch moved to the left of the last touch point
                var verticalOffset = yDiff
                if (child.top + yDiff - topBorder < 0) {
                    verticalOffset = -(child.top - topBorder)
                }
                if (child.bottom + yDiff - bottomBorder > 0) {
                    verticalOffset = -(child.bottom - bottomBorder)
                }

                // Negative when the left edge would cross the left border; only style 1 then
                // shrinks, and no style moves horizontally.
                val offset = child.left + xDiff - leftBorder
                if (offset < 0) {
                    // Sticker passes the left border: shrink the text to fit
                    if (pagesView.style == 1) {
                        pagesView.shrinkText(-offset)
                    }
                } else {
                    // xDiff is negative here, so -xDiff is the distance moved; style 0 grows and
                    // shifts left by the capped amount and drops the rest, e.g. xDiff -30 with
                    // limit 10 grows 10 and moves -10.
                    val amountToGrow = min(-xDiff, pagesView.textIncreaseLimit)
                    if (amountToGrow > 0.1) {
                        if (pagesView.style == 0) {
                            pagesView.growText(amountToGrow)
                            child.moveBy(-amountToGrow, 0f)
                        } else {
                            child.moveBy(xDiff, 0f)
                        }
                    } else {
                        child.moveBy(xDiff, 0f)
                    }
                }
                moveStickerVertically(verticalOffset, parentTop, child)
            }
            isAboveCenter(event) -> {
                // xDiff is zero in this branch and the next, so only the clamped vertical offset
                // changes the position.
                if (child.top + yDiff - topBorder < 0) {
                    yDiff = -(child.top - topBorder)
                    child.moveBy(xDiff, 0f)
                }
                child.moveBy(xDiff, 0f)
                moveStickerVertically(yDiff, parentTop, child)
            }
            isBelowCenter(event) -> {
                if (child.bottom + yDiff - bottomBorder > 0) {
                    yDiff = -(child.bottom - bottomBorder)
                    child.moveBy(xDiff, 0f)
                }
                child.moveBy(xDiff, 0f)
                moveStickerVertically(yDiff, parentTop, child)
            }
            else -> {
                // Reached only when the touch is exactly on the down point, so both offsets are
                // zero.
                child.moveBy(xDiff, 0f)
                moveStickerVertically(yDiff, parentTop, child)
            }
        }
    }

    /**
     * Keeps the last hit in list order, i.e. the topmost, and moves it to the end; last() is only
     * evaluated inside the loop, so an empty list never reaches it. A miss leaves isModify
     * unchanged.
     */
    private fun selectStickerAt(event: MotionEvent, parentTop: Int) {
        var selectedSticker: TagStickerView? = null

        for (sticker in mStickerList) {
            if (sticker.containsPoint(event.x, event.y, parentTop, view.mSourceType, mStickerList.last())) {
                selectedSticker = sticker
            }
        }

        if (selectedSticker != null) {
            mStickerList.remove(selectedSticker)
            mStickerList.add(selectedSticker)
            isModify = true
        }
    }

    /**
     * Scale is the ratio of the current to the previous pointer distance, e.g. 200 to 250 scales
     * by 1.25; rotation adds the angle change. Both baselines are then updated for the next event.
     */
    private fun scaleAndRotateSticker(event: MotionEvent) {
        presenter?.dispatchAction(ScaleEvent(view))
        val distance = getPointerDistance(event)
        val angle = getPointerAngle(event)
        val lastSticker = mStickerList.last()
        lastSticker.scaleBy(distance / startPoor)
        startPoor = distance
        lastSticker.rotateBy(angle - startRotation)
        startRotation = angle
    }

    private fun dragSticker(event: MotionEvent, parentTop: Int) {
        presenter?.dispatchAction(MoveEvent(view))
        val lastSticker = mStickerList.last()
        val pagesView = lastSticker.pagesView
        if (pagesView is CapaPagesView) {
            // Source types 4, 5 and 2 dismiss the time popups; type 2 also forces sticker style 7
            // and resets the minimum text width.
            if (view.mSourceType == 4 || view.mSourceType == 5 || view.mSourceType == 2) {
                pagesView.mPagesVideoTimePopView?.dismissPopups()
            }
            val style = pagesView.floatingStickModel.stickModelData.stickerModel.style
            if (view.mSourceType == 2 && style != 7) {
                pagesView.floatingStickModel.stickModelData.stickerModel.style = 7
                pagesView.setTextMinWidth(7)
            }
        }
        // Inside the delete area the sticker animates toward the delete icon and the garbage icon
        // grows to 1.2; outside, both are reset and a hidden sticker is shown again.
        if (isInDeleteArea(event, parentTop)) {
            presenter?.dispatchAction(DeleteFlagAction(true))
            lastSticker.startScaleAnimation(deleteIconCenter, deleteRectF.width(), deleteRectF.height())
            lastSticker.pagesView.refreshView()
            view.garbageIcon?.scaleX = 1.2f
            view.garbageIcon?.scaleY = 1.2f
        } else {
            view.garbageIcon?.scaleX = 1.0f
            view.garbageIcon?.scaleY = 1.0f
            presenter?.dispatchAction(DeleteFlagAction(false))
            if (lastSticker.isHidden()) {
                lastSticker.show()
            }
            // Text stickers move within the margins and may resize their text; other stickers move
            // freely by the raw delta.
            if (PageTypes.HELPER.isTextType(lastSticker.sourceType2)) {
                view.bringToFront(lastSticker)
                moveStickerInBounds(event, view, lastSticker, parentTop)
                lastSticker.pagesView.refreshView()
            } else {
                val xDiff = event.x - getDownPoint().x
                val yDiff = event.y - getDownPoint().y
                lastSticker.moveBy(xDiff, yDiff)
            }
        }
        // Makes the next move's delta relative to this event.
        setDownPoint(PointF(event.x, event.y))
    }

    fun addSticker(sticker: TagStickerView?, isCancel: Boolean) {
        addStickerWhenIdle(sticker, isCancel, false)
    }

    /**
     * Snapshot generation is flagged at once, but placement waits until the current thread's
     * message queue is idle, so the thread needs a Looper; returning false removes the handler
     * after one run.
     */
    fun addStickerWhenIdle(sticker: TagStickerView?, isCancel: Boolean, isCreate: Boolean) {
        view.shouldGenerateSnapshot = true
        Looper.myQueue()
            .addIdleHandler {
                if (!isCancel && sticker != null) {
                    if (sticker.pagesView is CapaPagesView) {
                        val model = sticker.meldeBexModel
                        if (model != null) {
                            // Placement depends on the texts: no text centers the sticker, primary
                            // text only aligns at the parsed click point, and secondary text
                            // aligns by the parsed relative position.
                            if (model.primaryText.isNullOrEmpty() && model.secondaryText.isNullOrEmpty()) {
                                sticker.centerInView(parentWidth, parentHeight)
                            } else if (model.secondaryText.isNullOrEmpty()) {
                                val clickPoint = ClickPoint.parse(model.clickPoint)
                                sticker.alignHorizontal(parentWidth, parentHeight, clickPoint.x, clickPoint.y, isCreate)
                            } else {
                                val position = RelativePosition.parse(model.relativePosition)
                                sticker.alignByType(parentWidth, parentHeight, position.x, position.y, isCreate)
                            }
                        } else {
                            sticker.centerInView(parentWidth, parentHeight)
                        }
                    }
                    sticker.refreshBounds()
                    // Index 0 puts the new sticker first, behind existing ones in selection order.
                    mStickerList.add(0, sticker)
                }
                isModify = false
                view.notifyChanged()
                false
            }
    }

    /**
     * Collects stickerInfo from stickers of type "audio" with non-null info, in list order.
     */
    fun getAudioItems(): List<CapaStickerInfo?> {
        val audioInfos = mutableListOf<CapaStickerInfo?>()
        mStickerList
            .map { it.meldeBexModel }
            .filter { it.stickerInfo != null && it.type == "audio" }
            .forEach {
                audioInfos.add(it.stickerInfo)
            }
        return audioInfos
    }

    /**
     * Returns the name of the first sticker that has an audio source and an audio source type, or
     * an empty string when none does.
     */
    fun getAudioName(): String {
        for (sticker in mStickerList) {
            val model = sticker.meldeBexModel
            if (model.audioSource != null) {
                if (PageTypes.HELPER.isAudioSourceType(model.type)) {
                    return  model.stickModelData.stickerModel.name;
                }
            }
        }
        return ""
    }

    /**
     * Appends only text stickers' refreshed models and writes the overlap count into the same
     * object it returns.
     */
    fun fillStickerModel(stickers:StickerModel): StickerModel {
        for (sticker in mStickerList) {
            if (PageTypes.HELPER.isTextType(sticker.sourceType2)) {
                stickers.floating.add(sticker.updateMeldeBexModel())
            }
        }
        stickers.crossPagesNum = countIntersectingStickers()
        return stickers
    }

    fun hasAudioSticker(): Boolean {
        val audioStickers = mStickerList
            .filter { it.meldeBexModel.type.isNotEmpty() }
            .filter { PageTypes.HELPER.isAudioType(it.meldeBexModel.type) }
        return audioStickers.isNotEmpty()
    }

    fun hasRecordSticker(): Boolean {
        return mStickerList.any { it.meldeBexModel.isRecord }
    }

    fun hasTextSticker(): Boolean {
        return mStickerList.any { PageTypes.HELPER.isTextType(it.sourceType2) }
    }

    fun hideAudioStickers() {
        mStickerList
            .filter { it.meldeBexModel.type == "audio" }
            .forEach { it.pagesView.visibility = View.INVISIBLE }
    }

    fun isTouchingSticker(event: MotionEvent, parentTop: Int): Boolean {
        // Only stickers whose content is visible are hit-tested, but the last sticker of the full
        // list is still passed as the reference.
        val visibleStickers = mStickerList
            .filter { it.contentView.visibility == View.VISIBLE }

        return visibleStickers.any { sticker ->
            sticker.containsPoint(event.x, event.y, parentTop, view.mSourceType, mStickerList.last())
        }
    }

    fun showAudioStickers() {
        mStickerList
            .filter { it.meldeBexModel.type == "audio" }
            .forEach { it.pagesView.visibility = View.VISIBLE }
    }

    // Moves the current stickers into the backup list and hands the touch state over
    fun copyStateTo(newTouchHelper: FloatPageTouchHelper): FloatPageTouchHelper {
        // Afterwards this helper holds no stickers; the new helper's own list is left as it is
        // until restoreStickers copies the shared backup in.
        mStickerBackUpList.clear()
        mStickerBackUpList.addAll(mStickerList)
        mStickerList.clear()

        newTouchHelper.apply {
            presenter = this@FloatPageTouchHelper.presenter
            mStickerBackUpList = this@FloatPageTouchHelper.mStickerBackUpList
            isModify = this@FloatPageTouchHelper.isModify
            // Carrying the pinch baselines lets a gesture already in progress continue on the new
            // helper without a jump.
            startPoor = this@FloatPageTouchHelper.startPoor
            startRotation = this@FloatPageTouchHelper.startRotation
        }

        return newTouchHelper
    }

    fun restoreStickers() {
        // Replaces the current list with the backup contents, in the backed-up order.
        mStickerList.clear()
        mStickerList.addAll(mStickerBackUpList)
    }

    override fun onActionDown(event: MotionEvent, parentTop: Int) {
        setDownPoint(PointF(event.x, event.y))
        setDownTime(System.currentTimeMillis())
        // Records the down point and time for the tap check in onActionUp, then moves a hit
        // sticker to the end.
        selectStickerAt(event, parentTop)
    }

    override fun onActionMove(event: MotionEvent, parentTop: Int) {
        // Moves are ignored until a sticker is selected; two or more pointers scale and rotate,
        // one pointer drags.
        if (isModify && mStickerList.size > 0) {
            if (event.pointerCount >= 2) {
                scaleAndRotateSticker(event)
            } else {
                dragSticker(event, parentTop)
            }
        }
    }

    override fun onActionPointerDown(event: MotionEvent, parentTop: Int) {
        // Baseline for the pinch, so the first move event scales by 1 relative to this distance.
        startPoor = getPointerDistance(event)
        startRotation = getPointerAngle(event)
    }

    override fun onActionPointerUp(event: MotionEvent, parentTop: Int) {
        // When pointer 0 or 1 lifts, the down point jumps to the other one so the next drag delta
        // starts from the finger still down; other pointer indexes are ignored.
        when (event.actionIndex) {
            0 -> setDownPoint(PointF(event.getX(1), event.getY(1)))
            1 -> setDownPoint(PointF(event.getX(0), event.getY(0)))
        }
    }

    override fun onActionUp(event: MotionEvent, parentTop: Int) {
        // Releasing a selected sticker in the delete area removes the last element, which is the
        // dragged sticker.
        if (isInDeleteArea(event, parentTop) && isModify) {
            mStickerList.removeAt(mStickerList.size - 1)
            isModify = false
            presenter?.dispatchAction(ScaleEvent(view))
            view.notifyChanged()
        }
        presenter?.dispatchAction(ScaleEvent(view))
        // A tap selects again and, for a text sticker, reports the raw screen coordinates to its
        // point listener; every path ends with isModify cleared.
        if (isTapGesture(event)) {
            selectStickerAt(event, parentTop)
            if (isModify) {
                val lastSticker = mStickerList.last()
                if (PageTypes.HELPER.isTextType(lastSticker.sourceType2)) {
                    val pointListener = lastSticker.meldeBexModel.stickModelData.stickerModel.pointListener
                    pointListener?.onPoint(Point(event.rawX.toInt(), event.rawY.toInt()))
                }
                isModify = false
            } else {
                isModify = false
            }
        } else {
            isModify = false
        }
        // Resets the down point to (0,0) so no stale position carries into the next gesture.
        setDownPoint(PointF())
    }
}
