package app.video.convert

/**
 * When a player step happened (ms) and where the video stood then: its duration, the playing
 * position and the position a seek asked for, in ms.
 */
data class VideoEvent(
    val timestamp: Long,
    val duration: Long,
    val currentPosition: Long,
    val seekPosition: Long
)
