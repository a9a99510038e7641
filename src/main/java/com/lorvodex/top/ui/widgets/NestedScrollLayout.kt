/*
 * Pushes the new vertical offset into a subject each time the scroll position changes, and hands
 * it out as a plain Observable. Subscribers only see offsets from after they subscribe.
 * scrollToTop emits 0 through the same path, but only when the view was not already at the top.
 */
package com.lorvodex.top.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A nested scroll view that reports its scroll offsets.
 */
class NestedScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {

    /**
     * The subject is hot and replays nothing, so a late subscriber gets no earlier offset.
     */
    private val offsets: PublishSubject<Int> = PublishSubject.create()

    /** The vertical offset after each scroll. */
    val scrollObservable: Observable<Int> get() = offsets.hide()

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The offset is pushed after the parent has finished its own scroll handling.
        offsets.onNext(t)
    }

    fun scrollToTop() {
        scrollTo(0, 0)
    }
}
