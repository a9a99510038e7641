/*
 * Ties a row view to its AutoCompleteController and AutocompleteComponent by passing all three
 * straight to ComponentView, adding nothing of its own.
 */
package search.autocomplete

import android.view.View
import app.core.controller.ComponentView
import search.autocomplete.AutocompleteViewBuilder.AutocompleteComponent

class AutoCompleteViewHolder(
    view: View,
    controller: AutoCompleteController,
    component: AutocompleteComponent
) : ComponentView<View, AutoCompleteController, AutoCompleteViewHolder, AutocompleteComponent>(
    view, controller, component,
)
