package app.capa.videoedit.player

/**
 * A clip's 2D transform on the canvas, as the engine's transform filter holds it: scale on each
 * axis, rotation in degrees and the offset from the centre.
 */
data class TransformParams(
    val scaleX: Float,
    val scaleY: Float,
    val rotationDegree: Float = 0f,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f
)
