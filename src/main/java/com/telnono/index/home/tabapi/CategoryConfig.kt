package com.telnono.index.home.tabapi

import app.network.config.ServiceLocator
import app.util.thread.ThreadUtils
import com.telnono.index.home.IndexHomeTabItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The home feed's tabs, fetched from the server before home opens and kept for the home screen.
 */
object CategoryConfig {

    @Volatile
    private var categories: ArrayList<IndexHomeTabItem>? = null

    fun isCategoryLoaded(): Boolean = categories != null

    fun getCategories(): ArrayList<IndexHomeTabItem> = ArrayList(categories ?: emptyList())

    fun updateCategory(): Observable<ArrayList<IndexHomeTabItem>> {
        return ServiceLocator.createService(FeedTabApi::class.java)
            .fetchFeedTabs()
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { categories = it }
    }
}
