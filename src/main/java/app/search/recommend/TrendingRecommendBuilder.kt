/*
 * Supplies the list binder with view holders for SearchHint items by delegating each creation
 * request to TrendingRecommendItemBuilder, passing along the binder's dependency.
 */
package app.search.recommend

import android.view.ViewGroup
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import app.search.model.SearchHint
import io.reactivex.Observable

/**
 * desc   : 热门搜索build
 */
class TrendingRecommendBuilder constructor(dependency: TrendingRecommendItemBuilder.ItemDependency) :
    ItemBinder<TrendingRecommendItemBuilder.ItemDependency, SearchHint, RecommendViewHolder>(dependency) {

    /**
     * A new TrendingRecommendItemBuilder is made on every call, so each holder gets its own view,
     * controller and component.
     */
    override fun createLinker(
        parent: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, SearchHint, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): RecommendViewHolder =
        TrendingRecommendItemBuilder(dependency).build(parent, updateObservable, lifecycleObservable)
}
