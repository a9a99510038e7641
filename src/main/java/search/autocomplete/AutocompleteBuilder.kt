/*
 * Plugs autocomplete rows into the list's ItemBinder: for each row it is asked to create, it
 * builds a fresh AutocompleteViewBuilder from the shared dependency and returns the holder that
 * builder wires.
 */
package search.autocomplete

import android.view.ViewGroup
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import app.search.model.AutoCompleteItem
import io.reactivex.Observable

class AutocompleteBuilder(
        dependency: AutocompleteViewBuilder.AutocompleteDependency
) : ItemBinder<AutocompleteViewBuilder.AutocompleteDependency, AutoCompleteItem, AutoCompleteViewHolder>(dependency) {

    /**
     * A new view builder is made on every call, so each row gets its own update and lifecycle
     * streams and its own injected component.
     */
    override fun createLinker(
            parent: ViewGroup,
            updateObservable: Observable<Triple<() -> Int, AutoCompleteItem, Any?>>,
            lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): AutoCompleteViewHolder = AutocompleteViewBuilder(dependency).buildRouter(parent, updateObservable, lifecycleObservable)
}
