/*
 * Fills a video note's author strip from a NoteItem with the name, avatar and follow control, and
 * fades the strip in or out. bindData fills the views, and followClicks and userClicks expose
 * throttled click streams for a caller. setShowState picks a 200 ms alpha fade. The two
 * AnimatorSet fields let each new fade cancel any fade still running.
 */
package l.w.d.o0.u.p.user

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.util.TypedValue
import app.core.controller.ViewWrapper
import account.login.api.AccountManager
import app.core.common.account.check.throttleLoginCheckClicks
import app.entities2.NoteItem
import app.core.common.helpers.view.formatString
import app.core.common.helpers.view.loadUserImage
import xy.utils.device.DisplayUtils
import app.core.utils.ext.clickVisibleIf
import app.core.utils.ext.hideView
import app.core.utils.ext.setVisibleIf
import app.core.utils.ext.showView
import xy.utils.ext.throttleClicks
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.video.user.VideoUserView
import io.reactivex.Observable
import kotlinx.android.synthetic.main.notedetail_video_user_layout.view.*

class VideoUserData(view: VideoUserView) : ViewWrapper<VideoUserView>(view) {

    // These two fields keep the latest fades so that the next show or hide call can cancel them.
    private var showAnimationSet: AnimatorSet? = null
    private var hideAnimationSet: AnimatorSet? = null
    fun bindData(data: NoteItem) {
        view.userName.text = formatString(R.string.notedetail_show_username, data.user.nickname)
        // Caps the name width at the screen width minus 30, 36, 16 and 58 dp, each converted to
        // pixels and truncated on its own; a 1080 px screen at density 3 gives 1080 −
        // (90+108+48+174) = 660 px.
        view.userName.maxWidth = DisplayUtils.screenWidth() -
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt() -
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, Resources.getSystem().displayMetrics).toInt() -
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt() -
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58f, Resources.getSystem().displayMetrics).toInt()
        // The condition is false when the author is the logged-in user; the block applies the
        // author's followed flag through updateFollowStatus.
        view.followStatus.clickVisibleIf(!AccountManager.isCurrentUser(data.user.id)) {
            updateFollowStatus(data.user.followed)
        }

        view.userAvatar.loadUserImage(data.user.image)
    }

    fun followClicks() = view.followStatus.throttleLoginCheckClicks()
    // Name and avatar taps are merged into one stream, so a subscriber cannot tell which of the
    // two was tapped.
    fun userClicks() = Observable.merge(
        view.userName.throttleClicks(),
        view.userAvatar.throttleClicks()
    )

    fun getVideoUserView() = view

    fun setShowState(isShow: Boolean) {
        if (isShow) {
            showAnimated()
        } else {
            hideAnimated()
        }
    }

    private fun hideAnimated() {
        // Both sets are cancelled first; a cancelled set still reports onAnimationEnd, so a
        // cancelled show only sets alpha to 1 before this fade starts.
        showAnimationSet?.cancel()
        hideAnimationSet?.cancel()
        AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    view.alpha = 1f
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // The view is hidden only once the fade ends, and alpha stays 0 until a show
                    // fade resets it.
                    view.hideView()
                    view.alpha = 0f
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            duration = 200
            hideAnimationSet = this
            start()
        }
    }

    private fun showAnimated() {
        // Cancelling a running hide fires its end listener, which calls hideView; this set's start
        // listener then calls showView again.
        showAnimationSet?.cancel()
        hideAnimationSet?.cancel()
        AnimatorSet().apply {
            playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // The view is made visible at alpha 0, so the fade-in starts from transparent.
                    view.showView()
                    view.alpha = 0f
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    view.alpha = 1f
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            duration = 200
            showAnimationSet = this
            start()
        }
    }

    // The follow control shows only while the author is not followed.
    fun updateFollowStatus(isFollowed: Boolean) {
        view.followStatus.setVisibleIf(!isFollowed)

    }
}
