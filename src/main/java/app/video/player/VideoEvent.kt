package app.video.player

/**
 * Base type for the events emitted by observeVideoPlayerState.
 */
sealed class VideoEvent

/** The player started playing. */
object PlayerStartEvent : VideoEvent()

/** The player is prepared: a seek can be made. */
object PlayerSeekReadyEvent : VideoEvent()

/** The player waits for data. */
object PlayerBufferingEvent : VideoEvent()

/** The video played to its end. */
object PlayerCompletedEvent : VideoEvent()

/** A looping video started over. */
object PlayerRepeatEvent : VideoEvent()
