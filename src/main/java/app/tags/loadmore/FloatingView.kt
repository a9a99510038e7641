package app.tags.loadmore

/**
 * Marks the views the tag library puts up for a page (a tag over the media, a history entry).
 */
interface FloatingView
