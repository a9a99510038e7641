package app.caption.model

/**
 * Sent when the float container's parameters (its size and place over the video) change.
 */
open class ContainerParamEvent
