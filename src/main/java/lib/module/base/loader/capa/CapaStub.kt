package lib.module.base.loader.capa

import lib.app.main.config.store.ConfigStore
import moduleloader.capa.ModuleHandle
import service.api.module.contract.capa.CapaDataProvider

/**
 * Module handle for "capa_stub", the creation suite's data side; its component is the app's
 * config store.
 */
class CapaStub : ModuleHandle<CapaDataProvider>() {

    init {
        setEnabled(true)
    }

    override fun name(): String = "capa_stub"

    override fun createComponent(): CapaDataProvider = ConfigStore
}
