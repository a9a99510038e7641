/*
 * Exposes the engage bar's taps and long presses as streams and binds a note's like, collect and
 * comment state to the buttons. The caller subscribes to the streams and feeds results back
 * through the bind and show methods.
 */
package app.notedetail.engagebar

import android.view.View
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.entities2.NoteItem
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.engagebar.EngageBarView
import io.reactivex.Observable

/**
 * The engage bar's buttons: like, collect and comment with their counts, and share.
 */
class EngageBarViewApi(view: EngageBarView) : ViewWrapper<EngageBarView>(view) {

    /**
     * These are getters, so each access runs findViewById again instead of holding the view.
     */
    private val likeView: TextView get() = view.findViewById(R.id.engageLikeView)
    private val collectView: TextView get() = view.findViewById(R.id.engageCollectView)
    private val commentView: TextView get() = view.findViewById(R.id.engageCommentView)
    private val collectGuideView: View get() = view.findViewById(R.id.engageCollectGuide)

    /**
     * The popup is built only on the first collect toast.
     */
    private val collectToast by lazy { CollectToastPopup(view.context) }

    fun likeClicks(): Observable<Unit> = likeView.clicks()

    /**
     * A long press on like yields the reset stream, separate from plain taps.
     */
    fun resetLikeClicks(): Observable<Unit> = likeView.longClicks()

    /**
     * The guide is hidden for each tap before subscribers see it.
     */
    fun collectClicks(): Observable<Unit> = collectView.clicks().doOnNext { collectGuideView.visibility = View.GONE }

    fun resetCollectClicks(): Observable<Unit> = collectView.longClicks()

    fun commentClicks(): Observable<Unit> = commentView.clicks()

    fun shareClicks(): Observable<Unit> = view.findViewById<View>(R.id.engageShareView).clicks()

    fun bindNote(note: NoteItem) {
        bindLike(note.liked, note.likedCount)
        bindCollect(note.collected, note.collectedCount)
        bindCommentCount(note.commentsCount)
    }

    fun bindLike(liked: Boolean, count: Int) {
        likeView.isSelected = liked
        // For example, a count of 12 shows "12", while a count of 0 shows the like label.
        likeView.text = countText(count, R.string.notedetail_engage_like)
    }

    fun bindCollect(collected: Boolean, count: Int) {
        collectView.isSelected = collected
        collectView.text = countText(count, R.string.notedetail_engage_collect)
    }

    /**
     * Same as bindCommentCount.
     */
    fun showCommentCount(count: Int) = bindCommentCount(count)

    fun bindCommentCount(count: Int) {
        commentView.text = countText(count, R.string.notedetail_engage_comment)
    }

    /** After a collect: the toast that leads to the account's collections, told how often it came. */
    fun updateCollectCount(count: Int) {
        // While the bar is off the window, nothing shows and the count is dropped.
        if (view.isAttachedToWindow) {
            collectToast.showCollectToast(collectView, count)
        }
    }

    /**
     * Stays visible until the next collect tap hides it.
     */
    fun showCollectGuide() {
        collectGuideView.visibility = View.VISIBLE
    }

    /** A count, or the button's name while it is none. */
    private fun countText(count: Int, label: Int): String =
        if (count > 0) count.toString() else view.context.getString(label)
}
