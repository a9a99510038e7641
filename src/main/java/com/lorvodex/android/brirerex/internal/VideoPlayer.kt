package com.lorvodex.android.brirerex.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditWrapper
import com.lorvodex.library.videoedit.XavSurfaceView

/**
 * Plays one video file on the engine's surface for the preview screen. The file's timeline is made on the
 * first resume once the engine is up (XavEditWrapper.getInstance() is null before XavAres.init); a pause
 * keeps the position the next resume plays on from, and the owner's destroy frees the timeline.
 */
class VideoPlayer(private val videoPath: String) : LifecycleObserver {

    private var timeline: XavEditTimeline? = null

    private var position: Long = 0

    fun resume(surface: XavSurfaceView) {
        val engine = XavEditWrapper.getInstance() ?: return
        val current = timeline ?: XavEditTimeline.createTimelineByFile(videoPath, 0, -1)?.also { timeline = it } ?: return
        engine.attachSurfaceView(surface)
        // Past the end, playing starts over from the beginning.
        if (position >= current.duration) {
            position = 0
        }
        engine.playback(current, position, -1, 0)
    }

    fun pause(surface: XavSurfaceView) {
        val engine = XavEditWrapper.getInstance() ?: return
        timeline?.let { position = it.currentPosition }
        engine.stopEngine()
        engine.detachSurfaceView(surface)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        timeline?.destroy()
        timeline = null
    }
}
