/*
 * Runnable that looks up the center's listener for one key and hands it the pair's first and
 * second strings as a config change.
 */
package app.configcenter

import app.log2.AppLog

/**
 * Notifies the listener registered for [key] after a batch write.
 */
class BatchWriteNotifier (private val key: String, private val pair: Pair<String, String>, private val center: ConfigCenterImpl) :
    Runnable {
    override fun run() {
        try {
            val listener: ConfigCenterListener? = center.listeners[key]
            listener?.onConfigChanged(pair.first, pair.second)
        } catch (ex: Throwable) {
            // Any throwable is logged here and never rethrown from run.
            AppLog.errorApp("XYConfigCenterImpl", "exception occurred when notify observer . " + ex.javaClass.name + "," + ex.message)
        }
    }
}
