package app.config5

/**
 * What the list tells a bound item beside a new bind: the scroll settled on it, or its video is to
 * pause or start.
 */
enum class ItemAction {
    SCROLL_IDLE,
    PAUSE,
    START,
    // a double tap liked the item's note
    DOUBLE_CLICKS
}
