/*
 * A RecyclerView that first offers each intercepted touch to NestedChildCompat, which is built
 * with a gravity read from the slidedrawerlayout styleable, and reports itself to an
 * ITargetHorizontalView once attached to a window.
 */
package com.lorvodex.top.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.top.R
import com.lorvodex.top.index.widget.NestedChildCompat

class NestedHorizontalRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var mITargetHorizontalView: ITargetHorizontalView? = null
    private var mLayoutGravity: Int = 0

    /**
     * Touch相关处理
     */
    private val mNestedChildCompat: NestedChildCompat by lazy {
        NestedChildCompat(this, mLayoutGravity)
    }

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.slidedrawerlayout)
            // Reads index 0 of the styleable, falling back to 0 when the attribute is absent.
            mLayoutGravity = ta.getInteger(0, 0)
            ta.recycle()
        }
    }

    fun setTargetHorizontalView(target: ITargetHorizontalView) {
        mITargetHorizontalView = target
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // If the helper handles the event, interception is refused so children keep the gesture;
        // otherwise RecyclerView decides.
        return if (mNestedChildCompat.handleTouchEvent(ev)) {
            false
        } else super.onInterceptTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a target set before attaching is notified; setting one later triggers no callback
        // until the next attach.
        mITargetHorizontalView?.onHorizontalViewAttached(this)
    }
}
