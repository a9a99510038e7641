package app.caption.model

/**
 * Sent when the first sticker is put on the video, to clear the stickers placed at start.
 */
class AddFirstStickerEvent
