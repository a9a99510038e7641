package app.player.config

/**
 * A page's listener to the play of the video it hands a player view: each start (the position and
 * the length in seconds, the time it started), each end of the video (its length and the seconds
 * played), a stretch played between two positions, and the whole play's model once the player is
 * let go.
 */
interface PlayerSettings {

    fun onTrack(trackingEvents: PlayerState)

    fun onPlayEnd(position: Int, playTime: Int)

    fun onProgress(currentPosition: Double, totalDuration: Int, extra: Long?, bufferedPosition: Int)

    fun onSeekRange(startTime: Float, endTime: Float, currentPosition: Int, totalDuration: Int)
}
