/*
 * Startup task that only passes the application to UploadHelper.init.
 */
package app.startup

import android.app.Application
import lib.app.main.web.upload.core.UploadHelper
import lib.base.launch.task.StartupTask

class WebStartup : StartupTask() {

  override fun init(app: Application) {
    UploadHelper.init(app)
  }
}
