/*
 * Maps each playback state to a short status code string; preparing and idle share "S0", and any
 * state not listed falls to "S2".
 */
package app.video.uri

/**
 * 获取播放状态码
 */
fun PlaybackState.getEndingType(): String {
    return when (this) {
        PlaybackState.STATE_BUFFERING_START -> { "S3" }
        PlaybackState.STATE_PREPARING -> { "S0" }
        PlaybackState.STATE_PREPARED -> { "S1" }
        PlaybackState.STATE_ERROR -> { "S5" }
        PlaybackState.STATE_IDLE -> { "S0" }
        else -> { "S2" }
    }
}
