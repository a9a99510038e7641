package app.network.dns

import app.network.ip.IpAddressHelper
import app.storage3.KeyValueStore
import java.net.InetAddress
import java.util.ArrayList

/**
 * the dns cache to store ipList in cache
 */
class DnsCache(kv: KeyValueStore) : IpListStore(kv) {
    /**
     * get addresses from the given [hostNetworkIdCacheKey]
     */
    fun getAddresses(hostNetworkIdCacheKey: CacheKey): ArrayList<InetAddress> {
        // A missing key reads as an empty string, giving an empty list.
        val ipList = getIpList(hostNetworkIdCacheKey)
        return IpAddressHelper.toInetAddressList(ipList)
    }
}
