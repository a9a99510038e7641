/*
 * Calls DnsResolver.resolve on the host's real resolver, so for "localhost" only the order is
 * checked: once an IPv6 address appears, every later one is IPv6. Address literals resolve to
 * themselves, and text that cannot be read gives an empty result instead of throwing.
 */
package app.network.dns2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress

class DnsResolverTest {

    @Test
    fun ipv4AddressesComeBeforeIpv6OnesAndAFailedLookupGivesNone() {
        val localhost = DnsResolver.resolve("localhost")
        assertTrue(localhost.isNotEmpty())
        val firstV6 = localhost.indexOfFirst { it is Inet6Address }
        if (firstV6 >= 0) {
            assertTrue(localhost.drop(firstV6).all { it is Inet6Address })
        }
        assertEquals(listOf(InetAddress.getByName("127.0.0.1")), DnsResolver.resolve("127.0.0.1").toList())
        assertTrue(DnsResolver.resolve("::1").single() is Inet6Address)
        assertTrue(DnsResolver.resolve("10.1.2.3").single() is Inet4Address)

        // an address text that cannot be read fails the lookup
        assertEquals(0, DnsResolver.resolve("[::1").size)
    }
}
