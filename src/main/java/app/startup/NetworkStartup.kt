/*
 * Startup task that hands the application to NetworkInit.init and nothing more.
 */
package app.startup

import android.app.Application
import lib.base.launch.task.StartupTask
import lib.net.http.client.setup.NetworkInit

class NetworkStartup : StartupTask() {

  override fun init(app: Application) {
    NetworkInit.init(app)
  }
}
