package app.caption.model

/**
 * Asks the video editor to show the filter tip.
 */
class FilterTipEvent
