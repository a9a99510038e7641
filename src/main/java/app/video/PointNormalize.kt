package app.video

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

// Maps the point into the rect's space scaled to unit size and centred on its middle.
fun PointF.normalize(rect: RectF): PointF {
    val matrix = Matrix()
    // Example: in a 200x100 rect, point (100,50) scales to (0.5,0.5) and shifts to (0,0).
    matrix.postScale(1f / rect.width(), 1f / rect.height())
    matrix.postTranslate(-1 / 2f, -1 / 2f)
    val src = floatArrayOf(x, y)
    matrix.mapPoints(src)
    return PointF(src[0].validateCoordinate(), src[1].validateCoordinate())
}

/**
 * Coordinates outside -0.5..0.5 throw IllegalArgumentException with this message.
 */
private fun Float.validateCoordinate() = requireNotNull(this.takeIf { it in -0.5..0.5 }) {
    "Point value should be between -0.5 and 0.5 but was $this"
}
