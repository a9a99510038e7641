package app.notedetail.gesture

/**
 * A gesture on a video card: a tap, or a long press.
 */
enum class ClickType {
    Click,
    Press
}
