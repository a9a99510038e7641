/*
 * Two NoteItem extensions build a RedVideoData for playback in the video feed, and they differ
 * only in where the cover image comes from. Both set a fixed feed source, an empty extra and a
 * false flag. They also take the aspect ratio, the video URL and the resume point curVideoPosition
 * from the note. Position defaults to -1 when the caller gives none.
 */
package app.video.convert2

import android.net.Uri
import app.entities2.NoteItem
import app.entities2.getWHRation
import app.player.config.PlaybackState
import app.video.convert.RedVideoData
import player.source.StreamItem

fun NoteItem.convertToRedVideoDataByCover(position: Int = -1): RedVideoData {
    val videoData = RedVideoData()
    videoData.setPosition(position)
    videoData.setId(id)
    videoData.setExtra("")
    videoData.setSource(PlaybackState.Source.VIDEO_FEED)
    videoData.setFlag(false)
    videoData.setCoverUrl(image.url)
    videoData.setWhRatio(getWHRation(video))
    videoData.setVideoUrl(video.url)
    videoData.setStartPosition(curVideoPosition)
    // Each URL info entry becomes a StreamItem with its parsed Uri, an empty middle argument and
    // its desc.
    videoData.setStreamItems(video.getUrlInfoList().map { StreamItem(Uri.parse(it.url), "", it.desc) })
    return videoData
}

fun NoteItem.convertToRedVideoDataByFirstFrame(position: Int = -1): RedVideoData {
    val videoData = RedVideoData()
    videoData.setPosition(position)
    videoData.setId(id)
    videoData.setExtra("")
    videoData.setSource(PlaybackState.Source.VIDEO_FEED)
    videoData.setFlag(false)
    // This variant prefers the video's own image over the note image.
    videoData.setCoverUrl(video.image.url)
    // fall back to the note image when the video has no first-frame image
    if(videoData.getCoverUrl().isBlank()) videoData.setCoverUrl(image.url)
    videoData.setWhRatio(getWHRation(video))
    videoData.setVideoUrl(video.url)
    videoData.setStartPosition(curVideoPosition)
    // The stream list is built the same way as in convertToRedVideoDataByCover.
    videoData.setStreamItems(video.getUrlInfoList().map { StreamItem(Uri.parse(it.url), "", it.desc) })
    return videoData
}
