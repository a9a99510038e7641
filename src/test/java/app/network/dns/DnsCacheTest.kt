/*
 * Writes ip lists into DnsCache over KeyValueStore under a host and network key, then reads them
 * back as text, as a list and as parsed addresses.
 */
package app.network.dns

import android.app.Application
import app.storage3.KeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DnsCacheTest {

    @Test
    fun aHostsAddressesAreKeptPerNetworkAndReadBackAsAddresses() {
        KeyValueStore.init(RuntimeEnvironment.getApplication(), true)
        val cache = DnsCache(KeyValueStore.getDefault())
        val wifi = CacheKey("api.host", "wifi")
        val cellular = CacheKey("api.host", "cellular")

        cache.putIpList(wifi, listOf("10.0.0.1", "FE80::1", "not-an-ip"))
        // The list is stored joined by ";" and lowercased, with the unparsable entry kept in the
        // text.
        assertEquals("10.0.0.1;fe80::1;not-an-ip", cache.getIpListString(wifi))
        // getAddresses drops any entry that does not parse as an address.
        assertEquals(listOf(InetAddress.getByName("10.0.0.1"), InetAddress.getByName("fe80::1")), cache.getAddresses(wifi))

        assertTrue(cache.getAddresses(cellular).isEmpty())
        // An empty stored string reads back as an empty list, not a list with one blank entry.
        cache.putIpListString(cellular, "")
        assertTrue(cache.getIpList(cellular).isEmpty())
    }
}
