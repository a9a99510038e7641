/*
 * Declares AutoCompleteInfoRouter, a ComponentView with no body that only passes its view,
 * interactor and component up to the base class.
 */
package app.search.autocomplete.item.inject

import android.view.View
import app.core.controller.ComponentView

class AutoCompleteInfoRouter(
        view: View,
        controller: AutoCompleteInfoInteractor,
        component: AutoCompleteInfoViewBuilder.AutoCompleteInfoComponent
) : ComponentView<View, AutoCompleteInfoInteractor, AutoCompleteInfoRouter, AutoCompleteInfoViewBuilder.AutoCompleteInfoComponent>(view, controller, component)
