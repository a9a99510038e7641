package app.player.convert

import android.net.Uri
import app.video.convert.RedVideoData
import app.video.player.source.RedVideoDataSource
import player.source.VideoDataSource

/**
 * The note's video as its player view plays it. A video-image mixed link carries the note's cover
 * image beside the video, and the view shows that image until the video plays; otherwise the
 * cover is taken from the video itself.
 */
fun RedVideoData.toRedVideoDataSource(isVideoImageMixedLink: Boolean = false): RedVideoDataSource {
    val source = VideoDataSource(VideoDataSource(videoUrl).getUri(), streamItems)
    val cover = if (isVideoImageMixedLink && coverUrl.isNotBlank()) Uri.parse(coverUrl) else source.getUri()
    return RedVideoDataSource(source, cover, id, position)
}
