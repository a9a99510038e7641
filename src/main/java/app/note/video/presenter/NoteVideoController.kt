/*
 * Drives a result card's video from three sides. The bind stream hands it a position supplier, the
 * note and any payload. The presenter's click streams open the note or toggle playback, and the
 * shared recycle and tab streams release or pause it. The player callbacks write the playback
 * position into the bound note, and a full rebind of the same note reads it back to seek there.
 */
package app.note.video.presenter

import android.os.Bundle
import app.core.controller.Controller
import app.entities2.ItemTouchEvent
import app.entities2.event.SearchResultType
import app.player.config.PlayerSettings
import app.player.config.PlayerState
import com.telnono.search.entities.ResultNote
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * A result note card's content: the title with the cover or the video; a tap opens the note, the
 * play button plays or pauses the video, which stops when its card is recycled or its tab left.
 * The video goes on from where it was when the same note is bound again.
 */
class NoteVideoController : Controller<NoteVideoPresenter, NoteVideoController, NoteVideoHolder>(), PlayerSettings {

    @Inject
    lateinit var updateObservable: Observable<Triple<() -> Int, ResultNote, Any?>>

    @Inject
    lateinit var searchResultType: SearchResultType

    @Inject
    lateinit var clickNoteVideoObserver: PublishSubject<ItemTouchEvent>

    @Inject
    @field:Named("search_note_item_recycle")
    lateinit var viewRecycledSubject: PublishSubject<Pair<SearchResultType, Boolean>>

    @Inject
    lateinit var tabSwitchObserver: PublishSubject<SearchResultType>

    private var note = ResultNote()

    /**
     * This is a supplier rather than a number, so clicks read the card's position at click time;
     * it yields -1 until the first bind.
     */
    private var position: () -> Int = { -1 }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        updateObservable.subscribeObservableWithCrashAndProvider(this) { (position, data, payloads) ->
            this.position = position
            // Both values are read before note is replaced, so playedTo comes from the old note
            // object the player callbacks kept updating. Example: the old note is at 12000 and the
            // same id is rebound without payload, so seekTo(12000) runs.
            val sameNote = data.note.id == note.note.id
            val playedTo = note.note.curVideoPosition
            note = data
            // A non-null payload is a partial update: note and position are kept, but the view is
            // not rebound and no seek happens.
            if (payloads == null) {
                presenter.bindItem(position(), data.note, this)
                if (sameNote && playedTo > 0) {
                    presenter.seekTo(playedTo)
                }
            }
        }
        presenter.observeVideoClicks().subscribeObservableWithCrashAndProvider(this) {
            clickNoteVideoObserver.onNext(ItemTouchEvent(searchResultType, position(), note.note))
        }
        presenter.observePlayPauseClicks().subscribeObservableWithCrashAndProvider(this) {
            presenter.togglePlay()
        }
        // Only a recycle event whose result type is this card's and whose second value is true
        // releases the video.
        viewRecycledSubject.filter { it.first == searchResultType && it.second }.subscribeObservableWithCrashAndProvider(this) {
            presenter.releaseVideo()
        }
        // Switching to any other result type pauses a playing video; switching to this card's own
        // type does nothing.
        tabSwitchObserver.filter { it != searchResultType }.subscribeObservableWithCrashAndProvider(this) {
            if (presenter.isPlaying) {
                presenter.pauseVideo()
            }
        }
    }

    override fun onTrack(trackingEvents: PlayerState) {
        presenter.updatePlayIcon()
    }

    override fun onPlayEnd(position: Int, playTime: Int) {
        // Resetting to 0 makes a later rebind of the same note start from the beginning, since the
        // seek needs a value above 0.
        note.note.curVideoPosition = 0
        presenter.showStartIcon()
    }

    override fun onProgress(currentPosition: Double, totalDuration: Int, extra: Long?, bufferedPosition: Int) {
        // The Double is truncated toward zero, e.g. 3.9 becomes 3.
        note.note.curVideoPosition = currentPosition.toLong()
    }

    override fun onSeekRange(startTime: Float, endTime: Float, currentPosition: Int, totalDuration: Int) {
        note.note.curVideoPosition = currentPosition.toLong()
    }
}
