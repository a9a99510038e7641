package knowledge

import android.content.Context
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView

/**
 * What the knowledge module offers the index screen: the knowledge tab's page, or null when the
 * module has none to give.
 */
interface KnowledgeComponent {

    fun createView(component: KnowledgeParentComponent, viewGroup: ViewGroup, activity: HostActivity): ComponentView<*, *, *, *>?

    fun onContextReady(context: Context?)
}
