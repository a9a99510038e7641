/*
 * Drives the comment row shown under a result note card. Each update from updateObservable brings
 * the card's position getter and its ResultNote. The controller keeps both, then either animates a
 * like change or rebinds the row. Clicks read those kept values later, so a like or comment click
 * reports whatever position and note the latest update delivered, and a click before any update
 * sees the empty default note. Avatar and name clicks open the profile page of the first comment's
 * author.
 */
package app.search.note.comment.di

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.event.SearchResultType
import app.search.inject.event.ClickCommentEvent
import app.search.inject.event.CommentLikeEvent
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.ProfilePage
import com.lorvodex.top.router.pages.toBundle
import com.telnono.search.entities.ResultNote
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The comment shown on a result note card: its author opens their profile, its text opens the
 * note, its like goes to the result page; a like that changed is shown with the animation.
 */
class NoteCommentItemController : Controller<NoteCommentItemPresenter, NoteCommentItemController, NoteCommentItemRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var searchResultType: SearchResultType

    @Inject
    lateinit var updateObservable: Observable<Triple<() -> Int, ResultNote, Any?>>

    @Inject
    lateinit var likeObserver: PublishSubject<CommentLikeEvent>

    @Inject
    lateinit var clickCommentObserver: PublishSubject<ClickCommentEvent>

    private var note = ResultNote()

    /**
     * The position is held as a function rather than an Int, so a click asks for the card's
     * position at the moment of the click. The value -1 stands until the first update arrives.
     */
    private var position: () -> Int = { -1 }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        updateObservable.subscribeObservableWithCrashAndProvider(this) { (position, data, _) ->
            this.position = position
            val before = note.comments.firstOrNull()
            note = data
            val comment = data.comments.firstOrNull()
            // Only the same comment (matching id) whose liked flag flipped gets the animated like
            // update. A new comment, a first bind (before is null) or an unchanged like rebinds
            // the whole row, with null when the note has no comments.
            if (comment != null && before != null && before.id == comment.id && before.isLiked != comment.isLiked) {
                presenter.updateLikeState(comment.isLiked, comment.likeCount, true)
            } else {
                presenter.bindComment(comment)
            }
        }
        presenter.likeClicks().subscribeObservableWithCrashAndProvider(this) {
            // A note without comments sends nothing, so its like click is dropped.
            note.comments.firstOrNull()?.let { likeObserver.onNext(CommentLikeEvent(searchResultType, position(), it)) }
        }
        presenter.commentClicks().subscribeObservableWithCrashAndProvider(this) {
            clickCommentObserver.onNext(ClickCommentEvent(searchResultType, position(), note.note))
        }
        Observable.merge(presenter.avatarClicks(), presenter.userNameClicks()).subscribeObservableWithCrashAndProvider(this) {
            note.comments.firstOrNull()?.let {
                val page = ProfilePage(it.user.id)
                Routers.build(page.url).with(page.toBundle()).open(activity)
            }
        }
    }
}
