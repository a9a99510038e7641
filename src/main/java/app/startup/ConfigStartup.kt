/*
 * Startup task that initializes LoginHelper with the application and then turns AccountConfig on.
 */
package app.startup

import android.app.Application
import lib.app.login.core.helper.LoginHelper
import lib.app.main.account.config.AccountConfig
import lib.base.launch.task.StartupTask

class ConfigStartup : StartupTask() {

  override fun init(app: Application) {
    LoginHelper.init(app)
    AccountConfig.setEnabled(true)
  }

  private fun prepareEnv(application: Application) {}
}
