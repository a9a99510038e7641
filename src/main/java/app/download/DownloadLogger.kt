/*
 * Implements DownloadLog by sending each message to AppLog as business info on APP_LOG, tagged
 * DownloadLog.
 */
package app.download

import app.download.impl.log.DownloadLog
import app.log2.AppLog
import app.log2.LogChannel

class DownloadLogger : DownloadLog {


    private fun logMessage(msg: String) {
        AppLog.infoBiz(LogChannel.APP_LOG, "DownloadLog", msg)
    }

    override fun log(msg: String) {
        logMessage(msg)
    }
}
