/*
 * Binds the gallery's adapter on attach and forwards page selection and page-state events from the
 * presenter onto the page's action stream. Note updates arriving as actions refill the adapter
 * with the note's images and rebind the presenter.
 */
package app.notedetail.imagegallery.di

import android.os.Bundle
import app.notedetail.base.di.NoteDetailBaseController
import app.notedetail.stub.NoteUpdateEvent
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.Subject
import notedetail.feed2.NoteFeedViewModel
import notedetail.feed2.UpdateScope
import notedetail.tracker.TrackBaseData2
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject
import javax.inject.Named

/**
 * Shows the note's images as pages and posts the page a swipe settles on to the note's page.
 */
class ImageGalleryController : NoteDetailBaseController<ImageGalleryPresenter, ImageGalleryController, ImageGalleryLinker>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var repo: NoteFeedViewModel

    @Inject
    lateinit var trackBaseData: TrackBaseData2

    @Inject
    @field:Named("photo_note_image_gallery_action")
    lateinit var imageGalleryActionSubject: Subject<Any>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setImageAdapter(adapter)
        presenter.observePageSelected().subscribeObservableWithCrashAndProvider(this) {
            // The repo holds the new page before the event is posted.
            repo.position = it.position
            postAction(it)
        }
        // Page-state changes are posted as they come, without touching the repo.
        presenter.observePageState().subscribeObservableWithCrashAndProvider(this) { postAction(it) }
    }

    override fun onNoteDetailAction(action: Any) {
        // Partial updates always rebind; full ones only when the scope is ALL. For example, isFull
        // false with any scope rebinds, isFull true with ALL rebinds, and isFull true with another
        // scope is ignored.
        if (action is NoteUpdateEvent && (!action.isFull || action.scope == UpdateScope.ALL)) {
            adapter.items = action.note.imageList
            // A full rebind, since no diff is computed for the image list.
            adapter.notifyDataSetChanged()
            presenter.bindNoteFeed(action.note)
        }
    }
}
