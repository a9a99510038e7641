/*
 * The notes tab's controller, filled in by the notes component. On attach it binds the adapter to
 * its presenter and subscribes to the presenter's visibility and load-finish signals, plus six
 * shared card streams filtered to its own result type. Each card event becomes a repository call
 * whose result, a new list with its diff, apply() pushes into the adapter. A new keyword from
 * handleSearchActions searches at once if the page is shown; otherwise it waits for the visibility
 * signal.
 */
package search.recycler

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.entities2.ItemTouchEvent
import app.entities2.NoteItem
import app.entities2.event.SearchResultType
import app.log2.AppLog
import app.search.inject.KeywordEvent
import app.search.inject.SearchBasePresenter
import app.search.inject.event.ClickCommentEvent
import app.search.inject.event.CommentLikeEvent
import app.search.inject.event.FollowUserEvent
import app.search.inject.event.LikeCommentEvent
import app.search.inject.event.ShareNoteEvent
import app.search.inject.showNoteShare
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.NoteDetailPage
import com.lorvodex.top.router.pages.toBundle
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

/**
 * The notes tab: searches the keyword's notes when the tab shows a new keyword, pages them, and
 * handles its cards' events: a like, a comment's like, a follow of the author, a share (the share
 * panel), and a tap on the content or the comments, which opens the note.
 */
class NoteEngageBarHolder : SearchBasePresenter<SearchListPresenter, NoteEngageBarHolder, NoteRouter>() {

    @Inject
    @field:Named("adapter_note")
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var repo: ResultNoteRepository

    @Inject
    lateinit var searchResultType: SearchResultType

    @Inject
    lateinit var likeNoteObserver: PublishSubject<LikeCommentEvent>

    @Inject
    lateinit var likeCommentSubject: PublishSubject<CommentLikeEvent>

    @Inject
    lateinit var clickCommentObserver: PublishSubject<ClickCommentEvent>

    @Inject
    lateinit var clickNoteObserver: PublishSubject<ItemTouchEvent>

    @Inject
    lateinit var shareNoteObserver: PublishSubject<ShareNoteEvent>

    @Inject
    lateinit var followUserObserver: PublishSubject<FollowUserEvent>

    /**
     * The last keyword received. It is compared with the repository's keyword to tell whether the
     * shown list is stale, and it stays empty until the first KeywordEvent.
     */
    private var keyword = ""

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindAdapter(adapter)
        // A keyword searched while the tab is hidden is loaded when it shows.
        presenter.observeLoadState().subscribeObservableWithCrashAndProvider(this) {
            // Example: keyword "cat" arrives while the tab is hidden and the repository still
            // holds "". Showing the tab then loads "cat". Showing it again later does nothing,
            // because the two now match.
            if (it && keyword != repo.getSearchKeyWord()) {
                loadData()
            }
        }
        // Each load-finish signal asks the repository for the next page and applies it. The lambda
        // passes the repository's paging guard to the presenter.
        presenter.observeLoadFinish { repo.canLoadMore() }.subscribeObservableWithCrashAndProvider(this) {
            apply(repo.loadNextPage())
        }
        // The card streams are shared by the result pages: each page takes its own type's events.
        likeNoteObserver.filter { it.resultType == searchResultType }.subscribeObservableWithCrashAndProvider(this) {
            // The event carries the note as shown, so the request asks for the opposite of its
            // current liked flag. The position lets the repository patch just that row.
            apply(repo.likeNote(it.note.id, it.position, !it.note.liked))
        }
        likeCommentSubject.filter { it.resultType == searchResultType }.subscribeObservableWithCrashAndProvider(this) {
            apply(repo.likeComment(it.comment.id, it.position, !it.comment.isLiked))
        }
        // An event with no user is dropped. Otherwise the new follow state is the reverse of the
        // user's current one.
        followUserObserver.filter { it.resultType == searchResultType }.subscribeObservableWithCrashAndProvider(this) { event ->
            event.user?.let { apply(repo.updateFollowState(it, !it.followed)) }
        }
        clickNoteObserver.filter { it.resultType == searchResultType }.subscribeObservableWithCrashAndProvider(this) {
            openNote(it.note)
        }
        clickCommentObserver.filter { it.resultType == searchResultType }.subscribeObservableWithCrashAndProvider(this) {
            openNote(it.note)
        }
        shareNoteObserver.filter { it.resultType == searchResultType }.subscribeObservableWithCrashAndProvider(this) {
            showNoteShare(activity, it.note, this)
        }
    }

    /**
     * Both a content tap and a comment tap end here and open the note's detail page with "search"
     * as its source.
     */
    private fun openNote(note: NoteItem) {
        val page = NoteDetailPage(note.id, "search", note.type)
        Routers.build(page.url).with(page.toBundle()).open(activity)
    }

    /**
     * The adapter takes the new list before the diff is dispatched, so the notified positions
     * refer to the list they describe. On error the change is only logged and the adapter is not
     * touched.
     */
    private fun apply(change: Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>>) {
        change.subscribeObservableWithProvider(this, { (list, diff) ->
            adapter.items = list
            diff.dispatchUpdatesTo(adapter)
        }, { AppLog.errorAppThrowable("NoteEngageBarHolder", it) })
    }

    /**
     * Unlike apply(), this swaps the whole list, redraws every row and scrolls to the top. The
     * loading indicator is hidden on both success and error.
     */
    private fun loadData() {
        activity.showLoading()
        repo.searchNotes(keyword).subscribeObservableWithProvider(this, {
            activity.hideLoading()
            adapter.items = it
            adapter.notifyDataSetChanged()
            presenter.scrollToPositionSmooth(0)
        }, {
            activity.hideLoading()
            AppLog.errorAppThrowable("NoteEngageBarHolder", it)
        })
    }

    override fun handleSearchActions(action: Any) {
        // Ignores other actions and repeats of the current keyword. A hidden page only stores the
        // keyword.
        if (action is KeywordEvent && action.keyword != keyword) {
            keyword = action.keyword
            if (presenter.isPageShown()) {
                loadData()
            }
        }
    }
}
