/*
 * Retrofit declaration that fetches the feed tab list as an Observable.
 */
package com.telnono.index.home.tabapi

import com.telnono.index.home.IndexHomeTabItem
import io.reactivex.Observable
import retrofit2.http.GET

interface FeedTabApi {
    @GET("/api/top/v1/sys/feed_tab")
    fun fetchFeedTabs(): Observable<ArrayList<IndexHomeTabItem>>
    
}
