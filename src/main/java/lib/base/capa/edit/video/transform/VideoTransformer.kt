package lib.base.capa.edit.video.transform

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.view.TextureView
import android.view.View

/**
 * Places a video under a crop frame on its [TextureView] and lets a drag move it, never so far
 * that the frame shows past the video's edge; [onTransformed] hears the place once a drag ends.
 */
class VideoTransformer(private val view: TextureView) : View.OnTouchListener {

    private val matrix = Matrix()

    private val cropRect = RectF()

    private var lastX = 0f

    private var lastY = 0f

    var onTransformed: ((Matrix) -> Unit)? = null

    /** The video's place is [initMatrix] then [verticalMatrix]; [cropRect] is the frame. */
    fun updateMatrix(initMatrix: Matrix, verticalMatrix: Matrix, cropRect: RectF, videoRect: RectF) {
        matrix.set(initMatrix)
        matrix.postConcat(verticalMatrix)
        this.cropRect.set(cropRect)
        view.setTransform(matrix)
    }

    fun currentMatrix(): Matrix = Matrix(matrix)

    /** Where the video shows in the view now. */
    fun videoRect(): RectF = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()).also { matrix.mapRect(it) }

    /** The frame as a part (0 to 1) of the video's picture. */
    fun cropInVideo(): RectF {
        val shown = videoRect()
        if (shown.width() <= 0f || shown.height() <= 0f) return RectF(0f, 0f, 1f, 1f)
        return RectF(
            (cropRect.left - shown.left) / shown.width(),
            (cropRect.top - shown.top) / shown.height(),
            (cropRect.right - shown.left) / shown.width(),
            (cropRect.bottom - shown.top) / shown.height()
        )
    }

    /** How far a move of [delta] may go while the video still covers [from] to [to] of the frame. */
    private fun bounded(delta: Float, shownStart: Float, shownEnd: Float, from: Float, to: Float): Float {
        val min = to - shownEnd
        val max = from - shownStart
        return if (min > max) 0f else delta.coerceIn(min, max)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val shown = videoRect()
                val dx = bounded(event.x - lastX, shown.left, shown.right, cropRect.left, cropRect.right)
                val dy = bounded(event.y - lastY, shown.top, shown.bottom, cropRect.top, cropRect.bottom)
                matrix.postTranslate(dx, dy)
                view.setTransform(matrix)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onTransformed?.invoke(Matrix(matrix))
        }
        return true
    }
}
