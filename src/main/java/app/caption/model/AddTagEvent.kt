package app.caption.model

/**
 * Asks the video editor to add a tag sticker.
 */
class AddTagEvent
