/*
 * Startup task that installs a new FloatballModule through ModuleLoader for the application.
 */
package app.startup

import android.app.Application
import lib.base.launch.task.StartupTask
import moduleloader.capa.ModuleLoader
import floatball.FloatballModule

class LoggerStartup : StartupTask() {

    override fun init(app: Application) {
        ModuleLoader.install(app, FloatballModule())
    }
}
