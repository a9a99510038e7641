package app.caption.model

/**
 * markers
 */
interface CaptionListenerMarkerX
