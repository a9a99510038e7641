package com.telnono.index.home.channel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.music.PageItem
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * One channel's page of the home feed: a list of notes under a pull-to-refresh layout. It tells
 * when it becomes the channel shown (active) and when it is seen.
 */
class HomeChannelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), PageItem {

    private val actives = BehaviorSubject.createDefault(false)
    private val visibilities = PublishSubject.create<Boolean>()

    override fun setActive(active: Boolean) {
        actives.onNext(active)
    }

    /** Whether this channel is the one shown: the latest value at once, then each change. */
    fun activeChanges(): Observable<Boolean> = actives.distinctUntilChanged()

    fun visibilityChanges(): Observable<Boolean> = visibilities.hide()

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        visibilities.onNext(isVisible)
    }
}
