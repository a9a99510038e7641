/*
 * Wraps a VideoItemView and turns its touch gestures into VideoCardEvent emissions for
 * subscribers. It keeps two dim masks in step: noteContentMask inside the card and a lazily
 * created mask over the status-bar area, attached to the activity's root container. setMaskVisible
 * and setExpanded always toggle both masks together, and getMaskClicks merges the taps from both.
 * The first call to getMaskClicks, setMaskVisible or setExpanded creates the status-bar mask and
 * adds it to the window.
 */
package l.w.d.notedetail.video

import android.content.res.Resources
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import app.core.controller.ViewWrapper
import xy.utils.ext.hide
import xy.utils.ext.showIf
import app.time.StatusBarUtils
import xy.utils.ext.throttleClicks
import app.base.widgets.gesture.GestureHelper
import app.module.note.event.VideoCardEvent
import app.notedetail.video.progress.ProgressEvent as SlideTimeEvent
import com.telnono.notedetail.R
import com.telnono.notedetail.content.video.VideoItemView
import com.lorvodex.redplayer.v2.RedVideoView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class VideoMaskPresenter(view: VideoItemView) : ViewWrapper<VideoItemView>(view) {

    /**
     * A PublishSubject, so each subscriber sees only the gestures emitted after it subscribes.
     */
    private val clickEventSubject = PublishSubject.create<VideoCardEvent>()

    // Mask over the status bar area, attached to the parent of the activity's content view
    private val titleMaskView by lazy {
        // Starts hidden. If the context is not an AppCompatActivity, or the content view has no
        // child, the mask is never attached, so showing it has no visible effect.
        View(view.context).apply {
            setBackgroundResource(com.lorvodex.widgets.R.color.xhsTheme_colorBlack_alpha_60)
            hide()
            (view.context as? androidx.appcompat.app.AppCompatActivity)
                ?.findViewById<View>(android.R.id.content)
                ?.let { it as? ViewGroup }
                ?.getChildAt(0)?.parent
                ?.let { it as? ViewGroup }
                ?.also {
                    // Height is 40dp plus the status bar height. For example, at system density 3
                    // with a 72px status bar, that is 120 + 72 = 192px.
                    it.addView(
                        this,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                40f,
                                Resources.getSystem().displayMetrics
                            ).toInt() + StatusBarUtils.getStatusBarHeight()
                        )
                    )
                    // Follows the card: detached from the root with it and attached again with it.
                    val root = it
                    val mask = this
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // The parent check prevents a second add, which would throw because a
                            // view may have only one parent.
                            if (mask.parent == null) root.addView(mask, mask.layoutParams)
                        }

                        // When the runnable runs, it checks attachment again, so a card that was
                        // reattached in the meantime keeps its mask.
                        override fun onViewDetachedFromWindow(v: View) {
                            // Removed after the detach pass: the window detaching the root still
                            // walks its children, the mask among them.
                            root.post { if (!view.isAttachedToWindow) root.removeView(mask) }
                        }
                    })
                }
        }
    }

    init {
        // The top margin uses the same 40dp plus status-bar offset as the title mask's height, so
        // the in-card mask begins at that offset.
        view.findViewById<View>(R.id.noteContentMask).apply {
            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = StatusBarUtils.getStatusBarHeight() + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            }
        }
        // Posted, so the header, footer and content become visible on a later main-thread pass
        // rather than during construction.
        view.post {
            view.setHeaderVisible(true)
            view.setFooterVisible(true)
            view.setContentVisible(true)
        }
        // Each gesture maps to exactly one event. The MotionEvent itself is not forwarded.
        view.setMOnClickListener(object : GestureHelper.TouchListener {
            override fun onTap(event: MotionEvent) {
                clickEventSubject.onNext(VideoCardEvent.Tap)
            }

            override fun onLongPress(event: MotionEvent) {
                clickEventSubject.onNext(VideoCardEvent.LongPress)
            }

            override fun onDoubleTap(event: MotionEvent) {
                clickEventSubject.onNext(VideoCardEvent.DoubleTap)
            }

            override fun onSwipe(event: MotionEvent) {
                clickEventSubject.onNext(VideoCardEvent.Swipe)
            }
        })
    }

    fun getClickEvents(): Observable<VideoCardEvent> {
        return clickEventSubject.hide()
    }

    /**
     * Reading titleMaskView here forces its lazy creation and attachment.
     */
    fun getMaskClicks() = Observable.merge(
        view.findViewById<View>(R.id.noteContentMask).throttleClicks(),
        titleMaskView.throttleClicks()
    )

    fun setMaskVisible(show: Boolean) {
        view.findViewById<View>(R.id.noteContentMask).showIf(show)
        setTitleMaskVisible(show)
    }

    private fun setTitleMaskVisible(show: Boolean) {
        titleMaskView.showIf(show)
    }

    fun getVideoView(): RedVideoView? = view.videoView

    fun resetVideo() {
        view.resetPlayer()
    }

    fun postTask(task: () -> Unit) {
        view.post(task)
    }

    /**
     * Returns the view's own subject, so callers can subscribe to it and also emit into it.
     */
    fun getSlideTimeSubject(): PublishSubject<SlideTimeEvent> = view.getSlideTimeSubject()

    /**
     * Expanding the text shows both masks, and collapsing it hides them.
     */
    fun setExpanded(expanded: Boolean) {
        view.setTextExpanded(expanded)
        view.findViewById<View>(R.id.noteContentMask).showIf(expanded)
        setTitleMaskVisible(expanded)
    }

    /**
     * Runs after super.onLoad, and on every load it resets the guideline to the status bar height.
     */
    override fun onLoad() {
        super.onLoad()
        view.findViewById<Guideline>(R.id.videoFeedStatusBarGuideline)
            .setGuidelineBegin(StatusBarUtils.getStatusBarHeight())
    }
}
