/*
 * Logs a throwable's message at debug level under the EngageBarController tag.
 */
package app.notedetail.engagebar

import app.log2.AppLog

object ErrorDebugLogger:(Throwable)->Unit{
    override fun invoke(p1: Throwable) {
        AppLog.debugApp("EngageBarController","error:"+p1.message)
    }

}
