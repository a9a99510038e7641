package app.caption.model

/**
 * The sticker container's latest state, replayed to late subscribers.
 */
class ContainerStateEvent
