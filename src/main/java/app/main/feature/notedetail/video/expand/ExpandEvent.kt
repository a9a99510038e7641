package app.main.feature.notedetail.video.expand

/**
 * The note text of a video card was expanded or, by default, collapsed.
 */
class ExpandEvent(val isExpand: Boolean = false)
