/*
 * Module hooks. attach installs a NativeLeakMonitor on the shared CalneRioManager monitor, and
 * detach uninstalls it.
 */
package app.calnerio.ui

import android.app.Application
import app.log2.AppLog

class GreyDumpImpl : DumpModule {
    override fun attach(application: Application) {
        AppLog.debugApp("CalneRio", "GreyDumpImpl attach")
        CalneRioManager.monitor.install(NativeLeakMonitor())
    }

    override fun detach(application: Application) {
        AppLog.debugApp("CalneRio", "GreyDumpImpl detach")
        CalneRioManager.monitor.uninstall()
    }
}
