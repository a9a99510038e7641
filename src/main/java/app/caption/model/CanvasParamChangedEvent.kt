package app.caption.model

/**
 * Sent when the video editor's canvas (size, ratio, background) changes.
 */
class CanvasParamChangedEvent
