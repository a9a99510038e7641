package message

import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import moduleloader.capa.BaseModule
import moduleloader.capa.ModuleHandle

/**
 * The message module as this build holds it: the message centre's page (MessageComponentFactory)
 * is not in the build, so the module gives no page and the index screen's message tab stays empty.
 */
class MessageModuleImpl(moduleEntry: ModuleHandle<MessageComponent>) : BaseModule(moduleEntry), MessageComponent {

    /**
     * Always returns null; callers must cope with a missing message page.
     */
    override fun create(parentComponent: Any, parentViewGroup: ViewGroup, activity: HostActivity): ComponentView<*, *, *, *>? {
        return null
    }
}
