/*
 * Routes touches on a sticker canvas to a list of bitmap stickers, picking, dragging,
 * pinch-scaling, rotating, deleting and reopening them for editing. List order is stacking order:
 * the last element is topmost and is the target of most gestures, so pickTouchedSticker moves a
 * touched sticker to the end. Down records the start point and picks a sticker, pointer-down
 * records the two-finger baseline, and move either hands a one-finger drag to TouchScaleHelper or
 * drags or pinches the last sticker. Up handles drops on the delete area, taps and deselection.
 * isModify is set when a touch lands on a sticker, gates move handling and is cleared on up.
 */
package app.sticker.floating

import android.graphics.PointF
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import app.cover.BitmapSticker
import app.cover.CapaStickerModel
import app.lifecycle.BasePresenter
import app.sticker.ClickPoint
import app.sticker.StickerModel
import app.sticker.anim.StickerAnimations
import app.sticker.effect.StickerConstants
import app.sticker.event.DeleteAreaEvent
import tags.capa.sticker.MoveEvent
import tags.capa.sticker.ScaleEvent
import app.tags.loadmore.ContinuousPagesView
import xy.utils.device.DisplayUtils
import xy.utils.ext.ViewUtils
import tags.sticker.view.StickerView

class StickerGestureHandler(private val view: StickerView)
    : StickerTouchHandler(view), TouchScaleHelper.StickerTouchTarget {

    /**
     * A type 0 sticker taken out of the list by a tap while it is edited; finishEditSticker
     * re-adds it on cancel or applies its matrix to the replacement, then clears it.
     */
    private var editSticker: BitmapSticker? = null
    /**
     * Stacking order, bottom first; removal, picking and focusing all act on the last element.
     */
    private val mStickerList: ArrayList<BitmapSticker> = ArrayList()
    /**
     * Without rotation the active sticker is the topmost selectable one, the last such in the list;
     * with rotation it is the topmost, the last in the list.
     */
    var activeSticker: BitmapSticker? = null
        get() {
            if (!enableRotate) {
                // asReversed walks from the top down, so the first selectable hit is the highest
                // one.
                for (item in mStickerList.asReversed()) {
                    if (item.isSelectable()) {
                        return item
                    }
                }
                return null
            } else {
                return mStickerList.lastOrNull()
            }
        }

    //多点触控的距离
    private var startRotation = 0f
    /**
     * Finger distance at the last accepted scale step; pinching from 200px to 220px scales by 1.1
     * and makes 220 the new base.
     */
    private var startPoor = 0f

    /**
     * True once a down or tap lands on a sticker; without it move events change nothing.
     */
    private var isModify = false

    /**
     * Scale above which a server watermark sticker may not grow further.
     */
    private val SERVER_WATER_MARKER_MAX_SCALE: Float = 1.5f
    private val scaleHelper = TouchScaleHelper(this)
    var enableRotate: Boolean = false
    private var presenter: BasePresenter? = null



    /**
     * Picking runs before the scale helper so getScaleTarget already sees the touched sticker on
     * top.
     */
    override fun onActionDown(event: MotionEvent, parentTop: Int) {
        downPoint = PointF(event.x, event.y)
        downTime = System.currentTimeMillis()
        pickTouchedSticker(event, parentTop)
        scaleHelper.onTouch(event, parentTop)
    }

    /**
     * True when the topmost sticker's isTouchedActive reports a hit; onActionUp removes that
     * sticker in that case.
     */
    override fun onTouchDown(event: MotionEvent, parentTop: Int): Boolean {
       return if (mStickerList.isNotEmpty()) {
            mStickerList.last().isTouchedActive(event.x, event.y, parentTop, this.view.mSourceType)
        } else false
    }

    override fun onActionMove(event: MotionEvent, parentTop: Int) {
        // A one-finger move without rotation goes to the scale helper first; if it reports the
        // move handled, no drag or pinch follows.
        val isMoveHandled = if (mStickerList.size > 0 && event.getPointerCount() == 1 && !this.enableRotate) {
            this.scaleHelper.onTouch(event, parentTop)
        } else false
        if (this.isModify && !isMoveHandled && mStickerList.size > 0) {
            if (event.pointerCount >= 2) {
                scaleAndRotateSticker(event)
            } else
                moveSticker(event, parentTop)
        }
    }

    /**
     * The base distance is updated only when the step is allowed, so rejected steps keep comparing
     * against the old base. Rotation applies the angle change in degrees since the last move, so
     * going from 30 to 45 rotates by 15.
     */
    private fun scaleAndRotateSticker(event: MotionEvent) {
        this.presenter?.dispatchAction(ScaleEvent(this.view))
        val newDistance = getDistance(event)
        val newAngle = getAngle(event)
        focusActiveSticker()
        if (isAllowScaleSticker(newDistance)) {
            mStickerList.last().scaleBy(newDistance / this.startPoor)
            startPoor = newDistance
        }
        if (enableRotate) {
            mStickerList.last().rotateBy(newAngle - this.startRotation)
            this.startRotation = newAngle
        }
    }

    /**
     * Applies the offset since the previous event and then moves downPoint, so each move adds only
     * its own delta. Inside the delete area the sticker is moved onto the area's centre and the
     * garbage icon grows to 1.2; outside, a shrunk sticker is restored first.
     */
    private fun moveSticker(event: MotionEvent, parentTop: Int) {
        this.presenter?.dispatchAction(MoveEvent(this.view))
        val sticker = activeSticker
        if (sticker != null) {
            this.view.garbageIcon?.animate()?.setDuration(StickerAnimations.animationDuration())
            if (isInDeleteArea(event, parentTop)) {
                sticker.moveToDeleteArea(getDeleteAreaCenter(), getDeleteAreaRect().width(), getDeleteAreaRect().height())
                this.view.garbageIcon?.scaleX = 1.2f
                this.view.garbageIcon?.scaleY = 1.2f
            } else {
                focusActiveSticker()
                this.presenter?.dispatchAction(DeleteAreaEvent(false))
                if (sticker.isShrunk()) {
                    sticker.restoreFromShrink()
                }
                sticker.translateBy(event.x - downPoint.x, event.y - downPoint.y)
                this.view.garbageIcon?.scaleX = 1f
                this.view.garbageIcon?.scaleY = 1f
            }
            downPoint = PointF(event.x, event.y)
        }
    }

    private fun getDistance(event: MotionEvent): Float {
        // Straight-line distance between pointers 0 and 1; callers need at least two pointers.
        val dx = (event.getX(0) - event.getX(1)).toDouble()
        val dy = (event.getY(0) - event.getY(1)).toDouble()
        return Math.sqrt(dx * dx + dy * dy).toFloat()
    }

    private fun getAngle(event: MotionEvent): Float {
        val dx = (event.getX(0) - event.getX(1)).toDouble()
        // atan2 gives the angle of the line from pointer 1 to pointer 0, converted to degrees
        // between -180 and 180.
        return Math.toDegrees(Math.atan2((event.getY(0) - event.getY(1)).toDouble(), dx)).toFloat()
    }

    //把最上层被点中的贴纸移到列表末尾
    private fun pickTouchedSticker(event: MotionEvent, parentTop: Int) {
        var touchedSticker: BitmapSticker? = null
        // The loop keeps the last match, which is the topmost sticker under the point.
        for (item in mStickerList) {
            if (item.containsPoint(event.x, event.y, parentTop, this.view.mSourceType)) {
                touchedSticker = item
            }
        }
        if (touchedSticker != null) {
            mStickerList.remove(touchedSticker)
            mStickerList.add(touchedSticker)
            this.isModify = true
        }
    }

    override fun onActionPointerDown(event: MotionEvent, parentTop: Int) {
        //多点触控距离
        startPoor = getDistance(event)
        startRotation = getAngle(event)
    }

    override fun onActionPointerUp(event: MotionEvent, parentTop: Int) {
        // When one of two fingers lifts, the drag continues from the remaining finger so the next
        // move does not jump; other indices leave downPoint unchanged.
        when (event.getActionIndex()) {
            0 -> this.downPoint = PointF(event.getX(1), event.getY(1))
            1 -> this.downPoint = PointF(event.getX(0), event.getY(0))
        }
    }

    override fun onActionUp(event: MotionEvent, parentTop: Int) {
        // A drag dropped in the delete area removes the topmost sticker, which picking made the
        // dragged one.
        if (isInDeleteArea(event, parentTop) && isModify) {
            removeCurrentSticker()
        }
        this.presenter?.dispatchAction(ScaleEvent(this.view))
        if (mStickerList.size > 0 && event.getPointerCount() == 1) {
            this.scaleHelper.onTouch(event, parentTop)
        }
        val isTap = isTap(event)
        // On a tap the touched sticker is raised again; a type 0 sticker is taken out of the list
        // for editing, a type 1 sticker is selected.
        if (isTap) {
            pickTouchedSticker(event, parentTop)
            if (this.isModify) {
                val stickerModel = mStickerList.last()
                if (stickerModel.type == 0) {
                    mStickerList.removeAt(mStickerList.size - 1)
                    this.view.redraw()
                    this.editSticker = stickerModel
                } else if (stickerModel.type == 1) {
                    focusActiveSticker()
                }
                this.isModify = false
            } else this.isModify = false
        } else {
            this.isModify = false
        }
        // If the topmost sticker's active spot is hit on release it is removed; otherwise
        // selection is cleared when no visible sticker lies under the finger.
        val isUp = onTouchDown(event, parentTop)
        if (isUp) {
            removeCurrentSticker()
        } else {
            if (!checkActiveSticker(event, parentTop)) {
                deselectAllStickers()
            }
        }
        // Cleared so the next gesture starts from its own down point.
        this.downPoint = PointF()
    }

    fun checkActiveSticker(event: MotionEvent, parentTop: Int): Boolean {
        // Only visible stickers count as a hit.
        val stickerList = mStickerList.filter { it.stickerView.visibility == View.VISIBLE }
        for (item in stickerList) {
            if (item.containsPoint(event.x, event.y, parentTop, this.view.mSourceType)) {
                return true
            }
        }
        return false
    }

    override fun onScale(scale: Float) {
        activeSticker?.setScaleValue(scale)
    }

    override fun getScaleTarget(): CapaStickerModel {
        // Requires an active sticker that is a CapaStickerModel; a null or other type makes the
        // cast throw.
        return activeSticker as CapaStickerModel
    }

    //缩放后体积不能超过screen的1.5倍，不能小于5dp
    private fun isAllowScaleSticker(endPoor: Float): Boolean {
        val scaleValue = endPoor / startPoor
        if (scaleValue > 1f){
            val lastSticker = mStickerList.last()
            val screenMaxHeight = this.view.floatHeight * 1.5
            val screenMaxWidth = this.view.floatWidth * 1.5
            val stickerWidth = lastSticker.width
            val stickerHeight = lastSticker.height
            val scaleWidth = lastSticker.scale
            val screemMaxValue = if (stickerHeight != 0f && stickerWidth != 0f) {
                Math.max(screenMaxHeight / stickerHeight, screenMaxWidth / stickerWidth)
            } else 1.0

            if (lastSticker.markerType == StickerConstants.SERVER_WATER_MARKER && scaleWidth > SERVER_WATER_MARKER_MAX_SCALE) {
                return false
            }
            return if (scaleWidth > screemMaxValue) {
                false
            } else
                true

        }else{
            val lastSticker = mStickerList.last()
            val stickerWidth = lastSticker.width
            val stickerHeight = lastSticker.height
            val scaleWidth = lastSticker.scale

            val minSize = DisplayUtils.dp2px(5f)
            val minValue = if (stickerHeight != 0f && stickerWidth != 0f) {
                Math.min(minSize/stickerHeight, minSize/stickerWidth).toFloat()
            } else 1f
            return if (scaleWidth < minValue) {
                false
            }
            else true
        }

    }

    override fun isActiveStickerHit(event: MotionEvent, parentTop: Int): Boolean {
        return activeSticker?.isTouchedAt(event.x, event.y, this.view.mSourceType) ?: false
    }

    fun clearSelectedStickers() {
        deselectAllStickers()
    }

    fun hasRecordSticker(): Boolean {
        return mStickerList.any { it.type == 1 }
    }

    /**
     * Returns the live list, so callers' changes alter stacking and selection.
     */
    fun getStickerList(): ArrayList<BitmapSticker> {
        return mStickerList
    }

    /**
     * Deselects everything, then selects and refreshes the topmost sticker.
     */
    private fun focusActiveSticker() {
        deselectAllStickers()
        if (mStickerList.isNotEmpty()) {
            mStickerList.last().isSelected = true
            view.refresh()
        }
    }

    private fun refreshView() {
        view.refresh()
    }

    /**
     * On cancel the removed sticker returns to the top; otherwise the new sticker is positioned,
     * takes the original's matrix if there is one, and is added on top, selected only when the
     * scale view accepts touches.
     */
    fun finishEditSticker(sticker: BitmapSticker?, isCancel: Boolean) {
        this.view.shouldGenerateSnapshot = true
        if (isCancel) {
            val edited = this.editSticker
            if (edited != null) {
                mStickerList.add(edited)
            }
        } else if (sticker != null) {
            // Continuous-page stickers go to the stored centre when both coordinates exist and the
            // source path is non-empty, else to the middle of the parent.
            if (sticker.pagesView is ContinuousPagesView) {
                val model = sticker.bitmapStickerModel
                if (model.centerX != null && model.centerY != null) {
                    if (model.sourcePath.isNotEmpty()) {
                        sticker.moveTo(model.centerX!!, model.centerY!!)
                    }
                } else {
                    val point = ClickPoint(0.5f, 0.5f)
                    sticker.initPosition(getParentWidth(), getParentHeight(), point.x, point.y, true)
                }
            }
            val edited = this.editSticker
            if (edited != null) {
                sticker.applyMatrix(edited.matrix)
            }
            clearSelectedStickers()
            if (this.view.mScaleView.touchAble) {
                sticker.isSelected = true
            }
            mStickerList.add(sticker)
            refreshView()
        }
        this.editSticker = null
        this.isModify = false
        this.view.redraw()
    }

    @Throws(CloneNotSupportedException::class)
    fun collectStickerData(stickers: StickerModel): StickerModel {
        mStickerList.forEach {
            when (it.type) {
                1 -> {
                    val capaSticker = it.bitmapStickerModel.cloneModel()
                    capaSticker.left = it.left
                    capaSticker.top = it.top
                    it.matrix.getValues(capaSticker.matrix)
                    capaSticker.startTime = it.startTime
                    capaSticker.showDuration = it.endTime  - it.startTime
                    capaSticker.composeMatrix = composeMatrixOf(it)
                    if (it.pagesView.id == View.NO_ID) {
                        it.pagesView.id = View.generateViewId()
                    }
                    capaSticker.id = it.pagesView.id
                    capaSticker.firstCategory = it.firstCategory
                    capaSticker.subCategory = it.subCategory
                    stickers.bitmapStickers.add(capaSticker)
                }
            }
            if (!TextUtils.isEmpty(it.text)) {
                stickers.text.add(it.text)
            }
        }
        return stickers
    }

    /**
     * Removes the topmost sticker; does nothing on an empty list.
     */
    fun removeCurrentSticker() {
        if (mStickerList.isEmpty()) return
        mStickerList.removeAt(mStickerList.size - 1)
        this.isModify = false
        this.view.clearOverlay()
    }

    private fun deselectAllStickers() {
        // If there is no active sticker, nothing is deselected, so with rotation off and no
        // selectable stickers, selection flags stay as they are.
        val currentSticker = activeSticker
        //需要判断 不然大量无效的刷新
        if (currentSticker != null) {
            mStickerList.forEach {
                it.isSelected = false
            }
            this.view.clearOverlay()
            this.view.redraw()
        }
    }

    fun selectStickerById(viewId: Int) {
        // Selects only the first sticker with that view id; an unknown id leaves selection
        // unchanged but still redraws.
        val currentSticker = mStickerList.firstOrNull {it.pagesView.id == viewId}
        if (currentSticker != null) mStickerList.forEach { it.isSelected = it === currentSticker }
        this.view.redraw()
    }

    fun recycleStickerImages() {
        for(it in mStickerList) {
            ViewUtils.recycle(it.pagesView)
        }
    }

    fun updateStickerPath(filePath: String?) {
        // Only type 1 stickers are updated, and a null resolved path leaves a sticker's file
        // unchanged.
        if (filePath == null) return
        for(entity in mStickerList) {
            if (entity.type == 1) {
                val materialFile = resolveMaterialPath(filePath, entity)
                if (materialFile != null) {
                    entity.bitmapStickerModel.composeBitmapFile = materialFile
                }
            }
        }
    }

    fun getPresenter(): BasePresenter? {
        return presenter
    }

    fun getView(): StickerView {
        return this.view
    }

    fun setPresenter(basePresenter: BasePresenter?) {
        this.presenter = basePresenter
    }


}
