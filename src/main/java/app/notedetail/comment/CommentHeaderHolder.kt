/*
 * Wraps the comment panel view as its header: it sizes the panel to the keyboard height on
 * creation, fills the comment-count title and exposes throttled clicks on the close icon.
 */
package app.notedetail.comment

import android.widget.ImageView
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.keyboard.KeyboardUtils
import xy.utils.ext.throttleClicks
import com.telnono.notedetail.R
import com.lorvodex.top.comment.CommentView
import io.reactivex.Observable

class CommentHeaderHolder(view: CommentView) : ViewWrapper<CommentView>(view) {

    init {
        // If the view has no layout params yet, its height is left unchanged.
        view.layoutParams?.let {
            it.height = KeyboardUtils.getActualKeyboardHeight(view.context)
        }
    }

    fun setCommentCount(commentCount: Long) {
        view.findViewById<TextView>(R.id.commentTitle).text = view.resources.getString(R.string.comment_title, commentCount.toString())
    }

    fun dialogCloseClicks(): Observable<Unit> {
        return view.findViewById<ImageView>(R.id.dialogClose).throttleClicks()
    }

}
