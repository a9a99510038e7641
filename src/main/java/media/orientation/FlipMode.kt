package media.orientation

/**
 * Sealed class representing orientation flip modes.
 */
sealed class FlipMode {
    /**
     * Objects carry no state, so a when over FlipMode needs exactly these two branches.
     */
    object Flipped: FlipMode()
    object Unflipped: FlipMode()
}
