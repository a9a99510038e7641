/*
 * Measures IpQualityManager against a local stub server reached over two loopback addresses, then
 * tests IpQualityTracker's merging and ranking on hand-made samples. The manager's ranks are read
 * both from getSpeedMap and from what it stored in ResultCache under the host and the key
 * "network". Each HttpMetric gets its latency from Robolectric's clock, which is advanced between
 * start and finish.
 */
package app.net.speedtest

import android.app.Application
import app.network.dns.CacheKey
import app.network.dns.ResultCache
import app.storage3.KeyValueStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import redtop.stub.StubServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IpQualityManagerTest {

    private val server = StubServer()
    private val executor = Executors.newCachedThreadPool()

    @After
    fun tearDown() {
        server.stop()
        // The cached pool's threads are stopped after each test so none of them outlive it.
        executor.shutdownNow()
    }

    private fun metric(ip: String, latency: Long, failed: Boolean = false) = HttpMetric().apply {
        address = InetSocketAddress(InetAddress.getByName(ip), 80)
        start()
        ShadowSystemClock.advanceBy(Duration.ofMillis(latency))
        finish()
        // A failure is marked by setting error after the sample has been timed.
        if (failed) error = IllegalStateException("Empty response.")
    }

    @Test
    fun eachAddressOfAHostIsMeasuredAndRankedAnsweringOnesFirst() {
        KeyValueStore.init(RuntimeEnvironment.getApplication(), true)
        val port = URI(server.start(0)).port
        // the server listens on 127.0.0.1 only, so a connection to 127.0.0.2 is refused
        val answering = InetAddress.getByName("127.0.0.1")
        val refusing = InetAddress.getByName("127.0.0.2")
        val manager = IpQualityManager("localhost", port, "/api/top/v1/sys/feed_tab", listOf(refusing, answering),
            executor, KeyValueStore.getDefault())
        assertEquals(emptyMap<String, Int>(), manager.getSpeedMap())

        // The assertions right after this call expect the measurement to be finished when
        // updateQuality returns.
        manager.updateQuality()
        assertEquals(mapOf("127.0.0.1" to 0, "127.0.0.2" to 1), manager.getSpeedMap())
        val stored = ResultCache(KeyValueStore.getDefault()).get(CacheKey("localhost", "network"))!!
        assertEquals(mapOf("127.0.0.1" to 0, "127.0.0.2" to 1), stored.associate { it.ip to it.failCount })

        manager.updateQuality()
        assertEquals(2, ResultCache(KeyValueStore.getDefault()).get(CacheKey("localhost", "network"))!!
            .single { it.ip == "127.0.0.2" }.failCount)
    }

    @Test
    fun latencyIsSmoothedAndFailuresFadeAsAnswersReturn() {
        val tracker = IpQualityTracker()
        val first = tracker.mergeQualities(arrayListOf(metric("10.0.0.1", 100), metric("10.0.0.2", 0, failed = true)), listOf(), 0.8f)
        assertEquals(listOf(100L, 400L), first.map { it.latency })
        assertEquals(listOf(0, 1), first.map { it.failCount })

        // 10.0.0.3 was not measured again, so it leaves the list
        val old = first + IpQuality().apply { ip = "10.0.0.3" }
        val second = tracker.mergeQualities(arrayListOf(metric("10.0.0.1", 200), metric("10.0.0.2", 0, failed = true)), old, 0.8f)
        assertEquals(listOf("10.0.0.1", "10.0.0.2"), second.map { it.ip })
        assertEquals(120L, second[0].latency)
        assertEquals(listOf(0, 2), second.map { it.failCount })

        val third = tracker.mergeQualities(arrayListOf(metric("10.0.0.2", 50)), second, 0.8f)
        assertEquals(1, third.single().failCount)
        assertEquals(330L, third.single().latency)

        // fewer failures rank first, then lower latency
        val ranks = tracker.indexQualities(mutableListOf(
            IpQuality().apply { ip = "a"; latency = 10; failCount = 1 },
            IpQuality().apply { ip = "b"; latency = 300; failCount = 0 },
            IpQuality().apply { ip = "c"; latency = 20; failCount = 0 }))
        // c and b have no failures and c is faster, giving c rank 0 and b rank 1; a comes last
        // despite having the lowest latency.
        assertEquals(mapOf("c" to 0, "b" to 1, "a" to 2), ranks)
    }
}
