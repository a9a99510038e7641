package app.caption.model

/**
 * Sent when a text sticker's text or style is updated.
 */
class UpdateTextEvent
