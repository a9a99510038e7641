/*
 * Checks the bus's delivery rules with two event types and, separately, under concurrent posting.
 * Subscriptions come from observeType and end at dispose.
 */
package xy.utils.eventbus

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's event bus: delivery by type, no replay, and posts from many threads handed to each
 * subscriber one at a time.
 */
class EventBusTest {

    private data class Ping(val n: Int)
    private data class Other(val s: String)

    @Test
    fun subscribersGetOnlyTheirTypeAndOnlyWhatIsPostedAfterThem() {
        /**
         * Posted before anyone subscribes, so it must not reach pings.
         */
        EventBus.post(Ping(0))
        val pings = mutableListOf<Ping>()
        val others = mutableListOf<Other>()
        val d1 = EventBus.observeType(Ping::class.java).subscribe { pings += it }
        val d2 = EventBus.observeType(Other::class.java).subscribe { others += it }

        EventBus.post(Ping(1))
        EventBus.post(Other("a"))
        EventBus.post(Ping(2))
        d1.dispose()
        /**
         * Sent after d1 is disposed, so it is not delivered.
         */
        EventBus.post(Ping(3))
        d2.dispose()

        assertEquals(listOf(Ping(1), Ping(2)), pings)
        assertEquals(listOf(Other("a")), others)
    }

    @Test
    fun postsFromManyThreadsArriveOneAtATime() {
        val inside = AtomicBoolean(false)
        val overlapped = AtomicBoolean(false)
        val received = AtomicInteger()
        val disposable = EventBus.observeType(Ping::class.java).subscribe {
            // If a second delivery enters while another is inside, the compare-and-set fails and
            // records the overlap. Thread.yield widens that window.
            if (!inside.compareAndSet(false, true)) overlapped.set(true)
            Thread.yield()
            received.incrementAndGet()
            inside.set(false)
        }
        val pool = Executors.newFixedThreadPool(8)
        val start = CountDownLatch(1)
        // Eight threads wait on one latch so their posts start together: 8 × 500 = 4000 in all.
        repeat(8) { t ->
            pool.execute {
                start.await()
                repeat(500) { EventBus.post(Ping(t * 1000 + it)) }
            }
        }
        start.countDown()
        pool.shutdown()
        // Waits for every post to finish before disposing, so the count is complete.
        pool.awaitTermination(30, TimeUnit.SECONDS)
        disposable.dispose()

        assertEquals(4000, received.get())
        assertFalse(overlapped.get())
    }
}
