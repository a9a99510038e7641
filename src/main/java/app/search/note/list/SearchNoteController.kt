/*
 * Per-item controller for a search note result: it keeps the latest ResultNote passed to onUpdate
 * and, when its view is recycled, emits an event on a named shared subject tagged with the
 * injected result type. All injected fields are lateinit, so they must be filled before any
 * callback runs or access will throw.
 */
package app.search.note.list

import com.drakeet.multitype.MultiTypeAdapter
import app.recyclerview.inject.BaseLifecycleHolder
import app.entities2.event.SearchResultType
import app.search.inject.event.LikeCommentEvent
import search.recycler.ResultNoteRepository
import com.telnono.search.entities.ResultNote
import javax.inject.Inject
import javax.inject.Named

class SearchNoteController : BaseLifecycleHolder<NoteItemPresenter, SearchNoteController, SearchNoteLayout, ResultNote>() {

    @Inject
    lateinit var repo: ResultNoteRepository

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var likeCommentSubject: io.reactivex.subjects.PublishSubject<LikeCommentEvent>

    @Inject
    lateinit var searchResultType: SearchResultType

    @Inject
    @field:Named("search_note_item_recycle")
    lateinit var viewRecycledSubject: io.reactivex.subjects.PublishSubject<Pair<SearchResultType, Boolean>>

    /**
     * Holds an empty ResultNote until the first onUpdate replaces it.
     */
    private var data = ResultNote()

    override fun onViewRecycled(position: Int) {
        super.onViewRecycled(position)
        // Report that an item of this result type has been recycled
        viewRecycledSubject.onNext(searchResultType to true)
    }

    override fun onUpdate(data: ResultNote, payloads: Any?) {
        this.data = data
    }

}
