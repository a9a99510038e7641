package xy.utils.device

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread, now or after a delay.
 */
object DelayedExecutor {

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(delayMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun runDelayed(delayMillis: Long, runnable: Runnable) = postDelayed(delayMillis, runnable)

    /**
     * Runs at once on the main thread, or posts the runnable there from any other thread.
     */
    @JvmStatic
    fun execute(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else post(runnable)
    }
}
