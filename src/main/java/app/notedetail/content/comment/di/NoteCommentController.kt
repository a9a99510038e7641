package app.notedetail.content.comment.di

import android.os.Bundle
import app.feed.di.cache.FooterItem
import app.network.config.ServiceLocator
import app.note.detail.api.CommentApi
import app.notedetail.comment.CommentDialog
import app.notedetail.base.di.NoteDetailBaseController
import app.notedetail.stub.CommentAddedEvent
import app.notedetail.stub.CommentRemovedEvent
import app.notedetail.stub.NoteUpdateEvent
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.notedetail.R
import io.reactivex.android.schedulers.AndroidSchedulers
import notedetail.comment.ui.model.CommentInfo
import notedetail.feed2.NoteFeedViewModel
import notedetail.feed2.UpdateScope
import notedetail.tracker.TrackBaseData2
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

/**
 * The note's comment part: once the note is loaded, asks the server for its comments, tells the
 * page their count and ends the list with it; a tap on it opens the note's comment sheet.
 */
class NoteCommentController : NoteDetailBaseController<NoteCommentPresenter, NoteCommentController, NoteCommentLinker>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var noteRepo: NoteFeedViewModel

    @Inject
    lateinit var trackBaseData: TrackBaseData2

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setAdapter(adapter)
        presenter.commentClicks().subscribeObservableWithCrashAndProvider(this) {
            noteRepo.note?.let { CommentDialog(activity, CommentInfo(it.id, it.user.id, it.commentsCount.toLong())).show() }
        }
    }

    override fun onNoteDetailAction(action: Any) {
        if (action is NoteUpdateEvent && (!action.isFull || action.scope == UpdateScope.ALL)) {
            loadComments(action.note.id)
        }
        // A comment added or removed: the count is asked for again.
        if (action is CommentAddedEvent && action.noteId == noteRepo.noteId || action is CommentRemovedEvent && action.noteId == noteRepo.noteId) {
            loadComments(noteRepo.noteId)
        }
    }

    private fun loadComments(noteId: String) {
        ServiceLocator.createService(CommentApi::class.java)
            .getComments(noteId, "", source = noteRepo.source)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithCrashAndProvider(this) {
                postAction(CommentCountEvent(it.commentCount))
                adapter.items = listOf(FooterItem(true, activity.getString(R.string.notedetail_comment_total, it.commentCount)))
                adapter.notifyDataSetChanged()
            }
    }
}

/** The note's comment count, for the engage bar. */
data class CommentCountEvent(val count: Int)
