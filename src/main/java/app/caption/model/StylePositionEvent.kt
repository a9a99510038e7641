package app.caption.model

/**
 * Asks the text style list to select the style at [position] (or, when that is out of range, the
 * one with [styleId]); with [shouldPerformClick] the row is clicked as a user would.
 */
class StylePositionEvent(
    val position: Int,
    val styleId: String = "",
    val shouldPerformClick: Boolean = false
) : CaptionListenerMarkerZ
