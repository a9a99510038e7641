/*
 * Connects the empty-state list item to the ItemBinder base class by handing router creation to
 * EmptyRouterBuilder.
 */
package app.ui.dagger.variantB

import android.view.ViewGroup
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.Observable

class EmptyBuilder(dependency: EmptyRouterBuilder.EmptyDependency)
    : ItemBinder<EmptyRouterBuilder.EmptyDependency, EmptyData, EmptyRouter>(dependency) {

    override fun createLinker(parent: ViewGroup,
                              updateObservable: Observable<Triple<(() -> Int), EmptyData, Any?>>,
                              lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): EmptyRouter {
        // A new EmptyRouterBuilder per call gives each parent its own view, controller and
        // component.
        return EmptyRouterBuilder(dependency).buildRouter(parent, updateObservable, lifecycleObservable)
    }

}
