/*
 * Shows the notes a user posted as a paged list, and opens a tapped note's page. A user update
 * from the shared subject or a note-deleted event clears the list and loads its first page.
 * Reaching the bottom of the list loads the next page. Every reset raises generation, and a reply
 * is kept only while the generation it started under is still current, so a late page of an
 * earlier user or list is dropped.
 */
package app.profile.videolist.di

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.NoteItem
import app.entities2.UserInfo
import app.feed.di.cache.FooterItem
import app.feedback.tag.NoteDeletedEvent
import app.home.channel.presenter.NoteCardBinder
import app.network.config.ServiceLocator
import app.tracking.userpage.ProfileTracker
import app.ui.dagger.variantB.EmptyData
import app.user.profile.model.UserApi
import app.user.profile.model.UserProfileRepository
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.profile.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The notes tab: lists the notes the profile's user posted, page by page, and opens a tapped one.
 */
class VideoListController : Controller<VideoListLinker, VideoListController, ProfileLinker>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var userProfileUpdateSubject: BehaviorSubject<UserInfo>

    @Inject
    lateinit var userRepo: UserProfileRepository

    @Inject
    lateinit var tracker: ProfileTracker

    /**
     * A tap on a card goes to openNote with the tapped note.
     */
    val noteItemBinder = NoteCardBinder { _, note -> openNote(note) }

    /**
     * All notes loaded so far, in the order the pages came; the last one gives the cursor of the
     * next page.
     */
    private val notes = ArrayList<NoteItem>()
    private var loadedUserId: String? = null
    private var loading = false
    /**
     * Counts resets; a load remembers the value it started with, and its reply is dropped once the
     * value differs.
     */
    private var generation = 0
    /**
     * Set when a page comes back empty; loadMore then asks for nothing more until a reset clears
     * it.
     */
    private var end = false

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindAdapter(adapter)
        // Scroll events can repeat at the bottom; loadMore ignores them while a page is loading or
        // after the end.
        presenter.onScrolledToEnd { loadMore() }
        // The list loads once the user is known, and again for another user.
        userProfileUpdateSubject.subscribeObservableWithCrashAndProvider(this) {
            // An emission with the same id as the loaded user leaves the list as it is; only a new
            // id clears and reloads it.
            if (it.id != loadedUserId) {
                loadedUserId = it.id
                generation++
                loading = false
                notes.clear()
                end = false
                loadMore()
            }
        }
        // A note deleted on its page leaves the list: the list loads again from the server.
        EventBus.observeType(NoteDeletedEvent::class.java).subscribeObservableWithCrashAndProvider(this) {
            generation++
            loading = false
            notes.clear()
            end = false
            loadMore()
        }
    }

    /** Loads the page after the last shown note; nothing once the end was reached. */
    fun loadMore() {
        val userId = loadedUserId ?: return
        if (loading || end) return
        loading = true
        val gen = generation
        val cursor = notes.lastOrNull()?.cursorScore ?: ""
        // Example of the generation checks: user A's page is in flight under generation 1 when
        // user B arrives, raising it to 2 and starting B's load. A's reply then fails both checks,
        // so its notes are dropped and B's load stays marked as running.
        ServiceLocator.getService(UserApi::class.java)
            .getPostedNotes(userId, cursor)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { if (gen == generation) loading = false }
            .subscribeObservableWithCrashAndProvider(this) { page ->
                if (gen != generation) return@subscribeObservableWithCrashAndProvider
                notes.addAll(page)
                // An empty page marks the end, so one extra request follows the last page that had
                // notes.
                end = page.isEmpty()
                show()
            }
    }

    private fun show() {
        // The list always ends with one extra row: the empty-state item when no notes were loaded,
        // else a footer that carries the end text once end is set.
        val items = ArrayList<Any>(notes)
        if (notes.isEmpty()) {
            items.add(EmptyData(R.drawable.profile_notes_empty, activity.getString(R.string.profile_notes_empty)))
        } else {
            items.add(FooterItem(end, if (end) activity.getString(R.string.profile_notes_end) else ""))
        }
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    private fun openNote(note: NoteItem) {
        // The note page gets the note's id and type, and "profile" as where it was opened from.
        Routers.build(NOTE_DETAIL_URL).with(Bundle().apply {
            putString("noteId", note.id)
            putString("noteType", note.type)
            putString("source", "profile")
        }).open(activity)
    }

    companion object {
        private const val NOTE_DETAIL_URL = "redtop://note_detail"
    }
}
