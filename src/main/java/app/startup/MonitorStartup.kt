/*
 * Startup task that runs the base StartupTask init first, then starts MonitorManager.
 */
package app.startup

import android.app.Application
import lib.base.launch.task.StartupTask
import lib.base.utils.monitor.core.manager.MonitorManager

class MonitorStartup : StartupTask() {

  override fun init(app: Application) {
    super.init(app)
    MonitorManager.start()
  }
}
