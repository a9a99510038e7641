package app.caption.model

/**
 * Sent when the user swipes the preview to change the filter.
 */
class FilterSwipeEvent
