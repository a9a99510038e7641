package app.caption.model

/**
 * Sent when a tool panel below the video editor closes.
 */
class SubViewHidedEvent
