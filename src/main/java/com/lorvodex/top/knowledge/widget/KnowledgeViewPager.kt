/*
 * A ViewPager that lets SlideDrawerTouchHelper see each event first and never intercepts an event
 * the helper reports as handled.
 */
package com.lorvodex.top.knowledge.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.ui.music.SlideDrawerTouchHelper

class KnowledgeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(
    context,
    attrs
) {
    private val mNestedChildCompat: SlideDrawerTouchHelper by lazy {
        SlideDrawerTouchHelper(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            if (mNestedChildCompat.handleTouchEvent(ev)) {
                false
            } else {
                super.onInterceptTouchEvent(ev)
            }
        } catch (e: Exception) {
            // Any exception thrown during interception is swallowed and treated as no
            // interception.
            false
        }
    }
}
