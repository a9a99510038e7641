/*
 * Sends DownloadLog messages to AppLog as debug entries on the app log channel, under a fixed
 * DownloadLog tag.
 */
package app.download2

import app.download.impl.log.DownloadLog
import app.log2.AppLog
import app.log2.LogChannel

class DownloadLogger : DownloadLog {
    private fun writeLog(msg: String) {
        AppLog.debugBiz(LogChannel.APP_LOG, "DownloadLog", msg)
    }

    override fun log(msg: String) {
        writeLog(msg)
    }
}
