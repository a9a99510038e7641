/*
 * Turns native leak reports into LeakTrace records, stores them in DumpTraceRegistry, queues an
 * upload, and raises a notification no more than once per 15 seconds. onReport is the entry point.
 * It builds the record, registers it, and posts a ReportTask to the handler. It then checks
 * lastCheckTimestamp before showing the notification and resets it after showing one.
 */
package app.calnerio.ui

import app.log2.AppLog
import app.calnerio.CalneRioHelper
import app.calnerio.report.LeakReportTask
import app.calnerio.ui.leak.LeakTrace
import app.calnerio.ui.leak.LeakType
import app.util.thread.ThreadUtils
import com.lorvodex.calnerio.R
import com.lorvodex.calnerio.canary.CalneRioActivity
import com.lorvodex.utils.XYUtilsCenter
import java.util.concurrent.TimeUnit

class CalneRioReporter : CalneRioManager.ReportListener {

    /**
     * Starts at zero, so the first report passes the 15-second check and shows the notification.
     */
    private var lastCheckTimestamp = 0L

    private fun buildLeakRecord(leakTraces: List<String>, dumpType: String): LeakTrace {
        val strBuffer = StringBuffer()
        for (str in leakTraces) {
            strBuffer.append(str)
        }
        // The size is divided by 1024 as a float, so a size of 2048 produces a name like
        // "<dumpType> 2.0 KB".
        val name = dumpType +
                " " +
                CalneRioHelper.getInstance().dumpInfo(dumpType).size / 1024.0f + " KB"
        val stackContent = strBuffer.toString()
        return LeakTrace(
                name,
                stackContent,
                dumpType + strBuffer.hashCode(),
                System.currentTimeMillis(),
                type = LeakType.NativeLeak)
    }

    private class ReportTask(private val dumpType: String, private val leakTrace: LeakTrace) : Runnable {
        override fun run() {
            LeakReportTask(dumpType, leakTrace.trace).execute()
        }
    }

    override fun onReport(leakTraces: List<String>, dumpType: String) {
        AppLog.debugApp("CalneRioReporter", "onReport $dumpType, ${leakTraces.size}")
        val leakTrace = buildLeakRecord(leakTraces, dumpType)
        DumpTraceRegistry.addTrace(leakTrace)

        // The upload is posted to the handler and is not run inside onReport.
        ThreadUtils.getHandler().post(ReportTask(dumpType, leakTrace))

        // Show the notification at most once every 15 seconds
        if (System.currentTimeMillis() - lastCheckTimestamp >= TimeUnit.SECONDS.toMillis(15)) {
            val (notificationId, tag) =
                    R.id.notification_native_dump to "CalneRio"
            NotificationHelper.showNotification(
                    XYUtilsCenter.getApp(),
                    tag,
                    XYUtilsCenter.getApp().getString(R.string.notification_native_dump_desc),
                    CalneRioActivity.createIntent(XYUtilsCenter.getApp()),
                    notificationId, BgmController.LEAKCANARY_MAX)
            lastCheckTimestamp = System.currentTimeMillis()
        }
    }
}
