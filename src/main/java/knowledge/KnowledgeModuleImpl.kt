package knowledge

import android.content.Context
import android.view.ViewGroup

import app.base.HostActivity
import app.core.controller.ComponentView
import moduleloader.capa.BaseModule
import moduleloader.capa.ModuleHandle

class KnowledgeModuleImpl(moduleEntry: ModuleHandle<KnowledgeComponent>) : BaseModule(moduleEntry), KnowledgeComponent {

    /**
     * Always returns null, so callers must handle a knowledge view that is absent.
     */
    override fun createView(component: KnowledgeParentComponent, viewGroup: ViewGroup, activity: HostActivity): ComponentView<*, *, *, *>? {
        return null
    }

    /**
     * Does nothing here, so this module never marks itself initialized.
     */
    override fun onContextReady(context: Context?) {
    }

}
