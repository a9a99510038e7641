/*
 * Drives one channel page through three pieces of state: loaded, which gates page loads;
 * shownSince, which marks whether the channel is active and times its visit; and noteClicks, which
 * feeds the guides. Guide events go to the shared ChannelDataSource. The click guide's placement
 * goes to guideSubject only from the channel that is active.
 */
package app.home.channel.presenter

import android.os.Bundle
import android.os.SystemClock
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.NoteItem
import app.guide.di.ChannelDataSource
import app.guide.di.GuideModel
import app.guide.di.GuideType
import app.home.channel.guide.GuideEvent
import androidx.core.view.doOnLayout
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.telnono.index.home.IndexHomeTabItem
import index.home.tab.HomeTab
import index.home.tracker.IndexTrackReporter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

/**
 * One channel of the home feed: its notes load the first time the channel is shown, again when
 * the list is pulled down or the channel is chosen again while shown (HomeTab.Secondary), and page
 * by page as the list nears its end. Shown notes, taps and the time the channel was shown are
 * reported.
 */
class ChannelController : Controller<HomeChannelPresenter, ChannelController, HomeChannelRouter>() {

    @Inject
    lateinit var item: IndexHomeTabItem

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: IndexTabContentModel

    @Inject
    lateinit var channelEvents: PublishSubject<HomeTab>

    @Inject
    lateinit var parentVisibleChange: PublishSubject<Boolean>

    @Inject
    lateinit var guideSubject: BehaviorSubject<GuideModel>

    @Inject
    lateinit var guideManager: ChannelDataSource

    /**
     * Becomes true only after the first page loads; a failed load leaves it unchanged.
     */
    private var loaded = false
    /**
     * Holds elapsedRealtime when the channel became active and 0 while it is not. It also serves
     * as the "shown" test for the page-end report and for both guides.
     */
    private var shownSince = 0L

    /**
     * Counts every tap during the controller's life and is never reset. On the third tap, for
     * example, clickCount = 3 is dispatched.
     */
    private var noteClicks = 0

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        adapter.register(NoteItem::class.java, NoteCardBinder(::openNote))
        presenter.setAdapter(adapter)
        presenter.view.activeChanges().subscribeObservableWithCrashAndProvider(this) { active ->
            if (active) {
                onShown()
            } else if (shownSince > 0) {
                // Shown at 10000 ms and hidden at 25000 ms reports 15000. Resetting to 0 keeps a
                // second deactivation from reporting again.
                IndexTrackReporter.reportPageEnd(item, (SystemClock.elapsedRealtime() - shownSince).toInt())
                shownSince = 0
            }
        }
        presenter.observeRefresh().subscribeObservableWithCrashAndProvider(this) {
            loadFirstPage()
        }
        // No next page is asked for until the first page has loaded, or while the repository is
        // busy.
        presenter.observeScrollLoad { repo.isIdle() && loaded }.subscribeObservableWithCrashAndProvider(this) {
            loadNextPage()
        }
        channelEvents.filter { it is HomeTab.Secondary && it.item == item }.subscribeObservableWithCrashAndProvider(this) {
            // If scrollToTop returns false, the list is reloaded instead.
            if (!presenter.scrollToTop(true)) {
                loadFirstPage()
            }
        }
        // The click guide points at the first card of the channel shown (active) when it comes.
        guideManager.indexClickGuide.getShowGuideObservable().subscribeObservableWithCrashAndProvider(this) {
            if (shownSince > 0 && presenter.getFirstVisibleItemPosition() >= 0) {
                // Marked before the placement is published. Channels that are not active, or that
                // have no visible card, let the event pass.
                guideManager.indexClickGuide.markSessionShown()
                val (local, size) = presenter.getFirstItemBounds()
                guideSubject.onNext(GuideModel.Placement(GuideType.INDEX_CLICK, local, size))
            }
        }
        // A position with no item gets "" as its impression key.
        presenter.trackImpressions({ position, _ -> repo.getItemAt(position)?.id ?: "" }) { position, _ ->
            repo.getItemAt(position)?.let { IndexTrackReporter.reportVideoImpression(position, it, item) }
        }
    }

    override fun onDetach() {
        presenter.clearImpressions()
        super.onDetach()
    }

    private fun onShown() {
        shownSince = SystemClock.elapsedRealtime()
        IndexTrackReporter.reportPageView(item)
        if (!loaded) {
            loadFirstPage()
        }
    }

    private fun loadFirstPage() {
        // A refresh that arrives during a load is dropped, not queued.
        if (!repo.isIdle()) {
            return
        }
        presenter.setRefreshing(true)
        repo.loadInitialData().subscribeObservableWithProvider(this, { list ->
            loaded = true
            presenter.setRefreshing(false)
            adapter.items = list
            adapter.notifyDataSetChanged()
            // Runs after the new items are set, so the layout it waits for includes them.
            offerExposureGuide()
        }, { presenter.setRefreshing(false) })
    }

    private fun loadNextPage() {
        repo.loadMoreData().subscribeObservableWithProvider(this, { (list, diff) ->
            adapter.items = list
            // The adapter takes the repository's whole list, and only the computed diff is
            // animated.
            diff.dispatchUpdatesTo(adapter)
        }, {})
    }

    /**
     * Once the loaded cards are laid out, the guides are told the feed was seen.
     */
    private fun offerExposureGuide() {
        presenter.view.doOnLayout {
            // Checked again at layout time, because the channel may have been hidden after the
            // load began.
            if (shownSince > 0 && presenter.getFirstVisibleItemPosition() >= 0) {
                guideManager.dispatch(GuideEvent(isExposed = true))
            }
        }
    }

    private fun openNote(position: Int, note: NoteItem) {
        // triggerType 1 marks a click-count trigger, and the prefix increment counts this tap.
        guideManager.dispatch(GuideEvent(triggerType = 1, clickCount = ++noteClicks))
        // Recorded so the next feed request can report this note and its position.
        repo.timelyRecInterfaceParamHelper.onNoteOpened(note.id)
        IndexTrackReporter.reportVideoClick(position, note, item)
        Routers.build(NOTE_DETAIL_URL).with(Bundle().apply {
            putString("noteId", note.id)
            putString("noteType", note.type)
            putString("source", "explore_feed")
        }).open(activity)
    }

    companion object {
        private const val NOTE_DETAIL_URL = "redtop://note_detail"
    }
}
