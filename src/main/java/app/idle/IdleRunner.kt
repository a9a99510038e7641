/*
 * Runs work either on a background executor through ThreadUtils or once on the calling thread's
 * looper, when that thread's message queue goes idle.
 */
package app.idle

import android.os.Looper
import android.os.MessageQueue
import app.util.thread.ThreadUtils
import xy.utils.thread.task.PriorityRunnable

object IdleRunner {

    class IdleCallback(private val runnable: Runnable) : MessageQueue.IdleHandler {
        override fun queueIdle(): Boolean {
            runnable.run()
            // run once, then remove the handler from the queue
            return false
        }
    }

    fun dispatch(r: PriorityRunnable) {
        ThreadUtils.execute(r)
    }

    fun addIdleTask(r: Runnable) {
        // Needs a thread that has a Looper, since the handler joins that thread's own queue.
        Looper.myQueue().addIdleHandler(IdleCallback(r))
    }
}
