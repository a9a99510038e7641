/*
 * Drives a search results list. It binds the shared adapter to the presenter and reloads the list
 * when a new keyword arrives or the sort or note type changes. It pages more results while the
 * list allows it and turns row events into model changes or navigation. handleSearchActions stores
 * each new keyword but loads only while the page is shown; a later true refresh loads if the
 * stored keyword differs from the model's. Row events are filtered by searchResultType, so pages
 * sharing the same subjects ignore each other's events, and model changes are diffed in through
 * apply while full searches replace the items outright.
 */
package app.search.result

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.entities2.ItemTouchEvent
import app.entities2.NoteItem
import app.entities2.event.SearchResultType
import app.entities2.event.SearchTypeEvent
import app.entities2.event.SortEvent
import app.feedback.tag.FollowEventSource
import app.log2.AppLog
import app.search.inject.KeywordEvent
import app.search.inject.SearchBasePresenter
import app.search.inject.event.ClickCommentEvent
import app.search.inject.event.CommentLikeEvent
import app.search.inject.event.FollowUserEvent
import app.search.inject.event.LikeCommentEvent
import app.search.inject.event.ShareNoteEvent
import app.search.inject.showNoteShare
import app.search.inject.event.LoadMoreUserEvent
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
 * The all tab: searches the keyword's users and notes when the tab shows a new keyword, pages the
 * notes, and handles its rows' events: a user's or a card author's follow, a like, a comment's
 * like, a share (the share panel), a tap on a card's content or comments (opens the note), and
 * "more users" (the users tab).
 */
class EngageBarController : SearchBasePresenter<SearchResultListPresenter, EngageBarController, ResultNoteLinker>() {

    /**
     * The list's adapter: onAttach hands it to the presenter, and loadData and apply replace its
     * items.
     */
    @Inject
    @field:Named("adapter_common")
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var model: SearchResultModel

    /**
     * Identifies this page; every row-event subscription below keeps only events whose resultType
     * equals it.
     */
    @Inject
    lateinit var searchResultType: SearchResultType

    /**
     * Shared follow stream: rows publish follow taps here, and onAttach turns them into
     * follow-state changes on the model.
     */
    @Inject
    lateinit var followEventObserver: PublishSubject<FollowUserEvent>

    /**
     * Output only: onAttach pushes one LoadMoreUserEvent here for each item from moreUserClicks.
     */
    @Inject
    lateinit var loadMoreUserObserver: PublishSubject<LoadMoreUserEvent>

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
    lateinit var sortObserver: PublishSubject<SortEvent>

    @Inject
    lateinit var searchTypeObserver: PublishSubject<SearchTypeEvent>

    /**
     * Keyword last taken from a KeywordEvent; while it is empty, sort and note-type changes store
     * their value but do not load.
     */
    private var keyword = ""

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindAdapter(adapter)
        // Loads only when the refresh value is true and the model's keyword differs from the
        // stored one, e.g. stored "cat" against model "dog".
        presenter.observeRefresh().subscribeObservableWithCrashAndProvider(this) {
            if (it && keyword != model.getSearchKeyWord()) {
                loadData()
            }
        }
        // Next pages are requested while model.canLoadMore() holds, and each one is diffed into
        // the adapter through apply.
        presenter.observeLoadFinished { model.canLoadMore() }.subscribeObservableWithCrashAndProvider(this) {
            apply(model.loadNextPage())
        }
        likeNoteObserver.filter { it.resultType == searchResultType }.subscribeObservableWithCrashAndProvider(this) {
            // Asks for the opposite of the note's liked flag, so a liked note is unliked; the
            // position tells the model which row to rebuild.
            apply(model.likeNote(it.note.id, it.position, !it.note.liked))
        }
        likeCommentSubject.filter { it.resultType == searchResultType }.subscribeObservableWithCrashAndProvider(this) {
            apply(model.likeComment(it.comment.id, it.position, !it.comment.isLiked))
        }
        // Events without a user are dropped, and a missing source defaults to USER_LIST.
        followEventObserver.filter { it.resultType == searchResultType }.subscribeObservableWithCrashAndProvider(this) { event ->
            event.user?.let {
                apply(model.updateFollowState(event.position, it, !it.followed, event.source ?: FollowEventSource.USER_LIST))
            }
        }
        // Taps on a note card and on its comments both open the same note detail page.
        clickNoteObserver.filter { it.resultType == searchResultType }.subscribeObservableWithCrashAndProvider(this) {
            openNote(it.note)
        }
        clickCommentObserver.filter { it.resultType == searchResultType }.subscribeObservableWithCrashAndProvider(this) {
            openNote(it.note)
        }
        shareNoteObserver.filter { it.resultType == searchResultType }.subscribeObservableWithCrashAndProvider(this) {
            // Shows the note's share panel through showNoteShare, passing this controller along.
            showNoteShare(activity, it.note, this)
        }
        // A new pick of the filter row searches the keyword again with it.
        sortObserver.subscribeObservableWithCrashAndProvider(this) {
            // The sort and note type are stored on the model first, so the following searchNotes
            // call uses them.
            model.sort = it.sort
            if (keyword.isNotEmpty()) loadData()
        }
        searchTypeObserver.subscribeObservableWithCrashAndProvider(this) {
            model.noteType = it.noteType
            if (keyword.isNotEmpty()) loadData()
        }
        // bindMoreUsers has to run before this point: the field is read once here, so a stream set
        // later is never subscribed.
        moreUserClicks.subscribeObservableWithCrashAndProvider(this) {
            loadMoreUserObserver.onNext(LoadMoreUserEvent())
        }
    }

    /**
     * Starts empty, so without bindMoreUsers the subscription in onAttach completes at once and
     * sees no taps.
     */
    private var moreUserClicks: Observable<Int> = Observable.empty()

    /** The "more users" row's taps, which switch the results to the users tab once attached. */
    fun bindMoreUsers(clicks: Observable<Int>) {
        moreUserClicks = clicks
    }

    /**
     * Routes to the note's detail page with "search" as the source and the note's id and type in
     * the bundle.
     */
    private fun openNote(note: NoteItem) {
        val page = NoteDetailPage(note.id, "search", note.type)
        Routers.build(page.url).with(page.toBundle()).open(activity)
    }

    /**
     * Swaps in the model's new list and then dispatches the diff, so only changed rows rebind;
     * errors are only logged and leave the items as they were.
     */
    private fun apply(change: Observable<Pair<ArrayList<Any>, DiffUtil.DiffResult>>) {
        change.subscribeObservableWithProvider(this, { (list, diff) ->
            adapter.items = list
            diff.dispatchUpdatesTo(adapter)
        }, { AppLog.errorAppThrowable("EngageBarController", it) })
    }

    /**
     * Full search: shows loading, replaces every item, and scrolls back to the top; loading is
     * hidden on both success and error.
     */
    private fun loadData() {
        activity.showLoading()
        model.searchNotes(keyword).subscribeObservableWithProvider(this, {
            activity.hideLoading()
            adapter.items = it
            adapter.notifyDataSetChanged()
            presenter.scrollToPosition(0)
        }, {
            activity.hideLoading()
            AppLog.errorAppThrowable("EngageBarController", it)
        })
    }

    /**
     * Only a KeywordEvent with a different keyword is taken; it is stored even while the page is
     * hidden, so a later refresh can load it.
     */
    override fun handleSearchActions(action: Any) {
        if (action is KeywordEvent && action.keyword != keyword) {
            keyword = action.keyword
            if (presenter.isPageShown()) {
                loadData()
            }
        }
    }
}
