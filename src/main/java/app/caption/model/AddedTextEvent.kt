package app.caption.model

/**
 * Sent when a text sticker has been added to the container.
 */
class AddedTextEvent
