/*
 * Shows a user's collected notes page by page, with a row of tag chips above them that narrows the
 * list to one tag. The user arrives on the injected subject, and a new user id loads that user's
 * tags and restarts the list with no tag chosen. Each page request carries the last note's cursor,
 * the chosen tag and the user id. Its result is dropped if the tag or user changed meanwhile. The
 * loading and end flags gate both the presenter's paging trigger and loadMore, and selectTag
 * resets them together with the notes.
 */
package app.profile.collect.di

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
import com.lorvodex.top.profile.bean.ProfileNoteListTag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The collected tab: the user's collected notes, page by page, narrowed by a tapped tag (a category).
 */
class CollectedListController : Controller<CollectedListPresenter, CollectedListController, CollectedListRouter>() {

    /**
     * Supplies the strings of the empty and end rows and opens notes. Like the adapters and the
     * subject, it must be set before onAttach runs.
     */
    lateinit var activity: HostActivity

    lateinit var noteListAdapter: MultiTypeAdapter

    lateinit var tagListAdapter: MultiTypeAdapter

    lateinit var subject: BehaviorSubject<UserInfo>

    /** The note list's binders. */
    val typePool: MultiTypeAdapter
        get() = noteListAdapter

    /**
     * A tap on a note card opens that note's detail page through openNote.
     */
    val noteDependency = NoteCardBinder { _, note -> openNote(note) }

    /** Plain text rows of the list. */
    val spannableDependency = object : ItemViewBinder<SpannableString, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: SpannableString) {
            (holder.itemView as TextView).text = item
        }
    }

    /** A tag's chip: its name and count; a tap shows its notes, a second tap all notes again. */
    private val tagBinder = object : ItemViewBinder<ProfileNoteListTag, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ProfileNoteListTag) {
            val chip = holder.itemView as TextView
            chip.text = "${item.name} ${item.noteCount}"
            // Chips are rebound after selectTag calls notifyDataSetChanged, which moves the
            // highlight to the newly chosen chip.
            chip.isSelected = item.id == tagId
            chip.setOnClickListener {
                // Tapping the chip that is already chosen clears the choice by selecting an empty
                // id. Tapping any other chip makes its id the chosen tag.
                selectTag(if (item.id == tagId) "" else item.id)
                presenter.scrollTagListTo(holder.adapterPosition)
            }
        }
    }

    private val notes = ArrayList<NoteItem>()
    private var loadedUserId: String? = null
    private var tagId = ""
    private var loading = false
    private var end = false

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        tagListAdapter.register(ProfileNoteListTag::class.java, tagBinder)
        presenter.bindNoteAdapter(noteListAdapter)
        presenter.bindTagAdapter(tagListAdapter)
        // Hands the presenter the same loading-or-end condition that loadMore checks, so the
        // scroll trigger and loadMore agree on when no further page is wanted.
        presenter.paging { loading || end }.subscribeObservableWithCrashAndProvider(this) { loadMore() }
        // The list loads once the user is known, and again for another user.
        subject.subscribeObservableWithCrashAndProvider(this) {
            // A BehaviorSubject replays its latest user to each subscriber, so a repeated emission
            // for the same user does not reload. Only a changed id resets the tags and notes.
            if (it.id != loadedUserId) {
                loadedUserId = it.id
                loadTags()
                selectTag("")
            }
        }
    }

    private fun loadTags() {
        val userId = loadedUserId ?: return
        ServiceLocator.getService(UserApi::class.java)
            .getNoteTags(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithCrashAndProvider(this) { tags ->
                tagListAdapter.items = tags
                tagListAdapter.notifyDataSetChanged()
                // The tag row is hidden when the user has no tags.
                presenter.setTagListShown(tags.isNotEmpty())
            }
    }

    private fun selectTag(id: String) {
        tagId = id
        tagListAdapter.notifyDataSetChanged()
        notes.clear()
        end = false
        // Clearing loading lets the new first page start at once, even while an older request is
        // still in flight. That older request's result is then dropped by loadMore's filter.
        loading = false
        presenter.scrollNoteListTo(0)
        loadMore()
    }

    /** Loads the page after the last shown note of the chosen tag; nothing once the end was reached. */
    fun loadMore() {
        val userId = loadedUserId ?: return
        if (loading || end) return
        loading = true
        val tag = tagId
        // With no notes yet, the request starts from the first page with an empty cursor.
        // Otherwise the last note's cursorScore marks where the next page begins.
        val cursor = notes.lastOrNull()?.cursorScore ?: ""
        ServiceLocator.getService(UserApi::class.java)
            .getCollectedNotes(userId, cursor, tag)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { tag == tagId && userId == loadedUserId }
            .doFinally { if (tag == tagId && userId == loadedUserId) loading = false }
            .subscribeObservableWithCrashAndProvider(this) { page ->
                notes.addAll(page)
                // An empty page marks the end. For example, pages of 20, 20 and then 0 notes leave
                // 40 notes with the end footer, and a first page of 0 shows the empty row.
                end = page.isEmpty()
                show()
            }
    }

    private fun show() {
        val items = ArrayList<Any>(notes)
        // With no notes, the empty placeholder replaces the footer. Otherwise the footer carries
        // the end text only once end is set.
        if (notes.isEmpty()) {
            items.add(EmptyData(R.drawable.profile_notes_empty, activity.getString(R.string.profile_collected_empty)))
        } else {
            items.add(FooterItem(end, if (end) activity.getString(R.string.profile_notes_end) else ""))
        }
        noteListAdapter.items = items
        noteListAdapter.notifyDataSetChanged()
    }

    private fun openNote(note: NoteItem) {
        Routers.build(NOTE_DETAIL_URL).with(Bundle().apply {
            // The note detail route receives the note's id and type, with profile as the source.
            putString("noteId", note.id)
            putString("noteType", note.type)
            putString("source", "profile")
        }).open(activity)
    }

    companion object {
        private const val NOTE_DETAIL_URL = "redtop://note_detail"
    }
}
