/*
 * Wraps a comment item view to fill it from a CommentBean and to expose its clicks. Each method
 * looks child views up by id on every call rather than caching them. bindComment sets the avatar,
 * name and text, then draws the like state without animation and resizes the like icon.
 * updateLikeState can later be called again with animation to show a toggled like. Click streams
 * for the avatar, name and comment text are throttled, while the like container's stream also
 * passes a login check.
 */
package app.search.note.comment.di

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import app.like.anim.LikeAnimRes
import app.core.controller.ViewWrapper
import app.entities2.CommentBean
import app.keyboard2.CountFormatter
import app.like.anim.AnimatorEndCallback
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.search.R
import com.telnono.search.result.note.item.comment.NoteCommentItemView
import account.login.check.throttleLoginCheckClicks
import fresco.extensions.loadUserImage
import fresco.extensions.resolveString
import io.reactivex.Observable
import like.anim.LikeAnimationHelper
import like.anim.LikeIconConfig
import xy.utils.ext.gone
import xy.utils.ext.show
import xy.utils.ext.throttleClicks

class NoteCommentItemPresenter(view: NoteCommentItemView) : ViewWrapper<NoteCommentItemView>(view) {

    /**
     * Sizes come from the system display metrics rather than the view's own resources; if the
     * icon's layout params are not margin params, nothing changes.
     */
    private fun resizeLikeIcon() {
        val lottieAnimationView: LottieAnimationView = view.findViewById(R.id.ivLike)
        val layoutParams = lottieAnimationView.layoutParams as? ViewGroup.MarginLayoutParams ?: return

        // 动态设置宽高和边距
        layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            28f,
            Resources.getSystem().displayMetrics
        ).toInt()
        // Height copies the converted width, so the icon stays square: at density 2.0, 28dp
        // becomes 56px for both.
        layoutParams.height = layoutParams.width
        layoutParams.topMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            Resources.getSystem().displayMetrics
        ).toInt()

        // 应用修改后的布局参数
        lottieAnimationView.layoutParams = layoutParams
    }

    private fun playLoadingAnimation(view: View) {
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.anim_progress_loading_circle)
        view.setAnimation(anim)
        view.startAnimation(anim)
    }

    fun avatarClicks(): Observable<Unit> {
        return view.findViewById<SimpleDraweeView>(R.id.ivAvatar).throttleClicks()
    }

    /**
     * A null comment only hides the whole row and returns, leaving earlier texts and images in
     * place.
     */
    fun bindComment(comment: CommentBean?) {
        if (comment == null) {
            view.findViewById<NoteCommentItemView>(R.id.commentItemLayout).gone()
            return
        }
        view.findViewById<SimpleDraweeView>(R.id.ivAvatar).apply {

            loadUserImage(comment.user.image)

        }

        view.findViewById<TextView>(R.id.tvUserName).apply {

            text = comment.user.nickname
        }

        view.findViewById<TextView>(R.id.tvTextComment).apply {

            text = comment.content
        }


        view.findViewById<TextView>(R.id.tvTextComment).show()
        // Re-showing the row is needed because a previous null bind may have hidden it.
        view.findViewById<NoteCommentItemView>(R.id.commentItemLayout).show()
        // Binding never animates; the icon is set straight to the stored liked state.
        updateLikeState(isLiked = comment.isLiked, likeCount = comment.likeCount, false)

        resizeLikeIcon()

    }


    fun viewContextLabel(): Context {
        return view.context

    }

    /**
     * Unlike the other click streams, this one goes through the login-check throttle.
     */
    fun likeClicks(): Observable<Unit> {
        return view.findViewById<LinearLayout>(R.id.likeContainer).throttleLoginCheckClicks()
    }

    fun commentClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.tvTextComment).throttleClicks()
    }

    /**
     * The same Lottie view serves both paths; its asset folder is set on each call before either
     * the animated or the static icon is applied.
     */
    fun updateLikeState(isLiked: Boolean, likeCount: Int, withAnimation: Boolean) {

        val ivLike = view.findViewById<LottieAnimationView>(R.id.ivLike)
        ivLike.setImageAssetsFolder("anim/comment")

        if (withAnimation) {
            view.findViewById<LinearLayout>(R.id.likeContainer).isEnabled = false

            ivLike.isSelected = !isLiked

            LikeAnimationHelper.getInstance().playForState(
                view.context,
                ivLike,
                LikeAnimRes.commentLikeThemeRes.getTheme()
            )

            // the like container stays disabled until the animation finishes
            ivLike.addAnimatorListener(object : AnimatorEndCallback() {
                override fun onAnimationEnd(animation: Animator) {
                    view.findViewById<LinearLayout>(R.id.likeContainer).isEnabled = true
                }
            })
        } else {
            ivLike.isSelected = isLiked
            LikeAnimationHelper.getInstance().applyIcon(ivLike, LikeAnimRes.commentLikeThemeRes.getTheme())
        }

        view.findViewById<TextView>(R.id.tvLikeNum).apply {
            // Any positive count is formatted by CountFormatter; zero or a negative count shows
            // the like label text instead, so a comment with 0 likes reads as the label rather
            // than 0.
            text = if (likeCount > 0) {
                CountFormatter.formatCount(likeCount)
            } else {
                resolveString(R.string.note_detail_engage_bar_like)
            }
        }

    }

    fun userNameClicks(): Observable<Unit> {
        return view.findViewById<TextView>(R.id.tvUserName).throttleClicks()

    }

}
