/*
 * Sets up the comment list under the note and turns taps on its rows into one stream.
 * commentClicks keeps only attach events through ofType and merges the clicks of each child view
 * from the moment it is attached.
 */
package app.notedetail.content.comment.di

import androidx.recyclerview.widget.LinearLayoutManager
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewChildAttachEvent
import com.jakewharton.rxbinding3.recyclerview.childAttachStateChangeEvents
import com.jakewharton.rxbinding3.view.clicks
import com.telnono.notedetail.v2.content.comment.NoteCommentView
import io.reactivex.Observable

/**
 * The comment list under the note.
 */
class NoteCommentPresenter(view: NoteCommentView) : ViewWrapper<NoteCommentView>(view) {

    fun setAdapter(adapter: MultiTypeAdapter) {
        // Nested scrolling is off, so the list does not take part in a parent's nested scroll. The
        // LinearLayoutManager lays its rows out vertically.
        view.layoutManager = LinearLayoutManager(view.context)
        view.isNestedScrollingEnabled = false
        view.adapter = adapter
    }

    /** Taps on the list's rows (the comment count). */
    fun commentClicks(): Observable<Unit> = view.childAttachStateChangeEvents()
        .ofType(RecyclerViewChildAttachEvent::class.java)
        .flatMap { it.child.clicks() }
}
