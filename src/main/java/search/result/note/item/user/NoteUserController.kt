/*
 * Routes the clicks on a search-result note's author row and rebinds that row from an injected
 * update stream. onAttach first wires the presenter's click streams, then subscribes to updates,
 * each of which replaces the shared note and position fields. The click handlers read those fields
 * only when a click fires. A click before the first update therefore acts on an empty ResultNote
 * and position -1.
 */
package search.result.note.item.user

import android.os.Bundle
import app.core.controller.Controller
import app.entities2.event.SearchResultType
import app.search.inject.event.NoteMenuClickEvent
import app.core.model.user.payload.UserUpdate
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import app.base.HostActivity
import app.feedback.tag.FollowEventSource
import app.search.inject.event.FollowUserEvent
import com.telnono.search.entities.ResultNote
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.ProfilePage
import com.lorvodex.top.router.pages.toBundle
import io.reactivex.Observable
import javax.inject.Inject

class NoteUserController : Controller<NoteUserPresenter, NoteUserController, NoteUserInfoHolder>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var updateObservable: Observable<Triple<() -> Int, ResultNote, Any?>>

    @Inject
    lateinit var searchResultType: SearchResultType

    @Inject
    lateinit var noteMenuClickSubject: io.reactivex.subjects.PublishSubject<NoteMenuClickEvent>

    @Inject
    lateinit var followUserObserver: io.reactivex.subjects.PublishSubject<FollowUserEvent>

    /**
     * Replaced on every update, so each click acts on the most recently delivered note.
     */
    private var note: ResultNote = ResultNote()

    // No position is known until the first update arrives
    private var position: () -> Int = { -1 }

    private fun bindClicks() {
        // Avatar and username clicks are merged, so both open the same profile page for the
        // current note's user.
        Observable.merge(presenter.avatarClicks(), presenter.usernameClicks()).subscribeObservableWithCrashAndProvider(this) {
            ProfilePage(note.note.user.id).apply {
                Routers.build(url).with(toBundle()).open(activity)
            }
        }

        presenter.followClicks().subscribeObservableWithCrashAndProvider(this) {
            // The position supplier is called at click time, so the event carries the latest
            // position, or -1 before any update.
            followUserObserver.onNext(FollowUserEvent(position(), note.note.user, searchResultType, FollowEventSource.SEARCH_NOTE))
        }

        presenter.menuClicks().subscribeObservableWithCrashAndProvider(this) {
            // COMMON results tag the menu event "search_result_common", and every other result
            // type tags it "search_result_note".
            when (searchResultType) {
                SearchResultType.COMMON ->
                    noteMenuClickSubject.onNext(NoteMenuClickEvent(note.note.user, "search_result_common"))
                else -> noteMenuClickSubject.onNext(NoteMenuClickEvent(note.note.user, "search_result_note"))
            }
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        bindClicks()
        updateObservable.subscribeObservableWithCrashAndProvider(this) {
            val (position, note, any) = it
            this.note = note
            this.position = position
            // A null payload binds the whole user; a FOLLOW payload only refreshes the follow state
            if (any == null) {
                presenter.bindUser(this.note.note.user)
            } else if (any == UserUpdate.FOLLOW) {
                presenter.setFollowed(this.note.note.user.followed)
            }
        }
    }
}
