package app.video.widget.di.event

/**
 * What the video card's player tells the card's other parts (seek bar, loading, play state).
 */
sealed class VideoEvent {

    /** The play [position] of a video [duration] long (ms), in its play number playCount. */
    class VideoProgressEvent(val position: Long, val duration: Long) : VideoEvent() {
        private var count = 0

        val playCount: Int
            get() = count

        fun setPlayCount(playCount: Int) {
            count = playCount
        }
    }

    data class PlayStateChanged(val state: Any) : VideoEvent()

    data class LoadingChanged(val isLoading: Boolean) : VideoEvent()

    /** The video's length in seconds, as the player found it. */
    data class DurationChanged(val duration: Int) : VideoEvent()
}
