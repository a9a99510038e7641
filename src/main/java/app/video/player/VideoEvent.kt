package app.video.player

/**
 * Base type for the events emitted by observeVideoPlayerState.
 */
sealed class VideoEvent
