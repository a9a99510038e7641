package app.knowledge.home

import android.view.ViewGroup
import app.core.controller.ComponentView

/**
 * Entry point that hands construction to KnowledgeScope.
 */
class KnowledgeBuilder : g.d.a.a.j.a {
    // Builds the knowledge router inside the given container
    override fun h(component: g.d.a.a.j.b, viewGroup: ViewGroup, activity: l.w.a.b.b): ComponentView<*, *, *, *>? {
        // May return null, as the declared return type allows.
        return KnowledgeScope(component).build(viewGroup, activity)
    }
}
