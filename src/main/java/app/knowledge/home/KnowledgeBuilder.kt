/*
 * Hands creation of the knowledge screen to a new KnowledgeScope built from the component on each
 * call. It returns whatever that scope's build produces for the container and activity, which may
 * be null.
 */
package app.knowledge.home

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import lib.component.core.api.contract.Component
import lib.component.core.api.contract.ComponentFactory
import service.api.module.contract.knowledge.KnowledgeProvider

class KnowledgeBuilder : ComponentFactory, KnowledgeProvider {
    // Builds the knowledge router inside the given container
    override fun createComponentView(component: Component, viewGroup: ViewGroup, activity: HostActivity): ComponentView<*, *, *, *>? {
        // A fresh scope is made per call, so views never share one.
        return KnowledgeScope(component).build(viewGroup, activity)
    }
}
