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
}
