package app.video.events.di

/**
 * An event the video feed page hands down to its cards (through the feed's parent events subject).
 */
open class FeedActionEvent
