package app.caption.model

/**
 * Asks the timeline to redraw its transitions.
 */
class RefreshTransitionEvent
