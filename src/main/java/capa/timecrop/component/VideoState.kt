package capa.timecrop.component

import app.base.capa.player.core.PlayerState
import app.capa.videoedit.StickerPresenter
import app.core.controller.LifecycleComponent
import io.reactivex.subjects.PublishSubject

/**
 * The play state of the time-crop screen's video: a tap toggles between playing and paused, and
 * the play button shows while it is paused.
 */
class VideoState(
    private val videoPlayer: StickerPresenter,
    private val showPlayBtn: PublishSubject<Boolean>
) : LifecycleComponent() {

    fun start() {
        videoPlayer.play(StickerPresenter.PlaybackParams(autoPlay = true))
        showPlayBtn.onNext(videoPlayer.playerState != PlayerState.Playing)
    }

    fun toggle() {
        if (videoPlayer.playerState == PlayerState.Playing) videoPlayer.pause() else videoPlayer.resume()
        showPlayBtn.onNext(videoPlayer.playerState != PlayerState.Playing)
    }

    override fun onUnload() {
        videoPlayer.pause()
        super.onUnload()
    }
}
