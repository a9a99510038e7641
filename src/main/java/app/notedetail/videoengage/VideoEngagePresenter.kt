/*
 * Drives a video engagement bar. bind pushes a NoteItem's like state and counts into the bar's
 * text and icon views. clickEvents turns taps on four layouts into one stream of EngageAction
 * values. Each update looks up its views by id on every call instead of caching them. The share
 * icon pulse keeps running until stopShareAnimation clears it.
 */
package app.notedetail.videoengage

import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import account.login.check.throttleLoginCheckClicks
import app.core.controller.ViewWrapper
import app.entities2.NoteItem
import com.telnono.notedetail.R
import com.telnono.notedetail.content.engagebar.VideoItemEngageView
import fresco.extensions.showIf
import io.reactivex.Observable
import io.reactivex.functions.Function
import xy.utils.ext.throttleClicks

class VideoEngagePresenter(view: VideoItemEngageView) : ViewWrapper<VideoItemEngageView>(view) {
    fun bind(data: NoteItem) {
        updateLikes(data.liked, data.likedCount)
        updateCommentCount(data.commentsCount)
        updateShareCount(data.shareCount)
    }


    /**
     * Like and comment-input taps go through throttleLoginCheckClicks, while comment and share
     * taps use plain throttleClicks. Every click stream emits Unit, and the mapper objects below
     * replace it with a fixed action.
     */
    fun clickEvents(): Observable<EngageAction> {
        return Observable.mergeArray(
            view.findViewById<LinearLayout>(R.id.likeLayout)
                .throttleLoginCheckClicks()
                .map(LikeClickMapper),
            view.findViewById<LinearLayout>(R.id.commentLayout)
                .throttleClicks()
                .map(CommentClickMapper),
            view.findViewById<LinearLayout>(R.id.shareLayout)
                .throttleClicks()
                .map(ShareClickMapper),
            view.findViewById<LinearLayout>(R.id.commentInput)
                .throttleLoginCheckClicks()
                .map(CommentInputClickMapper),
        )
    }

    fun updateShareCount(shareCount: Int) {
        val shareCountTextView = view.findViewById<TextView>(R.id.shareCount)
        shareCountTextView.text = "分享"
    }

    fun startShareAnimation() {
        val shareIcon = view.findViewById<ImageView>(R.id.shareIcon)
        // Shrinks the icon to 80% on both axes, scaling around its centre.
        val anim = ScaleAnimation(
            1f, 0.8f, 1f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 400
        anim.repeatCount = Animation.INFINITE // 重复无限次
        // With infinite repeats, REVERSE makes the icon shrink and grow back in a loop, taking 400
        // ms each way.
        anim.repeatMode = Animation.REVERSE
        anim.interpolator = AccelerateInterpolator()
        shareIcon.startAnimation(anim)
    }

    fun stopShareAnimation() {
        val shareIcon = view.findViewById<ImageView>(R.id.shareIcon)
        shareIcon.clearAnimation()
    }

    fun updateCommentCount(commentCount: Int) {
        var count = formatCount(commentCount.toLong(), "评论")
        // formatCount returns the default label only for counts of zero or less, so this check
        // adds the suffix only to real numbers. For example, 1500 in a non-Chinese locale becomes
        // "1.5K" plus the suffix.
        if (count != "评论") {
            count += "评论"
        }
        val commentCountTextView = view.findViewById<TextView>(R.id.commentCount)
        commentCountTextView.text = count
    }

    fun updateLikes(isLiked: Boolean, likeCount: Int) {
        var count = formatCount(likeCount.toLong(), "点赞")
        // Follows the same pattern as the comment count, but the suffix added here differs from
        // the default label shown for zero.
        if (count != "点赞") {
            count += "赞"
        }
        val likeCountTextView = view.findViewById<TextView>(R.id.likeCount)
        likeCountTextView.text = count
        val likeIcon = view.findViewById<ImageView>(R.id.likeIcon)
        likeIcon.setImageResource(if (isLiked) R.drawable.top_video_item_like_ic else R.drawable.top_video_item_dislike_ic)
    }

    fun setViewVisible(isShow: Boolean) {
        view.showIf(isShow)
    }


    /**
     * These stateless singletons ignore the Unit click value, so one instance serves every
     * subscription.
     */
    object CommentClickMapper : Function<Unit, EngageAction> {
        override fun apply(it: Unit): EngageAction {
            return EngageAction.COMMENT
        }
    }

    object CommentInputClickMapper : Function<Unit, EngageAction> {
        override fun apply(it: Unit): EngageAction {
            return EngageAction.COMMENT_INPUT
        }
    }

    object LikeClickMapper : Function<Unit, EngageAction> {
        override fun apply(it: Unit): EngageAction {
            return EngageAction.LIKE
        }
    }

    object ShareClickMapper : Function<Unit, EngageAction> {
        override fun apply(it: Unit): EngageAction {
            return EngageAction.SHARE
        }
    }


}
