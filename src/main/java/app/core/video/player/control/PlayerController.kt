package app.core.video.player.control

/**
 * What drives a video player's state for its views; [updateProgress] is asked for on each tick of
 * the progress poller, to read the player's position.
 */
interface PlayerController {
    fun updateProgress()
}
