package bitmap.request

/**
 * The shape an image is shown in.
 */
enum class ImageStyle {
    DEFAULT,
    CIRCLE,
    ROUNDED_RECT
}
