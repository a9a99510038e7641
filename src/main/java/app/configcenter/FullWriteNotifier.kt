/*
 * Runnable that, when run, reports a changed key and value to whichever listener the center holds
 * for the given key at that moment.
 */
package app.configcenter

import app.log2.AppLog

/**
 * Notifies the listener registered for [key] after a full write.
 */
class FullWriteNotifier (private val key: String, private val pair: Pair<String, String>, private val center: ConfigCenterImpl) :
    Runnable {
    override fun run() {
        try {
            val listener: ConfigCenterListener? = center.listeners[key]
            // A key with no listener is skipped.
            if (listener != null) listener.onConfigChanged(pair.first, pair.second)
        } catch (ex: Throwable) {
            AppLog.errorApp("XYConfigCenterImpl", "exception occurred when notify observer . " + ex.javaClass.name + "," + ex.message)
        }
    }
}
