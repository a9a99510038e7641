package app.player.config

/**
 * A video's playback as the player's tracking tells it; [Source] is where in the app it plays.
 */
class PlaybackState {

    enum class Source {
        VIDEO_FEED
    }
}
