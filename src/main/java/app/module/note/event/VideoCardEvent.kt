package app.module.note.event

/**
 * A gesture on a video card.
 */
sealed class VideoCardEvent {
    object Tap : VideoCardEvent()
    object LongPress : VideoCardEvent()
    object DoubleTap : VideoCardEvent()
    object Swipe : VideoCardEvent()
}
