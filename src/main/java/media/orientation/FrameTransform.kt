package media.orientation

import android.content.Context
import android.graphics.Matrix
import android.view.Surface
import android.view.WindowManager
import media.buffer.CameraFrame
import media.buffer.FrameBuffer

/**
 * Transforms a frame buffer with flipping and rotation.
 * 
 * Builds a transformation matrix that:
 * 1. Moves to the center of the normalized frame
 * 2. Applies vertical flip if needed
 * 3. Applies horizontal flip if needed
 * 4. Rotates by the specified angle
 * 5. Translates back to original position
 * 
 * @param buffer Source frame buffer to transform
 * @param flipVertical Whether to flip vertically
 * @param flipHorizontal Whether to flip horizontally
 * @param rotation Rotation angle in degrees
 * @return FrameBuilder for the transformed buffer
 */
fun applyTransform(
    buffer: FrameBuffer,
    flipVertical: Boolean,
    flipHorizontal: Boolean,
    rotation: Float
): CameraFrame.FrameBuilder{
    // Pre-operations apply in reverse of call order to each point: translate by -0.5, rotate, flip
    // horizontally, flip vertically, then translate by 0.5.
    val matrix = Matrix()
    
    // Move to center (for proper rotation)
    matrix.preTranslate(0.5f, 0.5f)
    
    // Apply vertical flip if needed
    if(flipVertical) {
        // The coordinates are normalized, so the flip pivots on the center 0.5; for example y =
        // 0.2 maps to 0.8.
        matrix.preScale(1f, -1f)
    }
    
    // Apply horizontal flip if needed
    if(flipHorizontal) {
        matrix.preScale(-1f, 1f)
    }
    
    // Rotate
    matrix.preRotate(rotation)
    
    // Move back
    matrix.preTranslate(-0.5f, -0.5f)

    // The matrix works in normalized units, while the buffer's own width and height are passed
    // separately, so output size never changes even for a 90 degree rotation.
    val frame = buffer.applyTransformMatrix(matrix, buffer.width, buffer.height)
    
    return frame
}

/**
 * Gets the current device display rotation in degrees.
 * 
 * Reads the window manager's display rotation value and converts it to degrees:
 * - ROTATION_0: 0°
 * - ROTATION_90: 90°
 * - ROTATION_180: 180°
 * - ROTATION_270: 270°
 * 
 * Defaults to 0° for unknown rotation values.
 * 
 * @param context Context to access WindowManager
 * @return Display rotation in degrees (0, 90, 180, or 270)
 */
fun getDisplayRotation(context: Context): Int {
    // A cast failure throws if the context returns no WindowManager.
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val rotation = display.rotation
    
    // Maps Surface rotation constants to degrees; any unexpected value becomes 0 rather than an
    // error.
    return when(rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }
}
