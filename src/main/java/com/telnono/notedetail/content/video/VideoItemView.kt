package com.telnono.notedetail.content.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.widgets.gesture.GestureHelper
import app.notedetail.video.progress.ProgressEvent
import app.video.widget.di.VideoPlayerView
import com.telnono.notedetail.R
import io.reactivex.subjects.PublishSubject

/**
 * A video card of the video feed: the player, the author row (header), the engage bar (footer) and
 * the note's text, with the card's gestures going to its TouchListener.
 */
class VideoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val videoView: VideoPlayerView by lazy { findViewById<VideoPlayerView>(R.id.videoView) }

    private val slideTimeSubject = PublishSubject.create<ProgressEvent>()
    private var gestureHelper: GestureHelper? = null

    fun setMOnClickListener(listener: GestureHelper.TouchListener) {
        gestureHelper = GestureHelper(context, listener)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureHelper?.onTouchEvent(event) ?: super.onTouchEvent(event)

    fun setHeaderVisible(visible: Boolean) = setShown(R.id.videoFeedHeader, visible)

    fun setFooterVisible(visible: Boolean) = setShown(R.id.videoFeedFooter, visible)

    fun setContentVisible(visible: Boolean) = setShown(R.id.noteContentText, visible)

    /**
     * An expanded text shows whole; a collapsed one shows two lines.
     */
    fun setTextExpanded(expanded: Boolean) {
        findViewById<TextView>(R.id.noteContentText).maxLines = if (expanded) Int.MAX_VALUE else 2
    }

    /**
     * Puts the player back from a tap's pause state: the pause sign goes.
     */
    fun resetPlayer() {
        videoView.setPauseVisible(false)
    }

    fun getSlideTimeSubject(): PublishSubject<ProgressEvent> = slideTimeSubject

    private fun setShown(id: Int, visible: Boolean) {
        findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
