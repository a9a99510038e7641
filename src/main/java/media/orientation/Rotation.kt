package media.orientation

/**
 * A clockwise turn by a right angle, as a camera sensor or a frame is mounted.
 */
enum class Rotation {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
