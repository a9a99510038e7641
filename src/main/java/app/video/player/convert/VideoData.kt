package app.video.player.convert

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A video handed to the fullscreen player: its address (a URL or a local file's path), whether it
 * plays fullscreen and the position to play on from (-1: from the start).
 */
@Parcelize
class VideoData(
    val url: String,
    private var fullScreen: Boolean = false,
    private var lastPosition: Long = -1L
) : Parcelable {

    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    fun isFullScreen(): Boolean = fullScreen

    fun setLastPosition(lastPosition: Long) {
        this.lastPosition = lastPosition
    }

    fun getLastPosition(): Long = lastPosition
}
