/*
 * Reports a throwable's message through the app error log, tagged EngageBarController.
 */
package app.notedetail.engagebar

import app.log2.AppLog

object ErrorInfoLogger:(Throwable)->Unit{
    override fun invoke(p1: Throwable) {
        AppLog.errorApp("EngageBarController", "error: ${p1.message}")
    }

}
