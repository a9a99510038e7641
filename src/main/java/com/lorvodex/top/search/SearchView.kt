package com.lorvodex.top.search

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The search page: the search bar on top, then the container that shows trending, suggestions or
 * results (search_activity_layout). A touch below the bar asks for the keyboard to go.
 */
class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    val hideKeyboardSubject: Subject<Unit> = PublishSubject.create()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val bar = getChildAt(0)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && bar != null && ev.y > bar.bottom) {
            hideKeyboardSubject.onNext(Unit)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
