package media.orientation

/**
 * Converts an integer to a Rotation value.
 * 
 * Uses a when expression to map common angles (0, 90, 180, 270) to their
 * corresponding Rotation values. Defaults to Rotation.ROTATION_0 for any other value.
 * 
 * @return Rotation corresponding to this integer value
 */
fun Int.toRotation(): Rotation {
    // Only exact right angles map; negative or unnormalized values such as -90 or 360 fall through
    // to ROTATION_0, so normalize into 0..359 first.
    return when(this) {
        0 -> Rotation.ROTATION_0
        90 -> Rotation.ROTATION_90
        180 -> Rotation.ROTATION_180
        270 -> Rotation.ROTATION_270
        else -> Rotation.ROTATION_0
    }
}

/**
 * Converts a Rotation value to its degree equivalent.
 * 
 * @return Integer degrees (0, 90, 180, or 270) corresponding to this Rotation
 */
fun Rotation.toInt(): Int {
    // Exhaustive over the enum, so adding a Rotation constant makes this a compile error until it
    // is mapped.
    return when(this) {
        Rotation.ROTATION_0 -> 0
        Rotation.ROTATION_90 -> 90
        Rotation.ROTATION_180 -> 180
        Rotation.ROTATION_270 -> 270
    }
}
