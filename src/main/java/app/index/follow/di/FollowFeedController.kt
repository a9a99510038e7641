package app.index.follow.di

import account.login.api.AccountManager
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.NoteItem
import app.home.channel.presenter.NoteCardBinder
import app.ui.dagger.variantB.state.StatePlaceholderItem
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import index.home.tab.HomeTab
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

/**
 * The follow feed: the notes of the users one follows load the first time the page is shown, when
 * the list is pulled down, when the page is chosen again while shown (HomeTab.Secondary), and page
 * by page near the list's end. Signed out, or following nobody with notes, the page shows its
 * placeholder, whose button goes to the welcome page, or to the recommended channel.
 */
class FollowFeedController : Controller<IndexFollowFeedPresenter, FollowFeedController, FollowFeedRouter>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: FollowFeedRepository

    @Inject
    lateinit var channelEvents: PublishSubject<HomeTab>

    @Inject
    lateinit var jumpExploreEvents: PublishSubject<String>

    @Inject
    lateinit var parentVisibleChange: PublishSubject<Boolean>

    private var loaded = false

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        adapter.register(NoteItem::class.java, NoteCardBinder { _, note -> openNote(note) })
        adapter.register(StatePlaceholderItem::class.java, StatePlaceholderBinder(::onPlaceholderButton))
        presenter.bindAdapter(adapter)
        presenter.view.activeChanges().filter { it && !loaded }.subscribeObservableWithCrashAndProvider(this) {
            loadFirstPage()
        }
        presenter.observeRefresh().subscribeObservableWithCrashAndProvider(this) {
            loadFirstPage()
        }
        presenter.observeLoadMore { repo.canLoad() && loaded }.subscribeObservableWithCrashAndProvider(this) {
            loadNextPage()
        }
        channelEvents.filter { it is HomeTab.Secondary && it.item.type == FOLLOW }.subscribeObservableWithCrashAndProvider(this) {
            if (!presenter.tryScrollToTop()) {
                loadFirstPage()
            }
        }
        // Signing in or out changes what the page has to show.
        AccountManager.getLoginStatusObservable().subscribeObservableWithCrashAndProvider(this) {
            if (loaded) {
                loadFirstPage()
            }
        }
    }

    private fun loadFirstPage() {
        presenter.setRefreshing(true)
        repo.loadFirstPage().subscribeObservableWithProvider(this, { list ->
            loaded = true
            presenter.setRefreshing(false)
            adapter.items = list
            adapter.notifyDataSetChanged()
        }, { presenter.setRefreshing(false) })
    }

    private fun loadNextPage() {
        repo.loadNextPage().subscribeObservableWithProvider(this, { (list, diff) ->
            adapter.items = list
            diff.dispatchUpdatesTo(adapter)
        }, {})
    }

    private fun onPlaceholderButton(item: StatePlaceholderItem) {
        if (!AccountManager.isLoggedIn) {
            Routers.build(WELCOME_URL).open(activity)
        } else {
            jumpExploreEvents.onNext(RECOMMEND)
        }
    }

    private fun openNote(note: NoteItem) {
        Routers.build(NOTE_DETAIL_URL).with(Bundle().apply {
            putString("noteId", note.id)
            putString("noteType", note.type)
            putString("source", "follow_feed")
        }).open(activity)
    }

    companion object {
        private const val FOLLOW = "FOLLOW"
        private const val RECOMMEND = "RECOMMEND"
        private const val WELCOME_URL = "redtop://welcome"
        private const val NOTE_DETAIL_URL = "redtop://note_detail"
    }
}
