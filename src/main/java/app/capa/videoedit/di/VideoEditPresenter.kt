package app.capa.videoedit.di

import app.capa.videoedit.StickerPresenter
import app.core.controller.LifecycleComponent

/**
 * The video edit screen's presenter: plays the session's video on the editor's player while the
 * screen is shown.
 */
class VideoEditPresenter(private val videoPlayer: StickerPresenter) : LifecycleComponent() {

    fun start() {
        videoPlayer.play(StickerPresenter.PlaybackParams(autoPlay = true))
    }

    override fun onUnload() {
        videoPlayer.pause()
        super.onUnload()
    }
}
