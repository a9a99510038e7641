/*
 * Connects the switch list row to the generic ItemBinder contract. For each row it hands the
 * binder's dependency, together with that row's update and lifecycle streams, to a new
 * SwitchItemRouter, and returns the holder that the router builds.
 */
package app.develop.switchitem

import android.view.ViewGroup
import app.develop.data.SwitchItemData
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.Observable

class SwitchItemBuilder(dependency: SwitchItemRouter.SwitchItemDependency) :
        ItemBinder<SwitchItemRouter.SwitchItemDependency, SwitchItemData, SwitchItemHolder>(dependency) {

    override fun createLinker(
        parent: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, SwitchItemData, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): SwitchItemHolder {
        // A new router on each call gives each row its own view, controller and component.
        return SwitchItemRouter(dependency).build(parent, updateObservable, lifecycleObservable)
    }

}
