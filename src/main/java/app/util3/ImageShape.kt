package app.util3

/**
 * How an image view clips its image.
 */
enum class ImageShape {
    DEFAULT,
    CIRCLE,
    ROUNDED_RECT
}
