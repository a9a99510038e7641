/*
 * Sets up the video feed page when it attaches. It hands the repo the note named by the activity's
 * intent, gives the presenter its adapter, and turns presenter streams into actions. The repo's
 * refresh fills the adapter wholesale, and paging signals call loadMore or loadPrevious, whose
 * lists come with diffs. Slide events tell cards to start, resume or pause through adapter
 * payloads. The right button goes through openProfileEventSubject, which attaches the profile and
 * opens the drawer.
 */
package app.notedetail.di

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.base.HostActivity
import app.config5.ItemAction
import app.core.controller.Controller
import app.notedetail.videoengage.FeedPresenter
import app.video.events.di.FeedActionEvent
import com.drakeet.multitype.MultiTypeAdapter
import fresco.extensions.LoadState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import notedetail.feed.NoteFeedViewModel
import notedetail.tracker.TrackBaseData2
import profile.ProfileConfig
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The video feed page: loads the feed of the note the page was opened with ("noteId", "source",
 * "extraInfo"), pages on down and up, goes back on the back button and opens the author's profile
 * in the drawer on the right button.
 */
class VideoFeedController : Controller<VideoFeedPresenter, VideoFeedController, VideoFeedProfileLinker>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: NoteFeedViewModel

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var parentEventsSubject: PublishSubject<FeedActionEvent>

    @Inject
    lateinit var userChangeSubject: PublishSubject<String>

    @Inject
    lateinit var profileConfig: ProfileConfig

    /**
     * Carries the request to open the profile; this controller only sends true, and a false sent
     * from elsewhere just closes the drawer without touching the linker.
     */
    @Inject
    lateinit var openProfileEventSubject: PublishSubject<Boolean>

    @Inject
    lateinit var trackBaseData: TrackBaseData2

    @Inject
    lateinit var popOutDialogStatus: BehaviorSubject<Boolean>

    @Inject
    lateinit var videoCardEngageConsumer: FeedPresenter

    fun getSourceId(): String = repo.noteId

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val intent = activity.intent
        // The note id may be null when the intent lacks it; a missing extraInfo or source becomes
        // an empty string.
        repo.setupNoteData(
            intent.getStringExtra("noteId"), null, intent.getStringExtra("extraInfo") ?: "",
            false, intent.getStringExtra("source") ?: ""
        )
        // The adapter is set before the refresh below can deliver items to it.
        presenter.setFeedAdapter(adapter)
        presenter.backClicks().subscribeObservableWithCrashAndProvider(this) { activity.onBackPressed() }
        presenter.rightClicks().subscribeObservableWithCrashAndProvider(this) { openProfileEventSubject.onNext(true) }
        openProfileEventSubject.subscribeObservableWithCrashAndProvider(this) { open ->
            if (open) linker?.attachProfile()
            presenter.setDrawerOpen(open)
        }
        // The lambda hands the presenter a check that is true while repo.isLoading is false.
        presenter.loadMoreHorizontal { !repo.isLoading }.subscribeObservableWithCrashAndProvider(this) {
            when (it) {
                // PAGING and END both page down and UP pages up, each only until the repo reports
                // that direction finished; any other state is ignored.
                LoadState.PAGING, LoadState.END -> if (!repo.isLoadMoreFinish) loadMore()
                LoadState.UP -> if (!repo.isLoadUpFinish) loadPrevious()
                else -> {}
            }
        }
        // The card the list settles on plays (started when first shown); the one it left pauses.
        var playing = RecyclerView.NO_POSITION
        // For example, the list first settles on 0, so card 0 gets START; a slide to 1 then sends
        // PAUSE to 0 and SCROLL_IDLE to 1. Adapter updates run on the main thread.
        presenter.slideEvents().observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithCrashAndProvider(this) { position ->
            if (playing != RecyclerView.NO_POSITION) adapter.notifyItemChanged(playing, ItemAction.PAUSE)
            adapter.notifyItemChanged(position, if (playing == RecyclerView.NO_POSITION) ItemAction.START else ItemAction.SCROLL_IDLE)
            playing = position
        }
        // A refresh swaps in the whole list with a full rebind, while paging below uses diffs.
        repo.refreshNotes().subscribeObservableWithCrashAndProvider(this) { list ->
            adapter.items = list
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadMore() {
        // Items are replaced before the diff is dispatched, so the adapter rebinds against the new
        // list; each call starts a new subscription.
        repo.loadMoreNotes().subscribeObservableWithCrashAndProvider(this) { (list, diff) ->
            adapter.items = list
            diff.dispatchUpdatesTo(adapter)
        }
    }

    private fun loadPrevious() {
        repo.loadPreviousNotes().subscribeObservableWithCrashAndProvider(this) { (list, diff) ->
            adapter.items = list
            diff.dispatchUpdatesTo(adapter)
        }
    }
}
