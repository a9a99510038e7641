/*
 * Resolves a hostname through HttpDnsClient instead of the system resolver. It returns an empty
 * array when the lookup throws or yields IpSet.EMPTY. Otherwise each IP string becomes an
 * InetAddress via getByName.
 */
package app.network.dns2

import app.sdk.httpdns.core.HttpDnsClient
import app.sdk.httpdns.core.model.IpSet
import java.net.InetAddress
import java.net.UnknownHostException

object DnsResolver {
    private val EMPTY_ADDRESSES = arrayOf<InetAddress>()

    @Throws(UnknownHostException::class)
    fun resolve(hostname: String): Array<InetAddress> {
        val ipSet = try {
            HttpDnsClient.lookup(hostname)
        } catch (e: Exception) {
            IpSet.EMPTY
        }
        if (IpSet.EMPTY == ipSet) return EMPTY_ADDRESSES
        val v6Ips = ipSet.v6Ips
        val v4Ips = ipSet.v4Ips

        // Dual stack
        if (v6Ips != null && v4Ips != null && v6Ips.isNotEmpty() && v4Ips.isNotEmpty()) {
            val staticIps = mutableListOf<InetAddress>()
            // IPv4 entries are added before IPv6, so a dual-stack result lists IPv4 addresses
            // first.
            staticIps.addAll(v4Ips.map { InetAddress.getByName(it) })
            staticIps.addAll(v6Ips.map { InetAddress.getByName(it) })
            return staticIps.toTypedArray()
        }

        // v6 only
        if (v6Ips != null && v6Ips.isNotEmpty()) {
            return v6Ips.map { InetAddress.getByName(it) }.toTypedArray()
        }

        // v4 only
        if (v4Ips != null && v4Ips.isNotEmpty()) {
            return v4Ips.map { InetAddress.getByName(it) }.toTypedArray()
        }
        return EMPTY_ADDRESSES
    }
}
