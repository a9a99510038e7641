package com.lorvodex.redplayer.v2

import com.facebook.drawee.view.SimpleDraweeView
import androidx.lifecycle.Lifecycle
import app.video.uri.PlayerLog
import ui.visibility.ViewStateHandler
import lib.shared.player.video.controller.PlayerController
import player.source.VideoDataSource

/**
 * Loads the cover for the drawee view from the data source's URI.
 */
private class CoverImageSetter(private val source: VideoDataSource) : Function1<SimpleDraweeView, Unit> {
    override fun invoke(p1: SimpleDraweeView) {
        p1.setImageURI(source.getUri())
    }

}

/**
 * Logs each host lifecycle event, then forwards it with the view to the handler.
 */
private class LifecycleLogger(private val handler: ViewStateHandler, private val controller: PlayerController, private val view: RedVideoView) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        PlayerLog.logVerbose("RedVideo_video_init", "[RedVideoView].setPlayerController()  LifecycleMonitor().observe onHostActivityLifecycleChanged event:$event")
        handler.handleLifecycleEvent(view, event)
    }

}
