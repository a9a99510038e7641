/*
 * Bundles the empty-state view, its controller and its Dagger component into one ComponentView,
 * adding no behaviour of its own.
 */
package app.ui.dagger.variantB

import android.view.View
import app.core.controller.ComponentView

class EmptyRouter(
        view: View,
        controller: EmptyController,
        component: EmptyRouterBuilder.EmptyComponent)
    : ComponentView<View, EmptyController, EmptyRouter, EmptyRouterBuilder.EmptyComponent>(view, controller, component)
