/*
 * Exercises the thread-pool helper in four areas. These are how retry policies compare, pool sizes
 * from a CPU count, how a priority task renames and reprioritizes its thread only while it runs,
 * and how wrappers and a pool's queue still expose a task's name and priority.
 */
package threadpool

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import xy.utils.retry.DefaultExpPolicy
import xy.utils.retry.DefaultPolicy
import xy.utils.retry.DefaultRepeatPolicy
import xy.utils.retry.FixedCountPolicy
import xy.utils.retry.GoExpPolicy
import xy.utils.retry.NoPolicy
import xy.utils.retry.PolicyPair
import xy.utils.retry.PoolPolicy
import xy.utils.thread.task.InnerFutureTask
import xy.utils.thread.task.PriorityRunnable
import xy.utils.thread.task.XYCallable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LightHelperTest {

    /**
     * execute runs body. Calling run goes through PriorityRunnable, which applies the thread
     * renaming and priority change checked below.
     */
    private class Task(name: String, priority: ThreadPriority2, val body: () -> Unit = {}) :
        PriorityRunnable(name, priority) {
        override fun execute() = body()
    }

    @Test
    fun retryPoliciesCompareAsTheirPairs() {
        // Equal policies give 0. DefaultPolicy gives 1 against the pair of default repeat and
        // default exp policies, and −1 against NoPolicy. A pair holding PoolPolicy gives 1 against
        // NoPolicy.
        assertEquals(0, LightHelper.comparePolicy(NoPolicy, NoPolicy))
        assertEquals(1, LightHelper.comparePolicy(DefaultPolicy, PolicyPair(DefaultRepeatPolicy, DefaultExpPolicy)))
        assertEquals(-1, LightHelper.comparePolicy(DefaultPolicy, NoPolicy))
        assertEquals(1, LightHelper.comparePolicy(PolicyPair(DefaultRepeatPolicy, PoolPolicy), NoPolicy))
        val twice = FixedCountPolicy(2)
        // Pairs sharing one FixedCountPolicy instance compare equal when their GoExpPolicy names
        // match, and "a" sorts below "b".
        assertEquals(0, LightHelper.comparePolicy(PolicyPair(twice, GoExpPolicy("a")), PolicyPair(twice, GoExpPolicy("a"))))
        assertEquals(-1, LightHelper.comparePolicy(PolicyPair(twice, GoExpPolicy("a")), PolicyPair(twice, GoExpPolicy("b"))))
        // A separate FixedCountPolicy(2) instance on the right gives −1, not 0, even though the
        // count is the same.
        assertEquals(-1, LightHelper.comparePolicy(PolicyPair(twice, DefaultExpPolicy), PolicyPair(FixedCountPolicy(2), DefaultExpPolicy)))
    }

    @Test
    fun poolSizesFollowTheCpuCount() {
        // Asserted values: clampPoolSize(8) is 9, clampPoolSize(1) is raised to 3, and a second
        // argument of 4 caps the result at 4. doubleCpuPlusOne(4) is 2 × 4 + 1 = 9.
        assertEquals(9, LightHelper.clampPoolSize(8))
        assertEquals(3, LightHelper.clampPoolSize(1))
        assertEquals(4, LightHelper.clampPoolSize(8, 4))
        assertEquals(9, LightHelper.doubleCpuPlusOne(4))
        // computePoolSize depends on the running machine, so only its floor of 3 is asserted.
        assertTrue(LightHelper.computePoolSize() >= 3)
    }

    @Test
    fun aTaskRunsUnderItsNameAndPriorityAndHandsTheThreadBack() {
        var seen = ""
        var seenPriority = 0
        // The task runs on a thread named "pool-3" at normal priority, so both the change and its
        // undoing can be seen.
        val worker = Thread({
            Task("upload", ThreadPriority2.HIGH) {
                seen = Thread.currentThread().name
                seenPriority = Thread.currentThread().priority
            }.run()
            seen += "|" + Thread.currentThread().name + "|" + Thread.currentThread().priority
        }, "pool-3")
        worker.priority = Thread.NORM_PRIORITY
        worker.start()
        worker.join()
        // While the task ran, the thread was "poolupload" at MAX_PRIORITY for HIGH. After run, it
        // is back to "pool-3" at NORM_PRIORITY.
        assertEquals("poolupload|pool-3|${Thread.NORM_PRIORITY}", seen)
        assertEquals(Thread.MAX_PRIORITY, seenPriority)
    }

    @Test
    fun tasksKeepTheirNamesThroughWrappersAndQueues() {
        val task = Task("queued", ThreadPriority2.HIGH)
        // The FutureTask wrapper is an InnerFutureTask, and the task's name and its priority name
        // "high" can still be read from it.
        val future = LightHelper.runnableToFutureTask(task, Unit)
        assertTrue(future is InnerFutureTask<*>)
        assertEquals("queued", LightHelper.getRunnableName(future))
        assertEquals("high", LightHelper.getPriorityName(future))

        val callable = object : XYCallable<Int>("count", ThreadPriority2.LOW) {
            override fun compute() = 1
        }
        // A callable that is already an XYCallable is returned as is, while a plain lambda is
        // wrapped in InnerCallableAdapter.
        assertSame(callable, LightHelper.adaptCallable(callable))
        assertTrue(LightHelper.adaptCallable { 2 } is LightHelper.InnerCallableAdapter<*>)

        val gate = CountDownLatch(1)
        val pool = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue())
        // The first job blocks the pool's only thread on the latch, so the tracked task is still
        // in the queue when getQueueInfo reads it.
        pool.execute { gate.await() }
        pool.execute(LightHelper.wrapAndTrack(task))
        val waiting = LightHelper.getQueueInfo(pool)!!
        // The latch is opened only after the queue has been read; shutdown then lets both jobs
        // finish.
        gate.countDown()
        pool.shutdown()
        assertEquals(listOf("queued" to "high"), waiting.map { it.name to it.priority })
    }
}
