/*
 * Startup task for push that hands CupidConfig initialization to ThreadUtils under the name push,
 * registers an app-status listener, and refreshes the badge right away. After that, each return to
 * the foreground schedules another badge refresh through the listener.
 */
package app.startup

import android.app.Activity
import android.app.Application
import com.lorvodex.utils.XYUtilsCenter
import lib.app.main.push.CupidConfig
import lib.app.main.push.badge.manager.BadgeManager
import app.idle.IdleRunner
import app.util.thread.ThreadUtils
import xy.utils.thread.task.PriorityRunnable
import lib.base.launch.task.StartupTask

class PushStartup : StartupTask() {

  override fun init(app: Application) {
    ThreadUtils.execute("push", PushTask(app, "initPush"))
    XYUtilsCenter.getAppStatusObserver()
        .addListener(this, ActivityCallback(app))
    BadgeManager.refresh(app)
  }

  /**
   * A PriorityRunnable whose execute body only calls CupidConfig.init with the stored application;
   * the name argument is passed to the base class.
   */
  private class PushTask internal constructor(private val app: Application, name: String) :
      PriorityRunnable(name) {
    override fun execute() {
      CupidConfig.init(app)
    }
  }

  /**
   * On returning to the foreground, refreshes the badge once the main thread is idle.
   */
  private class ActivityCallback internal constructor(private val app: Application) : XYUtilsCenter.AppStatusListener {

    override fun onForeground(activity: Activity?) {
      IdleRunner.addIdleTask(Runnable {
        BadgeManager.refresh(app)
      })
    }

    /**
     * Going to the background triggers no work.
     */
    override fun onBackground() {}
  }
}
