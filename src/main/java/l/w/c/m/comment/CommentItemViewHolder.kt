/*
 * Fills a comment notification row from a NotificationItem and exposes its taps as throttled
 * observables. bindData sets the avatar, cover, title with time, author name and comment text,
 * adds a quoted parent comment for "comment/comment" items, and finishes through bindLikeState.
 * bindLikeState can also be called on its own to refresh only the like icon and label. Child views
 * are looked up by id on every call instead of being cached.
 */
package l.w.c.m.comment

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import message.time.TimeFormatter
import app.core.controller.ViewWrapper
import app.entities2.NotificationItem
import account.login.api.AccountManager
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.message.R
import fresco.extensions.loadImageRoundRect
import fresco.extensions.loadUserImage
import fresco.extensions.resolveViewString
import io.reactivex.Observable
import xy.utils.ext.bindIf
import xy.utils.ext.resetText
import xy.utils.ext.throttleClicks

class CommentItemViewHolder(view: View) : ViewWrapper<View>(view) {
    fun bindData(
        msg: NotificationItem,
    ) {
        // Sizes come from system display metrics, so 48dp at density 2.0 requests 96 px; the cover
        // uses the same size with a 12dp corner radius.
        view.findViewById<SimpleDraweeView>(R.id.userAvatar)
            .loadUserImage(msg.userInfo.image,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt()
            )
        view.findViewById<SimpleDraweeView>(R.id.coverImage)
            .loadImageRoundRect(msg.itemInfo.image,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics),
        )

        // msg.time is multiplied by 1000 before formatting, so a value of 1000 reaches the
        // formatter as 1,000,000.
        view.findViewById<TextView>(R.id.time).text =
            msg.title + "  " + TimeFormatter.formatTimestamp(msg.time * 1000)
        view.findViewById<TextView>(R.id.userName).text = msg.userInfo.nickname

        view.findViewById<TextView>(R.id.textComment).resetText()
        // A non-zero status flags the comment; its description is shown instead of the content
        view.findViewById<TextView>(R.id.textComment).text =
            if (msg.commentInfo.illegalInfo.status != 0) {
                msg.commentInfo.illegalInfo.desc
            } else {
                msg.commentInfo.content
            }
        // The quoted-comment block is passed to bindIf together with whether the type is exactly
        // "comment/comment".
        view.findViewById<LinearLayout>(R.id.quotedCommentLayout)
            .bindIf(msg.type == "comment/comment") {
                // A missing target comment or user yields an empty id, which is still passed to
                // isCurrentUser.
                val targetUserId = msg.commentInfo.targetComment?.userInfo?.userId ?: ""
                val isMe = AccountManager.isCurrentUser(targetUserId)
                // A quoted comment by the current user gets a string-resource prefix; anyone
                // else's gets their nickname followed by a full-width colon.
                val userName = if (isMe) {
                    resolveViewString(R.string.top_message_my_comment)
                } else {
                    "${msg.commentInfo.targetComment?.userInfo?.nickname}："
                }

                view.findViewById<TextView>(R.id.quotedComment).text =
                    if (msg.commentInfo.targetComment?.illegalInfo?.status == 0) {
                        view.findViewById<TextView>(R.id.quotedComment)
                            .setCompoundDrawables(null, null, null, null)
                        view.findViewById<TextView>(R.id.quotedComment).compoundDrawablePadding = 0

                        userName + msg.commentInfo.targetComment?.content
                    } else {
                        msg.commentInfo.targetComment?.illegalInfo?.desc ?: ""
                    }
            }

        // Like state is bound last, so a full bind also refreshes the icon and label.
        bindLikeState(msg)
    }

    /**
     * Icon and label both follow commentInfo.liked, so toggling liked and calling this again flips
     * both together.
     */
    fun bindLikeState(
        msg: NotificationItem,
    ) {
        view.findViewById<ImageView>(R.id.likeIcon).setImageResource(
            if (msg.commentInfo.liked) {
                R.drawable.message_msg_comment_liked
            } else {
                R.drawable.message_msg_comment_not_liked
            }
        )
        view.findViewById<TextView>(R.id.likeText).text = if (msg.commentInfo.liked) {
            view.context.getString(R.string.message_msg_comment_btn_liked)
        } else {
            view.context.getString(R.string.message_msg_comment_btn_like)
        }
    }

    /**
     * Each click accessor returns the throttled click stream of one view; this one listens on the
     * whole row.
     */
    fun rootClicks() = view.throttleClicks()

    fun likeClicks() = view.findViewById<LinearLayout>(R.id.likeContainer).throttleClicks()
    fun coverClicks() = view.findViewById<SimpleDraweeView>(R.id.coverImage).throttleClicks()
    fun replyClicks() = view.findViewById<TextView>(R.id.btnReply).throttleClicks()
    /**
     * Avatar and name taps are merged into one stream, so subscribers handle both as a single
     * user-profile click.
     */
    fun userClicks(): Observable<Unit> {
        return Observable.merge(
            view.findViewById<SimpleDraweeView>(R.id.userAvatar).throttleClicks(),
            view.findViewById<TextView>(R.id.userName).throttleClicks(),
        )
    }
}
