package com.lorvodex.top.knowledge.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.lorvodex.top.ui.widgets.NestedChildCompat

class KnowledgeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(
    context,
    attrs
) {
    private val mNestedChildCompat: NestedChildCompat by lazy {
        NestedChildCompat(this)
    }

    /**
     * A nested child claiming the touch stops the pager from intercepting.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            if (mNestedChildCompat.handleTouchEvent(ev)) {
                false
            } else {
                super.onInterceptTouchEvent(ev)
            }
        } catch (e: Exception) {
            false
        }
    }
}
