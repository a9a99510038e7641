/*
 * Declares the contract for one playback instance. It covers loading a data source, preparing,
 * playback control (start, pause, stop, seek, speed, volume, looping) and state queries such as
 * prepared, rendering, paused and completed. Callers can also reach the attached listener and
 * underlying media player holder, either of which may be absent.
 */
package app.player.video

import media.player.listener.MediaPlayerHolder
import player.source.VideoDataSource

interface VideoPlayer2 {

    fun getCurrentPosition(): Long

    fun getVideoDuration(): Long

    fun setDataSource(dataSource: VideoDataSource)

    fun getDataSource(): VideoDataSource?

    fun getSpeed(): Float

    fun getTcpSpeed(): Long

    fun getLastTcpSpeed(): Long

    fun prepare()

    fun reset()

    fun setLooping(loop: Boolean)

    fun setVolume(volume: Float)

    fun start()

    fun pause()

    fun stop()

    fun seekTo(position: Long)

    fun setSpeed(speed: Float)

    fun isPlaying(): Boolean

    fun isPrepared(): Boolean

    fun isRendering(): Boolean

    fun isCompleted(): Boolean

    fun isPaused(): Boolean

    fun getVolume(): Float

    fun release()

    fun getListener(): VideoPlayerListener?

    fun isReleased(): Boolean

    fun stopAndClear()

    fun getMediaPlayer(): MediaPlayerHolder?
}
