package lib.shared.player.video.controller

import app.player.scale.ScaleType

/**
 * How a video view plays its video: how the picture fills the view, whether it loops, is muted and
 * starts as soon as it is prepared, and whether it pauses while its window has lost focus. The
 * setters chain.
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

    fun setScaleType(scaleType: ScaleType) = apply { scale = scaleType }

    fun setLooping(looping: Boolean) = apply { repeats = looping }

    fun setLoop(looping: Boolean) = setLooping(looping)

    fun setMuted(muted: Boolean) = apply { silent = muted }

    fun setMute(muted: Boolean) = setMuted(muted)

    fun setAutoStart(autoStart: Boolean) = apply { playsWhenPrepared = autoStart }

    fun setAutoPlay(autoPlay: Boolean) = setAutoStart(autoPlay)

    fun setHandleFocusChange(handle: Boolean) = apply { pauseOnFocusLoss = handle }
}
