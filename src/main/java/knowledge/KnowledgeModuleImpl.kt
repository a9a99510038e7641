package knowledge

import android.content.Context
import android.view.ViewGroup

import app.base.HostActivity
import app.core.controller.ComponentView
import lib.core.comm.ipc.ServiceLocator
import moduleloader.capa.BaseModule
import moduleloader.capa.ModuleHandle
import service.api.module.contract.knowledge.KnowledgeProvider

class KnowledgeModuleImpl(moduleEntry: ModuleHandle<KnowledgeComponent>) : BaseModule(moduleEntry), KnowledgeComponent {

    /**
     * The page of the provider the startup registered (TrackingStartup); null while none is, so
     * callers must handle a knowledge view that is absent.
     */
    override fun createView(component: KnowledgeParentComponent, viewGroup: ViewGroup, activity: HostActivity): ComponentView<*, *, *, *>? {
        return ServiceLocator.getService(KnowledgeProvider::class.java)
            ?.createComponentView(component, viewGroup, activity)
    }

    /**
     * Does nothing here, so this module never marks itself initialized.
     */
    override fun onContextReady(context: Context?) {
    }

}
