package app.util

/**
 * Background music as the editor's timeline takes it: the file, its volume and the video's own
 * volume under it (0 to 1).
 */
data class MusicParam(val path: String, var volume: Float, var videoVolume: Float) {
    /** How the music plays over the video (0: the timeline's own way). */
    private var playMode = 0

    fun playMode(): Int = playMode

    fun updatePlayMode(mode: Int) {
        playMode = mode
    }
}
