package com.telnono.index.home.follow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.music.PageItem
import com.lorvodex.top.ui.widgets.swiperefresh.SwipeRefreshLayoutVpFix
import com.telnono.index.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The follow feed's page of the home feed: the notes of the users one follows, under a
 * pull-to-refresh layout. It tells when it becomes the page shown (active) and when it starts or
 * stops refreshing.
 */
class IndexFollowFeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), PageItem {

    private val actives = BehaviorSubject.createDefault(false)
    private val refreshing = BehaviorSubject.createDefault(false)

    override fun setActive(active: Boolean) {
        actives.onNext(active)
    }

    /** Whether this page is the one shown: the latest value at once, then each change. */
    fun activeChanges(): Observable<Boolean> = actives.distinctUntilChanged()

    /** Whether the page shows it is refreshing: the latest value at once, then each change. */
    fun refreshingChanges(): Observable<Boolean> = refreshing.distinctUntilChanged()

    fun setRefreshing(isRefreshing: Boolean) {
        findViewById<SwipeRefreshLayoutVpFix>(R.id.refreshLayout).isRefreshing = isRefreshing
        refreshing.onNext(isRefreshing)
    }
}
