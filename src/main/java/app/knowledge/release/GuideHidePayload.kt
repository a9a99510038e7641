package app.knowledge.release

/**
 * Tells a channel block to hide the guide of its item at the given position.
 */
data class GuideHidePayload(val position: Int)
