package app.caption.model

/**
 * A change to the video's tag stickers.
 */
class VideoTagEvent
