/*
 * Plugs the autocomplete info row into the item-binder contract by handing row creation to
 * AutoCompleteInfoViewBuilder, together with this binder's dependency.
 */
package app.search.autocomplete.item.inject

import android.view.ViewGroup
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import app.search.model.AutoCompleteItem
import io.reactivex.Observable

class AutoCompleteInfoBuilder(dependency : AutoCompleteInfoViewBuilder.AutoCompleteInfoDependency)
    : ItemBinder<AutoCompleteInfoViewBuilder.AutoCompleteInfoDependency,
        AutoCompleteItem, AutoCompleteInfoRouter>(dependency) {
    override fun createLinker(parent: ViewGroup,
                              updateObservable: Observable<Triple<() -> Int, AutoCompleteItem, Any?>>,
                              lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): AutoCompleteInfoRouter {

        // A new view builder is made on every call, so each row gets its own view, interactor and
        // component.
        return AutoCompleteInfoViewBuilder(dependency).buildRouter(parent,
            updateObservable, lifecycleObservable)
    }

}
