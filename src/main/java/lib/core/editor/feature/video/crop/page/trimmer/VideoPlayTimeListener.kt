package lib.core.editor.feature.video.crop.page.trimmer

/**
 * Told where (ms, in the file) the video being trimmed is playing.
 */
interface VideoPlayTimeListener {
    fun onPlayPositionChanged(position: Long)
}
