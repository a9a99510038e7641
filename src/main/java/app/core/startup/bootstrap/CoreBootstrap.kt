package app.core.startup.bootstrap

import android.os.Process
import android.util.Log
import app.kit.concurrent.task.executor.ExecutorProvider

/**
 * The first step of the app's start (ApplicationInitializer.onPrepare): the app's main thread is
 * raised to the display priority for the start, then the core is readied once per process.
 */
class CoreBootstrap private constructor() {

    @Volatile
    private var initialized = false

    /**
     * A system that refuses the priority leaves the thread as it was; the start goes on.
     */
    fun tryPromoteAppProcess() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY)
        } catch (e: SecurityException) {
            Log.w(TAG, "promote app process refused", e)
        }
    }

    /**
     * Makes the start's shared task pool, which the initializers shut down when their phase ends;
     * later calls do nothing.
     */
    @Synchronized
    fun initialize() {
        if (initialized) {
            return
        }
        initialized = true
        ExecutorProvider.getInstance()
    }

    companion object {
        private const val TAG = "CoreBootstrap"

        @JvmStatic
        val instance: CoreBootstrap by lazy { CoreBootstrap() }
    }
}
