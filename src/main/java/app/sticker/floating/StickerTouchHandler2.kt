package app.sticker.floating

import android.graphics.PointF
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import app.cover.CapaStickerModel
import app.cover.WaterMarkerSticker
import app.lifecycle.BasePresenter
import app.sticker.ClickPoint
import app.sticker.MatrixUtils
import app.sticker.StickerModel
import tags.capa.sticker.DeleteFlagAction
import tags.capa.sticker.MoveEvent
import tags.capa.sticker.ScaleEvent
import tags.sticker.view.CapaScaleView
import xy.utils.ext.ViewUtils
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Drives touch gestures for the WaterMarkerSticker list shown in a CapaScaleView and also acts as
 * the TouchScaleHelper target; every drag, pinch and delete works on the last element of
 * mStickerList.
 */
class StickerTouchHandler2(val view: CapaScaleView) :
    StickerTouchHandler(view),
    TouchScaleHelper.StickerTouchTarget {

    companion object {
        /**
         * Lower and upper bounds for the sticker matrix scale that isScaleAllowed enforces on
         * pinch gestures.
         */
        val STICKER_MIN_SCALE_FACTOR_WaterMarker = 0.5f
        val STICKER_MAX_SCALE_FACTOR_WaterMarker = 1.5f
    }

    /**
     * List order is z-order and edit order: selectStickerAt and commitSticker put the sticker
     * being worked on at the end, and move, scale, undo and delete-area removal all act on last().
     */
    val mStickerList = ArrayList<WaterMarkerSticker>()
    var presenter: BasePresenter? = null
    /**
     * Computed on each read as the first sticker whose isSelected() is true, or null when none is
     * selected.
     */
    var activeSticker: WaterMarkerSticker? = null
        get() = mStickerList.firstOrNull { it.isSelected() }
    /**
     * When true, two-finger gestures also rotate, and single-finger moves skip the scale helper.
     */
    var enableRotate = false

    private var startRotation = 0f
    /**
     * Pointer distance at the last applied scale step; it is set on a second finger down and moved
     * forward after each accepted scale, so every postScale is relative to the previous step.
     */
    private var startPoor = 0f
    /**
     * Becomes true only when a touch-down or tap hits a sticker, and gates moving and scaling in
     * onActionMove; up, commit and undo reset it.
     */
    private var isModify = false
    /**
     * On cancel this sticker is put back into the list; on commit its matrix is copied onto the
     * committed sticker.
     */
    private var editSticker: WaterMarkerSticker? = null
    private val scaleHelper = TouchScaleHelper(this)

    /**
     * Clears every selection first, so that exactly the last sticker ends up selected when the
     * list is not empty.
     */
    private fun refreshSelection() {
        clearSelection()
        if (mStickerList.isNotEmpty()) {
            mStickerList.last().setSelected(true)
            view.showStickerControls()
        }
    }

    /**
     * Example: startPoor 100 and endPoor 120 give 1.2; with a matrix scale of 1.0 the total 1.2 is
     * allowed, but with 1.3 the total 1.56 exceeds 1.5 and is rejected.
     */
    private fun isScaleAllowed(endPoor: Float): Boolean {
        val currentScale = endPoor / startPoor

        // Only growing gestures are checked against the view size. Example: floatWidth 1000 and w
        // 500 give 3.0, floatHeight 800 and h 200 give 6.0, so the limit is 6.0.
        if (currentScale > 1) {
            val sticker = mStickerList.last()
            val maxHeight = view.floatHeight * 1.5
            val maxWidth = view.floatWidth * 1.5

            val h = sticker.height
            val w = sticker.width

            // Without a measured size the upper limit falls back to 1
            val limit = if (h != 0f && w != 0f) max(maxHeight / h, maxWidth / w) else 1.0
            if (sticker.getScaleFactor() > limit) {
                return false
            }

        }

        // A matrix scale that is already outside the range blocks every step, including one that
        // would bring it back inside.
        val baseScale = MatrixUtils.getScale(mStickerList.last().getMatrix())
        if (baseScale > STICKER_MAX_SCALE_FACTOR_WaterMarker || baseScale < STICKER_MIN_SCALE_FACTOR_WaterMarker) {
            return false
        }

        val totalScale = baseScale * currentScale
        return !(totalScale > STICKER_MAX_SCALE_FACTOR_WaterMarker) && !(totalScale < STICKER_MIN_SCALE_FACTOR_WaterMarker)
    }

    private fun clearSelection() {
        if (activeSticker != null) {
            mStickerList.forEach { it.setSelected(false) }
            view.hideStickerControls()
            view.refreshStickers()
        }
    }

    /**
     * Reads pointer indices 0 and 1, so the event must carry at least two pointers.
     */
    private fun pointerDistance(event: MotionEvent): Float {
        val dx = (event.getX(0) - event.getX(1)).toDouble()
        val dy = (event.getY(0) - event.getY(1)).toDouble()
        return sqrt(dx * dx + dy * dy).toFloat()
    }

    /**
     * Angle in degrees, from -180 to 180, of the vector from pointer 1 to pointer 0; only
     * differences between two readings are used.
     */
    private fun pointerAngle(event: MotionEvent): Float {
        val dx = (event.getX(0) - event.getX(1)).toDouble()
        val dy = (event.getY(0) - event.getY(1)).toDouble()
        return Math.toDegrees(atan2(dy, dx)).toFloat()
    }

    /**
     * When stickers overlap, the hit that comes last in list order wins, which is the topmost one.
     * It is moved to the end so later last() calls edit it; with no hit, isModify keeps its value.
     */
    private fun selectStickerAt(event: MotionEvent, parentTop: Int) {
        var selectedTarget: WaterMarkerSticker? = null
        mStickerList.forEach {
            val isTouched = it.isTouched(event.x, event.y, parentTop, view.mSourceType)
            if (isTouched) {
                selectedTarget = it
            }
        }

        selectedTarget?.let {
            mStickerList.remove(it)
            mStickerList.add(it)
            isModify = true
        }
    }

    private fun scaleAndRotate(event: MotionEvent) {
        presenter?.dispatchAction(ScaleEvent(view))
        val currentDistance = pointerDistance(event)
        val currentRotation = pointerAngle(event)

        // Selects the sticker being scaled so its controls show during the pinch.
        refreshSelection()

        if (isScaleAllowed(currentDistance)) {
            // Example: startPoor 100 and currentDistance 110 post a 1.1 scale, and 110 becomes the
            // new baseline.
            mStickerList.last().postScale(currentDistance / startPoor)
            startPoor = currentDistance
        }

        if (enableRotate) {
            // Only the angle change since the previous event is applied, then the baseline moves
            // forward.
            mStickerList.last().postRotate(currentRotation - startRotation)
            startRotation = currentRotation
        }
    }

    private fun invalidateView() {
        view.showStickerControls()
    }

    private fun moveSticker(event: MotionEvent, parentTop: Int) {
        presenter?.dispatchAction(MoveEvent(view))
        val lastActiveSticker = mStickerList.last()
        val isInDeleteArea = this.isInDeleteArea(event, parentTop)
        if (isInDeleteArea) {
            //删除区域，将StickerContainer 不断缩小
            val center = deleteIconCenter
            lastActiveSticker.shrinkTo(
                center,
                deleteRectF.width(),
                deleteRectF.height()
            )
            view.getGarbageIcon()?.scaleX = 1.2f
            view.getGarbageIcon()?.scaleY = 1.2f
        } else {
            refreshSelection()
            presenter?.dispatchAction(DeleteFlagAction(false))
            if (lastActiveSticker.isShrunk()) {
                lastActiveSticker.restoreSize()
            }
            // Example: downPoint (100, 100) and an event at (105, 98) translate the sticker by (5,
            // -2).
            lastActiveSticker.translate(
                event.x - downPoint.x,
                event.y - downPoint.y
            )
            view.getGarbageIcon()?.scaleX = 1f
            view.getGarbageIcon()?.scaleY = 1f
        }

        // Moving the reference point to the current event makes each translate incremental instead
        // of cumulative.
        downPoint = PointF(event.x, event.y)
    }

    fun commitStickerEdit(sticker: WaterMarkerSticker?, isCancel: Boolean) {
        commitSticker(sticker, isCancel, false)
    }

    /**
     * With isCancel the sticker argument is ignored and only editSticker is restored; otherwise a
     * non-null sticker is placed, selected when the scale view is touchable, and added at the end
     * of the list.
     */
    fun commitSticker(sticker: WaterMarkerSticker?, isCancel: Boolean, isCreate: Boolean) {
        view.shouldGenerateSnapshot = true
        if (isCancel) {
            editSticker?.let { mStickerList.add(it) }
        } else if (sticker != null) {
            // A newly created sticker whose matrix is still identity gets the point (0.5, 0.5)
            // passed to setPositionInView together with the parent size.
            if (isCreate && sticker.getMatrix().isIdentity) {
                val point = ClickPoint(0.5f, 0.5f)
                sticker.setPositionInView(
                    parentWidth,
                    parentHeight,
                    point.x,
                    point.y,
                    isCreate
                )
            }
            // When editSticker exists, its matrix overrides any placement done just above.
            editSticker?.let { sticker.setMatrix(it.getMatrix()) }
            resetSelection()
            if (view.mScaleView.touchAble) {
                sticker.setSelected(true)
            }
            mStickerList.add(sticker)
            invalidateView()
        }

        // Runs on every path, so a later commit never reuses a stale editSticker.
        editSticker = null
        isModify = false
        view.refreshStickers()
    }

    /**
     * Drops the last list element, which may be the last touched sticker rather than the last
     * created one.
     */
    fun undoLastSticker() {
        if (mStickerList.isEmpty()) return
        mStickerList.removeAt(mStickerList.size - 1)
        isModify = false
        view.hideStickerControls()
    }

    /**
     * Only type 11 stickers are copied into the models, which are appended to the given bundle;
     * the same bundle object is returned.
     */
    fun fillStickerBundle(stickers: StickerModel): StickerModel {
        val al = java.util.ArrayList<WaterMarkerSticker>()
        mStickerList.forEach { if (it.getType() == 11) al.add(it) }
        al.forEach { sticker ->
            sticker.waterMarkerStickerModel.setStartTime(sticker.getStartTime())
            sticker.waterMarkerStickerModel.setDuration(sticker.getEndTime() - sticker.getStartTime())
            sticker.waterMarkerStickerModel.setBounds(getStickerBounds(sticker))
            // An id is assigned once and then kept, so the saved viewId matches what
            // selectStickerById looks up later.
            if (sticker.pagesView.getId() == -1) {
                sticker.pagesView.setId(View.generateViewId())
            }
            sticker.waterMarkerStickerModel.setLayoutInfo(sticker.getLayoutInfo())
            sticker.waterMarkerStickerModel.setStyleInfo(sticker.getStyleInfo())
            sticker.waterMarkerStickerModel.setViewId(sticker.pagesView.getId())
            stickers.waterMarkStickers.add(sticker.waterMarkerStickerModel)
            // Empty texts are skipped, so stickers.text can hold fewer entries than
            // waterMarkStickers.
            if (!TextUtils.isEmpty(sticker.getText())) {
                stickers.text.add(sticker.getText())
            }
        }
        return stickers
    }

    fun hasTextSticker(): Boolean {
        return mStickerList.any { it.getType() == 11 }
    }

    fun isTouchOnVisibleSticker(event: MotionEvent, parentTop: Int): Boolean {
        // Stickers whose content view is not VISIBLE can never count as touched.
        val visibleStickers = mStickerList.filter { it.getContentView().visibility == View.VISIBLE }
        for (sticker in visibleStickers) {
            if (sticker.isTouched(event.x, event.y, parentTop, view.mSourceType)) {
                return true
            }
        }
        return false
    }

    fun selectStickerById(viewId: Int) {
        // When an id matches, exactly that sticker becomes selected; when none matches, selection
        // stays the same but the view still refreshes.
        mStickerList.firstOrNull { it.pagesView.getId() == viewId }?.let { target ->
            mStickerList.forEach { it.setSelected(it === target) }
        }
        view.refreshStickers()
    }

    fun updateStickerPaths(filePath: String?, isSaveFile: Boolean) {
        mStickerList.forEach { it ->
            if (it.getType() != 11 || it.getBitmap() == null) {
                return@forEach
            }
            it.waterMarkerStickerModel.setType(it.pagesView.getType())
            // A new nine-value array is filled from the current matrix so the model keeps a
            // snapshot of its own.
            it.waterMarkerStickerModel.setMatrixValues(FloatArray(9))
            it.getMatrix().getValues(it.waterMarkerStickerModel.getMatrixValues())
            if (isSaveFile) {
                val path = saveStickerImage(filePath, it)
                // A null result from saveStickerImage keeps the previous file path.
                if (path != null) {
                    it.waterMarkerStickerModel.setFilePath(path)
                }
            }
        }
    }

    fun recycleStickerViews() {
        mStickerList.forEach { sticker ->
            ViewUtils.removeFromParent(sticker.pagesView)
        }
    }

    fun resetSelection() {
        clearSelection()
    }

    override fun onActionDown(event: MotionEvent, parentTop: Int) {
        // downPoint must be recorded before any move, because moveSticker translates by the
        // distance from it.
        downPoint = PointF(event.x, event.y)
        downTime = System.currentTimeMillis()
        selectStickerAt(event, parentTop)
        scaleHelper.onTouchEvent(event, parentTop)
    }

    override fun onActionPointerDown(event: MotionEvent, parentTop: Int) {
        val distance = pointerDistance(event)
        // Sets the distance and angle baselines as soon as a second finger lands, so the first
        // pinch step is measured from here.
        startPoor = distance

        val rotation = pointerAngle(event)
        startRotation = rotation
    }

    override fun onActionMove(event: MotionEvent, parentTop: Int) {
        // Single-finger drags go to the scale helper first; only unconsumed ones move the sticker
        val notHandled = if (isModify && mStickerList.size > 0 && event.pointerCount == 1 && !enableRotate) {
            !scaleHelper.onTouchEvent(event, parentTop)
        } else {
            true
        }
        if (notHandled) {
            if (isModify && mStickerList.size > 0) {
                if (event.pointerCount >= 2) {
                    // Reached with two or more pointers, or with one pointer when the scale helper
                    // did not consume the move.
                    scaleAndRotate(event)
                } else {
                    moveSticker(event, parentTop)
                }
            }
        }
    }

    override fun onActionPointerUp(event: MotionEvent, parentTop: Int) {
        // When one of the first two pointers lifts, the reference moves to the other one so the
        // next single-finger move does not jump.
        when (event.actionIndex) {
            0 -> {
                downPoint = PointF(event.getX(1), event.getY(1))
            }

            1 -> {
                downPoint = PointF(event.getX(0), event.getY(0))
            }

            else -> {
            }
        }
    }

    override fun onActionUp(event: MotionEvent, parentTop: Int) {
        // A release inside the delete area while a sticker is being dragged removes the dragged
        // last sticker.
        if (isInDeleteArea(event, parentTop) && isModify) {
            mStickerList.removeAt(mStickerList.size - 1)
            isModify = false
        }

        presenter?.dispatchAction(ScaleEvent(view))

        if (mStickerList.size > 0 && event.pointerCount == 1) {
            // Single-pointer releases are forwarded so the scale helper can end its own gesture.
            scaleHelper.onTouchEvent(event, parentTop)
        }

        if (isTapGesture(event)) {
            selectStickerAt(event, parentTop)
            // A tap that hits a sticker makes it the selected one; any other release only resets
            // isModify.
            if (isModify) {
                view.refreshStickers()
                isModify = false
                refreshSelection()
            } else {
                isModify = false
            }
        } else {
            isModify = false
        }

        // A release on the active sticker's delete button removes that sticker. A release
        // on empty space clears the selection.
        if (isActiveStickerTouched(event, parentTop)) {
            activeSticker?.let { mStickerList.remove(it) }
            isModify = false
            view.hideStickerControls()
        } else if (!isTouchOnVisibleSticker(event, parentTop)) {
            clearSelection()
        }

        // Clears the reference point to (0, 0) until the next touch-down sets it.
        downPoint = PointF()
    }

    override fun isActiveStickerTouched(event: MotionEvent, parentTop: Int): Boolean {
        return activeSticker?.isDeleteButtonTouched(event.x, event.y, parentTop, view.mSourceType) ?: false
    }

    override fun scaleActiveSticker(scale: Float) {
        activeSticker?.applyScale(scale)
    }

    override fun getScalableSticker(): CapaStickerModel? {
        val active = activeSticker
        // Returns null when nothing is selected or the selected sticker is not a CapaStickerModel.
        return if (active is CapaStickerModel) active else null
    }

    override fun isScalableStickerTouched(event: MotionEvent, parentTop: Int): Boolean {
        // Unlike the delete-button check, this hit test does not receive parentTop.
        return activeSticker?.isScaleButtonTouched(event.x, event.y, view.mSourceType) ?: false
    }

}
