/*
 * Converts VideoData into a VideoDataSource for the player and into a PlaybackState used for
 * tracking. toVideoDataSource first calls toTrackModel, then fills the source, putting autoStart
 * into the cache flag of a new PlayerConfig.
 */
package app.video.convert

import player.source.VideoDataSource
import app.player.config.PlaybackState
import app.player.config.PlayerConfig

fun VideoData.toVideoDataSource(autoStart: Boolean): VideoDataSource {
    val state = toTrackModel()
    // Null id and stream lists become empty values so the constructor gets non-null arguments.
    val vdsId = vdsId ?: ""
    val stream = stream ?: emptyList()
    val backupStream = backupStream ?: emptyList()
    // the parameter between mediaId and extra keeps its default value
    return VideoDataSource(
        vdsId, stream, backupStream, mediaId,
        extra = extra,
        trackModel = state,
        playerConfig = PlayerConfig().also {
            it.isCacheEnabled = autoStart
            it.httpDnsHeader = httpDnsHeader
        },
    ).also {
        it.referer = referer
    }
}

internal fun VideoData.toTrackModel(): PlaybackState {
    return PlaybackState().also { state ->
        vdsId?.let { state.trackId = it }
        state.type = type
        state.duration = duration
        state.ownerId = ownerId
        state.cover = cover
        state.viewCount = viewCount
        state.progress = progress

        // When isFollow is false, status is left at its default.
        if (isFollow) {
            state.status = PlaybackState.Status.FOLLOW
        }
    }
}
