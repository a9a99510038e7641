/*
 * Draws the bitmap from a StickerLayoutView as a transformable watermark sticker and reports its
 * horizontal extent to that view. Each draw maps the bitmap's corners and center through a copy of
 * the matrix, paints, passes the left and right edges to the layout view, applies any pending
 * update and calls runAfterDrawOnce. All four edge getters take the min or max over every mapped
 * corner. recenter keeps the sticker in place when the bitmap's size changes.
 */
package app.cover

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import app.floatview.FloatView
import app.sticker.StickerShapeModel
import app.tags.loadmore.StickerLayoutView
import kotlin.math.max
import kotlin.math.min

open class WaterMarkerSticker(pagesView: StickerLayoutView, type: Int) : BaseStickerView(pagesView, type) {
    override val type: Int = type
    var waterMarkerStickerModel: StickerShapeModel = StickerShapeModel()
    var paint: Paint = Paint()
    var pagesView: StickerLayoutView = pagesView
    /**
     * It stays null until the first draw.
     */
    var mParentView: FloatView? = null

    /**
     * This block follows the pagesView property, so initBounds sees it set.
     */
    init {
        initBounds()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
    }

    private fun initBounds() {
        setBitmap(pagesView.getValidBitmap())

        // four corners clockwise from the top-left, then the center
        setSrcPoints(
            floatArrayOf(
                0F,
                0F,
                getBitmap()!!.width.toFloat(),
                0F,
                getBitmap()!!.width.toFloat(),
                getBitmap()!!.height.toFloat(),
                0F,
                getBitmap()!!.height.toFloat(),
                getBitmap()!!.width.toFloat() / 2, getBitmap()!!.height.toFloat() / 2
            )
        )

        setSrcRect(
            RectF(0f, 0f, getBitmap()!!.width.toFloat(), getBitmap()!!.height.toFloat())
        )
    }

    // re-reads the bitmap bounds and keeps the sticker centered where it was
    fun recenter() {
        val oldCenter = getCenter()
        initBounds()
        // The matrix is unchanged here, so the new center differs from the old one only by the
        // change in bitmap size.
        getMatrix().mapPoints(getDstPoints(), getSrcPoints())
        val newCenter = getCenter()
        // When either old coordinate is exactly zero, the sticker stays where the new bounds put
        // it.
        if (oldCenter.x == 0f || oldCenter.y == 0f) {
            return
        }
        // For example, an old center of (300, 200) and a new one of (320, 210) give
        // translateBy(-20, -10).
        translateBy(oldCenter.x - newCenter.x, oldCenter.y - newCenter.y)
    }

    fun draw(canvas: Canvas,parentView: FloatView) {
        this.mParentView = parentView
        setBitmap(pagesView.getValidBitmap())
        initBounds()
        val matrix: Matrix = Matrix(getMatrix())
        matrix.mapPoints(getDstPoints(), getSrcPoints())
        matrix.mapRect(getDstRect(), getSrcRect())
        if (isAdjusted()) canvas.concat(getAdjustedMatrix()) else canvas.concat(getMatrix())
        drawContent(canvas)
        // These getters do not remap; they read the points mapped just above.
        pagesView.updateLocation(getLeft(), getRight())
        if (pagesView.isPendingUpdate()) {
            pagesView.applyPendingUpdate()
        }
        pagesView.runAfterDrawOnce()
    }

    /**
     * This reads the points from the last draw or recenter, so later matrix changes do not show
     * until the next mapping.
     */
    override fun getRight(): Float {
        return max(
            max(getDstPoints()[0],getDstPoints()[2]),
            max(getDstPoints()[4],getDstPoints()[6])
        )
    }

    override fun getTop(): Float {
        return min(
            min(getDstPoints()[1],getDstPoints()[3]),
            min(getDstPoints()[5],getDstPoints()[7])
        )
    }

    override fun getWidth(): Float {
        return getBitmap()!!.width.toFloat()
    }

    /**
     * Int halving truncates, so a width of 201 gives an offset of 100. No size scale is applied,
     * and each call adds to the current translation.
     */
    override fun setPositionInView(x: Int, y: Int, xUnit: Float, yUnit: Float, isCreate: Boolean) {
        // centers the bitmap on the given grid position
        getMatrix().postTranslate(
            x * xUnit - getBitmap()!!.width / 2,
            y * yUnit - getBitmap()!!.height / 2
        )
    }

    override fun getBottom(): Float {
        return max(
            max(getDstPoints()[1],getDstPoints()[3]),
            max(getDstPoints()[5],getDstPoints()[7])
        )
    }

    override fun getHeight(): Float {
        return getBitmap()!!.height.toFloat()
    }

    override fun getLeft(): Float {
        return min(
            min(getDstPoints()[0],getDstPoints()[2]),
            min(getDstPoints()[4],getDstPoints()[6])
        )
    }
}
