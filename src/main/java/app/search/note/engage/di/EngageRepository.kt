/*
 * Wraps a note card's engage bar view and fills its like, comment and share buttons. bindNote sets
 * all three from a NoteItem through one count helper. updateLikeState and updateCommentCount each
 * change a single button, so a caller can refresh a like or a comment count without rebinding the
 * rest.
 */
package app.search.note.engage.di

import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.NoteItem
import app.keyboard2.CountFormatter
import account.login.check.throttleLoginCheckClicks
import com.telnono.search.R
import com.telnono.search.result.note.item.engage.NoteEngageBarView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * A note card's engage bar: the note's like (its state and count), comment and share counts.
 */
class EngageRepository(view: NoteEngageBarView) : ViewWrapper<NoteEngageBarView>(view) {

    /**
     * Each call builds a new click stream from a fresh view lookup. The like stream goes through
     * the login-checking throttle; the comment and share streams use the plain one.
     */
    fun likeClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.engageLike).throttleLoginCheckClicks()

    fun commentClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.engageComment).throttleClicks()

    fun shareClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.engageShare).throttleClicks()

    fun bindNote(note: NoteItem) {
        updateLikeState(note.liked, note.likedCount)
        updateCommentCount(note.commentsCount)
        view.findViewById<TextView>(R.id.engageShare).text = count(note.shareCount, R.string.search_note_share)
    }

    fun updateLikeState(liked: Boolean, likedCount: Int) {
        view.findViewById<TextView>(R.id.engageLike).run {
            // isSelected carries the liked state. The text follows the count helper, so 0 likes
            // shows the like label instead of a number.
            isSelected = liked
            text = count(likedCount, R.string.search_note_like)
        }
    }

    fun updateCommentCount(count: Int) {
        // Negative counts also show the label, because only counts above zero are passed to
        // CountFormatter.
        view.findViewById<TextView>(R.id.engageComment).text = count(count, R.string.search_note_comment)
    }

    // A count of zero shows the button's name instead.
    private fun count(count: Int, label: Int): String =
        if (count > 0) CountFormatter.formatCount(count) else view.context.getString(label)
}
