package app.caption.model

/**
 * Asks the video editor to show the tip on zooming the video canvas.
 */
class ShowZoomVideoCanvasEvent
