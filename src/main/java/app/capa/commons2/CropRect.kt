package app.capa.commons2

/**
 * The part of a captured frame that is kept, in frame pixels.
 */
data class CropRect(val left: Float, val top: Float, val width: Float, val height: Float)
