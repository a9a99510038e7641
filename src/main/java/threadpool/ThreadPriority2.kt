package threadpool

import android.os.Process

/**
 * A task's thread priority: [tId] for Java, [aId] for Android. MATCH_POOL keeps the pool's own.
 */
enum class ThreadPriority2(val tId: Int, val aId: Int) {
    MATCH_POOL(Thread.NORM_PRIORITY, Process.THREAD_PRIORITY_DEFAULT),
    LOW(Thread.MIN_PRIORITY, Process.THREAD_PRIORITY_BACKGROUND),
    NORMAL(Thread.NORM_PRIORITY, Process.THREAD_PRIORITY_DEFAULT),
    HIGH(Thread.MAX_PRIORITY, Process.THREAD_PRIORITY_DISPLAY)
}
