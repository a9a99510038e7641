/*
 * Builds ClientIpFilter from a type, a client ip, candidate addresses and a ttl, and checks which
 * addresses it keeps: those valid for the type, in their given order, at most five. The
 * constructor throws IllegalArgumentException when nothing usable is left or the other arguments
 * are out of range.
 */
package app.ipfilter

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.fail
import org.junit.Test

class ClientIpFilterTest {

    @Test
    fun onlyValidAddressesOfTheTypeAreKeptInOrderAndAtMostFive() {
        val v4 = ClientIpFilter(1, "1.2.3.4", arrayOf("10.0.0.1", "fe80::1", "bad", "10.0.0.2"), 60)
        assertArrayEquals(arrayOf("10.0.0.1", "10.0.0.2"), v4.ips)

        // Type 2 keeps IPv6 text, including the IPv4-mapped form, and drops the plain IPv4 one; a
        // ttl of 0 is accepted.
        val v6 = ClientIpFilter(2, "1.2.3.4", arrayOf("10.0.0.1", "fe80::1", "::ffff:10.0.0.1"), 0)
        assertArrayEquals(arrayOf("fe80::1", "::ffff:10.0.0.1"), v6.ips)

        // any type other than 2 checks IPv4
        val many = ClientIpFilter(7, "1.2.3.4", Array(7) { "10.0.0.$it" }, 60)
        assertArrayEquals(Array(5) { "10.0.0.$it" }, many.ips)
    }

    @Test
    fun aResultWithoutClientIpOrValidAddressOrWithANegativeTtlIsRefused() {
        val refused = listOf(
            { ClientIpFilter(1, "", arrayOf("10.0.0.1"), 60) },
            { ClientIpFilter(1, "1.2.3.4", arrayOf(), 60) },
            { ClientIpFilter(1, "1.2.3.4", arrayOf("fe80::1", "300.1.1.1"), 60) },
            { ClientIpFilter(1, "1.2.3.4", arrayOf("10.0.0.1"), -1) }
        )
        // fail() throws an AssertionError, which the catch does not take, so a constructor that
        // accepts its input fails the test.
        for (make in refused) {
            try {
                make()
                fail("must be refused")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }
}
