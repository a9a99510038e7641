package capa.videoedit.play

import android.os.Bundle
import app.base.capa.player.core.PlayerState
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import app.caption.model.PlayTypeEvent
import app.core.controller.Controller
import capa.session.CapaSession
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.uber.autodispose.AutoDispose
import io.reactivex.subjects.PublishSubject

/**
 * The editor preview's play button: a tap pauses the playing video or plays it on from where it
 * stopped; the button is selected while the video plays.
 */
class PlayBtnController : Controller<PlayViewHolder, PlayBtnController, PlayPresenter>() {
    lateinit var videoPlayer: StickerPresenter
    lateinit var playTypeEvent: PublishSubject<PlayTypeEvent>
    lateinit var editableVideo: EditableVideo
    lateinit var session: CapaSession
    lateinit var audioEditor: DraftManager

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        showState()
        presenter.playClicks().`as`(AutoDispose.autoDisposable(this)).subscribe {
            if (videoPlayer.playerState == PlayerState.Playing) videoPlayer.pause() else videoPlayer.resume()
            showState()
        }
    }

    private fun showState() {
        presenter.getPlayBtnView().isSelected = videoPlayer.playerState == PlayerState.Playing
    }
}
