package moduleloader.capa

import services.capa.CapaService

/**
 * Module handle for "capa", the creation suite; its component (CapaModuleImpl) is the suite's
 * service: posting, drafts and the post progress view.
 */
class CapaModule(enabled: Boolean = true) : ModuleHandle<CapaService>() {

    init {
        setEnabled(enabled)
    }

    override fun name(): String = "capa"

    override fun createComponent(): CapaService = CapaModuleImpl(this)

    /** The component's app lifecycle: its onCreate runs once the app starts the module. */
    fun getAppLifecycle(): BaseModule = factory() as BaseModule
}
