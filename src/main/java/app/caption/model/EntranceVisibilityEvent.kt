package app.caption.model

/**
 * Asks the video editor to show or hide its tool entrances.
 */
class EntranceVisibilityEvent
