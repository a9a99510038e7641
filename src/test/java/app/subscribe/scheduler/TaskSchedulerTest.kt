/*
 * TaskScheduler takes its concurrency and executor from a SchedulerProvider. Each test hands it a
 * StepExecutor that only queues tasks, so the test decides when they run and can count what the
 * scheduler has released.
 */
package app.subscribe.scheduler

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class TaskSchedulerTest {

    /** Runs nothing until told to, one task at a time. */
    private class StepExecutor : Executor {
        /**
         * A FIFO queue. runAll rechecks it after each task, so tasks released when an earlier one
         * finishes also run within the same call.
         */
        val pending = ArrayDeque<Runnable>()

        override fun execute(command: Runnable) {
            pending.add(command)
        }

        fun runAll() {
            while (pending.isNotEmpty()) pending.removeFirst().run()
        }
    }

    private fun scheduler(executor: Executor, concurrency: Int) = TaskScheduler(object : SchedulerProvider {
        override val concurrency = concurrency
        override val executor: Executor = executor
    })

    @Test
    fun waitingTasksStartByPriorityWithinTheConcurrency() {
        val executor = StepExecutor()
        val scheduler = scheduler(executor, 1)
        val ran = mutableListOf<String>()
        val low = scheduler.createWorker(1, null).createWorker()
        val high = scheduler.createWorker(9, null).createWorker()
        low.schedule { ran.add("first") }
        low.schedule { ran.add("low") }
        high.schedule { ran.add("high") }
        // With a limit of one, first goes straight to the executor while low and high wait. When
        // first ends, priority 9 starts before priority 1 despite being scheduled later.
        assertEquals(1, executor.pending.size)
        executor.runAll()
        assertEquals(listOf("first", "high", "low"), ran)
    }

    @Test
    fun aGroupRunsOneTaskAtATimeAndCancellingItDropsItsWaitingTasks() {
        val executor = StepExecutor()
        val scheduler = scheduler(executor, 4)
        val ran = mutableListOf<String>()
        val group = scheduler.createWorker(5, "g").createWorker()
        group.schedule { ran.add("g1") }
        group.schedule { ran.add("g2") }
        scheduler.createWorker(5, null).createWorker().schedule { ran.add("free") }
        // g1 and free are queued, while g2 waits behind g1 in its group.
        assertEquals(2, executor.pending.size)

        group.schedule { ran.add("g3") }
        scheduler.cancelGroup("g")
        executor.runAll()
        // g1 was running when its group was cancelled
        assertEquals(listOf("free"), ran)
        // Neither g2 nor g3 was ever handed to the executor, and g1's queued task does nothing
        // once the group is cancelled.
        assertEquals(0, executor.pending.size)
    }

    @Test
    fun aDelayedTaskWaitsForItsDelay() {
        val executor = StepExecutor()
        scheduler(executor, 1).createWorker(5, null).createWorker().schedule({ }, 200, TimeUnit.MILLISECONDS)
        // The task reaches the executor from another thread during the sleep; one second leaves
        // margin over the 200 ms delay.
        assertEquals(0, executor.pending.size)

        Thread.sleep(1_000)
        assertEquals(1, executor.pending.size)
    }
}
