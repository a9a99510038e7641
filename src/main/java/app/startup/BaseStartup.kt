/*
 * Startup task whose init does nothing beyond calling the base StartupTask init.
 */
package app.startup

import android.app.Application
import lib.base.launch.task.StartupTask

class BaseStartup : StartupTask() {

    override fun init(app: Application) {
        super.init(app)
    }
}
