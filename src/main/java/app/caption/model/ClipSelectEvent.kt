package app.caption.model

/**
 * Sent when the crop panel turns to another clip of the edited video: its parts show that clip.
 */
class ClipSelectEvent(val index: Int)
