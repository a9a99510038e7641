/*
 * Binds description list items by handing the parent, the per-item update stream and the lifecycle
 * stream to DescItemBuilder, returning the router it builds.
 */
package app.like.view

import android.view.ViewGroup
import app.like.view.DescItemBuilder.DescItemDependency
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.Observable

class LikeViewBuilder(dependency: DescItemDependency) :
    ItemBinder<DescItemDependency, DescItemData, DescItemRouter>(dependency) {
    override fun createLinker(
        parent: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, DescItemData, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): DescItemRouter {
        return DescItemBuilder(dependency).build(parent, updateObservable, lifecycleObservable)
    }
}
