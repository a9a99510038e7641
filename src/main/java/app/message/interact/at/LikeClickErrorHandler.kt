/*
 * Passes each received throwable to AppLog under the "likeClicks" tag, so it fits anywhere a
 * (Throwable) -> Unit callback is expected.
 */
package app.message.interact.at

import app.log2.AppLog

object LikeClickErrorHandler : (Throwable) -> Unit {
    private fun logError(it: Throwable) {
        AppLog.errorAppThrowable("likeClicks", it)
    }

    override fun invoke(it: Throwable) {
        logError(it)
    }

}
