package app.caption.model

/**
 * Sent when a text sticker's text or style is updated.
 */
open class UpdateTextEvent
