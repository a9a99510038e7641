/*
 * Wraps the player view for a template's example video: setData binds the widget's own controller
 * and the video source, then sets the cover. The play methods pass straight on to the current
 * player and do nothing while getPlayer() returns null.
 */
package com.lorvodex.capa.lib.videoplay

import android.content.Context
import android.util.AttributeSet
import app.video.convert.RedVideoData
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvodex.redplayer.v2.RedVideoView
import lib.shared.player.video.controller.PlayerController
import player.source.VideoDataSource

/**
 * A template's example video: plays a RedVideoData's video as its controller says, its cover shown
 * until the video plays.
 */
class VideoTemplatePlayWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RedVideoView(context, attrs) {

    /**
     * One controller per widget, set again by each setData call.
     */
    val videoController = PlayerController()

    val videoCoverView: SimpleDraweeView
        get() = coverView

    /**
     * Call before start or seekTo; an empty cover URL leaves the cover view as it was.
     */
    fun setData(data: RedVideoData) {
        setPlayerController(videoController)
        setVideoData(VideoDataSource(data.videoUrl))
        if (data.coverUrl.isNotEmpty()) coverView.setImageURI(data.coverUrl)
    }

    fun seekTo(position: Long) {
        getPlayer()?.seekTo(position)
    }

    fun start() {
        getPlayer()?.start()
    }

    fun pause() {
        getPlayer()?.pause()
    }

    fun release() {
        getPlayer()?.release()
    }
}
