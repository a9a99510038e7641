/*
 * Bundles a built footer view, its FootController and its FootComponent into one node.
 */
package app.feed.di.cache

import android.view.View
import app.core.controller.ComponentView

class FootRouterNode(view: View, controller: FootController, component: FootRouter.FootComponent) :
    ComponentView<View, FootController, FootRouterNode, FootRouter.FootComponent>(view, controller, component)
