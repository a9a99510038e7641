/*
 * Declares a listener for attaching a video data source, start, pause, stop and release calls, and
 * a nullable playback-state property.
 */
package media.player.listener

import app.player.config.PlaybackState
import player.source.VideoDataSource

interface VideoSourceListener {

    fun attachVideoDataSource(videoDataSource: VideoDataSource)

    fun start()

    fun stop()

    fun pause()

    fun release()

    var videoTrackModel: PlaybackState?

}
