package bitmap.request

/**
 * An image's size as shown (its EXIF rotation applied) and that rotation in degrees.
 */
data class ImageSize(
    val width: Int,
    val height: Int,
    val rotation: Int
)
