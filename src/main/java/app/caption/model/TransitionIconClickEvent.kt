package app.caption.model

/**
 * Sent when the transition after a clip of the edited video is tapped: the crop panel opens its
 * transition list for that clip.
 */
class TransitionIconClickEvent(val index: Int)
