/*
 * Startup task that switches ConfigStore off, installs a CapaStub through ModuleLoader, then
 * registers the ConfigStore object itself with ServiceLocator as the CapaDataProvider
 * implementation.
 */
package app.startup

import android.app.Application
import lib.core.comm.ipc.ServiceLocator
import lib.app.main.config.store.ConfigStore
import lib.base.launch.task.StartupTask
import moduleloader.capa.ModuleLoader
import lib.module.base.loader.capa.CapaStub
import service.api.module.contract.capa.CapaDataProvider

class AnalyticsStartup : StartupTask() {

    override fun init(app: Application) {
        val configStore = ConfigStore
        configStore.setEnabled(false)
        ModuleLoader.install(app, CapaStub())
        ServiceLocator.register(CapaDataProvider::class.java, configStore)
    }
}
