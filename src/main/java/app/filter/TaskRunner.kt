package app.filter

import android.os.Handler
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Runs work on a given handler's thread: later, or now while the caller waits for its result.
 */
object TaskRunner {

    fun postDelayed(handler: Handler, runnable: Runnable, delayMs: Long) {
        handler.postDelayed(runnable, delayMs)
    }

    /**
     * Runs the callable on the handler's thread and waits at most timeoutMs for its result; on that
     * thread already, it runs at once. Null when the wait times out or the callable fails.
     */
    fun <T> callWithTimeout(handler: Handler, callable: Callable<T>, timeoutMs: Long): T? {
        if (Thread.currentThread() == handler.looper.thread) {
            return try {
                callable.call()
            } catch (e: Exception) {
                null
            }
        }
        val task = FutureTask(callable)
        if (!handler.post(task)) {
            return null
        }
        return try {
            task.get(timeoutMs, TimeUnit.MILLISECONDS)
        } catch (e: TimeoutException) {
            task.cancel(false)
            null
        } catch (e: ExecutionException) {
            null
        }
    }
}
