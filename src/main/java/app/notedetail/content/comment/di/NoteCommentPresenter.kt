package app.notedetail.content.comment.di

import androidx.recyclerview.widget.LinearLayoutManager
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.notedetail.v2.content.comment.NoteCommentView

/**
 * The comment list under the note.
 */
class NoteCommentPresenter(view: NoteCommentView) : ViewWrapper<NoteCommentView>(view) {

    fun setAdapter(adapter: MultiTypeAdapter) {
        view.layoutManager = LinearLayoutManager(view.context)
        view.isNestedScrollingEnabled = false
        view.adapter = adapter
    }
}
