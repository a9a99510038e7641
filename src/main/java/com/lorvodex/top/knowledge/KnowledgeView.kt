package com.lorvodex.top.knowledge

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The knowledge tab's page (knowledge_home_layout): it tells of every touch on it, and of being
 * put on the screen (true) or taken off it (false) as the home switches tabs.
 */
class KnowledgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val touchSubject = PublishSubject.create<MotionEvent>()

    val attachStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    fun viewEvents(): Observable<MotionEvent> = touchSubject.hide()

    // Touches are told before the children handle them, and are not taken from them.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchSubject.onNext(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachStateSubject.onNext(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachStateSubject.onNext(false)
    }
}
