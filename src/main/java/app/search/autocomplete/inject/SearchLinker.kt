/*
 * When attached, registers two binders for AutoCompleteItem on the controller's adapter, and the
 * item's type picks which binder draws each row. As each binder is built, its child is attached
 * under this linker.
 */
package app.search.autocomplete.inject

import app.core.controller.ComponentView
import app.search.autocomplete.item.inject.AutoCompleteInfoBuilder
import app.search.model.AutoCompleteItem
import search.autocomplete.AutocompleteBuilder

class SearchLinker(
    view : SearchRecyclerView,
    controller : SearchController,
    component : SuggestBuilder.SuggestComponent
) : ComponentView<SearchRecyclerView, SearchController, SearchLinker, SuggestBuilder.SuggestComponent>(view, controller, component)  {

    override fun onAttach() {
        super.onAttach()

        // Whatever createAdapter passes to its callback is added as a child of this linker.
        val infoBinder = AutoCompleteInfoBuilder(component).createAdapter {
            addChild(it)
        }
        val autoCompleteBinder = AutocompleteBuilder(component).createAdapter {
            addChild(it)
        }
        controller.adapter
            .register(AutoCompleteItem::class.java)
            .to(infoBinder, autoCompleteBinder)
            .withLinker { _, item ->
                // index into the binders passed to to(): user entries use the second one
                when (item.type) {
                    "user_detail" -> {
                        // This number is a position in the argument list of to(), so reordering
                        // infoBinder and autoCompleteBinder there must be matched here.
                        1
                    }
                    else -> {
                        // Every other type, unknown ones included, falls back to infoBinder.
                        0
                    }
                }
            }

    }

}
