package lib.shared.player.video.controller

import app.player.scale.ScaleType

/**
 * How a video view plays its video: how the picture fills the view, whether it loops, is muted and
 * starts as soon as it is prepared, and whether it pauses while its window has lost focus; for a
 * note's source also where it starts, whether it is prepared at once, and the player's buffer, cache
 * and decoder options. The setters chain.
 */
class PlayerController {

    var scale = ScaleType.DEFAULT
        private set
    var repeats = false
        private set
    var silent = false
        private set
    var playsWhenPrepared = true
        private set
    var pauseOnFocusLoss = false
        private set
    var seeksOnStart = false
        private set
    var seekOnStartPosition = 0L
        private set
    var maxBufferSize = 0L
        private set
    var caches = false
        private set
    var cacheSize = 0L
    var preload = true
    var hardwareDecode = false

    fun setScaleType(scaleType: ScaleType) = apply { scale = scaleType }

    fun setLooping(looping: Boolean) = apply { repeats = looping }

    fun setLoop(looping: Boolean) = setLooping(looping)

    fun setMuted(muted: Boolean) = apply { silent = muted }

    fun setMute(muted: Boolean) = setMuted(muted)

    fun setAutoStart(autoStart: Boolean) = apply { playsWhenPrepared = autoStart }

    fun setAutoPlay(autoPlay: Boolean) = setAutoStart(autoPlay)

    fun setHandleFocusChange(handle: Boolean) = apply { pauseOnFocusLoss = handle }

    fun setSeekOnStart(seek: Boolean) = apply { seeksOnStart = seek }

    fun setSeekPosition(position: Long) = apply { seekOnStartPosition = position }

    fun setBufferSize(size: Long) = apply { maxBufferSize = size }

    fun setCache(cache: Boolean) = apply { caches = cache }
}
