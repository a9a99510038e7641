/*
 * Converts a tap inside a view into a single Camera.Area for the legacy camera focus API. The
 * point is mapped by a matrix into the camera's [-1000, 1000] space and clamped there. It is then
 * expanded to a 100-unit square whose edges are clamped again, so the rectangle stays inside those
 * bounds even near the view's edges.
 */
package avfoundation.focus

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.hardware.Camera
import app.avfoundation.render.frame.camera.geometry.ViewSize

/**
 * 1000 is the largest weight Camera.Area accepts.
 */
private const val WEIGHT = 1000
private const val CAMERA_BOUNDS_RANGE = 2000f
private const val FOCUS_AREA_HALF_SIZE = 50

/**
 * Map a focus point event inside a view to a list of [android.hardware.Camera.Area]
 * ( with normalized coordinate).
 */
fun FocusPointEvent.toFocusAreas(displayOrientationDegrees: Int, cameraIsMirrored: Boolean): List<Camera.Area> {
    return listOf(Camera.Area(
        toFocusRect(displayOrientationDegrees.toFloat(), cameraIsMirrored),
        WEIGHT
    ))
}

private fun FocusPointEvent.toFocusRect(displayOrientationDegrees: Float, cameraIsMirrored: Boolean): Rect {
    return point.toCameraPoint(viewSize, displayOrientationDegrees, cameraIsMirrored).toRect()
}

private fun PointF.toCameraPoint(
    visibleResolution: ViewSize, displayOrientationDegrees: Float, cameraIsMirrored: Boolean
): PointF {
    val matrix = Matrix().prepareMatrix(visibleResolution, displayOrientationDegrees, cameraIsMirrored)
    val sensorPoints = floatArrayOf(x, y)
    matrix.mapPoints(sensorPoints)
    return PointF(
        sensorPoints[0].clampCoordinate().validateCoordinate(),
        sensorPoints[1].clampCoordinate().validateCoordinate()
    )
}

private fun clampValue(value: Float, min: Float, max: Float): Float {
    return Math.max(min, Math.min(value, max))
}

// Maps view coordinates into the camera's [-1000, 1000] coordinate space.
private fun Matrix.prepareMatrix(
    visibleResolution: ViewSize, displayOrientationDegrees: Float, cameraIsMirrored: Boolean
): Matrix {
    // Post operations apply in call order: for a 1000x500 view, the point (250, 250) scales to
    // (500, 1000) and shifts to (-500, 0). It is then rotated about the center by the display
    // orientation reversed, and x is negated for a mirrored camera.
    postScale(
        CAMERA_BOUNDS_RANGE / visibleResolution.width, CAMERA_BOUNDS_RANGE / visibleResolution.height
    )
    postTranslate(-CAMERA_BOUNDS_RANGE / 2, -CAMERA_BOUNDS_RANGE / 2)
    postRotate(-displayOrientationDegrees)
    postScale(if (cameraIsMirrored) -1f else 1f, 1f)
    return this
}

private fun Float.clampCoordinate(): Float {
    return clampValue(this, -CAMERA_BOUNDS_RANGE / 2, CAMERA_BOUNDS_RANGE / 2)
}

private fun Float.toCameraInt(): Int = clampCoordinate().toInt()

private fun PointF.toRect(): Rect {
    // Each edge is clamped separately, so a center at x = 980 gives a right edge of 1000 rather
    // than 1030.
    return Rect(
        (x - FOCUS_AREA_HALF_SIZE).toCameraInt(),
        (y - FOCUS_AREA_HALF_SIZE).toCameraInt(),
        (x + FOCUS_AREA_HALF_SIZE).toCameraInt(),
        (y + FOCUS_AREA_HALF_SIZE).toCameraInt()
    )
}

private fun Float.validateCoordinate(): Float {
    val minBound = -CAMERA_BOUNDS_RANGE / 2
    val maxBound = CAMERA_BOUNDS_RANGE / 2
    require(this in minBound..maxBound) {
        "Point value should be between $minBound and $maxBound. Was $this"
    }
    return this
}
