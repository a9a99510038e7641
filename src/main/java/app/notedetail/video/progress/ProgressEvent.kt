package app.notedetail.video.progress

/**
 * The seek bar's drag: it starts, moves, and stops at the position to seek to (in ms).
 */
sealed class ProgressEvent {

    /** The card's video started. */
    object Started : ProgressEvent()

    /** The card's video is ready to play. */
    object Ready : ProgressEvent()

    object StartDragging : ProgressEvent()

    data class Update(val position: Long, val duration: Long) : ProgressEvent()

    class StopDragging(private val startPosition: Long, private val endPosition: Long) : ProgressEvent() {
        fun startPosition(): Long = startPosition

        fun endPosition(): Long = endPosition
    }
}
