package com.lorvodex.redplayer.widget

import android.content.Context
import android.util.AttributeSet
import app.player.scale.ScaleType
import app.video.player.convert.VideoData
import com.lorvodex.redplayer.v2.RedVideoView
import lib.shared.player.video.controller.PlayerController
import player.source.VideoDataSource

/**
 * The fullscreen player: plays a VideoData from its last position, fitting the picture inside the
 * screen when it plays fullscreen.
 */
class RedFullVideoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RedVideoView(context, attrs) {

    val videoController = PlayerController()

    fun bindVideoData(videoData: VideoData) {
        if (videoData.isFullScreen()) videoController.setScaleType(ScaleType.FitCenter)
        setPlayerController(videoController)
        setVideoData(VideoDataSource(videoData.url))
        if (videoData.getLastPosition() > 0) getPlayer()?.seekTo(videoData.getLastPosition())
    }

    fun release() {
        getPlayer()?.release()
    }
}
