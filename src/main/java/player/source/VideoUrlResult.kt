package player.source

/**
 * The url chosen to play, whether the choice adapted to the device or the network, the level of
 * that choice (1 HEVC, 0 H.264, -1 the video's default url) and why it was chosen.
 */
data class VideoUrlResult(
    val url: String,
    val adaptive: Boolean,
    val level: Int,
    val reason: String
)
