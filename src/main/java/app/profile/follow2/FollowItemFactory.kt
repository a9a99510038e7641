/*
 * Adapts FollowItemBuilder to the ItemBinder contract. Each createLinker call creates a new
 * builder and returns a new row linker built from the given parent and streams.
 */
package app.profile.follow2

import android.view.ViewGroup
import app.entities2.User2
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.Observable

class FollowItemFactory(dependency: FollowItemBuilder.FollowItemDependency) : ItemBinder<FollowItemBuilder.FollowItemDependency, User2, FollowItemLinker>(dependency) {
    override fun createLinker(parent: ViewGroup, updateObservable: Observable<Triple<() -> Int, User2, Any?>>, lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): FollowItemLinker {
        return FollowItemBuilder(dependency)
                .buildFollowItem(parent, updateObservable, lifecycleObservable)
    }
}
