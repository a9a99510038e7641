/*
 * Startup task that installs PerformanceModule, registers MessageComponentFactory with
 * ServiceLocator as the ProfileProvider, and runs the first init phase of the MessageApiProvider
 * singleton; afterInit then runs that same singleton's second phase.
 */
package app.startup

import android.app.Application
import lib.core.comm.ipc.ServiceLocator
import lib.base.launch.task.StartupTask
import message.api.MessageApiProvider
import message.component.MessageComponentFactory
import moduleloader.capa.ModuleLoader
import lib.module.base.loader.performance.PerformanceModule
import service.api.module.contract.profile.ProfileProvider

class PerformanceStartup : StartupTask() {

  override fun init(app: Application) {
    super.init(app)
    ModuleLoader.install(app, PerformanceModule())
    ServiceLocator.register(ProfileProvider::class.java, MessageComponentFactory)
    MessageApiProvider.getInstance()
        .init()
  }

  /**
   * The base afterInit runs before the message API's own afterInit.
   */
  override fun afterInit(app: Application) {
    super.afterInit(app)
    MessageApiProvider.getInstance()
        .afterInit()
  }
}
