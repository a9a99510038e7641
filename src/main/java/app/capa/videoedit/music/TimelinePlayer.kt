package app.capa.videoedit.music

import app.base.capa.player.core.PlayerState
import app.capa.videoedit.StickerPresenter
import com.lorvodex.library.videoedit.XavEditTimeline
import com.lorvodex.library.videoedit.XavEditWrapper
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * [StickerPresenter] over a [XavEditTimeline]: plays the timeline on the engine from where it was
 * paused (ms); with no engine up (before XavAres.init) it stays where it is.
 */
class TimelinePlayer(private val timeline: XavEditTimeline) : StickerPresenter {

    override var playerState: PlayerState = PlayerState.Idle
        private set

    private val position = BehaviorSubject.createDefault(0L)

    override fun play(params: StickerPresenter.PlaybackParams) {
        if (params.autoPlay) {
            resume()
        } else {
            XavEditWrapper.getInstance()?.seek(timeline, position.value ?: 0L, 0)
            playerState = PlayerState.Paused
        }
    }

    override fun pause() {
        val engine = XavEditWrapper.getInstance() ?: return
        position.onNext(timeline.currentPosition)
        engine.stopEngine()
        playerState = PlayerState.Paused
    }

    override fun resume() {
        val engine = XavEditWrapper.getInstance() ?: return
        // Past the end, playing starts over from the beginning.
        val from = (position.value ?: 0L).takeIf { it < timeline.duration } ?: 0L
        if (engine.playback(timeline, from, -1, 0)) {
            position.onNext(from)
            playerState = PlayerState.Playing
        }
    }

    override fun positionObservable(): Observable<Long> = position.hide()
}
