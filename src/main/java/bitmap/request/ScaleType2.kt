package bitmap.request

/**
 * How a decoded image is sized against the view it fills: cover it ([CENTER_CROP]), fit inside it
 * ([MAX_SCALE]), match its width or height first, or decode only the region shown
 * ([FORCE_REGION_DECODE]).
 */
enum class ScaleType2 {
    CENTER_CROP,
    MAX_SCALE,
    FIT_X_FIRST,
    FIT_Y_FIRST,
    FORCE_REGION_DECODE,
}
