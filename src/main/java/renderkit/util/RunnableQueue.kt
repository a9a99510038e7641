/*
 * Concurrent queue of runnables whose poll and runNext swallow exceptions instead of propagating
 * them.
 */
package renderkit.util

import java.util.concurrent.ConcurrentLinkedQueue

internal class RunnableQueue: ConcurrentLinkedQueue<Runnable>() {
    override fun poll(): Runnable? {
        try {
            if (!isEmpty()) {
                return super.poll()
            }
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * Runs at most one queued task per call, and discards any exception that task throws.
     */
    fun runNext() {
        try {
            if (!isEmpty()) {
                poll()?.run()
            }
        } catch (e: Exception) {

        }
    }
}
