/*
 * Installs a CapaModule built with true, then looks it up by class through ModuleLoader and calls
 * its app lifecycle onCreate with the application.
 */
package app.startup

import android.app.Application
import lib.base.launch.task.StartupTask
import moduleloader.capa.CapaModule
import moduleloader.capa.ModuleLoader

class CapaStartup : StartupTask() {

  override fun init(app: Application) {
    ModuleLoader.install(app, CapaModule(true))
    ModuleLoader.get(CapaModule::class.java).getAppLifecycle().onCreate(app)
  }
}
