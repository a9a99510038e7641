/*
 * Video playback progress bar that keeps enclosing views from taking its touches. Once attached,
 * it caches the nearest ViewPager ancestor. Every touch goes first to NestedChildCompat, then
 * stops that ViewPager and the direct parent from intercepting. A delayable runnable clears
 * isChecked unless dragging is set.
 */
package com.telnono.notedetail.content.video.progress

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.lorvodex.top.index.widget.NestedChildCompat
import com.telnono.widget.base.seek.bar.BgmController

/**
 * The player progress SeekBar
 */
class VideoSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BgmController(context, attrs) {
    /**
     * Stays null if no ancestor is a ViewPager.
     */
    private var viewPager: ViewPager? = null

    private val mNestedChildCompat by lazy {
        NestedChildCompat(this, 0)
    }

    /**
     * While true, the reset runnable leaves isChecked set.
     */
    var dragging = false

    private val changeToNormalRunnable = Runnable {
        if (isChecked && !dragging) {
            isChecked = false
        }
    }

    init {
        splitTrack = false
    }

    /**
     * Climbs the parent chain recursively and stops once a ViewPager is cached or a parent is not
     * a View.
     */
    private fun findViewPager(view: Any?) {
        if (viewPager != null) {
            return
        }
        if (view is View) {
            if (view is ViewPager) {
                viewPager = view
                return
            }
            findViewPager(view.parent)
        }
    }

    fun removeChangeToNormalCallbacks() {
        removeCallbacks(changeToNormalRunnable)
    }

    fun hideSeekBar() {
        alpha = 0f
    }

    /**
     * A positive delay replaces any pending reset; zero or a negative delay runs it synchronously.
     */
    fun postChangeToNormal(delayTime: Long = -1) {
        if (delayTime > 0) {
            removeChangeToNormalCallbacks()
            postDelayed(changeToNormalRunnable, delayTime)
        } else {
            // Change to normal seekBar immediately
            changeToNormalRunnable.run()
        }
    }

    fun showSeekBar() {
        alpha = 1f
    }

    /**
     * Progress is in thousandths of duration: 30000 of 60000 ms gives 500.
     */
    fun updateProgress(playerPosition: Long, duration: Long) {
        progress = (playerPosition * 1f / duration * 1000).toInt()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewPager(this)
    }

    /**
     * Passes the touch on to the base seek bar and reports whether it was consumed.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        mNestedChildCompat.handleTouchEvent(event)
        viewPager?.requestDisallowInterceptTouchEvent(true)
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }
}
