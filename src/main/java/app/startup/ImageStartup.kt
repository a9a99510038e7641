/*
 * Startup task that installs a new ProfileModule through ModuleLoader for the application.
 */
package app.startup

import android.app.Application
import lib.base.launch.task.StartupTask
import moduleloader.capa.ModuleLoader
import profile.ProfileModule

class ImageStartup : StartupTask() {

  override fun init(app: Application) {
    ModuleLoader.install(app, ProfileModule())
  }
}
