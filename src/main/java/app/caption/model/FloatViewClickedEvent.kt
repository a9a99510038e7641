package app.caption.model

/**
 * The last tap on a sticker floating over the preview.
 */
class FloatViewClickedEvent
