/*
 * Reads buffer fill and video frame rate from an IJK player; both return 0F rather than null when
 * nothing can be read.
 */
package app.video.uri

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo
import xy.utils.ext.toFloatWithDefault

/**
 * @Description buffer使用率
 */
fun IMediaPlayer.getBufferUsedRate(): Float {
    var bufferUsedRate = 0F
    val qCacheSize = maxBufferSize
    // A zero or negative max size leaves the rate at 0F; for example, 3 MB of video plus 1 MB of
    // audio cached against 8 MB gives 0.5.
    if (qCacheSize > 0) {
        val v: Long = videoCachedBytes
        val a: Long = audioCachedBytes
        bufferUsedRate = (v + a).toFloat() / qCacheSize
    }
    return bufferUsedRate
}


/**
 * @Description 获取视频文件帧率
 */
fun IjkMediaPlayer.getVideoFileFps(): Float {
    var fps = 0F
    val trackArray = trackInfo
    if (!trackArray.isNullOrEmpty()) {
        var trackInfo: IjkTrackInfo
        for (index in 0.until(trackArray.size)) {
            trackInfo = trackArray[index]
            if (trackInfo.trackType == IjkTrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                val frameRateStr =
                    trackInfo.format.getString("ijk-frame-rate-ui")
                // The loop has no break, so with several video tracks the last one's rate is kept.
                fps = frameRateStr.toFloatWithDefault(0F)
            }
        }
    }
    return fps
}
