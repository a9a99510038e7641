package com.lorvodex.top.profile.recommend

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.profile.R
import fresco.extensions.loadMore
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/** The recommended users page's view side: back button and the paged list of users. */
class RecommendUserPresenter(view: RecommendUserView) : ViewWrapper<RecommendUserView>(view) {

    private val recyclerView: RecyclerView
        get() = view.findViewById(R.id.recommendUserRv)

    fun setAdapter(adapter: MultiTypeAdapter) {
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
    }

    fun backClicks(): Observable<Unit> = view.findViewById<android.view.View>(R.id.recommendUserBack).throttleClicks()

    /** Emits when the list nears its end while [canLoad] holds. */
    fun loadMoreEvents(canLoad: () -> Boolean): Observable<Unit> = recyclerView.loadMore(loadFinish = canLoad)
}
