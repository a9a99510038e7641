package app.caption.model

/**
 * Sent when the crop panel's speed part gives a clip of the edited video a new speed.
 */
class SpeedChangeEvent(val index: Int, val speed: Float)
