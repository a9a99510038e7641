package lib.base.launch.task

import android.app.Application

/**
 * One step of the app's startup. The Application calls init on every task in order, then
 * afterInit on every task.
 */
abstract class StartupTask {

    open fun init(app: Application) {}

    open fun afterInit(app: Application) {}
}
