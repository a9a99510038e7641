/*
 * Drives one search result note's engage bar. On attach it subscribes to an injected update stream
 * whose triples carry a position provider, a note and an optional payload; each triple replaces
 * the stored note and provider and rebinds the presenter fully or partially. It also turns the
 * presenter's like, comment and share clicks into events on shared subjects, each tagged with the
 * search result type, the current position and the stored note.
 */
package app.search.note.engage.di

import android.os.Bundle
import com.drakeet.multitype.MultiTypeAdapter
import app.core.controller.Controller
import app.entities2.event.SearchResultType
import app.search.inject.event.ClickCommentEvent
import app.search.inject.event.LikeCommentEvent
import app.search.inject.event.ShareNoteEvent
import app.common.search.utils.engage.Type
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import search.recycler.ResultNoteRepository
import com.telnono.search.entities.ResultNote
import io.reactivex.Observable
import javax.inject.Inject

class NoteItemController :
    Controller<EngageRepository, NoteItemController, NoteEngageBarPresenter>() {
    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var repo: ResultNoteRepository

    @Inject
    lateinit var updateObservable: Observable<Triple<() -> Int, ResultNote, Any?>>

    @Inject
    lateinit var searchResultType: SearchResultType

    @Inject
    lateinit var likeNoteObserver: io.reactivex.subjects.PublishSubject<LikeCommentEvent>

    @Inject
    lateinit var clickCommentObserver: io.reactivex.subjects.PublishSubject<ClickCommentEvent>

    @Inject
    lateinit var shareNoteObserver: io.reactivex.subjects.PublishSubject<ShareNoteEvent>

    /**
     * Replaced on every update; click handlers read it when the click arrives, so events carry the
     * last bound note.
     */
    private var resultNote = ResultNote()

    // Reports -1 until an update supplies the item's position provider
    private var positionProvider: () -> Int = { -1 }

    private fun bindObservers() {
        // The provider is called on each click rather than cached, so the reported position
        // follows the item if it moves.
        presenter.likeClicks().subscribeObservableWithCrashAndProvider(this) {
            likeNoteObserver.onNext(LikeCommentEvent(searchResultType, positionProvider(), resultNote.note))
        }
        presenter.commentClicks().subscribeObservableWithCrashAndProvider(this) {
            clickCommentObserver.onNext(ClickCommentEvent(searchResultType, positionProvider(), resultNote.note))
        }
        presenter.shareClicks().subscribeObservableWithCrashAndProvider(this) {
            shareNoteObserver.onNext(ShareNoteEvent(searchResultType, positionProvider(), resultNote.note))
        }
    }

    /**
     * A payload that is neither Type.LIKE_VIDEO nor Type.COMMENT still stores the new note and
     * provider but leaves the view as it was.
     */
    private fun applyUpdate(provider: () -> Int, data: ResultNote, payloads: Any?) {
        resultNote = data
        positionProvider = provider
        // Without a payload the whole note is bound; otherwise only the changed part is refreshed
        if (payloads == null)
            presenter.bindNote(data.note)
        else {
            if (payloads == Type.LIKE_VIDEO)
                presenter.updateLikeState(data.note.liked, data.note.likedCount)
            else if (payloads == Type.COMMENT)
                presenter.updateCommentCount(data.note.commentsCount)
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        updateObservable.subscribeObservableWithCrashAndProvider(this) {
            applyUpdate(it.first, it.second, it.third)
        }
        bindObservers()
    }
}
