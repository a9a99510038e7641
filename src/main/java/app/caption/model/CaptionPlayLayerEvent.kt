package app.caption.model

/**
 * Asks the video editor to show the caption layer over the playing video.
 */
class CaptionPlayLayerEvent
