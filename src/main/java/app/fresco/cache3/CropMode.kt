package app.fresco.cache3

/**
 * Which side a crop to another aspect ratio keeps whole: FIT_X the width (cut top and bottom),
 * FIT_Y the height (cut left and right).
 */
enum class CropMode {
    FIT_X,
    FIT_Y
}
