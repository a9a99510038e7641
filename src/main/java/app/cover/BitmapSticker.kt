/*
 * Draws a bitmap from its PagesView as a transformable sticker and reports its horizontal extent
 * back to that view. The bitmap's four corners and center are the source points. Each draw reloads
 * the bitmap, maps those points through a copy of the matrix, paints, then passes the left and
 * right edges to the pages view and applies any pending update. For continuous pages the edge
 * getters take the min or max over all corners; otherwise they read fixed corners.
 */
package app.cover

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import app.floatview.FloatView
import app.sticker.BitmapStickerModel
import app.tags.loadmore.ContinuousPagesView
import app.tags.loadmore.PagesView
import kotlin.math.max
import kotlin.math.min

open class BitmapSticker(pagesView: PagesView, type: Int) : BaseStickerView(pagesView, type) {
    override val type: Int = type

    var bitmapStickerModel: BitmapStickerModel = BitmapStickerModel()
    var paint: Paint = Paint()
    var pagesView: PagesView = pagesView
    var parentViewWidth = 0
    var parentViewHeight = 0

    /**
     * This block comes after the pagesView property, so that property is already set when
     * initBounds reads it.
     */
    init {
        initBounds()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
    }

    /**
     * Source points are x,y pairs: indices 0, 2, 4 and 6 hold the corner x values, 1, 3, 5 and 7
     * the corner y values, and 8 and 9 the center. The !! calls throw when no bitmap is set.
     */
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

    fun draw(canvas: Canvas, floatView: FloatView) {
        setBitmap(pagesView.getValidBitmap())
        initBounds()
        // Mapping goes through a copy, so the sticker's own matrix is left unchanged.
        val matrix: Matrix = Matrix(getMatrix())
        matrix.mapPoints(getDstPoints(), getSrcPoints())
        matrix.mapRect(getDstRect(), getSrcRect())

        if (isAdjusted()) canvas.concat(getAdjustedMatrix()) else canvas.concat(getMatrix())
        drawContent(canvas)
        // getLeft runs first and remaps the points with the current matrix, so getRight reads the
        // same fresh mapping.
        pagesView.updateLocation(getLeft(), getRight())
        if (pagesView.isPendingUpdate()) {
            pagesView.applyPendingUpdate()
        }
    }

    fun getScaleFactor(): Float {
        return getScale()
    }

    /**
     * For continuous pages the sticker may be rotated, so the right edge is the largest x of the
     * four mapped corners; otherwise it is the mapped top-right corner's x.
     */
    override fun getRight(): Float {
        if (pagesView is ContinuousPagesView) {
            return max(
                max(getDstPoints()[0],getDstPoints()[2]),
                max(getDstPoints()[4],getDstPoints()[6])
            )
        }
        return getDstPoints()[2]
    }

    fun translate(left: Float, top: Float) {
        // postTranslate applies the offset after the existing scale and rotation and adds to any
        // earlier offset.
        getMatrix().postTranslate(left, top)
    }

    override fun getTop(): Float {
        // Unlike getRight and getBottom, this remaps first, so it reflects matrix changes made
        // since the last draw.
        getMatrix().mapPoints(getDstPoints(), getSrcPoints());
        if (pagesView is ContinuousPagesView) {
            return min(
                min(getDstPoints()[1],getDstPoints()[3]),
                min(getDstPoints()[5],getDstPoints()[7])
            )
        }

        return getDstPoints()[1]
    }

    override fun getWidth(): Float {
        return getBitmap()!!.width.toFloat()
    }

    /**
     * The offset adds to the current translation. Example: x = 3, xUnit = 100, width 200 and size
     * scale 0.5 give 300 - 50 = 250, so the 100-wide image is centered on 300.
     */
    override fun setPositionInView(x: Int, y: Int, xUnit: Float, yUnit: Float, isCreate: Boolean) {
        // centers the scaled bitmap on the given grid position
        getMatrix().postTranslate(
            x * xUnit - getBitmap()!!.width * getSizeScale() / 2,
            y * yUnit - getBitmap()!!.height * getSizeScale() / 2
        )
        // These fields hold the grid indices x and y.
        parentViewWidth = x
        parentViewHeight = y
    }

    override fun getBottom(): Float {
        if (pagesView is ContinuousPagesView) {
            return max(
                max(getDstPoints()[1],getDstPoints()[3]),
                max(getDstPoints()[5],getDstPoints()[7])
            )
        }
        // Index 7 is the bottom-left corner's y.
        return getDstPoints()[7]
    }

    override fun getHeight(): Float {
        return getBitmap()!!.height.toFloat()
    }

    override fun getLeft(): Float {
        getMatrix().mapPoints(getDstPoints(), getSrcPoints());
        if (pagesView is ContinuousPagesView) {
            return min(
                min(getDstPoints()[0],getDstPoints()[2]),
                min(getDstPoints()[4],getDstPoints()[6])
            )
        }
        return getDstPoints()[0]

    }
}
