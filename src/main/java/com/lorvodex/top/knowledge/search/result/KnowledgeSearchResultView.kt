package com.lorvodex.top.knowledge.search.result

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.reactivex.subjects.PublishSubject

/** The knowledge search's result page: the found pages, or a note when none matched. */
class KnowledgeSearchResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /** True when the page is attached to the window, false when it is taken off. */
    val visibilityChangeSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        visibilityChangeSubject.onNext(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        visibilityChangeSubject.onNext(false)
    }

}
