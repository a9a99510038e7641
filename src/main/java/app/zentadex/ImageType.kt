package app.zentadex

/**
 * Which images the cache statistics are kept for: DETAIL, the note page's images, or none.
 */
enum class ImageType {
    DEFAULT,
    DETAIL
}
