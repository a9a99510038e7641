/*
 * Startup task that runs the base init, installs a KnowledgeModule, then registers a new
 * KnowledgeBuilder with ServiceLocator as the KnowledgeProvider implementation.
 */
package app.startup

import android.app.Application
import lib.core.comm.ipc.ServiceLocator
import app.knowledge.home.KnowledgeBuilder
import lib.base.launch.task.StartupTask
import moduleloader.capa.ModuleLoader
import knowledge.KnowledgeModule
import service.api.module.contract.knowledge.KnowledgeProvider

class TrackingStartup : StartupTask() {

  override fun init(app: Application) {
    super.init(app)
    ModuleLoader.install(app, KnowledgeModule())
    ServiceLocator.register(KnowledgeProvider::class.java, KnowledgeBuilder())
  }
}
