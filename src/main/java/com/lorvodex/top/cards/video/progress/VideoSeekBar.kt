/*
 * A seek bar that stops its parents and the nearest enclosing ViewPager from intercepting its
 * touches, and that can clear its checked state either at once or after a delay. Touch events go
 * to a NestedChildCompat helper rather than to the superclass. Progress is set in thousandths of
 * the playback duration.
 */
package com.lorvodex.top.cards.video.progress

import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lorvodex.top.index.widget.NestedChildCompat

class VideoSeekBar(context: android.content.Context, attrs: AttributeSet?) : VideoSeekBarWithMarks(context, attrs) {
    constructor(context: android.content.Context) : this(context, null)


    init {
        splitTrack = false
    }

    private val mNestedChildCompat by lazy { NestedChildCompat(this, 0) }
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        mNestedChildCompat.handleTouchEvent(event)
        viewPager?.requestDisallowInterceptTouchEvent(true)
        val parent = getParent()
        parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }

    private var viewPager: ViewPager? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findParent(this)
    }

    /**
     * Walks up the parent chain until it finds a ViewPager or reaches a parent that is null or not
     * a View. Once a ViewPager is cached, later attaches keep it.
     */
    private fun findParent(obj: Any?) {
        if (viewPager != null) {
            return
        }
        if (obj != null && obj is View) {
            if (obj is ViewPager) {
                viewPager = obj
                return
            } else {
                findParent(obj.parent)
            }
        }
        return
    }

    var dragging: Boolean = false
    private val changeToNormalRunnable = Runnable {
        // The checked state is cleared only when no drag is in progress, so a delayed reset never
        // interrupts a drag.
        if (this.isChecked && dragging == false) {
            this.isChecked = false
        }
    }

    fun changeToNormal(delayTime: Long = -1) {
        // A positive delay replaces any pending reset. Zero or the default -1 runs the reset
        // immediately.
        if (delayTime > 0) {
            this.cancelDelayedChangeToNormal()
            this.postDelayed(changeToNormalRunnable, delayTime)
        } else {
            changeToNormalRunnable.run()
        }
    }

    fun changeToVisible() {
        this.alpha = 1f
    }

    fun changeToInvisible() {
        this.alpha = 0f
    }

    fun updateProgress(playerPosition: Long, duration: Long) {
        // For example, position 15000 with duration 60000 gives 0.25 × 1000 = 250.
        progress = (playerPosition * 1f / duration * 1000).toInt()
    }

    fun cancelDelayedChangeToNormal() {
        this.removeCallbacks(changeToNormalRunnable)
    }
}
