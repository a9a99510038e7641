package app.caption.model

/**
 * Asks the caption panel of the video editor to undo its last edit.
 */
class CaptionUndoEvent
