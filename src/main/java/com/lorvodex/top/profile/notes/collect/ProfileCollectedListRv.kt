/*
 * A RecyclerView that lets a slide-drawer touch helper claim gestures before the list's own
 * interception runs.
 */
package com.lorvodex.top.profile.notes.collect

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.music.SlideDrawerTouchHelper

class ProfileCollectedListRv @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {
    /**
     * The helper wraps this list and is built on first access, which happens in
     * onInterceptTouchEvent.
     */
    private val mNestedChildCompat by lazy {
        SlideDrawerTouchHelper(this)
    }

    // The helper gets the gesture first; if it takes it, the list does not intercept.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            if (mNestedChildCompat.handleTouchEvent(ev)) {
                false
            } else super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            // An exception in either check is swallowed, and the event is left to the children.
            false
        }
    }
}
