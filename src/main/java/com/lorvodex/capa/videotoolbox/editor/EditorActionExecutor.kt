package com.lorvodex.capa.videotoolbox.editor

import android.os.Handler
import app.capa.commons2.CapaLog
import app.filter.TaskRunner
import capa.ui.util.invokeOrPost
import androidx.lifecycle.LifecycleObserver
import java.util.concurrent.Callable

/**
 * Editor action executor that can run regular action on worker thread, run on worker thread
 * and deliver the result through the callback handler, or wait for a result with a timeout.
 *
 * Once released, no further actions are run.
 */
class EditorActionExecutor(private val workerHandler: Handler,
                           private val callbackHandler: Handler) : LifecycleObserver {

    /**
     * Read on the worker thread when a queued action runs, so an action posted before release is
     * skipped if release comes first.
     */
    private var released = false

    companion object {
        private const val DEFAULT_AWAIT_TIMEOUT_MS = 3000L
    }

    fun release() {
        released = true
    }

    fun executeOnWorker(block: () -> Unit) {
        workerHandler.invokeOrPost {
            // Checked again when the block runs, not only when it is posted.
            if (!released) {
                try {
                    block()
                } catch (e: RuntimeException) {
                    CapaLog.logDebugWithThrowable("LifecycleAwareEditor", "----> Unexpected error happens:", e)
                }
            }
        }
    }

    fun <T> executeAndCallback(callback: (T) -> Unit, block: () -> T) {
        workerHandler.invokeOrPost {
            if (!released) {
                try {
                    val result = block()
                    // Runs only when the block returns normally; a thrown RuntimeException is
                    // logged and the callback never fires.
                    callbackHandler.post {
                        callback(result)
                    }
                } catch (e: RuntimeException) {
                    CapaLog.logDebugWithThrowable("LifecycleAwareEditor", "----> Unexpected error happens:", e)
                }
            }
        }
    }

    fun executeDelayed(block: () -> Unit) {
        // Checked at posting time and again when the block runs three seconds later.
        if (released) {
            return
        }
        // The three-second wait reuses the await timeout constant as a delay.
        TaskRunner.postDelayed(workerHandler, Runnable { if (!released) block() }, DEFAULT_AWAIT_TIMEOUT_MS)
    }

    /**
     * Execute the block with timeout [DEFAULT_AWAIT_TIMEOUT_MS] on worker thread.
     *
     * @param block Block to execute.
     * @return Result of block, null if the executor is released.
     */
    fun <T> executeWithTimeout(block: () -> T): T? {
        if (released) {
            return null
        }
        // Blocks the calling thread for up to three seconds.
        return TaskRunner.callWithTimeout(workerHandler, Callable { block() }, DEFAULT_AWAIT_TIMEOUT_MS)
    }
}
