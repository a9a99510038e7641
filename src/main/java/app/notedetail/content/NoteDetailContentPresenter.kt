/*
 * Presenter for the note detail content view. On load it sets up the feed RecyclerView, the Lottie
 * like animation and the float ball container's top margin. It exposes app bar offsets, nested
 * scroll offsets and clicks as Rx Observables, plus helpers that collapse the app bar and bring a
 * tapped comment to the top. Lookups by R.id.appbar or R.id.nestedScrollLayout give null, or do
 * nothing, when that view is absent.
 */
package app.notedetail.content

import android.animation.Animator
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import app.core.controller.ViewWrapper
import app.like.anim.AnimatorEndCallback
import fresco.extensions.scrollItemToTop
import app.time.StatusBarUtils
import xy.utils.ext.hide
import xy.utils.ext.show
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.material.offsetChanges
import app.base.HostActivity
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.NoteDetailContentView
import com.telnono.notedetail.utils.R10RVUtils
import notedetail.stub.CommentItemClickEvent
import notedetail.stub.ScrollOffsetEvent
import notedetail.feed2.NoteFeedViewModel
import com.lorvodex.top.ui.widgets.NestedScrollLayout
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject

class NoteDetailContentPresenter : ViewWrapper<NoteDetailContentView> {

    private var isNeedScrollToEnd = false

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: NoteFeedViewModel

    constructor(view: NoteDetailContentView) : super(view)

    /**
     * The asset folder is where Lottie resolves images named in the JSON. The end listener hides
     * the view, so it stays visible only while playing.
     */
    private fun initLikeAnimation() {
        val view = view.noteLikeAnimation
        view.setImageAssetsFolder("video/like")
        view.addAnimatorListener(object : AnimatorEndCallback() {
            override fun onAnimationEnd(animator: Animator) {
                view.hide()
            }
        })
    }

    /**
     * Wraps each raw offset from NestedScrollLayout's scroll stream in a ScrollOffsetEvent for
     * getScrollEvents.
     */
    private class ScrollOffsetMapper : Function<Int, ScrollOffsetEvent> {

        override fun apply(t: Int): ScrollOffsetEvent {
            return ScrollOffsetEvent(t)
        }
    }

    private class NoOpConsumer : Consumer<ScrollOffsetEvent> {

        override fun accept(t: ScrollOffsetEvent?) {
        }
    }

    /**
     * Nested scrolling lets the list pass its scrolls to parents such as the app bar. Overscroll
     * glow is turned off.
     */
    private fun initFeedRecycler() {
        val recycler = view.noteFeedRecyclerView
        recycler.isNestedScrollingEnabled = true
        recycler.overScrollMode = View.OVER_SCROLL_NEVER
        R10RVUtils.setLinearLayoutManager(recycler, RecyclerView.VERTICAL)
    }

    /**
     * Emits the AppBarLayout's vertical offset on each change. Returns null when the layout has no
     * app bar.
     */
    fun getAppBarOffsets(): Observable<Int>? {
        return view.findViewById<AppBarLayout>(R.id.appbar)?.let { it.offsetChanges() }
    }

    /**
     * Collapses the app bar with animation and resets the nested layout to its top. Each step is
     * skipped if its view is missing.
     */
    fun collapseAppBar() {
        view.findViewById<AppBarLayout>(R.id.appbar)?.setExpanded(false, true)
        view.findViewById<NestedScrollLayout>(R.id.nestedScrollLayout)?.scrollToTop()
    }

    fun getAppBarScrollRange(): Int? {
        return view.findViewById<AppBarLayout>(R.id.appbar)?.totalScrollRange
    }

    fun getScrollEvents(): Observable<ScrollOffsetEvent>? {
        return view.findViewById<NestedScrollLayout>(R.id.nestedScrollLayout)?.scrollObservable?.map(
            ScrollOffsetMapper()
        )?.doOnNext(NoOpConsumer())
    }

    fun getClickEvents(): Observable<Any> {
        return view.observeClicks()
    }

    /**
     * Collapses first, then posts the scroll so it runs after pending layout. Position 1 gets a
     * 5dp offset (15px at density 3.0). Every other position ends with 0, whether or not the
     * comment has a parent. Sizes use the system display metrics.
     */
    fun scrollCommentItemToTop(commentItemClick: CommentItemClickEvent) {
        collapseAppBar()
        val recycler = view.noteFeedRecyclerView
        recycler.post {
            var offset = 0
            when (commentItemClick.position) {
                1 -> {
                    offset = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics
                    ).toInt()
                }
                else -> {
                    if (commentItemClick.comment.parentComment == null) {
                        offset = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics
                        ).toInt()
                    }
                }
            }
            recycler.scrollItemToTop(commentItemClick.position, offset)
        }
    }

    override fun onLoad() {
        super.onLoad()
        initFeedRecycler()
        initLikeAnimation()
        val view = view.findViewById<FrameLayout>(R.id.floatBallContainer)
        val marginLayoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        // Top margin = status bar height + 45dp + 40dp, each dp term truncated on its own. For
        // example, at density 2.0 with a 48px status bar this is 48 + 90 + 80 = 218px. Nothing
        // changes when the params are not MarginLayoutParams.
        marginLayoutParams?.topMargin = StatusBarUtils.getStatusBarHeight() + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            45f,
            Resources.getSystem().displayMetrics
        )
            .toInt() + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics
        ).toInt()
    }

    override fun onUnload() {
        super.onUnload()
        // Stops any like animation still running when the presenter unloads.
        view.noteLikeAnimation?.cancelAnimation()
    }

    /**
     * Reloads the JSON on every call and plays it from the start. The listener set in
     * initLikeAnimation hides the view again when it ends.
     */
    fun playLikeAnimation() {
        val like = view.noteLikeAnimation
        like.setAnimation("video/like/matrix_video_double_tap_like_animation_lottie.json")
        like.playAnimation()
        like.show()
    }
}
