/*
 * Three row binders for the comment sheet's MultiTypeAdapter. CommentItemBinder draws a comment
 * and routes taps, like clicks and long presses to the callbacks in Actions, which its owner
 * supplies; a bind with payloads redraws only the like state. CommentMoreBinder shows a reply
 * count or a generic label and reports the tapped item. CommentStateBinder only inflates a fixed
 * layout.
 */
package app.notedetail.comment2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entities2.CommentBean
import com.drakeet.multitype.ItemViewBinder
import com.telnono.notedetail.R
import com.telnono.notedetail.comment.entities.CommentStateItem
import notedetail.comment.ui.model.CommentLoadingItem
import notedetail.comment.ui.model.CommentModelProvider
import notedetail.comment.ui.model.CommentTextItem

/**
 * A comment row (a top-level comment or a reply): author, content, time and likes; a tap replies,
 * the like button likes or unlikes, a long press offers to delete.
 */
class CommentItemBinder<T : CommentModelProvider>(private val actions: Actions) :
    ItemViewBinder<T, CommentItemBinder.Holder>() {

    /**
     * These are callbacks the owner implements; like receives the row's adapter position and the
     * comment, the other two receive only the comment.
     */
    class Actions(
        val reply: (CommentBean) -> Unit,
        val like: (Int, CommentBean) -> Unit,
        val delete: (CommentBean) -> Unit
    )

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val user: TextView = view.findViewById(R.id.commentUser)
        val content: TextView = view.findViewById(R.id.commentContent)
        val time: TextView = view.findViewById(R.id.commentTime)
        val likeIcon: ImageView = view.findViewById(R.id.commentLikeIcon)
        val likeCount: TextView = view.findViewById(R.id.commentLikeCount)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.comment_item_layout, parent, false))

    override fun onBindViewHolder(holder: Holder, item: T) {
        val comment = item.commentModel
        // The start padding below is set on every bind: the indent for a CommentLoadingItem and 0
        // otherwise. This way a recycled holder does not keep an indent from its previous item,
        // while top, end and bottom padding stay as they were.
        val view = holder.itemView
        // replies are set in from their comment
        view.setPaddingRelative(if (item is CommentLoadingItem) view.resources.getDimensionPixelSize(R.dimen.comment_reply_indent) else 0,
            view.paddingTop, view.paddingEnd, view.paddingBottom)
        holder.user.text = comment.user.nickname
        // Rich content wins whenever it is non-empty; otherwise the plain content is shown.
        holder.content.text = if (comment.richContent.isNotEmpty()) comment.richContent else comment.content
        holder.time.text = comment.parseTimeStr
        bindLike(holder, comment)
        view.setOnClickListener { actions.reply(comment) }
        // Returning true consumes the long press, so it does not also fire the tap that opens a
        // reply.
        view.setOnLongClickListener {
            actions.delete(comment)
            true
        }
        // adapterPosition is read when the icon is tapped, not at bind time, so it reflects rows
        // inserted or removed above since then. It can be RecyclerView.NO_POSITION (-1) while the
        // row is being removed.
        holder.likeIcon.setOnClickListener { actions.like(holder.adapterPosition, item.commentModel) }
    }

    override fun onBindViewHolder(holder: Holder, item: T, payloads: List<Any>) {
        // With no payloads the whole row is bound. Any payload redraws only the like icon and
        // count, and renews the like listener so it carries the new item.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            bindLike(holder, item.commentModel)
            holder.likeIcon.setOnClickListener { actions.like(holder.adapterPosition, item.commentModel) }
        }
    }

    private fun bindLike(holder: Holder, comment: CommentBean) {
        holder.likeIcon.isSelected = comment.isLiked
        // A count of 0 or less shows no number: 0 gives an empty text and 7 gives "7".
        holder.likeCount.text = if (comment.likeCount > 0) comment.likeCount.toString() else ""
    }
}

/** The "more replies" row of a comment. */
class CommentMoreBinder(private val onExpand: (CommentTextItem) -> Unit) :
    ItemViewBinder<CommentTextItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.comment_more_item_layout, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CommentTextItem) {
        // The cast needs the inflated layout's root to be a TextView.
        val text = holder.itemView as TextView
        // A count above 0 is filled into the format string; 0 or less falls back to the label
        // without a number.
        text.text = if (item.count > 0) {
            text.resources.getString(R.string.comment_more_replies, item.count)
        } else {
            text.resources.getString(R.string.comment_more_replies_unknown)
        }
        text.setOnClickListener { onExpand(item) }
    }
}

/** The row shown when the note has no comment. */
class CommentStateBinder : ItemViewBinder<CommentStateItem, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.comment_state_item_layout, parent, false)) {}

    /**
     * There is nothing to bind, because the row's layout has no data in it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CommentStateItem) = Unit
}
