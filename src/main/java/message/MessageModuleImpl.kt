package message

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import lib.component.core.api.contract.Component
import lib.core.comm.ipc.ServiceLocator
import moduleloader.capa.BaseModule
import moduleloader.capa.ModuleHandle
import service.api.module.contract.profile.ProfileProvider

/**
 * The message module: its page is the one the factory that the startup registered builds
 * (MessageComponentFactory, registered as the ProfileProvider).
 */
class MessageModuleImpl(moduleEntry: ModuleHandle<MessageComponent>) : BaseModule(moduleEntry), MessageComponent {

    /**
     * Null while no factory is registered (the startup has not run); callers must cope with a
     * missing message page.
     */
    override fun create(parentComponent: Component, parentViewGroup: ViewGroup, activity: HostActivity): ComponentView<*, *, *, *>? {
        return ServiceLocator.getService(ProfileProvider::class.java)
            ?.createComponentView(parentComponent, parentViewGroup, activity)
    }
}
