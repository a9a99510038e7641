package com.lorvodex.top.knowledge.search

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import io.reactivex.subjects.PublishSubject

/** The knowledge search screen: its search bar above the page container. */
class KnowledgeSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /** Emits when a touch starts below the search bar, where the keyboard is no longer wanted. */
    val hideKeyboardSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val bar = getChildAt(0)
        if (ev.action == MotionEvent.ACTION_DOWN && bar != null && ev.y > bar.bottom) {
            hideKeyboardSubject.onNext(Unit)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
