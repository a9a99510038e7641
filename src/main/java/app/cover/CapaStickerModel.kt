package app.cover

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * A sticker placed on a page: the view it draws (contentView) and the matrix that places it.
 * Points hold the four corners clockwise from the top-left, then the center, as x, y pairs;
 * srcPoints are in the sticker's own space and dstPoints are those mapped by the matrix.
 */
abstract class CapaStickerModel(val contentView: View, open val type: Int) {
    var srcPoints: FloatArray = FloatArray(10)
    var dstPoints: FloatArray = FloatArray(10)
    var srcRect: RectF = RectF()
    var dstRect: RectF = RectF()
    val matrix: Matrix = Matrix()

    /** While isAnimating, the sticker is drawn through animMatrix instead of matrix. */
    val animMatrix: Matrix = Matrix()
    var isAnimating = false
    var scaleCenter: PointF = PointF()
    var originalMatrix: Matrix = Matrix()

    /** Stickers above this y are placed below their anchor (see positionType). */
    var topLimit = 0f

    var name: String = ""
    var tagName: String = ""
    var typeStr: String = ""
    var firstCategory: String = ""
    var subCategory: String = ""
    var stickerType = 0
    var markerType = 0
    var selectedIndex = 0
    var layer = 0

    open val stickerWidth: Float
        get() = contentView.width.toFloat()

    open val stickerHeight: Float
        get() = contentView.height.toFloat()

    /** The sticker's width as the page lays it out; the page shifts the sticker by it on resize. */
    val layoutWidth: Float
        get() = stickerWidth

    /** The matrix's translation: where the sticker's top-left corner sits before scaling. */
    val offsetX: Float
        get() = matrixValue(Matrix.MTRANS_X)

    val offsetY: Float
        get() = matrixValue(Matrix.MTRANS_Y)

    open val centerX: Float
        get() = mappedPoints()[8]

    open val centerY: Float
        get() = mappedPoints()[9]

    open val left: Float
        get() = min(min(dstPoints[0], dstPoints[2]), min(dstPoints[4], dstPoints[6]))

    open val right: Float
        get() = max(max(dstPoints[0], dstPoints[2]), max(dstPoints[4], dstPoints[6]))

    open val top: Float
        get() = min(min(dstPoints[1], dstPoints[3]), min(dstPoints[5], dstPoints[7]))

    open val bottom: Float
        get() = max(max(dstPoints[1], dstPoints[3]), max(dstPoints[5], dstPoints[7]))

    /** The mapped points; the first is the left edge of the sticker. */
    val points: FloatArray
        get() = dstPoints

    val positions: FloatArray?
        get() = dstPoints

    private fun matrixValue(index: Int): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[index]
    }

    fun mappedPoints(): FloatArray {
        matrix.mapPoints(dstPoints, srcPoints)
        return dstPoints
    }

    fun transformMatrix(): Matrix = matrix

    fun getBounds(): Rect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

    fun moveBy(dx: Float, dy: Float) {
        matrix.postTranslate(dx, dy)
        mappedPoints()
    }

    /** Scales and rotates about the mapped center (points 8 and 9). */
    fun scaleBy(scale: Float) {
        val center = mappedPoints()
        matrix.postScale(scale, scale, center[8], center[9])
        mappedPoints()
    }

    fun rotateBy(degrees: Float) {
        val center = mappedPoints()
        matrix.postRotate(degrees, center[8], center[9])
        mappedPoints()
    }

    fun isHidden(): Boolean = contentView.visibility != View.VISIBLE

    fun show() {
        contentView.visibility = View.VISIBLE
    }

    /** The sticker's view drawn at its own size, or null before it has a size. */
    open fun stickerBitmap(): Bitmap? {
        if (contentView.width <= 0 || contentView.height <= 0) return null
        val bitmap = Bitmap.createBitmap(contentView.width, contentView.height, Bitmap.Config.ARGB_8888)
        contentView.draw(Canvas(bitmap))
        return bitmap
    }

    /** Keeps the sticker's vertical center at least padding inside [0, scaleHeight]. */
    open fun clampVertical(centerY: Float, originalHeight: Float, padding: Int, scaleHeight: Int) {
        if (centerY - originalHeight / 2 < padding) {
            matrix.preTranslate(0f, padding + originalHeight / 2 - centerY)
        } else if (centerY + originalHeight / 2 + padding > scaleHeight) {
            matrix.preTranslate(0f, scaleHeight - padding - originalHeight / 2 - centerY)
        }
    }

    /** Centers the sticker on the grid position (x * xUnit, y * yUnit). */
    open fun alignHorizontal(x: Int, y: Int, xUnit: Float, yUnit: Float, isCreate: Boolean) {
        matrix.postTranslate(x * xUnit - stickerWidth / 2, y * yUnit - stickerHeight / 2)
    }

    /** Shrinks the sticker toward contentPoint (the delete icon's center) while it is over it. */
    open fun startScaleAnimation(contentPoint: PointF, width: Float, height: Float) {
        if (isAnimating) return
        isAnimating = true
        scaleCenter = contentPoint
        originalMatrix = Matrix(matrix)
        animMatrix.set(matrix)
        val scale = min(width / max(stickerWidth, 1f), height / max(stickerHeight, 1f))
        animMatrix.postScale(scale, scale, contentPoint.x, contentPoint.y)
    }

    companion object {
        /** The render side takes a scale as its offset from 1 (1.2 is sent as 0.2). */
        fun normalizeScale(scale: Float): Float = scale - 1f
    }
}
