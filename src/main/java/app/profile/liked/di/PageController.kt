/*
 * Pages the liked notes of the profile's user into the injected adapter. Each user update with a
 * new id resets the list and loads the first page, and scrolling to the bottom loads the next page
 * from the last note's cursorScore. A generation number, bumped on each reset, drops responses
 * meant for an older user and keeps them from clearing the newer load's loading flag. Each page is
 * appended and the whole list is redrawn, ending in an empty row or a footer.
 */
package app.profile.liked.di

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.HostActivity
import app.core.controller.Controller
import app.entities2.NoteItem
import app.entities2.UserInfo
import app.feed.di.cache.FooterItem
import app.home.channel.presenter.NoteCardBinder
import app.network.config.ServiceLocator
import app.ui.dagger.variantB.EmptyData
import app.user.profile.model.UserApi
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.profile.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The liked tab: lists the notes the profile's user liked, page by page, and opens a tapped one.
 */
class PageController : Controller<PageLinker, PageController, PageRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var userProfileUpdateSubject: BehaviorSubject<UserInfo>

    /**
     * Taps on a note card open that note's detail page.
     */
    val noteItemBinder = NoteCardBinder { _, note -> openNote(note) }

    /** Plain text rows of the list. */
    val textBinder = object : ItemViewBinder<SpannableString, RecyclerView.ViewHolder>() {
        // A bare TextView for each row, with no layout params or styling set here.
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: SpannableString) {
            (holder.itemView as TextView).text = item
        }
    }

    /**
     * Every note loaded so far for loadedUserId, in load order; the last one gives the next
     * cursor.
     */
    private val notes = ArrayList<NoteItem>()
    private var loadedUserId: String? = null
    private var loading = false
    private var end = false
    /**
     * Bumped on each user change; a load keeps the value it started with and compares it on
     * return.
     */
    private var loadGeneration = 0

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindAdapter(adapter)
        presenter.onScrolledToEnd { loadMore() }
        // The list loads once the user is known, and again for another user.
        userProfileUpdateSubject.subscribeObservableWithCrashAndProvider(this) {
            // The same id again, e.g. a user update after a follow, keeps the loaded notes and
            // triggers no load.
            if (it.id != loadedUserId) {
                loadedUserId = it.id
                notes.clear()
                end = false
                // loading is reset too, so the new user's first page starts even while an older
                // load is in flight; that load then finds its generation stale.
                loadGeneration++
                loading = false
                loadMore()
            }
        }
    }

    /** Loads the page after the last shown note; nothing once the end was reached. */
    fun loadMore() {
        val userId = loadedUserId ?: return
        // Blocks a second request while one is running, and any request after an empty page.
        if (loading || end) return
        loading = true
        val generation = loadGeneration
        // An empty cursor asks for the first page.
        val cursor = notes.lastOrNull()?.cursorScore ?: ""
        ServiceLocator.getService(UserApi::class.java)
            .getLikedNotes(userId, cursor)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { if (generation == loadGeneration) loading = false }
            .subscribeObservableWithCrashAndProvider(this) { page ->
                if (generation != loadGeneration) return@subscribeObservableWithCrashAndProvider
                notes.addAll(page)
                // Only an empty page ends the list, so one more request always follows the last
                // non-empty page.
                end = page.isEmpty()
                show()
            }
    }

    private fun show() {
        val items = ArrayList<Any>(notes)
        if (notes.isEmpty()) {
            items.add(EmptyData(R.drawable.profile_notes_empty, activity.getString(R.string.profile_liked_empty)))
        } else {
            // The footer's text is empty until end is set, then shows the end message.
            items.add(FooterItem(end, if (end) activity.getString(R.string.profile_notes_end) else ""))
        }
        adapter.items = items
        // A full redraw, so every row rebinds on each new page.
        adapter.notifyDataSetChanged()
    }

    private fun openNote(note: NoteItem) {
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
