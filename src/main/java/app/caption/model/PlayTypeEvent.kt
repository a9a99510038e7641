package app.caption.model

/**
 * Sent when the editor's preview switches how it plays.
 */
class PlayTypeEvent
