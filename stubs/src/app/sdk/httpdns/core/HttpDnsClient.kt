/*
 * Stand-in for the HTTP-DNS SDK's client (app.sdk.httpdns.core.HttpDnsClient), which no package
 * registry serves and whose service cannot be reached here: it looks a host up with the system's
 * resolver instead of the HTTP-DNS service.
 */
package app.sdk.httpdns.core

import app.sdk.httpdns.core.model.IpSet
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

object HttpDnsClient {

    /**
     * The IPv4 and IPv6 addresses of the host, or IpSet.EMPTY when it has none.
     */
    @JvmStatic
    fun lookup(hostname: String): IpSet {
        val addresses = try {
            InetAddress.getAllByName(hostname)
        } catch (e: UnknownHostException) {
            return IpSet.EMPTY
        }
        val v4Ips = addresses.filterIsInstance<Inet4Address>().map { it.hostAddress!! }
        val v6Ips = addresses.filterIsInstance<Inet6Address>().map { it.hostAddress!! }
        return if (v4Ips.isEmpty() && v6Ips.isEmpty()) IpSet.EMPTY else IpSet(v4Ips, v6Ips)
    }
}
