/*
 * Stand-in for the HTTP-DNS SDK's lookup result (app.sdk.httpdns.core.model.IpSet): the IPv4 and
 * IPv6 addresses of a host.
 */
package app.sdk.httpdns.core.model

data class IpSet(val v4Ips: List<String>?, val v6Ips: List<String>?) {
    companion object {
        @JvmField
        val EMPTY = IpSet(emptyList(), emptyList())
    }
}
