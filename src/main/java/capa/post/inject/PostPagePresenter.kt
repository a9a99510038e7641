/*
 * Exposes the post page's widgets and their throttled click streams to callers, and does the
 * view-side work. That work is recolouring the save-to-album icon, sizing the cover box and
 * animating the content scroll. The scroll animation hands a caller-supplied global layout
 * listener to GlobalLayoutAnimListener. That listener removes it when the run starts and puts it
 * back at the end only if the observed view still has a parent.
 */
package capa.post.inject

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import app.core.controller.ViewWrapper
import com.lorvodex.capa.v2.feature.post.v2.PostPageView
import com.lorvodex.xhstheme.R
import kotlinx.android.synthetic.main.capa_activity_post_v2.view.*
import io.reactivex.Observable
import skin.utils.SkinResourceUtils
import xy.utils.device.DisplayUtils
import xy.utils.ext.throttleClicks

class PostPagePresenter(view: PostPageView) : ViewWrapper<PostPageView>(view) {
    fun getAddCoverView() = view.addCover

    fun addCoverClicks(): Observable<Unit> {
        return view.addCover.throttleClicks()
    }

    /**
     * Mirrors the icon's selected state: selected shows done_f tinted grayLevel1, unselected shows
     * undone_circle tinted grayLevel3, and a missing icon is skipped. Call it after changing
     * isSelected.
     */
    fun updateSaveAlbumIcon() {
        val saveAlbumIcon = getSaveAlbumIcon()
        if (saveAlbumIcon != null) {
            if (saveAlbumIcon.isSelected) {
                SkinResourceUtils.setImageSkinAllPaths(saveAlbumIcon, R.drawable.done_f, R.color.xhsTheme_colorGrayLevel1, 0)
            } else {
                SkinResourceUtils.setImageSkinAllPaths(saveAlbumIcon, R.drawable.undone_circle, R.color.xhsTheme_colorGrayLevel3, 0)
            }
        }
    }

    fun getPageView(): PostPageView {
        return view
    }

    fun getCoverImage() = view.coverIv

    fun getCoverLayout() = view.coverLayout

    fun resizeCoverLayout() {
        getCoverLayout().let {
            val coverLayoutParams = it.layoutParams as RelativeLayout.LayoutParams
            // Width is the screen minus a margin on each side, and height follows the aspect
            // ratio. For example, a 1080 px screen with 30 px margins gives 1020, and a ratio of
            // 0.75 gives 1020 / 0.75 = 1360, truncated by toInt. The params object is changed in
            // place.
            val maxWidth = DisplayUtils.getScreenWidth() - PostPageController.sideMargin() * 2
            val maxHeight = maxWidth.toFloat() / PostPageController.aspectRatio()
            coverLayoutParams.width = maxWidth
            coverLayoutParams.height = maxHeight.toInt()
        }
    }

    fun animateContentScroll(yDistance: Int, observerView: View, globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener) {
        // Nothing to animate when the content is already at the requested offset
        if (view.contentScrollView.scrollY == -yDistance && yDistance > 0) return
        // For a negative distance, scrollY 0 counts as already back at the top, so no animation
        // starts.
        if (yDistance < 0 && view.contentScrollView.scrollY == 0) return
        // A positive distance animates 0 to -yDistance; a negative one animates yDistance to 0.
        // For example, 300 gives 0 → -300 and -300 gives -300 → 0. The animated value is never
        // read below; it only paces 200 ms of update callbacks.
        val animator =
                if (yDistance > 0) ValueAnimator.ofInt(0, -yDistance)
                else ValueAnimator.ofInt(yDistance, 0)

        animator.addListener(GlobalLayoutAnimListener(observerView, globalLayoutListener))
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 200
        animator.addUpdateListener {
            // If the observed view has lost its parent mid-run, the animation is cancelled and the
            // content scrolled back to the top. Cancelling also fires onAnimationEnd, which then
            // skips re-adding the listener because the parent is null.
            if (observerView.parent == null) {
                animator.cancel()
                view.contentScrollView.smoothScrollTo(0, 0)
            } else {
                // Every frame targets scroll position yDistance and requests a new layout of the
                // page view.
                view.contentScrollView.smoothScrollTo(0, yDistance)
                view.requestLayout()
            }
        }
        animator.start()
    }

    fun getEditContentView() = view.editContentView

    fun backClicks(): Observable<Unit> {
        return view.back.throttleClicks()
    }

    fun getSaveAlbumIcon() = view.saveAlbumIv

    fun saveAlbumClicks(): Observable<Unit> {
        return view.save_album_container.throttleClicks()
    }

    fun getPostButton() = view.postRightNow

    fun postClicks(): Observable<Unit> {
        return view.postRightNow.throttleClicks()
    }

    fun getTitleView() = view.postTitle

    fun previewClicks(): Observable<Unit> {
        return view.preViewIv.throttleClicks()
    }

    fun locationClicks(): Observable<Unit> {
        return view.postLocation.throttleClicks()
    }

    fun topicClicks(): Observable<Unit> {
        return view.postTopic.throttleClicks()
    }

    /** The picked topic's name, or the hint when the note has none. */
    fun showTopic(name: String) {
        // For example, "food" shows "#food", while an empty name clears the text rather than
        // showing a lone "#".
        view.postTopic.text = if (name.isEmpty()) "" else "#$name"
    }

    /** The picked place's name, or the hint when the note has none. */
    fun showLocation(name: String) {
        view.postLocation.text = name
    }

    // Detaches the layout listener while the scroll animation runs and restores it afterwards
    class GlobalLayoutAnimListener : AnimatorListenerAdapter {
        private val view: View
        private val listener: ViewTreeObserver.OnGlobalLayoutListener

        constructor(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
            this.view = view
            this.listener = listener
        }

        override fun onAnimationStart(animation: Animator?) {
            // While the listener is removed, layout passes triggered by each frame's requestLayout
            // do not reach it.
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

        override fun onAnimationEnd(animation: Animator?) {
            // A view that has been detached gets no listener back, so nothing is registered on a
            // page that is gone.
            if (view.parent != null) {
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }
    }
}
