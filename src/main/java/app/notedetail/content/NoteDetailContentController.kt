package app.notedetail.content

import android.os.Bundle
import app.notedetail.base.di.NoteDetailBaseController
import app.notedetail.stub.LikeState
import app.notedetail.stub.NoteUpdateEvent
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.PublishSubject
import notedetail.feed2.NoteFeedViewModel
import notedetail.feed2.UpdateScope
import notedetail.tracker.TrackBaseData2
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The note page's content: loads the note the page was opened with ("noteId", "noteType",
 * "source", "extraInfo"), lays out its image content and title bar, and hands the loaded note to
 * its parts on the page's action stream.
 */
class NoteDetailContentController :
    NoteDetailBaseController<NoteDetailContentPresenter, NoteDetailContentController, NoteDetailContentLinker>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var repo: NoteFeedViewModel

    @Inject
    lateinit var trackBaseData: TrackBaseData2

    @Inject
    lateinit var closeFloatBallSubject: PublishSubject<Unit>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val intent = activity.intent
        repo.setNoteParams(
            intent.getStringExtra("noteType") ?: "normal", intent.getStringExtra("noteId"), null,
            intent.getStringExtra("extraInfo") ?: "", true, intent.getStringExtra("source") ?: "",
            null, intent.getStringExtra("userId")
        )
        linker?.attachImageLayout()
        closeFloatBallSubject.subscribeObservableWithCrashAndProvider(this) { linker?.detachFloatBall() }
        loadNote()
    }

    private fun loadNote() {
        repo.loadVideoData2().subscribeObservableWithCrashAndProvider(this) { (scope, notes) ->
            val note = notes.firstOrNull() ?: return@subscribeObservableWithCrashAndProvider
            if (scope != null) {
                postAction(NoteUpdateEvent(note, scope != UpdateScope.ALL, scope))
            }
        }
    }

    override fun onNoteDetailAction(action: Any) {
        // A new like plays the like animation over the content.
        if (action is LikeState && action.liked && repo.note?.liked == true) {
            presenter.playLikeAnimation()
        }
    }
}
