/*
 * Supplies footer list items: for each parent view, update stream and lifecycle stream, it builds
 * a FootRouter from the stored dependency and returns the FootRouterNode that router builds.
 */
package app.feed.di.cache

import android.view.ViewGroup
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.Observable

class FootBuilder(dependency: FootRouter.FootDependency) : ItemBinder<FootRouter.FootDependency, FooterItem, FootRouterNode>(dependency) {
    override fun createLinker(
        parent: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, FooterItem, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): FootRouterNode {
        return FootRouter(dependency).build(parent, updateObservable, lifecycleObservable)
    }
}
